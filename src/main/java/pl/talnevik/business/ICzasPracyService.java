package pl.talnevik.business;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.com.talnevik.exceptions.WzDniaPracNotFound;
import pl.talnevik.db.domain.CzasNormatywny;
import pl.talnevik.db.domain.DzienPracy;
import pl.talnevik.db.domain.EwidencjaRCP;
import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Nadgodziny;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.PracownikECP;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.WzorzecObecnosci;

/**
 * Serwis czasu pracy
 */
public interface ICzasPracyService {

    /**
     * Most reads come in pairs. One form takes miesiac and rok, the other an explicit dataOd and
     * dataDo range. Keep both forms consistent when changing either.
     */
    List<EwidencjeNieobecnosci> pobierzNajblizszyUrlop(Integer idPracownik);

    List<WzorzecObecnosci> pobierzNajblizszaPrace(Integer idPracownik);

    List<WzorzecObecnosci> pobierzWzorzecObecnosci(Integer idPracownik, Integer miesiac, Integer rok);

    List<WzorzecObecnosci> pobierzWzorzecObecnosci(Integer idPracownik, Date dataOd, Date dataDo);

    List<WzorzecObecnosci> pobierzWzorzecObecnosciDoDzisiaj(Integer idPracownik, Integer rok);

    List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(Integer idPracownik, Integer miesiac, Integer rok);

    List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(Integer idPracownik, Date dataOd, Date dataDo);

    List<EwidencjeCzasuPracy> pobierzDniPrzepracowane(Integer idPracownik, Integer rok);

    List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(Integer idPracownik, Integer miesiac, Integer rok);

    List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(Integer idPracownik, Date dataOd, Date dataDo);

    List<EwidencjeNieobecnosci> pobierzEwidencjeDotychczasowejNieobecnosci(Integer idPracownik, Integer miesiac, Integer rok);

    List<EwidencjeNieobecnosci> pobierzEwidencjeDotychczasowejNieobecnosciZGrafiku(Integer idPracownik, Integer miesiac, Integer rok);

    List<Nadgodziny> znajdzNadgodziny(Integer idPracownik);

    List<Nadgodziny> znajdzNadgodziny(Integer idPracownik, Date dataOd, Date dataDo);

    List<SymEwidCP> znajdzWszystkieSymEwidCP();

    /**
     * @param idPracownik
     * @param wykluczoneSymboleAbsencji
     * @return <code>true</code> jesli w podanym interwale czasu był jakis wpis nieobecnosci pracownika, <code>false</code> w przeciwnym wypadku
     */
    Boolean czyNieobecny(Integer idPracownik, List<Integer> wykluczoneSymboleAbsencji);

    /**
     * Metoda zwraca listę dni, w ktorych jest/bedzie planowany urlop
     *
     * @param idAngaz
     * @param dataOd
     * @param dataDo
     * @return
     */
    List<Date> pobierzPlanowanyUrlop(Integer idAngaz, Date dataOd, Date dataDo);


    /**
     * These methods return nothing. Their results reach the caller only through the passed
     * employee object or through stored data.
     */
    void nieobecnosciPodwladnychWMiesiacu(PracownikECP pracownik, Integer miesiac, Integer rok);

    void nieobecnosciPracownikaWRoku(Pracownik pracownik, Integer rok);

    void ewidencjaObecnosciPodwladnychWMiesiacu(PracownikECP pracownik, Integer miesiac, Integer rok);

    void ewidencjaObecnosciPracownikaWRoku(Pracownik pracownik, Integer rok);

    void czasPracyPracownikaWMiesiacu(Pracownik pracownik, Integer miesiac, Integer rok);

    void zaplanowaneUrlopyPodwladnychWMiesiacu(PracownikECP pracownik, Integer miesiac, Integer rok);

    void zaplanowaneUrlopyPracownikaWRoku(Pracownik pracownik, Integer rok);

    /**
     * Uzupełnia dane top-dolnie, poczynajac od ogólnych informacji dla ECP pracownik, konczac na zaplanowanych zadaniach pracownika
     *
     * @param pracownik i parametry filtrowania informacji.
     *
     */
    void uzupelnijDaneECPPracownika(PracownikBasic pracownik, Integer miesiac, Integer rok, Integer type);

