package pl.com.talnevik.utils;

/**
 * These ids lie outside the small Integer cache, so compare them with equals, not ==.
 */
public class RejestrOperacjiUtils {
    //Ogólne
    public static final Integer RO_KIOSK_OGOLNE = 459;
    public static final Integer RO_KIOSK_UZYTKOWNICY_DO_ZALOZENIA = 460;
    public static final Integer RO_KIOSK_LISTA_UZYTKOWNIKOW = 461;

    //Zakładka Czas Pracy
    public static final Integer RO_KIOSK_CZAS_PRACY_PODWLADNYCH = 462;

    //Zakładka Wnioski
    public static final Integer RO_KIOSK_WNIOSKI = 463;

    //Zakładka Podwładni
    public static final Integer RO_KIOSK_PODWLADNI = 464;


    public static final String GRAFIK = "czas pracy";
    public static final String WNIOSKI = "wnioski";
    public static final String WNIOSKI_SZCZEGOLY = "szczegóły wniosku";
    public static final String PODWŁADNI = "podwladni";

    /**
     * Metoda zwracajaca opis do rejestru operacji - Wysyłka maila
     * @param idPracownik - id Pracownika wysyłającego zapytanie
     * @param idPracownikDocelowy - id Pracownika docelowego/adresata wysyłki
     * @return {@code String}
     */
    public static String opisOperacjiWysylkaMaila(Integer idPracownik, Integer idPracownikDocelowy) {
        String opis;
        // A null target means the mail went to kadr, and the text then names no recipient id.
        if (idPracownikDocelowy != null) {
            // A null sender id is written as the text null, because string concatenation never
            // throws on null.
            opis = "Panel Pracownika; Wysłano maila, od: idPracownik= " + idPracownik + "; do idPracownik=" +idPracownikDocelowy + ";";
        } else {
            opis = "Panel Pracownika; Wysłano maila, od: idPracownik= " + idPracownik + "; do kadr;";
        }
        return opis;

    }

    /**
     * Metoda zwracająca opis do rejestru operacji - podgląd strony
     * @param idPracownik - id Pracownika wykonującego podgląd
     * @param nazwa - nazwa strony, którą pracownik podgląda
     * @return {@code String}
     */
    public static String opisOperacjiPodglad(Integer idPracownik, String nazwa) {
        // A null id or name appears as the text null in the description.
        return "Panel Pracownika; Podgląd: " + nazwa + " ;idPracownik= " + idPracownik + ";";

    }
}
