/*
 * Backs a view that lists one employee's working time and absences, day by day, for a chosen month
 * and year. The employee is read from pracownikBean. init logs the view, picks the current month
 * and year, builds the year choices and the months allowed for each year, then fills the table.
 * Changing rok calls onRokChange to swap the month list, and przyciskClick rebuilds the title, the
 * month number and the table. generujTabele needs miesiacNumer and rok set first: it makes one
 * blank row per day, lays presence rows from czasPracyService over them, then lays absence rows
 * over those.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import pl.com.talnevik.utils.RejestrOperacjiUtils;
import pl.talnevik.business.BaseBean;
import pl.talnevik.business.Config;
import pl.talnevik.business.ConfigServiceImpl;
import pl.talnevik.business.ICzasPracyService;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.Dzien;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.WzorzecObecnosci;

/**
 * Bean zestawienia czasu pracy i nieobecnosci pracownika
 * w wybranym miesiacu
 * 
 */
@ManagedBean
@ViewScoped
public class ListaNieobecnosci extends BaseBean {

    /**
     * Injected with Guice; both services are used in init, so they must be present before it runs.
     */
    @Inject
    ICzasPracyService czasPracyService;
    @Inject
    ConfigServiceImpl configSerwis;

    /**
     * Both are set when the bean is built; calendar supplies the current month and year used as
     * defaults in init.
     */
    Date date = new Date();
    Calendar calendar = Calendar.getInstance();
    private static final long serialVersionUID = 1L;

    /**
     * JSF injects these properties; pracownikBean must already hold an employee, because init and
     * both title builders read it.
     */
    @ManagedProperty("#{config}")
    private Config config;
    @ManagedProperty("#{pracownikBean}")
    private PracownikBean pracownikBean;

    /**
     * Zero-based like Calendar.MONTH (0 is January); the service calls add 1 to it.
     */
    private Integer miesiacNumer;
    private String miesiacNazwa;
    /**
     * Held as text for the year dropdown and parsed with Integer.valueOf wherever a number is
     * needed, so it must be numeric when the table is built.
     */
    private String rok;

    String tytulTabeli;
    String nazwaPliku;

    /**
     * Year choices, and for each year the month names that may be picked in it.
     */
    private List<String> lata;
    private List<String> miesiace;
    private List<String> miesiaceWTymRoku;

    private Map<String, List<String>> daneRokMiesiace;

    /**
     * Copied into the program column of every presence row; empty unless set.
     */
    public String program = "";
    /**
     * One row per day of the month, where day N sits at index N-1.
     */
    List<Dzien> dni;

    @Override
    @PostConstruct
    public void init() {
        super.init();
        // Writes an operation-register entry for the current employee, passing its id both as the
        // subject and inside the operation description.
        configSerwis.addRegisterAction(RejestrOperacjiUtils.RO_KIOSK_WNIOSKI, pracownikBean.getPracownik()
                .getIdPracownik(), RejestrOperacjiUtils.opisOperacjiPodglad(pracownikBean.getPracownik()
                .getIdPracownik(), RejestrOperacjiUtils.WNIOSKI));

        // domyslnie ustaw aktualny miesiac i rok
        miesiacNazwa = konwertujMiesiac(calendar.get(Calendar.MONTH));
        rok = String.valueOf(calendar.get(Calendar.YEAR));

        // Eight years are offered: the current one and the seven before it.
        lata = new ArrayList<String>();
        miesiace = new ArrayList<String>();
        miesiace = setDefaultMiesiace(miesiace);
        // The month name is taken from the list, so it is the same string the month dropdown
        // offers.
        setMiesiacNazwa(miesiace.get(calendar.get(Calendar.MONTH)));

        tytulTabeli = getTytulTabeli();
        nazwaPliku = getNazwaPliku();

        // inicjalizacja pary rok - miesiac
        miesiaceWTymRoku = new ArrayList<String>();
        daneRokMiesiace = new HashMap<String, List<String>>();

        // wypelnij liste miesiecy biezacego roku (do aktualnego miesiaca)
        for (Integer i = 0; i <= Integer.valueOf(konwertujMiesiac(miesiacNazwa)); i++) {
            miesiaceWTymRoku.add(miesiace.get(i));
        }

        lata.add(String.valueOf(calendar.get(Calendar.YEAR)));
        daneRokMiesiace.put(String.valueOf(calendar.get(Calendar.YEAR)), miesiaceWTymRoku);

        for (int i = 1; i < 8; i++) {
            lata.add(String.valueOf(calendar.get(Calendar.YEAR) - i));
            // Every past year maps to the same full twelve-month list instance.
            daneRokMiesiace.put(String.valueOf(calendar.get(Calendar.YEAR) - i), miesiace);
        }

        // The field now points at the current year's shortened list, while the map keeps the full
        // list for past years.
        miesiace = miesiaceWTymRoku;
        tytulTabeli = getTytulTabeli();
        nazwaPliku = getNazwaPliku();
        miesiacNumer = konwertujMiesiac(miesiacNazwa);
        generujTabele();
    }