    void uzupelnijDaneGrafikuPracownika(PracownikBasic pracownik, Integer miesiac, Integer rok, Integer type);

    void uzupelnijDaneECPPodwladnych(PracownikECP kierownik, Integer miesiac, Integer rok, Integer type);

    void uzupelnijDaneGrafikuPodwladnych(PracownikECP kierownik, Integer miesiac, Integer rok, Integer type);

    /**
     * Dodaje rekordy do DzienPracy
     *
     * @param pracownik       do ktorego mają zostać dodane rekordy
     * @param idRodzajuObNob  - rodzaj nieobecności
     * @param dataNieobecnosc - istereasujące daty
     */
    boolean dodajAbsencjePracownika(PracownikBasic pracownik, Integer idRodzajuObNob, Date dataNieobecnosc);

    /**
     * Wstawia obecnosc pracownika do ewidencji
     *
     * @param pracownik  pracownik
     * @param idRodzaju  rodzaj obecnosci
     * @param data       w ktorym wystapila
     */
    String dodajObecnoscPracownika(PracownikBasic pracownik, Integer idRodzaju, Date data) throws WzDniaPracNotFound;

    /**
     * Usuwa obecnosc pracownika o podanym Id Obecnosci
     * @param idObecnosci
     */
    void usunObecnoscPracownika(Integer idObecnosci);

    List<Integer> pobierzIdDoUsunieciaZKalendarza(Integer idPracownik, Integer idRodzajuObNob, Date data);

    void usunAbsencjePracownika(PracownikBasic pracownik, Integer idRodzajuObNob, Date dataNieobecnosc);

    /**
     * Normative time is looked up for a month of a calendar year (idRokKal).
     */
    CzasNormatywny pobierzCzasNormatywny(Integer idRokKal, Integer miesiac);

    void usunUrlopPlanowany(Integer idPracownik, Date data);

    void dodajUrlopPlanowany(Integer idPracownik, Date data);

    /**
     * Unlike the void uzupelnij methods, this method and the next take only an id and return a
     * Pracownik.
     */
    Pracownik pobierzDaneECPPracownika(Integer idPracownik, Integer miesiac, Integer rok, Integer type);

    Pracownik pobierzDaneGrafikuPracownika(Integer idPracownik, Integer miesiac, Integer rok, Integer type);

    void dodajEwidencjeCzasuPracy(DzienPracy dzienPracy);

    void edytujEwidencjeCzasuPracy(DzienPracy dzienPracy);

    void dodajEwidencjeRCP(EwidencjaRCP ewidencja);

    void edytujEwidencjeRCP(EwidencjaRCP ewidencja);

    List<EwidencjaRCP> znajdzEwidRCP(Integer idDzienPracy);

    void dodajNadgodziny(Nadgodziny nadgodziny);

    void edytujNadgodziny(Nadgodziny nadgodziny);

    public void usunNadgodziny(@Param("idNadgodziny") Integer idNadgodziny, @Param("idAngaz") Integer idAngaz, @Param("data") Date data);

    /**
     * Przeliczana wybranego miesiaca na podstawie wzorca pracy wybranego dnia
     *
     * @param pracownik - pracownik dla którego przeliczamy
     * @param miesiac   - wybrany miesiac
     * @param rok       - wybrany rok
     */
    void uzupelnijKalendarzECPWgWzorca(PracownikECP pracownik, Integer miesiac, Integer rok);

    void usunDzienPracy(Integer idDzienPracy, Integer idAngaz, Date data);

    void usunEwidecjeRCP(Integer idDzienPracy);

    BigDecimal pobierzCzasNieobecnosci(Integer idPracownik, Date dataOd, Date dataDo);

    /**
     * These two removals take a start and an end date, like the dataOd and dataDo overloads above.
     */
    void removePresenceInPeriod(Integer idPracownika, Date dataRozpoczecia, Date dataZakonczenia);

    void removeAbsenceInPeriod(Integer idAngaz, Date dataRozpoczecia, Date dataZakonczenia);
}
