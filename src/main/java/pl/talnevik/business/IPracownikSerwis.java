package pl.talnevik.business;

import java.util.List;

import pl.talnevik.db.domain.Adres;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.UrzSkarb;

/**
 * Login outcomes are plain Integer codes, so the values listed in the comments are the whole
 * contract.
 */
public interface IPracownikSerwis {

    /**
     * Metoda sprawdzająca czy poprawne są dane wprowadzone do okna logowania pracownika
     *
     * @param numerPersonalny
     *
     * @return 0 - numerPersonalny pusty, 1 - metoda normalna, OK 2 - metoda anonimowa ANONIM
     */
    Integer loginPracownik(String numerPersonalny);

    /**
     * Metoda zwracajaca dane pracownika bez wiekszosci zaleznosci
     *
     * @param idPracownik
     *
     * @return
     */
    Pracownik znajdzPracownika(Integer idPracownik, Integer nrWersji);

    /**
     * Metoda zwracajaca pracownika bez dodatkowych powiazan oraz bez drugiej czesci wektora swiadectwa
     *
     * @param idPracownik
     *
     * @return
     */
    PracownikBasic znajdzPracownikaBasic(Integer idPracownik, Integer nrWersji);

    /**
     * Like znajdzPracownikaBasic, keyed by the employee id and the database version.
     */
    PracownikBasic pobierzDanePracownikaBasic(Integer idPracownik, Integer nrWersji);

    /**
     * Metoda zwracająca Kategorien
     *
     * @param idPracownik
     *
     * @return 1 ważny zestaw wektorów <br> 2 anonim <br> 3 rezygnacja <br> 4 nieznany
     */
    Integer sprawdzCzyZalogowac(Integer idPracownik);

    /**
     * @param nrWersji
     *
     * @return lista pracowników tylko z danymi podstawowymi, czyli idPracownika oraz imie i nazwisko, nie obciążając silnika bazy
     */
    List<Pracownik> getPracownicy(Integer nrWersji);

    /**
     * Metoda pobiera adresy pracownika
     *
     * @param idPracownik
     *
     * @return
     */
    List<Adres> znajdzAdresy(Integer idPracownik);

    /**
     * Takes no filter, unlike pobierzUrzSkarb, which looks up a single entry by id.
     */
    List<UrzSkarb> pobierzWszystkieUrzSkarb();

    UrzSkarb pobierzUrzSkarb(Integer id);

    /**
     * Metoda pobiera email służbowy / firmowy pracownika
     *
     * @param idPracownik
     *
     * @return
     */
    String znajdzEmailSluzbowy(Integer idPracownik);

}