    /**
     * Appends the twelve names in Calendar order to the list it is given and returns that same
     * list, so the list should be empty or indices shift.
     */
    public List<String> setDefaultMiesiace(List<String> miesiace) {
        miesiace.add("Stycze" + "ń");
        miesiace.add("Luty");
        miesiace.add("Marzec");
        miesiace.add("Kwiecie" + "ń");
        miesiace.add("Maj");
        miesiace.add("Czerwiec");
        miesiace.add("Lipiec");
        miesiace.add("Sierpie" + "ń");
        miesiace.add("Wrzesie" + "ń");
        miesiace.add("Pa" + "ź" + "dziernik");
        miesiace.add("Listopad");
        miesiace.add("Grudzie" + "ń");

        return miesiace;
    }

    public void przyciskClick() {
        tytulTabeli = getTytulTabeli();
        miesiacNumer = konwertujMiesiac(miesiacNazwa);
        generujTabele();
    }

    /**
     * Maps a month name to its zero-based number; any string not matched, including December's
     * name, yields 11, and a null name throws.
     */
    public Integer konwertujMiesiac(String m) {
        if (m.equals("Styczeń")) {
            return 0;
        } else if (m.equals("Luty")) {
            return 1;
        } else if (m.equals("Marzec")) {
            return 2;
        } else if (m.equals("Kwiecień")) {
            return 3;
        } else if (m.equals("Maj")) {
            return 4;
        } else if (m.equals("Czerwiec")) {
            return 5;
        } else if (m.equals("Lipiec")) {
            return 6;
        } else if (m.equals("Sierpień")) {
            return 7;
        } else if (m.equals("Wrzesie" + "ń")) {
            return 8;
        } else if (m.equals("Pa" + "ź" + "dziernik")) {
            return 9;
        } else if (m.equals("Listopad")) {
            return 10;
        } else {
            return 11;
        }
    }

    /**
     * Reverse mapping; 11 and any number outside 0 to 10 give the December name.
     */
    public String konwertujMiesiac(Integer numer) {
        if (numer == 0) {
            return "Stycze" + "ń";
        } else if (numer == 1) {
            return "Luty";
        } else if (numer == 2) {
            return "Marzec";
        } else if (numer == 3) {
            return "Kwiecie" + "ń";
        } else if (numer == 4) {
            return "Maj";
        } else if (numer == 5) {
            return "Czerwiec";
        } else if (numer == 6) {
            return "Lipiec";
        } else if (numer == 7) {
            return "Sierpie" + "ń";
        } else if (numer == 8) {
            return "Wrzesie" + "ń";
        } else if (numer == 9) {
            return "Pa" + "ź" + "dziernik";
        } else if (numer == 10) {
            return "Listopad";
        } else {
            return "Grudzien";
        }
    }

