package pl.talnevik.business;

import java.util.Date;
import java.util.List;

import pl.talnevik.db.domain.CzasNormatywny;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.PracownikECP;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.persistence.CalendarResourcesDTO;

public interface IKierownikService {

    List<PracownikBasic> getPodwladni(Integer idKierownika, Boolean aktywni);

    List<PracownikECP> getPodwladniECP(Integer idKierownika);

    List<PracownikBasic> getWszyscyPodwladni(Integer idKierownika);

    Boolean czyPanelKierownika(Integer idPracownik);

    List<PracownikBasic> getPrzelozony(Integer idKierownika);

    void createPracownikModel(PracownikECP pracownik);

    /**
     * Returns nothing, so its result reaches the caller only through the passed pracownik or
     * through stored data.
     */
    void pobierzZastepstwa(PracownikECP pracownik, Boolean b);

    /**
     * dodajWniosekUrlopowy and dodajWniosekUrlopowy346 share the same signature, so choose the
     * variant explicitly.
     */
    void dodajWniosekUrlopowy(WniosekPrac wniosek, List<PracownikBasic> pracownicy);

    void dodajWniosekUrlopowy346(WniosekPrac wniosek, List<PracownikBasic> pracownicy);

    /**
     * Each pobierzWnioskiPrac overload adds one more filter: the kinds, then the status, then
     * rodzajeListy.
     */
    List<WniosekPrac> pobierzWnioskiPrac(Integer idWnioskodawcy);

    List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownika, List<Integer> idRodzajuList);

    List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownika, List<Integer> idRodzajuList, Integer status);

    List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownika, List<Integer> idRodzajuList, Integer status, List<Integer> rodzajeListy);

    /**
     * The same query comes in two forms: one for a list of employees and one for a single idOsoby.
     */
    List<WniosekPrac> pobierzWnioskiDoZaakceptowania(List<Pracownik> pracownicy, List<Integer> rodzajeListy);

    List<WniosekPrac> pobierzWnioskiDoZaakceptowania(Integer idOsoby, List<Integer> rodzajeListy);

    void zmienStatusWniosku(Integer idWniosku, Integer idEnotqNew, Integer idOsoby, Date dataDecyzji);

    WniosekPrac pobierzWniosek(Integer idWniosku);

    void usunWnioskiPrac();

    List<PracownikBasic> pobierzZastepowanychPracownikow(Integer idPracownik);

    List<PracownikBasic> pobierzZastepujacychPracownikow(Integer idPracownik);

    /**
     * Dodaje do Resources (przekazywane do Calendar) dane podwładnego o jego nieobecnościach, zastępstwach, nadgodzinach itd.
     *
     * @param pracownik
     * @param resources
     * @param czasNormatywny
     * @param uproszczonyWidok
     * @param idKierownik OUS kierownika. Wartość null oznacza, że nie jest on kierownikiem podwładnego - nie będą pobierane te informacje jeśli
     *                    zostanie przekazana wartość null.
     * @return
     */
    CalendarResourcesDTO generujResourcesDlaOsiCzasu(PracownikECP pracownik, CalendarResourcesDTO resources,
                                                     CzasNormatywny czasNormatywny, boolean uproszczonyWidok, Integer idKierownik);

    void uzupelnijSzczegolyPodwladnych(List<PracownikBasic> podwladni);

    List<WniosekPrac> pobierzWnioskiPracownikow(Integer idUzytkownik, Integer korekta,
                                                List<Integer> idRodzajuList, List<WniosekPrac> wnioski);
}
