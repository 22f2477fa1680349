/*
 * Session-scoped JSF managed bean that gives pages the kiosk settings: most flags, limits and
 * lists are read from the shared LoadProperties.configProperties on each call and parsed as
 * booleans (default false), numbers or comma-split lists. After injection, init loads the
 * extra-column configuration into a static list and the system version number. Other methods then
 * read these: the version checks, and the getSzkodNazwa_* family through getDodatkoweKolumnyNazwa.
 * The bean also keeps a per-session permission flag that password verification switches on and
 * offPermision switches off, and drives client dialogs through PrimeFaces RequestContext. It also
 * handles the cookie-consent cookie and streams the logo and the current employee's photo.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpSession;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;

import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.KonfFirmy;

@ManagedBean
@SessionScoped
public class Config extends BaseBean {

    // Minimum version for documents
    private static final Integer WERSJA_DLA_DOKUMENTOW = 342;
    /**
     * Filled by JSF from the pracownikBean bean; getImageForView reads the current employee's
     * photo through it.
     */
    @ManagedProperty(value = "#{pracownikBean}")
    private PracownikBean pracownikBean;
    /**
     * Used only in init, to load the extra-column configuration.
     */
    @Inject
    ConfigServiceImpl configSerwis;
    /**
     * Used only in init, to read the version number.
     */
    @Inject
    IZatrudnienieSerwis zatrudnienieSerwis;
    private Firma firma;
    private String userpass;
    private String passwordWeryfication;
    private Integer nrWersji;
    /**
     * Static, so one list is shared by every session of this bean; each session's init replaces it
     * with a fresh result, and the static getters read it without a bean instance.
     */
    private static List<KonfFirmy> dodatkoweKolumny;
    private boolean showImage = false;
    /**
     * Holds the last photo stream built by getImageForView; that method returns it unchanged when
     * building a new one fails.
     */
    private StreamedContent image;

    /**
     * Null until the first isKioskWnioskiActive call, which then caches the parsed flag for the
     * class; while it is non-null, later changes to the property are not seen.
     */
    public static Boolean isWnioskiPracActive;
    
    @Override
    @PostConstruct
    public void init() {
        super.init();
        dodatkoweKolumny = configSerwis.getDodatkoweKolumny();
        nrWersji =  zatrudnienieSerwis.getNrWersji();
    }

    /**
     * Reads the logo file into memory on every call, so no file stays open when the stream is not
     * consumed; throws NoSuchFileException when the logo file is missing.
     */
    public StreamedContent getLogo() throws IOException {
        // The path is resolved through DataServiceConst.getRealPath, so the file sits among the
        // application's deployed resources.
        File logoFile = new File(DataServiceConst.getRealPath("logo.jpg"));
        return new DefaultStreamedContent(new ByteArrayInputStream(Files.readAllBytes(logoFile.toPath())), "image/jpeg");
    }

    public Firma getFirma() {
        return firma;
    }

    public void setFirma(Firma firma) {
        this.firma = firma;
    }

    public void setCookieLaw() {
        Map<String, Object> cookieProperties = new HashMap<String, Object>();
        // The lifetime is in seconds: 365 days × 86400 s = 31536000.
        cookieProperties.put("maxAge", 31536000); // rok
        FacesContext.getCurrentInstance().getExternalContext()
                .addResponseCookie("CookieLaw", "1", cookieProperties);
    }

    /**
     * Returns true when the consent notice should be shown; it returns false only if the request
     * carries a CookieLaw cookie with value "1". A missing cookie makes mycookie null, and the
     * resulting NullPointerException is caught and mapped to true.
     */
    public Boolean getCookieLaw() {
        Boolean result = true;
        try {
            Map<String, Object> requestCookieMap = FacesContext.getCurrentInstance()
                    .getExternalContext().getRequestCookieMap();
            Cookie mycookie = (Cookie) requestCookieMap.get("CookieLaw");
            if (mycookie.getValue().equals("1")) {
                result = false;
            }
        } catch (Exception e) { // Zakladam jeze wyjatek oznacza ze nie mamy cookis
            result = true;
        }
        return result;
    }

    /**
     * Returns the session attribute as stored, so the result is null when neither onPermision nor
     * offPermision has run in this session.
     */
    public Boolean isPermision() {
        return (Boolean) JSF.getCurrentSession().getAttribute(JSF.PERMISIONS);
    }

    /**
     * After the flag is cleared, the browser is told to run showDisabledWindow() when this
     * response arrives.
     */
    public void offPermision() {
        JSF.getCurrentSession().setAttribute(JSF.PERMISIONS, false);
        org.primefaces.context.RequestContext.getCurrentInstance().execute("showDisabledWindow()");
    }

    public void onPermision() {
        JSF.getCurrentSession().setAttribute(JSF.PERMISIONS, true);

    }

    /**
     * The attribute must already be in the session, because toString is called on it directly; its
     * text is parsed by convertToBoolFalse, so only "true" in any letter case opens the manager
     * panel.
     */
    public Boolean czyPanelKierownika() {
        Object isPanelKierownikaStr = JSF.getCurrentSession().getAttribute(JSF.PANEL_KIEROWNIKA_ACTIVE);
        return convertToBoolFalse(isPanelKierownikaStr.toString());
    }

    /**
     * Chooses the manager or the employee restriction list by the active panel. A null list
     * (property not set) makes every item visible; otherwise an item is visible only if its
     * number, as text, is in the list. Example: property "1,3" gives ["1","3"], so item 3 is shown
     * and item 2 is hidden. Entries are not trimmed, so "1, 3" would hide item 3.
     */
    public Boolean getMenuVisible(Integer menuItem) {
        Boolean result = false;
        List<String> kier = getOgraniczenieWyswietlaniaKierownik();
        List<String> prac = getOgraniczenieWyswietlaniaPracownik();
        if (czyPanelKierownika()) {
            if (kier != null) {
                result = kier.contains(menuItem.toString());
            } else {
                result = true;
            }
        } else {
            if (prac != null) {
                result = prac.contains(menuItem.toString());
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Compares the entered password with the expected one without regard to case; both fields must
     * be non-null. On a match it sets the session flag and asks the client to hide passportDialog,
     * hide the disabled-window overlay and restart timeout(). Otherwise it adds a global error
     * message, because the client id is null.
     */
    public void weryficationPermision() {
        boolean res = userpass.toUpperCase().equals(passwordWeryfication.toUpperCase());
        if (res) {
            onPermision();
            org.primefaces.context.RequestContext.getCurrentInstance().execute("PF('passportDialog').hide();");
            org.primefaces.context.RequestContext.getCurrentInstance().execute("hideDisabledWindow()");
            org.primefaces.context.RequestContext.getCurrentInstance().execute("timeout()");
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Niepoprawne dane logowania", "Niepoprawne dane logowania"));
        }
        // The typed value is cleared on both paths, so it is not shown again when the form is
        // redrawn.
        passwordWeryfication = "";
    }

    /**
     * Shorthand for convertToBool with false as the default, which nearly every flag getter here
     * uses.
     */
    private static Boolean convertToBoolFalse(String paramValue) {
        return convertToBool(paramValue, false);
    }

    /**
     * Null or empty text gives the default. Any other text goes through Boolean.valueOf, which is
     * true only for "true" in any letter case, so values such as "1" or "yes" give false.
     */
    private static Boolean convertToBool(String paramValue, Boolean defaultValue) {
        if (paramValue == null || "".equals(paramValue)) {
            return defaultValue;
        }
        Boolean result = defaultValue;
        try {
            result = Boolean.valueOf(paramValue);
        } catch (Exception e) {
            return defaultValue;
        }
        return result;
    }

    /**
     * Only the first call reads and parses the property; every later call returns the cached
     * isWnioskiPracActive.
     */
    public static Boolean isKioskWnioskiActive() {
        if(isWnioskiPracActive != null)
            return isWnioskiPracActive;
        
        String isWnioskiActive= LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_WNIOSKI_ACTIVE);
        isWnioskiPracActive = convertToBoolFalse(isWnioskiActive);
        return isWnioskiPracActive;
    }

    /**
     * Returns null when no address list is configured. The separator property is passed to
     * String.split as a regular expression and falls back to ";" when missing or empty. Example:
     * "one;two" with no separator set gives two entries.
     */
    public static String[] getAdresMailDoKadr() {
        String adresMailDoKadreStr = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_MAIL_TO_CADRE);
        String mailSeparator = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_MAIL_ADRES_SEPARATOR);
        if (adresMailDoKadreStr == null) {
            return null;
        }
        String mailsAdress[];
        if (mailSeparator == null || mailSeparator.equals("")) {
            mailsAdress = adresMailDoKadreStr.split(";");
        } else {
            mailsAdress = adresMailDoKadreStr.split(mailSeparator);
        }
        return mailsAdress;
    }

    /**
     * An unset or empty value gives 0; non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static Integer getTimeToDisabledPermision() {
        String timeToDisabled = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_TIME_TO_DISABLED_PERMISION);
        if (timeToDisabled == null || "".equals(timeToDisabled)) {
            return 0;
        }
        return Integer.valueOf(timeToDisabled);
    }

    /**
     * An unset or empty value gives 1, so by default changePassMessage adds no length rule.
     */
    public static Integer getMinSizePassword() {
        String minSizePassword = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_HASLO_DLUGOSC);
        if (minSizePassword == null || "".equals(minSizePassword)) {
            return 1;
        }
        return Integer.valueOf(minSizePassword);
    }

    /**
     * The only getter here that loads the properties itself when they are not loaded yet; the
     * other static getters assume configProperties is already set.
     */
    public static Integer getInterwalRozsylania() {
        if(LoadProperties.configProperties == null) {
            LoadProperties.loadConfigProperties();
        }
            
        String interwalRozsylania = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_INTERWAL_ROZSYLANIA);

        if (interwalRozsylania == null || "".equals(interwalRozsylania)) {
            return 0;
        }
        return Integer.valueOf(interwalRozsylania);
    }

    public static Boolean isStrongPasswordRequired() {
        String isStrongPass = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_HASLO_SILA);
        return convertToBoolFalse(isStrongPass);
    }

    /**
     * Builds the Polish password hint that is shown to users. The strong-password rule adds the
     * character-class sentence. A minimum length above 1 adds "co najmniej N" with the Polish
     * plural: 2 to 4 take " znaki", larger numbers " znaków". Example: strong off and minimum 8
     * gives " Hasło musi zawierać co najmniej 8 znaków". When neither rule applies, the fallback
     * sentence about special characters is used.
     */
    public String changePassMessage() {
        String message = "";
        if (isStrongPasswordRequired()) {
            message += " Hasło musi zawierać duże/małe litery, cyfry, znaki specjalne: !@#$%^*().+-_&";
        }
        if (getMinSizePassword() > 1) {
            // The opening phrase is added only when no strong-password sentence came first;
            // otherwise the length phrase continues that sentence.
            if (message.equals("")) {
                message += " Hasło musi zawierać";
            }
            String numeral = " znaków";
            if (getMinSizePassword() != null) {
                if (getMinSizePassword() == 1) {
                    numeral = " znak";
                } else if (getMinSizePassword() == 2 || getMinSizePassword() == 3 || getMinSizePassword() == 4) {
                    numeral = " znaki";
                }
            }
            message += MessageFormat.format(" co najmniej {0}" + numeral, getMinSizePassword());
        }
        if (message.equals("")) {
            message += " Hasło może zawierać jedynie znaki specjalne: !@#$%^*().+-_&";
        }
        return message;
    }

    public String getPasswordWeryfication() {
        return passwordWeryfication;
    }

    public void setPasswordWeryfication(String passwordWeryfication) {
        this.passwordWeryfication = passwordWeryfication;
    }

    public String getUserpass() {
        return userpass;
    }

    public void setUserpass(String userpass) {
        this.userpass = userpass;
    }

    public static Boolean isRejestrOperacji() {
        String isRejestrOperacji = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_REJESTR_OPERACJI);
        return convertToBoolFalse(isRejestrOperacji);
    }

    /**
     * Always returns a list, empty when the property is unset. Empty segments are dropped, so
     * "A,,B" gives [A, B]. Segments are not trimmed.
     */
    public static List<String> getWnioskiZAkceptacja() {
        List<String> result = new ArrayList<>();
        String wnioskiZAkceptacjaString = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_WNIOSKI_Z_AKCEPTACJA);
        if (wnioskiZAkceptacjaString != null) {
            String[] wnioskiZAkceptacjaList = wnioskiZAkceptacjaString.split(",");
            for (String wniosek : wnioskiZAkceptacjaList) {
                if (wniosek != null && !wniosek.equals("")) {
                    result.add(wniosek);
                }
            }
        }
        return result;
    }

    /**
     * Returns the raw property, which is null when it is not configured.
     */
    public static String getAdresWylogowania() {
        return LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_ADRES_WYLOGOWANIA);
    }

    public Integer getNrWersji() {
        return nrWersji;
    }

    public void setNrWersji(Integer nrWersji) {
        this.nrWersji = nrWersji;
    }

    /**
     * Returns null when unset. Every comma segment is parsed with Integer.valueOf, so a blank
     * segment, a space or an empty property throws NumberFormatException.
     */
    public static List<Integer> getWykluczoneSymAbsencji() {
        String wykluczoneSymAbsencjiStr = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_WYKLUCZONE_SYMBOLE_ABSENCJI);
        String[] symAbsencjiTab = null;
        if (wykluczoneSymAbsencjiStr != null) {
            symAbsencjiTab = wykluczoneSymAbsencjiStr.split(",");
            List<Integer> pwykluczoneSymAbsencjiIdList = new ArrayList<Integer>();
            for (String idStr : symAbsencjiTab) {
                pwykluczoneSymAbsencjiIdList.add(Integer.valueOf(idStr));
            }
            return pwykluczoneSymAbsencjiIdList;
        } else {
            return null;
        }
    }

    public static Boolean isPlanowanyUrlop() {
        String isPlanowanyUrlop = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_WYSWIETLAJ_PLANOWANY_URLOP);
        return convertToBoolFalse(isPlanowanyUrlop);
    }

    public static Boolean isSingleEmailForNewFiles() {
        String isSingleEmailForNewFiles = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_JEDEN_EMAIL_DLA_NOWYCH_PLIKOW);
        return convertToBoolFalse(isSingleEmailForNewFiles);
    }

    /**
     * Returns null when unset, and getMenuVisible reads null as "show everything". A property that
     * is set but empty gives an empty list, which hides every employee menu item.
     */
    public static List<String> getOgraniczenieWyswietlaniaPracownik() {
        List<String> result = null;
        String ograniczenieWyswietlaniaString = LoadProperties.configProperties.getProperty(DataServiceConst.OGRANICZENIE_WYSWIETLANIA_PRACOWNIK);
        if (ograniczenieWyswietlaniaString != null) {
            result = new ArrayList<>();
            String[] wnioskiZAkceptacjaList = ograniczenieWyswietlaniaString.split(",");
            for (String wniosek : wnioskiZAkceptacjaList) {
                if (wniosek != null && !wniosek.equals("")) {
                    result.add(wniosek);
                }
            }
        }
        return result;
    }

    /**
     * Same parsing as the employee variant; null means no restriction in the manager panel, while
     * an empty list hides every item.
     */
    public static List<String> getOgraniczenieWyswietlaniaKierownik() {
        List<String> result = null;
        String ograniczenieWyswietlaniaString = LoadProperties.configProperties.getProperty(DataServiceConst.OGRANICZENIE_WYSWIETLANIA_KIEROWNIK);
        if (ograniczenieWyswietlaniaString != null) {
            result = new ArrayList<>();
            String[] wnioskiZAkceptacjaList = ograniczenieWyswietlaniaString.split(",");
            for (String wniosek : wnioskiZAkceptacjaList) {
                if (wniosek != null && !wniosek.equals("")) {
                    result.add(wniosek);
                }
            }
        }
        return result;
    }

    public static Boolean isLastnameBeforeName() {
        String isLastnameBeforeName = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_WYSWIETLAJ_NAZWISKO_PRZED_IMIENIEM);
        return convertToBoolFalse(isLastnameBeforeName);
    }

    public static Boolean isSendFiles() {
        String isSendFiles = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_CZY_WYSYLAC_PLIKI);
        return convertToBoolFalse(isSendFiles);
    }

    /**
     * The configured number is multiplied by 1000, so 500 gives 500000;
     * getOrgnalnyRozmiarWysylanegoPliku returns the same setting unscaled.
     */
    public static Long getRozmiarWysylanegoPliku() {
        String rozmiarWysylanegoPliku = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_ROZMIAR_WYSYLANEGO_PLIKU);

        if (rozmiarWysylanegoPliku == null || "".equals(rozmiarWysylanegoPliku)) {
            return 0l;
        }
        return Long.valueOf(rozmiarWysylanegoPliku) * 1000;
    }

    public static Long getOrgnalnyRozmiarWysylanegoPliku() {
        String rozmiarWysylanegoPliku = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_ROZMIAR_WYSYLANEGO_PLIKU);

        if (rozmiarWysylanegoPliku == null || "".equals(rozmiarWysylanegoPliku)) {
            return 0l;
        }
        return Long.valueOf(rozmiarWysylanegoPliku);
    }

    /**
     * Unboxes nrWersji, so init must have set it; version 348 or higher gives true.
     */
    public boolean is348Version() {
        return getNrWersji() >= 348;
    }

    /**
     * Returns null when unset, otherwise the comma-separated symbol ids as integers; any
     * non-numeric segment throws NumberFormatException.
     */
    public static List<Integer> getSymNieobecDostDlaKierownika() {
        String symNieobecDostDlaKierownikaStr = LoadProperties.configProperties.getProperty(DataServiceConst.ECP_DOST_SYM_NIEOBECNOSCI);
        String[] symNieobecnosciTab = null;
        if (symNieobecDostDlaKierownikaStr != null) {
            symNieobecnosciTab = symNieobecDostDlaKierownikaStr.split(",");
            List<Integer> dostepneSymboleNieobecnosciIdList = new ArrayList<Integer>();
            for (String idStr : symNieobecnosciTab) {
                dostepneSymboleNieobecnosciIdList.add(Integer.valueOf(idStr));
            }
            return dostepneSymboleNieobecnosciIdList;
        } else {
            return null;
        }
    }

    /**
     * Same parsing as getSymNieobecDostDlaKierownika, for the ECP_DOST_SYM_OBECNOSCI setting.
     */
    public static List<Integer> getSymObecDostDlaKierownika() {
        String symObecDostDlaKierownikaStr = LoadProperties.configProperties.getProperty(DataServiceConst.ECP_DOST_SYM_OBECNOSCI);
        String[] symObecnosciTab = null;
        if (symObecDostDlaKierownikaStr != null) {
            symObecnosciTab = symObecDostDlaKierownikaStr.split(",");
            List<Integer> dostepneSymboleObecnosciIdList = new ArrayList<Integer>();
            for (String idStr : symObecnosciTab) {
                dostepneSymboleObecnosciIdList.add(Integer.valueOf(idStr));
            }
            return dostepneSymboleObecnosciIdList;
        } else {
            return null;
        }

    }

    public static Boolean isWnioskiKierownika() {
        String isWnioskiKierownika = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_WNIOSKI_KIEROWNIKA);
        return convertToBoolFalse(isWnioskiKierownika);
    }

    public static Boolean isPokazywacSzczegolyPracownika() {
        String pokazywacSzczegolyPracownika = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_SZCZEGOLY_PRACOWNIKA);
        return convertToBoolFalse(pokazywacSzczegolyPracownika);
    }

    public static Boolean isPokazywacECP() {
        String pokazywacECP = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_ECP);
        return convertToBoolFalse(pokazywacECP);
    }

    public static List<KonfFirmy> getDodatkoweKolumny() {
        return dodatkoweKolumny;
    }

    /**
     * Replaces the list for every session, since the field is static.
     */
    public static void setDodatkoweKolumny(List<KonfFirmy> dodatkoweKolumny) {
        Config.dodatkoweKolumny = dodatkoweKolumny;
    }

    /**
     * Scans the whole list, so when several entries share a parameter number the last one wins.
     * Returns null when nothing matches or the list is null or empty.
     */
    public static String getDodatkoweKolumnyNazwa(Integer nrParametru) {
        String dkNazwa = null;
        if (dodatkoweKolumny != null && !dodatkoweKolumny.isEmpty()) {
            for (KonfFirmy kolumny : dodatkoweKolumny) {
                Integer nrParamDB = kolumny.getNumerParametru();
                if (nrParamDB.equals(nrParametru)) {
                    dkNazwa = kolumny.getWartosc();
                }
            }
        }
        return dkNazwa;
    }

    /**
     * Gives "" instead of null when parameter 213 has no name or a blank one; the five variants
     * below differ only in the number (214, 215, 941, 942, 943).
     */
    public static String getSzkodNazwa_I() {
        String szkodNazwa = "";
        String dKNazwa = getDodatkoweKolumnyNazwa(213);
        if (dKNazwa != null && !dKNazwa.equals("")) {
            szkodNazwa = dKNazwa;
        }
        return szkodNazwa;
    }

    public static String getSzkodNazwa_II() {
        String szkodNazwa = "";
        String dKNazwa = getDodatkoweKolumnyNazwa(214);
        if (dKNazwa != null && !dKNazwa.equals("")) {
            szkodNazwa = dKNazwa;
        }
        return szkodNazwa;
    }

    public static String getSzkodNazwa_III() {
        String szkodNazwa = "";
        String dKNazwa = getDodatkoweKolumnyNazwa(215);
        if (dKNazwa != null && !dKNazwa.equals("")) {
            szkodNazwa = dKNazwa;
        }
        return szkodNazwa;
    }

    public static String getSzkodNazwa_IV() {
        String szkodNazwa = "";
        String dKNazwa = getDodatkoweKolumnyNazwa(941);
        if (dKNazwa != null && !dKNazwa.equals("")) {
            szkodNazwa = dKNazwa;
        }
        return szkodNazwa;
    }

    public static String getSzkodNazwa_V() {
        String szkodNazwa = "";
        String dKNazwa = getDodatkoweKolumnyNazwa(942);
        if (dKNazwa != null && !dKNazwa.equals("")) {
            szkodNazwa = dKNazwa;
        }
        return szkodNazwa;
    }

    public static String getSzkodNazwa_VI() {
        String szkodNazwa = "";
        String dKNazwa = getDodatkoweKolumnyNazwa(943);
        if (dKNazwa != null && !dKNazwa.equals("")) {
            szkodNazwa = dKNazwa;
        }
        return szkodNazwa;
    }

    /**
     * getSession(false) does not create a session, so this needs an existing one; the result is in
     * seconds.
     */
    public Integer getSessionInterval() {
        FacesContext context = FacesContext.getCurrentInstance();
        HttpSession session = (HttpSession) context.getExternalContext().getSession(false);
        return session.getMaxInactiveInterval();
    }

    public Boolean isDodatkoweInforamacjeWWiadomosciach() {
        String dodatkoweInformacjeWWiadomosciach = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_DODATKOWE_INFORMACJE_W_WIADOMOSCIACH);
        return convertToBoolFalse(dodatkoweInformacjeWWiadomosciach);
    }

    public static Boolean isGodzinowaPrezentacjaUrlopow() {
        String isGodzinowaPrezentacjaUrlopu = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_GODZINOWA_PREZENTACJA_URLOPOW);
        return convertToBoolFalse(isGodzinowaPrezentacjaUrlopu);
    }

    public static Boolean isWnioskiZaWszystkichPodwladnych() {
        String isWnioskiZaWszystkichPodwladnych = LoadProperties.configProperties.getProperty(DataServiceConst.KIOSK_WNIOSKI_ZA_WSZYSTKICH_PODWLADNYCH);
        return convertToBoolFalse(isWnioskiZaWszystkichPodwladnych);
    }

    
    public PracownikBean getPracownikBean() {
        return pracownikBean;
    }

    public void setPracownikBean(PracownikBean pracownikBean) {
        this.pracownikBean = pracownikBean;
    }
    
       // whether documents are shown (version dependent)
    public boolean pokazujDokumenty() {
        // Unboxes nrWersji, so it needs init to have run; 342 or higher shows documents.
        return (nrWersji >= WERSJA_DLA_DOKUMENTOW);
    }
    
     /**
      * Builds a new stream from the employee's photo bytes on each call and stores it in image.
      * Any failure, such as no employee or no photo bytes, returns the previously stored image,
      * which may be null. No content type is given to DefaultStreamedContent.
      */
     public StreamedContent getImageForView() {
         try {
             InputStream in = new ByteArrayInputStream(getPracownikBean().getPracownik().getZdjecieBlob());
             setImage(new DefaultStreamedContent(in));
             return image;
        } catch (Exception e){
            return image;
        }
    }

    public StreamedContent getImage() {
        return image;
    }

    public void setImage(StreamedContent image) {
        this.image = image;
    }
    
}