    /**
     * Takes a zero-based month; February depends only on rok divisible by 4, so rok "2024" gives
     * 29 and "2023" gives 28. January and any unlisted value fall to the default of 31.
     */
    public Integer getMiesiacDlugosc(Integer mies) {
        Integer daysInMonth = 31;
        
        if (mies == 1 && Integer.valueOf(rok) % 4 == 0) {
            return 29;
        } else if (mies == 1 && Integer.valueOf(rok) % 4 != 0) {
            return 28;
        } else if (mies == 2) { // march
            return 31;
        } else if (mies == 3) { // april
            return 30;
        } else if (mies == 4) { // may
            return 31;
        } else if (mies == 5) { // june
            return 30;
        } else if (mies == 6) { // july
            return 31;
        } else if (mies == 7) { // august
            return 31;
        } else if (mies == 8) { // september
            return 30;
        } else if (mies == 9) { // october
            return 31;
        } else if (mies == 10) { // november
            return 30;
        } else if (mies == 11) { // december
            return 31;
        } else {
            return daysInMonth;
        }
    }

    /**
     * Rebuilds dni from scratch, so no rows carry over from the previous month. Absences are added
     * after presences, so they win on a shared day.
     */
    public void generujTabele() {
        Integer dlugoscMiesiaca = getMiesiacDlugosc(miesiacNumer);
        dni = new ArrayList<Dzien>();

        for (int i = 0; i < dlugoscMiesiaca; i++) {
            Dzien d = new Dzien((i + 1), "", "", "", "");
            dni.add(d);
        }

        dodajObecnosci(dni, dlugoscMiesiaca);
        dodajNieobecnosci(dni, dlugoscMiesiaca);
    }

    public void dodajObecnosci(List<Dzien> d, Integer dlugoscMies) {
        // Asks for the one-based month, e.g. miesiacNumer 2 (March) is sent as 3.
        List<WzorzecObecnosci> wzorceObecnosci = czasPracyService.pobierzWzorzecObecnosci(
                pracownikBean.getPracownik().getIdPracownik(), miesiacNumer + 1, Integer.valueOf(rok));

        for (WzorzecObecnosci wzorzec : wzorceObecnosci) {
            Date data = wzorzec.getData();
            Calendar kalendarz = Calendar.getInstance();
            kalendarz.setTime(data);
            // The day of month indexes the row list, so the service must return dates inside the
            // requested month; day 15 replaces index 14.
            int dzienWzorca = kalendarz.get(Calendar.DAY_OF_MONTH);
            Integer iloscGodzin = wzorzec.getIloscGodzin().intValue();
            // Replaces the whole row: hours and program are filled in and the absence columns left
            // empty.
            d.set(dzienWzorca - 1, new Dzien(dzienWzorca, iloscGodzin.toString(), program, "", ""));
        }
    }

    public void dodajNieobecnosci(List<Dzien> d, Integer dlugoscMies) {
        List<EwidencjeNieobecnosci> wzorceNieobecnosci = czasPracyService.pobierzEwidencjeNieobecnosci(pracownikBean
                .getPracownik().getIdPracownik(), miesiacNumer + 1, Integer.valueOf(rok));

        for (EwidencjeNieobecnosci wzorzec : wzorceNieobecnosci) {
            Date data = wzorzec.getData();
            Calendar kalendarz = Calendar.getInstance();
            kalendarz.setTime(data);
            int dzienWzorca = kalendarz.get(Calendar.DAY_OF_MONTH);
            Integer iloscGodzin = wzorzec.getIloscGodzinAbsencji().intValue();

            // Only positive absence hours replace the row, so a zero-hour record keeps any
            // presence row. A replaced row loses its presence hours and gets absence hours and the
            // absence type.
            if (iloscGodzin > 0) {
                d.set(dzienWzorca - 1,
                        new Dzien(dzienWzorca, "", "", iloscGodzin.toString(), wzorzec.getRodzajNieobecnosci(true)));
            }
        }
    }

    public Integer getMiesiacNumer() {
        return miesiacNumer;
    }

    public void setMiesiacNumer(Integer miesiacNumer) {
        this.miesiacNumer = miesiacNumer;
    }

    public String getRok() {
        return rok;
    }

