/*
 * Builds the calendar feed for the logged-in employee: getCalendarEvent loads a time-records model
 * for the current month and turns it into CalendarDTO events serialized to JSON with Gson. The
 * numeric event type picks the data shown: attendance pattern, absences, absences with leave
 * requests, planned leave or worked hours. generujZdarzeniaECPDlaKalendarza and the iterate
 * methods call each other recursively down the subordinate tree. They share one event list and one
 * usedIds list, so an employee reached through several superiors adds its events once.
 */
package pl.talnevik.business;

import com.google.gson.Gson;
import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import pl.com.talnevik.db.enum_utils.CalendarConst;
import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.com.talnevik.db.enum_utils.TypyWnioskow;
import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.PracownikECP;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.domain.WzorzecObecnosci;
import pl.talnevik.db.persistence.CalendarDTO;
import pl.talnevik.view.WybraneWartosciBean;

@ManagedBean
@ViewScoped
public class CalendarEventsBean  extends BaseBean {
    /**
     * Filled by JSF from the bean named config through setConfig.
     */
    @ManagedProperty("#{config}")
    private Config config;
    /**
     * Filled by JSF from pracownikBean through setPracownikBean; getPracownik() on it is the
     * employee whose tree is drawn and whose position drives prepareWnioskiPodwladnych.
     */
    @ManagedProperty("#{pracownikBean}")
    private PracownikBean pracownikBean;
    /**
     * Builds the employee model, loads substitutions and subordinates, and fetches leave requests.
     */
    @Inject IKierownikService kierownikService;
    /**
     * Fills the time-record data for the month, year and event type.
     */
    @Inject ICzasPracyService czasPracyService;
    @Inject ConfigServiceImpl configSerwis;

    @Override
    @PostConstruct
    public void init(){
        super.init();
    }


    /**
     * A null or non-numeric typeEvent throws NumberFormatException before anything is loaded. A
     * type matching no branch in the dispatcher yields the JSON "[]".
     */
    public String getCalendarEvent(String typeEvent) {
        Integer type = Integer.valueOf(typeEvent);
		Date startDateParam = new Date();
        Date fillDaneBegin = new Date();

        Calendar cal = Calendar.getInstance();
        // The month and year come from today's date; Calendar.MONTH is zero-based, so January goes
        // to the service as 0.
        cal.setTime(startDateParam);

        // Krótka przerwa przed pobraniem danych ECP
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e1) {
            // An interrupt only prints the stack trace; loading carries on.
            e1.printStackTrace();
        }

        // Operacje poboru danych i przygotowania ECP: the filled model (with its subordinates and
        // substitutions, as the manager's schedule builds it) is the one the events are made from.
        PracownikECP pracownikECP = new PracownikECP(pracownikBean.getPracownik());
        kierownikService.createPracownikModel(pracownikECP);
        kierownikService.pobierzZastepstwa(pracownikECP, false);
        // Must run after the model and substitutions are built, since it fills the data the
        // iterate methods read from this same object.
        czasPracyService.uzupelnijDaneECPPodwladnych(pracownikECP, cal.get(Calendar.MONTH), cal.get(Calendar.YEAR), type);
        Date fillDaneEnd = new Date();
        long diffFillDane = fillDaneEnd.getTime() - fillDaneBegin.getTime();

