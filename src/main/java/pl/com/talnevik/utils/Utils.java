/*
 * Holds the Polish display titles for panels, pages and tabs as public static strings. Nothing
 * here is final, so any class can reassign a title, and every later reader sees the new text.
 */
package pl.com.talnevik.utils;

public class Utils {
    /**
     * These fields are not constants: they are mutable statics, so their values can change at run
     * time.
     */
    public static String TITLE_KIOSK_PRACOWNIKA = "Panel Pracownika";
    public static String TITLE_KIOSK_KIEROWNIA = "Panel Kierownika";
    public static String TITLE_ECP = "Ewidencja czasu pracy";
    public static String TITLE_WNIOSKI_PRACOWNIKOW = "Wnioski pracowników";
    public static String TITLE_PODGLAD = "Podgląd";
    
    public static String TITLE_GRAFIK = "Grafik";
    public static String TITLE_WNIOSKI = "Wnioski";
    public static String TITLE_DODAJ_WNIOSEK = "Złóż wniosek";
    public static String TITLE_CZAS_PRACY = "Czas pracy";
    public static String TITLE_DOKUMENTY = "Dokumenty";
    public static String TITLE_KARTOTEKA = "Kartoteka";
    public static String TITLE_MOJE_WNIOSKI = "Moje wnioski";
    public static String TITLE_USTAWIENIA = "Ustawienia";
    public static String TITLE_ZMIANA_HASLA = "Zmiana hasła";
    
    public static String TITLE_WARUNKI_ZATRUDNIENIA = "Warunki zatrudnienia";
    public static String TITLE_WZORZEC = "Wzorzec";
    public static String TITLE_NIEOBECNOSCI = "Nieobecności";
    public static String TITLE_PLAN_URLOPOW = "Plan urlopów";
    public static String TITLE_PODWLADNI = "Podwładni";
}