    public void setRok(String rok) {
        this.rok = rok;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public List<String> getMiesiace() {
        return miesiace;
    }

    public void setMiesiace(List<String> miesiace) {
        this.miesiace = miesiace;
    }

    public Map<String, List<String>> getdaneRokMiesiace() {
        return daneRokMiesiace;
    }

    public void setdaneRokMiesiace(Map<String, List<String>> daneRokMiesiace) {
        this.daneRokMiesiace = daneRokMiesiace;
    }

    public List<String> getMiesiaceWTymRoku() {
        return miesiaceWTymRoku;
    }

    public void setMiesiaceWTymRoku(List<String> miesiaceWTymRoku) {
        this.miesiaceWTymRoku = miesiaceWTymRoku;
    }

    /**
     * Called when the year changes; a blank year gives an empty month list, and a year missing
     * from the map gives null.
     */
    public void onRokChange() {

        if (rok != null && !rok.equals("")) {
            miesiace = daneRokMiesiace.get(rok);
        } else {
            miesiace = new ArrayList<String>();
        }
    }

    public List<String> getLata() {
        return lata;
    }

    public void setLata(List<String> lata) {
        this.lata = lata;
    }

    public String getMiesiacNazwa() {
        return miesiacNazwa;
    }

    public void setMiesiacNazwa(String miesiacNazwa) {
        this.miesiacNazwa = miesiacNazwa;
    }

    /**
     * Built on each call from the current month name, year and employee first and last name.
     */
    public String getTytulTabeli() {
        String tytul = "Zestawienie czasu pracy za " + miesiacNazwa + " " + rok + " r. - "
                + pracownikBean.getPracownik().getImie() + " " + pracownikBean.getPracownik().getNazwisko();
        return tytul;
    }

    public String getNazwaPliku() {
        // Pads the one-based month to two digits, e.g. Marzec gives 2+1=3 and so "03", while
        // Listopad gives "11". Year, the first letter of the first name and the surname follow,
        // joined by underscores; an empty first name would throw.
        String tytul = "Czas_pracy_"
                + ((String.valueOf(konwertujMiesiac(miesiacNazwa) + 1).length() == 1) ? "0"
                        + (konwertujMiesiac(miesiacNazwa) + 1) : (konwertujMiesiac(miesiacNazwa) + 1)) + "_" + rok
                + "_" + String.valueOf(pracownikBean.getPracownik().getImie().charAt(0)) + "_"
                + pracownikBean.getPracownik().getNazwisko();
        return tytul;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * Returns a row as five strings in column order: day, work hours, program, absence hours and
     * reason.
     */
    public String[] konwertujDzien(Dzien d) {
        String[] dzien = { d.getDzienMiesiaca(), d.getCzasPracy(), d.getProgram(), d.getCzasNieobecnosci(),
                d.getPrzyczyna() };
        return dzien;
    }

    public ICzasPracyService getCzasPracyService() {
        return czasPracyService;
    }

    public void setCzasPracyService(ICzasPracyService czasPracyService) {
        this.czasPracyService = czasPracyService;
    }

    public ConfigServiceImpl getConfigSerwis() {
        return configSerwis;
    }

    public void setConfigSerwis(ConfigServiceImpl configSerwis) {
        this.configSerwis = configSerwis;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public Map<String, List<String>> getDaneRokMiesiace() {
        return daneRokMiesiace;
    }

    public void setDaneRokMiesiace(Map<String, List<String>> daneRokMiesiace) {
        this.daneRokMiesiace = daneRokMiesiace;
    }

    public void setTytulTabeli(String tytulTabeli) {
        this.tytulTabeli = tytulTabeli;
    }

    public List<Dzien> getDni() {
        return dni;
    }

    public void setDni(List<Dzien> dni) {
        this.dni = dni;
    }

    public PracownikBean getPracownikBean() {
        return pracownikBean;
    }

    public void setPracownikBean(PracownikBean pracownikBean) {
        this.pracownikBean = pracownikBean;
    }

}
