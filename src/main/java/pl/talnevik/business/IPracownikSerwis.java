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
     * @param numerPersonalny
     *
     * @return
     */
    Pracownik znajdzPracownika(Integer numerPersonalny, Integer idUzytkownika);

    /**
     * Metoda zwracajaca pracownika bez dodatkowych powiazan oraz bez drugiej czesci wektora swiadectwa
     *
     * @param idPracownik
     *
     * @return
     */
    PracownikBasic znajdzPracownikaBasic(Integer idPracownik, Integer numerPers);

    /**
     * numerPersonalny is an Integer here and in znajdzPracownika, but a String in loginPracownik.
     */
    PracownikBasic pobierzDanePracownikaBasic(Integer numerPersonalny, Integer idFirmy);

    /**
     * Metoda zwracająca Kategorien
     *
     * @param idPracownik
     *
     * @return 1 ważny zestaw wektorów <br> 2 anonim <br> 3 rezygnacja <br> 4 nieznany
     */
    Integer sprawdzCzyZalogowac(Integer idPracownik);

    /**
     * @param idUzytkownika
     *
     * @return lista pracowników tylko z danymi podstawowymi, czyli idPracownika oraz imie i nazwisko, nie obciążając silnika bazy
     */
    List<Pracownik> getPracownicy(Integer idUzytkownika);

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
