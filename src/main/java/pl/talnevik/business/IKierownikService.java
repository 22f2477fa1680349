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

    List<PracownikBasic> getPodwladni(Integer idStanowisko, Boolean isImage);

    List<PracownikECP> getPodwladniECP(Integer idStanowisko);

    List<PracownikBasic> getWszyscyPodwladni(Integer idStanowisko);

    Boolean czyPanelKierownika(Integer idPracownik);

    List<PracownikBasic> getPrzelozony(Integer idStanowisko);

    void createPracownikModel(PracownikECP pracownik);

    /**
     * Returns nothing, so its result reaches the caller only through the passed pracownik or
     * through stored data.
     */
    void pobierzZastepstwa(PracownikECP pracownik, Boolean czyPobieracZaszeregowania);

    /**
     * dodajWniosekUrlopowy and dodajWniosekUrlopowy346 share the same signature, so choose the
     * variant explicitly.
     */
    void dodajWniosekUrlopowy(WniosekPrac wniosek, List<PracownikBasic> pracownicy);

    void dodajWniosekUrlopowy346(WniosekPrac wniosek, List<PracownikBasic> pracownicy);

    /**
     * Each pobierzWnioskiPrac overload adds one more filter: the statuses, then the days back, then
     * the request types.
     */
    List<WniosekPrac> pobierzWnioskiPrac(Integer idWnioskodawcy);

    List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownika, List<Integer> statusList);

    List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownika, List<Integer> statusList, Integer dniWstecz);

    List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownika, List<Integer> statusList, Integer dniWstecz, List<Integer> typWniosku);

    /**
     * The same query comes in two forms: one for a list of employees and one for a single idOsoby.
     */
    List<WniosekPrac> pobierzWnioskiDoZaakceptowania(List<Pracownik> pracownicy, List<Integer> statusList);

    List<WniosekPrac> pobierzWnioskiDoZaakceptowania(Integer idOsoby, List<Integer> statusList);

    void zmienStatusWniosku(Integer idPracownikAkceptujacy, Integer idWniosek, Integer status, Date dataAkceptacji);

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
     * @param isUpdate
     * @param idPracownikUpdate OUS kierownika. Wartość null oznacza, że nie jest on kierownikiem podwładnego - nie będą pobierane te informacje jeśli
     *                    zostanie przekazana wartość null.
     * @return
     */
    CalendarResourcesDTO generujResourcesDlaOsiCzasu(PracownikECP pracownik, CalendarResourcesDTO resources,
                                                     CzasNormatywny czasNormatywny, boolean isUpdate, Integer idPracownikUpdate);

    void uzupelnijSzczegolyPodwladnych(List<PracownikBasic> podwladni);

    List<WniosekPrac> pobierzWnioskiPracownikow(Integer idPracownik, Integer idStanowisko,
                                                List<Integer> selectedStatuses, List<WniosekPrac> wnioskiDoZaakceptowania);
}