        List<CalendarDTO> zdarzenia = new ArrayList<CalendarDTO>();
        // Event ids start at 0, and one empty usedIds list is shared by the whole walk.
        generujZdarzeniaECPDlaKalendarza(pracownikECP, zdarzenia, 0, type, new ArrayList<Integer>());
        return new Gson().toJson(zdarzenia);
    }

    /**
     * Dispatches on the event type and is re-entered for every subordinate. Integer is immutable,
     * so the counter i is a per-call copy: increments made in a callee never return to its caller.
     */
    private void generujZdarzeniaECPDlaKalendarza(PracownikECP pracownik, List<CalendarDTO> zdarzenia, Integer i, Integer type, List<Integer> usedIds) {
        // Wypełnienie podstawowymi danymi
        if(type == CalendarConst.OBECNOSC.getIdEvent()) {
            iterateObecnosciPracownika(zdarzenia, usedIds, pracownik, i, type);
        }
        else if(type == CalendarConst.NIEOBECNOSC.getIdEvent()) {
            iterateNieobecnosciPracownika(zdarzenia, usedIds, pracownik, i, type, false);
        }
        else if(type == CalendarConst.NIEOBECNOSC_I_WNIOSKI.getIdEvent()) {
            // Recursion brings every visited employee back to this point, so the requests are
            // fetched again for each of them, not once per call, and set on the employee drawn.
            prepareWnioskiPodwladnych(pracownik);
            iterateNieobecnosciPracownika(zdarzenia, usedIds, pracownik, i, type, true);
        }
        else if(type == CalendarConst.PLAN_URLOPOW.getIdEvent()) {
            iteratePlanUrlopowPracownika(zdarzenia, usedIds, pracownik, i, type);
        }
        else if(type == CalendarConst.CZAS_PRACY.getIdEvent()) {
            iterateCzasPracyPracownika(zdarzenia, usedIds, pracownik, i, type);
        }
    }

    /**
     * Each planned leave date becomes a one-day event titled "U". After this employee, every
     * subordinate is sent back through the dispatcher.
     */
    private void iteratePlanUrlopowPracownika(List<CalendarDTO> zdarzenia, List<Integer> usedIds, PracownikECP pracownik, Integer i, Integer type) {
        // A null list or an id already in usedIds skips this employee's events, but subordinates
        // are still visited below.
        if(pracownik.getZaplanowaneUrlopy() != null && !usedIds.contains(pracownik.getIdPracownik())) {
            for (Date plUrlop : pracownik.getZaplanowaneUrlopy()) {
                CalendarDTO zdarzenie = new CalendarDTO();

                // Ids trace like this: starting at i = 0 with three planned days, this employee
                // gets 0, 1 and 2. Each direct subordinate then starts at 3, so sibling subtrees
                // begin from the same number.
                zdarzenie.setId(i);
                zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
                zdarzenie.setTitle("U");
                zdarzenie.setSymbolId(0); // TODO sprobować jakoś to ustawiać

                Calendar startDate = Calendar.getInstance();
                startDate.setTime(plUrlop);
                // Milliseconds are left untouched.
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);

                // End is built the same way as start, so each event starts and ends at the same
                // instant.
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(plUrlop);
                endDate.set(Calendar.HOUR_OF_DAY, 0);
                endDate.set(Calendar.MINUTE, 0);
                endDate.set(Calendar.SECOND, 0);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String startDateStr = formatter.format(startDate.getTime());
                String endDateStr = formatter.format(endDate.getTime());
                zdarzenie.setStart(startDate.getTime());
                zdarzenie.setEnd(endDate.getTime());

                zdarzenie.setType(type);
                zdarzenia.add(zdarzenie);
                i++;
            }
            // Recorded only when the list was non-null, so an employee with no planned leave can
            // be entered again through another superior.
            usedIds.add(pracownik.getIdPracownik());
        }
        // Przeiterowanie podwładnych
        if(pracownik.hasPodwladni()) {
            for(PracownikECP p : pracownik.getPodwladni()) {
                generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
            }
        }
    }
    /**
     * One event per time record, with the hours as title; the structure and recursion are the same
     * as for planned leave.
     */
    private void iterateCzasPracyPracownika(List<CalendarDTO> zdarzenia, List<Integer> usedIds, PracownikECP pracownik, Integer i, Integer type) {
        if(pracownik.getEwidencjaCzasuPracy() != null && !usedIds.contains(pracownik.getIdPracownik())) {
            for (EwidencjeCzasuPracy ecp : pracownik.getEwidencjaCzasuPracy()) {
                CalendarDTO zdarzenie = new CalendarDTO();

                zdarzenie.setId(i);
                zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
                // toBigInteger drops the fraction, so 7.5 hours shows as "7" and 8.00 as "8".
                zdarzenie.setTitle(ecp.getIloscGodzin().toBigInteger().toString());
                zdarzenie.setSymbolId(0); // TODO sprobowac jakos to ustawiac

                Calendar startDate = Calendar.getInstance();
                startDate.setTime(ecp.getData());
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);

                Calendar endDate = Calendar.getInstance();
                endDate.setTime(ecp.getData());
                endDate.set(Calendar.HOUR_OF_DAY, 0);
                endDate.set(Calendar.MINUTE, 0);
                endDate.set(Calendar.SECOND, 0);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String startDateStr = formatter.format(startDate.getTime());
                String endDateStr = formatter.format(endDate.getTime());
                zdarzenie.setStart(startDate.getTime());
                zdarzenie.setEnd(endDate.getTime());

                zdarzenie.setType(type);
                zdarzenia.add(zdarzenie);
                i++;
            }
            usedIds.add(pracownik.getIdPracownik());
        }
        // Przeiterowanie podwładnych
        if(pracownik.hasPodwladni()) {
            for(PracownikECP p : pracownik.getPodwladni()) {
                generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
            }
        }
    }

    /**
     * Only requests in status NOWY or ZATWIERDZONY are fetched for the calendar.
     */
    private List<Integer> getStatusyWnioskowDoWyswielenia() {
        List<Integer> statusyWnioskowDoWyswietlenia = new ArrayList<Integer>();
        statusyWnioskowDoWyswietlenia.add(StatusWniosku.NOWY.getIdStatus()); //Nowy
        statusyWnioskowDoWyswietlenia.add(StatusWniosku.ZATWIERDZONY.getIdStatus()); //Zatwierdzony
        return statusyWnioskowDoWyswietlenia;
    }

    private void prepareWnioskiPodwladnych(PracownikECP pracownik) {
        // The -90 is passed to the service unchanged along with the status list.
        List<WniosekPrac> wnioskiPrac = kierownikService.pobierzWnioskiPrac(pracownik.getIdPracownik(), getStatusyWnioskowDoWyswielenia(), -90);
        pracownik.setWnioskiPrac(wnioskiPrac);

        // Subordinates are looked up by the logged-in user's position, not by pracownik's. The
        // same list is fetched and filled again on every call in this mode.
        List<PracownikBasic> podwladni = kierownikService.getPodwladni(pracownikBean.getPracownik().getIdStanowisko(), false);
        for(PracownikBasic podwladny : podwladni) {
            List<WniosekPrac> wnioskiPodwladny = kierownikService.pobierzWnioskiPrac(podwladny.getIdPracownik(), getStatusyWnioskowDoWyswielenia(), -90);
            podwladny.setWnioskiPrac(wnioskiPodwladny);
        }
    }

    /**
     * Adds no events for the employee itself; it only sends each subordinate through the
     * dispatcher.
     */
    public void iterateWnioskiPracownika(List<CalendarDTO> zdarzenia, List<Integer> usedIds, PracownikECP pracownik, Integer i, Integer type) {
        // Przeiterowanie podwładnych
        if(pracownik.hasPodwladni()) {
            for(PracownikECP p : pracownik.getPodwladni()) {
                generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
            }
        }
    }

    /**
     * One event per attendance-pattern day, titled with its symbol and keeping the symbol id;
     * recursion and usedIds work as in the other iterate methods.
     */
    public void iterateObecnosciPracownika(List<CalendarDTO> zdarzenia, List<Integer> usedIds, PracownikECP pracownik, Integer i, Integer type) {
        if(pracownik.getWzorzecObecnosci() != null && !usedIds.contains(pracownik.getIdPracownik())) {
            for (WzorzecObecnosci obecnosc : pracownik.getWzorzecObecnosci()) {
                CalendarDTO zdarzenie = new CalendarDTO();

                zdarzenie.setId(i);
                zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
                zdarzenie.setTitle(obecnosc.getSymbol());
                zdarzenie.setSymbolId(obecnosc.getIdSymbol());

                Calendar startDate = Calendar.getInstance();
                startDate.setTime(obecnosc.getData());
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);

                Calendar endDate = Calendar.getInstance();
                endDate.setTime(obecnosc.getData());
                endDate.set(Calendar.HOUR_OF_DAY, 0);
                endDate.set(Calendar.MINUTE, 0);
                endDate.set(Calendar.SECOND, 0);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String startDateStr = formatter.format(startDate.getTime());
                String endDateStr = formatter.format(endDate.getTime());
                zdarzenie.setStart(startDate.getTime());
                zdarzenie.setEnd(endDate.getTime());

                zdarzenie.setType(type);
                zdarzenia.add(zdarzenie);
                i++;
            }
            usedIds.add(pracownik.getIdPracownik());
        }
        // Przeiterowanie podwładnych
        if(pracownik.hasPodwladni()) {
            for(PracownikECP p : pracownik.getPodwladni()) {
                generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
            }
        }
    }

    public void iterateNieobecnosciPracownika(List<CalendarDTO> zdarzenia, List<Integer> usedIds, PracownikECP pracownik, Integer i, Integer type, Boolean importWnioski) {
        // Read before the absence loop adds this id, so requests still appear on the first visit
        // even though absences were just recorded.
        boolean wnioskiUzyte = usedIds.contains(pracownik.getIdPracownik());
        if(pracownik.getEwidencjaNieobecnosci() != null && !usedIds.contains(pracownik.getIdPracownik())) {
            for (EwidencjeNieobecnosci nieobecnosc : pracownik.getEwidencjaNieobecnosci()) {
                CalendarDTO zdarzenie = new CalendarDTO();

                zdarzenie.setId(i);
                zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
                zdarzenie.setTitle(nieobecnosc.getSymEwidCP().getSymbol());
                zdarzenie.setSymbolId(nieobecnosc.getSymEwidCP().getIdSymEwidCP());

                Calendar startDate = Calendar.getInstance();
                startDate.setTime(nieobecnosc.getData());
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);

                Calendar endDate = Calendar.getInstance();
                endDate.setTime(nieobecnosc.getData());
                endDate.set(Calendar.HOUR_OF_DAY, 0);
                endDate.set(Calendar.MINUTE, 0);
                endDate.set(Calendar.SECOND, 0);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String startDateStr = formatter.format(startDate.getTime());
                String endDateStr = formatter.format(endDate.getTime());
                zdarzenie.setStart(startDate.getTime());
                zdarzenie.setEnd(endDate.getTime());

                // Absences always carry the NIEOBECNOSC type, even in the combined mode. Requests
                // below get the passed type, so the two kinds differ.
                zdarzenie.setType(CalendarConst.NIEOBECNOSC.getIdEvent());
                zdarzenia.add(zdarzenie);
                i++;
            }
            usedIds.add(pracownik.getIdPracownik());
        }
        // Guarded by usedIds as it stood before the absences above: an employee reached through
        // several superiors adds its requests once.
        if(importWnioski && pracownik.getWnioskiPrac() != null && !wnioskiUzyte) {
            for(WniosekPrac wniosek : pracownik.getWnioskiPrac()) {
                CalendarDTO zdarzenie = new CalendarDTO();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Calendar endDate = Calendar.getInstance();
                // A URLOPNAZADANIE request ends on its start date; every other type ends on its
                // end date.
                if (wniosek.getTypWniosku().intValue() == TypyWnioskow.URLOPNAZADANIE.getIdTypu()) {
                    endDate.setTime(wniosek.getDataPoczatkowaUrlopu());
                }
                else {
                    endDate.setTime(wniosek.getDataKoncowaUrlopu());
                }
                if (wniosek.getTypWniosku().intValue() == TypyWnioskow.ODBIORNADGODZIN.getIdTypu())
                {
                    // For ODBIORNADGODZIN the start is moved to the end date. This changes the
                    // request object itself, so later readers of getWnioskiPrac see the new start
                    // too.
                    wniosek.setDataPoczatkowaUrlopu(wniosek.getDataKoncowaUrlopu());
                }
                // The end is pushed to the last second of the day; with millisecond 59 it reads
                // 23:59:59.059.
                endDate.set(Calendar.HOUR_OF_DAY, 23);
                endDate.set(Calendar.MINUTE, 59);
                endDate.set(Calendar.SECOND, 59);
                endDate.set(Calendar.MILLISECOND, 59);
                zdarzenie.setId(i);
                zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
                // The start keeps the request's own time of day, unlike the midnight-normalized
                // events above.
                zdarzenie.setStart(wniosek.getDataPoczatkowaUrlopu());
                zdarzenie.setEnd(endDate.getTime());
                // Here symbolId holds the request id, not a symbol id.
                zdarzenie.setSymbolId(wniosek.getIdWniosekPrac());
                zdarzenie.setTitle(WybraneWartosciBean.getNazwaWniosku(wniosek.getTypWniosku()) + " - " + WybraneWartosciBean.statusWnioskuStr(wniosek.getStatus()));
                zdarzenie.setType(type);
                // The CSS class follows the status; a status other than these two leaves the class
                // unset.
                if (wniosek.getStatus().intValue() == StatusWniosku.ZATWIERDZONY.getIdStatus())
                    zdarzenie.setClassName("wniosek-Zatwierdzony");
                if (wniosek.getStatus().intValue() == StatusWniosku.NOWY.getIdStatus())
                    zdarzenie.setClassName("wniosek-Nowy");
                zdarzenia.add(zdarzenie);
                i++;
            }
            // May add an id already recorded at the absence step; contains still gives the same
            // answer.
            usedIds.add(pracownik.getIdPracownik());
        }
        // Przeiterowanie podwładnych
        if(pracownik.hasPodwladni()) {
            for(PracownikECP p : pracownik.getPodwladni()) {
                generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
            }
        }
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Setter used by JSF to inject #{config}; managed-property injection needs it.
     */
    public void setConfig(Config config) {
        this.config = config;
    }

    public PracownikBean getPracownikBean() {
        return pracownikBean;
    }

    /**
     * Setter used by JSF to inject #{pracownikBean}.
     */
    public void setPracownikBean(PracownikBean pracownikBean) {
        this.pracownikBean = pracownikBean;
    }
}
