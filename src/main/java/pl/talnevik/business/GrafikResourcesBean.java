/*
 * Builds an HTML month grid of leave requests and absences for the logged-in employee and the
 * subordinates below them, for a view that lives as long as the page. init builds the
 * manager/subordinate tree and picks the calendar type and start month from the request. loadData
 * then fills three pieces of shared state: the tree's schedule data, the events map keyed by
 * employee id, and the resourcesList tree. getTableHTML turns that state into a table, recursing
 * through the tree and honouring listaOtwartychWidokow, the ids of expanded rows. prev, next and
 * today move currentMonth and reload everything, while updateEmployeeRow refreshes one employee's
 * entry in place.
 */
package pl.talnevik.business;

import com.google.gson.Gson;
import com.google.inject.Inject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import pl.com.talnevik.db.enum_utils.CalendarConst;
import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.com.talnevik.db.enum_utils.TypyWnioskow;
import pl.talnevik.db.domain.CzasNormatywny;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.PracownikECP;
import pl.talnevik.db.domain.Urlop;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.persistence.CalendarDTO;
import pl.talnevik.db.persistence.CalendarResourcesDTO;
import pl.talnevik.view.WnioskiPracBean;
import pl.talnevik.view.WybraneWartosciBean;

@ManagedBean
@ViewScoped
public class GrafikResourcesBean extends BaseBean {

    @ManagedProperty("#{config}")
    private Config config;

    @ManagedProperty("#{pracownikBean}")
    private PracownikBean pracownikBean;

    /**
     * Used only by czyWyswietlacPrzyciskiWOknieWniosku, to check whether the selected request is
     * among those awaiting this user's acceptance.
     */
    @ManagedProperty("#{wnioskiPracBean}")
    private WnioskiPracBean wnioski;

    /**
     * Supplies the request whose start date picks the opening month when the page is opened with
     * the isWniosek parameter.
     */
    @ManagedProperty("#{wybraneWartosciBean}")
    private WybraneWartosciBean wybraneWartosciBean;

    @Inject
    IKierownikService kierownikService;

    @Inject
    ICzasPracyService czasPracyService;

    @Inject
    ConfigServiceImpl configSerwis;

    @Inject
    ZatrudnienieSerwisImpl zatrudnienieSerwis;

    /**
     * Events for the shown month keyed by employee id. iterateObecnosciPracownika fills it for the
     * whole tree, updateEmployeeRow swaps single entries, and getCalendarTableContentHTML reads it
     * row by row.
     */
    private Map<Integer, List<CalendarDTO>> events;

    /**
     * Month on screen. Only its month and year drive loading, but rendering also overwrites its
     * day and its time fields.
     */
    private Calendar currentMonth;
    /**
     * Heading names keyed by the 0-based Calendar.MONTH value, so January is 0 and December is 11.
     */
    private Map<Integer, String> monthsMap;

    /**
     * Always a one-element list wrapping the root resource built by kierownikService. Subordinates
     * hang below it as children, forming the row tree.
     */
    private List<CalendarResourcesDTO> resourcesList;

    /**
     * Event type id taken from the calendarType request parameter, defaulting to CZAS_PRACY. It is
     * passed to the service and to rendering, and PLAN_URLOPOW adds an extra table CSS class.
     */
    Integer calendarType;

    private WniosekPrac selectedWniosek;

    /**
     * Ids of rows currently expanded. It starts with the logged-in employee, the client adds and
     * removes ids through dodajOtwartyWidok and usunOtwartyWidok, and rendering prunes the
     * children of collapsed rows.
     */
    private List<Integer> listaOtwartychWidokow;
    private EwidencjeNieobecnosci selectedNieobecnosc;

    /**
     * Root of the hierarchy; every load and render walks the tree from here.
     */
    private PracownikECP pracownikECP;

public GrafikResourcesBean() {}

    @Override
    @PostConstruct
    public void init() {
        super.init();
        // Keys 0 to 11 match Calendar.MONTH, so getTableHTML can look up the heading directly.
        monthsMap = new HashMap<Integer, String>();
        monthsMap.put(0, "Styczeń");
        monthsMap.put(1, "Luty");
        monthsMap.put(2, "Marzec");
        monthsMap.put(3, "Kwiecień");
        monthsMap.put(4, "Maj");
        monthsMap.put(5, "Czerwiec");
        monthsMap.put(6, "Lipiec");
        monthsMap.put(7, "Sierpień");
        monthsMap.put(8, "Wrzesień");
        monthsMap.put(9, "Październik");
        monthsMap.put(10, "Listopad");
        monthsMap.put(11, "Grudzień");

        // Dodaj bieżącego pracownika do hierarchii
        pracownikECP = new PracownikECP(pracownikBean.getPracownik());

        // Zbuduj model hierarchii Kierownik/podwładny i pobierz zastępstwa
        kierownikService.createPracownikModel(pracownikECP);
        kierownikService.pobierzZastepstwa(pracownikECP, false);


        // Dodaj bieżącego pracownika do listy wszystkich Id rozwiniętych/rozwijalnych wierszy
        setListaOtwartychWidokow(new ArrayList<Integer>());
        // The root id goes in first so the top-level row renders expanded and its direct
        // subordinates are visible on first load.
        listaOtwartychWidokow.add(getPracownikBean().getPracownik().getIdPracownik());

        // Two parameter maps are used. The JSF map supplies calendarType, while the servlet map is
        // checked only for the presence of isWniosek; its value is never read.
        Map<String, String> params = getCurrentContext().getExternalContext().getRequestParameterMap();

        // Integer.valueOf throws NumberFormatException on a non-numeric value. An absent parameter
        // falls back to CZAS_PRACY.
        if(params.get("calendarType") != null)
            calendarType = Integer.valueOf(params.get("calendarType"));
        else
            calendarType = CalendarConst.CZAS_PRACY.getIdEvent();

        FacesContext fc = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest) fc.getExternalContext().getRequest();
        Map<String, String[]> par = request.getParameterMap();
        // When opened from a request, the grid starts at the month of that request's first leave
        // day rather than the current month.
        if(par.containsKey("isWniosek"))
        {
            Date dataWniosku = wybraneWartosciBean.getWybranyWniosekGrafik().getDataPoczatkowaUrlopu();
            currentMonth = Calendar.getInstance();
            currentMonth.setTime(wybraneWartosciBean.getWybranyWniosekGrafik().getDataPoczatkowaUrlopu());
        }
        else {
            currentMonth = Calendar.getInstance();
            currentMonth.setTime(new Date());
        }

        // Must run last, because loading reads both currentMonth and calendarType set above.
        loadData();
    }


    public static FacesContext getCurrentContext() {
        return FacesContext.getCurrentInstance();
    }

    /**
     * The service call receives the tree for the month and year, passing Calendar.MONTH as-is
     * (0-based). The events map is then built from the same tree objects, and the resources are
     * built afterwards, so the order of the three calls is kept.
     */
    private void loadData () {
        czasPracyService.uzupelnijDaneGrafikuPodwladnych(getPracownikECP(), currentMonth.get(Calendar.MONTH), currentMonth.get(Calendar.YEAR), calendarType);
        events = iterateObecnosciPracownika(getPracownikECP(), calendarType);
        resourcesList = getCalendarResourcesObj(false, null);
    }

    /**
     * Refreshes one employee's row after an edit without reloading the whole tree. It fetches that
     * employee's data for the shown month, rebuilds their events, then rebuilds the resources with
     * the update flag and id.
     */
    public void updateEmployeeRow()
    {
        Map<String, String> params =
                FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String idPracownikStr = params.get("idPracownik");
        // A missing or non-numeric idPracownik parameter throws here, before any service call.
        Integer idPracownik = Integer.valueOf(idPracownikStr);

        Pracownik updatedEmployee = czasPracyService.pobierzDaneGrafikuPracownika(idPracownik, currentMonth.get(Calendar.MONTH), currentMonth.get(Calendar.YEAR), calendarType);
        List<CalendarDTO> zdarzenia = generateEventForEmployee(updatedEmployee, calendarType); // Tu muszę uzupełnić Grafik na podstawie danych z Pracownika podanego wyżej

        // Map.replace only changes an existing key, so an id not already loaded into events leaves
        // the map unchanged. The key comes from the returned employee, not from the parameter.
        events.replace(updatedEmployee.getIdPracownik(), zdarzenia); // Tu nadpiszę tylko wiersz z aktualnym pracownikiem.

        resourcesList = getCalendarResourcesObj(true, idPracownik);
    }

    // overload dla aktualizacji wiersza bez parametrów żądania
    public void updateEmployeeRow(Integer idPracownik)
    {
        // Same refresh as the request-driven version, for callers that already hold the id.
        Pracownik updatedEmployee = czasPracyService.pobierzDaneGrafikuPracownika(idPracownik, currentMonth.get(Calendar.MONTH), currentMonth.get(Calendar.YEAR), calendarType);
        List<CalendarDTO> zdarzenia = generateEventForEmployee(updatedEmployee, calendarType); // Tu muszę uzupełnić Grafik na podstawie danych z Pracownika podanego wyżej

        events.replace(updatedEmployee.getIdPracownik(), zdarzenia); // Tu nadpiszę tylko wiersz z aktualnym pracownikiem.

        resourcesList = getCalendarResourcesObj(true, idPracownik);
    }

    /**
     * Shows the text of the errorText parameter as a view-wide error message (null client id). The
     * text is the summary; the detail is fixed.
     */
    public void updateError()
    {
        Map<String, String> params =
                FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String errorTest = params.get("errorText");

        FacesContext context = FacesContext.getCurrentInstance();
        context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,errorTest, "Wystąpił błąd"));
    }

    /**
     * Builds a fresh resource tree and serialises it with Gson. Neither the resourcesList field
     * nor events is touched.
     */
    public String getCalendarResources() {
        List<CalendarResourcesDTO> resourcesList = getCalendarResourcesObj(false, null);
        return new Gson().toJson(resourcesList);
    }

    /**
     * Loads the normative working time for currentMonth's year and month, passing the month as 1
     * to 12 (Calendar.MONTH + 1, so index 0 becomes 1). It falls back to a default object when
     * none exists, then has kierownikService build the root resource with it.
     */
    private List<CalendarResourcesDTO> getCalendarResourcesObj(boolean isUpdate, Integer idPracownikUpdate) {
        String startParam = "";
        CzasNormatywny czasNormatywny = new CzasNormatywny();
        if(startParam!=null) {
            Date startDateParam = currentMonth.getTime();
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDateParam);
            czasNormatywny = czasPracyService.pobierzCzasNormatywny(configSerwis.getIdRokkal(cal.get(Calendar.YEAR)), cal.get(Calendar.MONTH)+1);
            if(czasNormatywny == null) {
                //jeżeli nie ma czasu normatywnego ustaw na domyślny
                czasNormatywny = new CzasNormatywny(configSerwis.getIdRokkal(cal.get(Calendar.YEAR)), cal.get(Calendar.MONTH));
            }
            // Attaches the shown month to the normative-time object handed to the resource
            // builder.
            czasNormatywny.setCurrentTime(currentMonth);
        }

        CalendarResourcesDTO resources = new CalendarResourcesDTO();


        // The update flag and employee id are passed through unchanged to the resource builder.
        resources = kierownikService.generujResourcesDlaOsiCzasu(getPracownikECP(), resources, czasNormatywny, isUpdate, idPracownikUpdate);

        List<CalendarResourcesDTO> resourcesList = new ArrayList<CalendarResourcesDTO>();
        // Wrapping the root in a list lets the renderer treat the top level and each child level
        // the same way.
        resourcesList.add(resources);
        return resourcesList;
    }

    /**
     * Calendar.add rolls the year, so stepping back from January (0) gives December (11) of the
     * previous year; then the whole tree reloads.
     */
    public void prev() {
        currentMonth.add(Calendar.MONTH, -1);
        loadData();
    }

    public void next() {
        currentMonth.add(Calendar.MONTH, 1);
        loadData();
    }

    /**
     * Jumps back to the current date and reloads; the month and year come from that date.
     */
    public void today() {
        currentMonth.setTime(new Date());
        loadData();
    }

    /**
     * Produces the month heading, the scrolling wrappers and the table, with content rendered from
     * resourcesList at level 0 with the parent treated as open, so the root row is visible.
     */
    public String getTableHTML() {
        String tableClass = "cal-table cal-table-grafik";
        if(calendarType == CalendarConst.PLAN_URLOPOW.getIdEvent())
            tableClass+=" cal-table-plan";
        String tableHTML = "<div class='cal-month-name'>"+monthsMap.get(currentMonth.get(Calendar.MONTH))+" "+currentMonth.get(Calendar.YEAR)+
                "</div><div class=\"cal-table-wrapper\"><div class=\"cal-table-scroller\"><table class=\""+tableClass+"\">";

        // isMain true makes the day header row appear once, at the top level only.
        tableHTML += getCalendarTableContentHTML(resourcesList, true, 0, calendarType, true);
        tableHTML += "</table></div></div>";
        return tableHTML;
    }

    /**
     * Recursive row renderer. For each resource it writes a name cell (indented by level, with a
     * collapse icon when it has children), a remaining-leave cell and one cell per day. Each day
     * cell holds at most one absence marker and one request marker. It then recurses into the
     * children one level deeper, passing whether this row is open.
     */
    private String getCalendarTableContentHTML(List<CalendarResourcesDTO> resourcesList, Boolean isMain, Integer lvl, Integer type, Boolean isOtwartyRodzic) {
        Config config = this.config;
        // Absence symbol ids excluded from display; null means nothing is excluded.
        List<Integer> wsa = Config.getWykluczoneSymAbsencji();
        String tableHTML = "";
        // The same object as currentMonth, not a copy, so the time and day set below also change
        // currentMonth. After rendering, its day is the last day of the month.
        Calendar calendarStartDay = currentMonth;

        calendarStartDay.set(Calendar.HOUR_OF_DAY, 0);
        calendarStartDay.set(Calendar.MINUTE, 0);
        calendarStartDay.set(Calendar.SECOND, 0);


        Calendar calendarToday = Calendar.getInstance();
        calendarToday.setTime(new Date());

        // Between 28 and 31 days, giving the number of day columns in both the header and each
        // row.
        int daysInMonth = calendarStartDay.getActualMaximum(Calendar.DAY_OF_MONTH);
        String daysColsHeader ="";

        if(isMain == true)
        {
            for (int j = 1; j <= daysInMonth; j++) {
                calendarStartDay.set(Calendar.DAY_OF_MONTH, j);
                //Dodanie podświetlenia dla dzisiejszego dnia, weekendów
                String addedClasses = getCalendarCellAdditionalClassess(calendarStartDay, calendarToday);
                int weekDay = calendarStartDay.get(Calendar.DAY_OF_WEEK);
                // Polish short weekday names indexed directly by Calendar.DAY_OF_WEEK, where 1 is
                // Sunday and 7 is Saturday.
                DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(new Locale("pl"));
                String[] shortWeekdays = dateFormatSymbols.getShortWeekdays();

                daysColsHeader+="<th class="+addedClasses+"><div class='day'>"+shortWeekdays[weekDay]+" "+j+"</div></th>";
            }
            // Header order is employee, leave, then days, matching the cells written for each data
            // row below.
            tableHTML+="<tr><th class=\"cal-sticky cal-employee-head\">Pracownik</th><th>Urlop</th>"+daysColsHeader+"</tr>";
        }

        for(int i=0; i< resourcesList.size(); i++)
        {
            CalendarResourcesDTO res = resourcesList.get(i);

            List<CalendarDTO> eventsForUser = null;
            // When events has no entry for this resource id, eventsForUser stays null.
            if(events.containsKey(res.getId())) {
                eventsForUser =events.get(res.getId());
            }

            String daysCols = "";
            String pattern = "yyyy-MM-dd";
            // Dates in cal-date attributes use yyyy-MM-dd, the same pattern setAtrybutyUrlopu
            // parses from its Data parameter.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            for (int j = 1; j <= daysInMonth; j++)
            {
                String dayCallInnerNieobecnosci = "";
                calendarStartDay.set(Calendar.DAY_OF_MONTH, j);
                boolean wasNieobecnosciTask = false;
                boolean wasWniosekTask = false;

                // Each day scans all of the employee's events. The two flags cap output at one
                // absence div and one request div per day, so if two requests cover the same day
                // only the first is shown.
                for (CalendarDTO calendarDTO : eventsForUser)
                {
                    Date eventDate =calendarDTO.getStart();
                    Calendar calendarEvent = Calendar.getInstance();
                    calendarEvent.setTime(eventDate);

                    // iwsa is false only for excluded symbols, and it is checked only for absence
                    // events; request markers ignore the exclusion list.
                    boolean iwsa = true;
                    if(wsa!=null)
                        iwsa = !(wsa.contains(calendarDTO.getSymbolId()));
                    else
                        iwsa = true;

                    String eventDateStr = simpleDateFormat.format(eventDate);
                    // Matches on year, month and day only, so the time of day on either side does
                    // not matter.
                    if(calendarDateCompare(calendarEvent, calendarStartDay)) {
                        if(calendarDTO.getType() == CalendarConst.NIEOBECNOSC.getIdEvent() && wasNieobecnosciTask == false && iwsa) {
                            dayCallInnerNieobecnosci+="<div class='cal-cell event-urlop nieobecnosc-" + calendarDTO.getSymbolKind() + "' cal-res="+res.getId()+" cal-ev="+calendarDTO.getSymbolId()+" cal-date="+eventDateStr+" cal-type="+CalendarConst.NIEOBECNOSC.getIdEvent()+">"+calendarDTO.getTitle()+"</div>";
                            wasNieobecnosciTask = true;
                        }
                        if(calendarDTO.getType() == CalendarConst.NIEOBECNOSC_I_WNIOSKI.getIdEvent() && wasWniosekTask == false) {
                            dayCallInnerNieobecnosci+="<div class='cal-cell event-wniosek wniosek-"+calendarDTO.getClassName()+"' cal-res="+res.getId()+" cal-ev="+calendarDTO.getSymbolId()+" cal-date="+eventDateStr+" cal-type="+CalendarConst.NIEOBECNOSC_I_WNIOSKI.getIdEvent()+">"+calendarDTO.getTitle()+"</div>";
                            wasWniosekTask = true;
                        }
                    }
                }

                // The empty placeholder below carries the resource id, the day and the NIEOBECNOSC
                // type, like a real absence cell.
                String day = simpleDateFormat.format(calendarStartDay.getTime());
                String addedClasses = getCalendarCellAdditionalClassess(calendarStartDay, calendarToday);

                // dodanie pustej komórki, aby kalendarz miał swoją minimalną wyskokość
                if(dayCallInnerNieobecnosci.equals(""))
                    dayCallInnerNieobecnosci+="<div class='cal-cell empty' cal-res="+res.getId()+" cal-date="+day+" cal-type="+CalendarConst.NIEOBECNOSC.getIdEvent()+"></div>";
                daysCols += "<td class="+addedClasses+">"+dayCallInnerNieobecnosci+"</td>";
            }

            //Sprawdzenie czy wiersz został rozwinięty jako otwarty
            boolean isOtwartyWidok = false;
            // A row counts as open only when its id is in the list and its parent is open. A
            // closed parent therefore hides the whole subtree even if descendant ids remain
            // listed.
            if(listaOtwartychWidokow!= null && !listaOtwartychWidokow.isEmpty() && listaOtwartychWidokow.contains(res.getId()) && isOtwartyRodzic)
                isOtwartyWidok = true;

            // ustawianie paddingu dla wierszy w zależności od parametru lvl
            Integer padding = (20*lvl);

            // ustawianie klasy dla przycisku .cal-collapse dla wierszy z podwładnymi
            String collapseIcon = "";
            if(res.getChildren() != null && res.getChildren().size()>0) {
                // Icon defaults to collapsed and loses that class when the row is open. It carries
                // the row id as idRes, the same name the expand and collapse handlers read.
                collapseIcon = "<a idRes=\""+res.getId()+"\" class=\"cal-collapse-icon cal-collapsed\" href=\"#\"></a>";

                if(isOtwartyWidok)
                    collapseIcon = collapseIcon.replaceAll("cal-collapsed", "");
            }

            // Wyznaczanie klasy cal-num-col-overhours, w wypadku gdy wykonany czas pracy przekracza czas normatywny
            BigDecimal normaCP = res.getNormaCP();
            normaCP = normaCP.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
            BigDecimal aktualnyCP = res.getAktualnyCP();
            aktualnyCP = aktualnyCP.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();

            String overhours = "";
            if(aktualnyCP.compareTo(normaCP)>0)
                overhours = " cal-num-col-overhours";

            String displayRow = "";
            // Rows under a closed parent are still written but hidden, so the client can show them
            // without a reload.
            if(!isOtwartyRodzic)
                displayRow = " style=\"display: none;\" ";



            // Poniżej pisanie wiersza ...
            tableHTML += "<tr cal-lvl=\""+lvl+"\"  "+displayRow+ "><td class=\"cal-sticky\"><div style='padding-left:"+padding+"px' class=\"cal-name-col-val\">"+collapseIcon+res.getTitle()+"</div></td>";
            tableHTML += "<td class=\"cal-num-col\"><div class=czas-cell>"+res.getPozostalyUrlop()+"</div></td>";
            tableHTML += daysCols + "</tr>";

            if(res.getChildren() != null && res.getChildren().size()>0) {

                // Closing a row drops its direct children's ids. The recursive call repeats this
                // one level down with the parent closed, so the whole subtree reopens collapsed.
                if(!isOtwartyWidok)
                {
                    for(CalendarResourcesDTO aChild : res.getChildren())
                    {
                        listaOtwartychWidokow.remove(aChild.getId());
                    }
                }

                Integer newLvl = lvl+1;
                // Children render with isMain false, so no second header row appears.
                tableHTML += getCalendarTableContentHTML(res.getChildren(),false, newLvl, type, isOtwartyWidok);
            }
        }
        return tableHTML;
    }

    /**
     * Returns space-prefixed classes. Today takes precedence over weekend marking, so a Saturday
     * that is today gets only cal-today.
     */
    private String getCalendarCellAdditionalClassess(Calendar calendarStartDay, Calendar calendarToday) {
        String addedClasses = "";

        if (calendarDateCompare(calendarStartDay, calendarToday)) {
            addedClasses += " cal-today";
        }
        else {
            // Oznaczenie weekendów
            if (calendarStartDay.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                addedClasses += " cal-sat";

            if (calendarStartDay.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                addedClasses += " cal-sun";

        }
        return addedClasses;
    }

    /**
     * Day-level equality. Two nulls count as equal and a single null never matches.
     */
    private boolean calendarDateCompare(Calendar cal1, Calendar cal2) {
        //parametry opcjonalne
        if (cal1 == null && cal2 == null) return true;
        //jezeli tylko jeden null to znaczy ze nie sa takie same
        if(cal1 == null || cal2 == null) return false;
        //porównaj daty
        if(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) ){
            return true;
        } else  {
            return false;
        }
    }

    /**
     * Depth-first walk putting one entry per employee. putAll lets a later entry for the same id
     * overwrite an earlier one.
     */
    private Map<Integer, List<CalendarDTO>> iterateObecnosciPracownika(PracownikECP pracownik, Integer type) {
        Map<Integer, List<CalendarDTO>> events = new HashMap<Integer, List<CalendarDTO>>();
        List<CalendarDTO> zdarzenia = generateEventForEmployee(pracownik, type);

        events.put(pracownik.getIdPracownik(), zdarzenia);

        if(pracownik.hasPodwladni())
        {
            for(PracownikECP p : pracownik.getPodwladni())
            {
                events.putAll(iterateObecnosciPracownika(p, type));
            }
        }

        return events;
    }

    /**
     * Builds one employee's events. Requests come first, one event per day of their span; then
     * absences add one event each, but only on days with no existing event, so request markers win
     * over absence records on the same day.
     */
    private List<CalendarDTO> generateEventForEmployee(PracownikBasic pracownik, Integer type) {
        List<CalendarDTO> zdarzenia = new ArrayList<CalendarDTO>();
        if(pracownik.getWnioskiPrac()!=null) {
            for (WniosekPrac wnioskiPrac : pracownik.getWnioskiPrac()) {
                // Only request types flagged for acceptance appear on the grid.
                if (!wnioskiPrac.getTypWnioskuById().getIsAkceptacja())
                    continue;

                Calendar startDate = Calendar.getInstance();
                startDate.setTime(wnioskiPrac.getDataPoczatkowaUrlopu());
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);

                Calendar endDate = Calendar.getInstance();
                endDate.setTime(wnioskiPrac.getDataKoncowaUrlopu());
                endDate.set(Calendar.HOUR_OF_DAY, 0);
                endDate.set(Calendar.MINUTE, 0);
                endDate.set(Calendar.SECOND, 0);

                //jeżeli to wolne za święto ustaw daty na tę samą datę
                if (wnioskiPrac.getTypWniosku().equals(TypyWnioskow.WOLNEZASWIETO.getIdTypu())) {
                    startDate.setTime(endDate.getTime());
                }


                Calendar currentTime = Calendar.getInstance();
                currentTime.setTime(startDate.getTime());
                // Inclusive day loop: a span from Monday to Wednesday yields three events, and an
                // end before the start yields none.
                while (currentTime.before(endDate) || currentTime.equals(endDate)) {
                    CalendarDTO zdarzenie = new CalendarDTO();
                    zdarzenie.setType(CalendarConst.NIEOBECNOSC_I_WNIOSKI.getIdEvent());
                    zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
                    zdarzenie.setTitle("W");
                    zdarzenie.setSymbolId(wnioskiPrac.getIdWniosekPrac());
                    zdarzenie.setStart(currentTime.getTime());
                    zdarzenie.setEnd(currentTime.getTime());

                    // dodanie klasy w zależności od statusu wniosku
                    if (wnioskiPrac.getStatus().intValue() == StatusWniosku.NOWY.getIdStatus())
                        zdarzenie.setClassName("new");
                    else
                        zdarzenie.setClassName("accepted");

                    zdarzenia.add(zdarzenie);

                    // DAY_OF_YEAR addition rolls across month and year ends.
                    currentTime.add(Calendar.DAY_OF_YEAR, 1);
                }
            }
        }
            if(pracownik.getEwidencjaNieobecnosci()!=null)
            {
                // The label lets the inner duplicate check skip the current absence entirely.
                nieobecnosci:
                    for (EwidencjeNieobecnosci nieobecnosc : pracownik.getEwidencjaNieobecnosci()) {
                        CalendarDTO zdarzenie = new CalendarDTO();
                        zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
                        zdarzenie.setTitle(nieobecnosc.getSymEwidCP().getSymbol());
                        zdarzenie.setSymbolId(nieobecnosc.getSymEwidCP().getIdSymEwidCP());
                        zdarzenie.setSymbolKind(nieobecnosc.getSymEwidCP().getRodzaj());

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

                        zdarzenie.setStart(startDate.getTime());
                        zdarzenie.setEnd(endDate.getTime());
                        zdarzenie.setType(CalendarConst.NIEOBECNOSC.getIdEvent());

                        //jezeli juz mam taki event
                        for (CalendarDTO event : zdarzenia) {
                            Date eventDate = event.getStart();
                            Date zdarzenieDate = zdarzenie.getStart();
                            // An event already starting at this absence's instant means the day is
                            // taken, so the absence is dropped.
                            if (eventDate.equals(zdarzenieDate)) {
                                continue nieobecnosci;
                            }
                        }

                        zdarzenia.add(zdarzenie);
                    }
            }

        return zdarzenia;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public String getHeaderName() {
        return "Grafik";
    }

    /**
     * Loads the request named by idWniosek into selectedWniosek for the dialog getters below.
     * Integer.parseInt throws on a missing or non-numeric value.
     */
    public void setAtrybutyWniosku() {
        Map<String, String> params =
                FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String idWniosek = params.get("idWniosek");
        selectedWniosek = kierownikService.pobierzWniosek(Integer.parseInt(idWniosek));
    }

    /**
     * Loads the absence record of one employee for one day into selectedNieobecnosc. Only the
     * first record the service returns for that single-day range is kept. A parse failure is
     * printed and leaves data null.
     */
    public void setAtrybutyUrlopu() {
        Map<String, String> params =
                FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String idPracownikaString = params.get("idPracownik");
        Integer idPracownika = Integer.decode(idPracownikaString);
        String dataString = params.get("Data");
        Date data = null;
        try {
            data = new SimpleDateFormat("yyyy-MM-dd").parse(dataString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setSelectedNieobecnosc(czasPracyService.pobierzEwidencjeNieobecnosci(idPracownika, data, data).get(0));
    }

    public WniosekPrac getSelectedWniosek() {
        return selectedWniosek;
    }

    public void setSelectedWniosek(WniosekPrac selectedWniosek) {
        this.selectedWniosek = selectedWniosek;
    }

    /**
     * Dialog title made of the request type name and its status text; empty when nothing is
     * selected.
     */
    public String getNazwaWniosku()
    {
        if(selectedWniosek!=null)
        {
            return WybraneWartosciBean.getNazwaWniosku(selectedWniosek.getTypWniosku())+" - "+WybraneWartosciBean.statusWnioskuStr(selectedWniosek.getStatus());
        }
        else
        {
            return "";
        }
    }

    /**
     * A time-off-for-a-holiday request shows only its start day; other types show a start to end
     * range.
     */
    public String okresUrlopu()
    {
        if(selectedWniosek!=null)
        {
            Date pocz = selectedWniosek.getDataPoczatkowaUrlopu();
            Date kon = selectedWniosek.getDataKoncowaUrlopu();
            String poczStr = DateUtil.getFormattedDate(pocz);
            String konStr = DateUtil.getFormattedDate(kon);
            if(selectedWniosek.getTypWniosku()==TypyWnioskow.WOLNEZASWIETO.getIdTypu())
                return "Wolne za dzień "+poczStr;
            else
                return poczStr+" - "+konStr;
        }
        return "";
    }

    /**
     * Looks up leave for the request's employee in the current calendar year, not the request's
     * year, and formats it as hours or days according to Config.
     */
    public String pozostaleDniUrlopu()
    {
        Urlop urlop = new Urlop();

        if(selectedWniosek!=null)
        {
            urlop = zatrudnienieSerwis.pobierzUrlop(selectedWniosek.getIdPracownik(), Calendar.getInstance().get(Calendar.YEAR));
           if(urlop==null)
               return "Brak urlopu do wykorzystania";

            return "Urlop do wykorzystania: "+urlop.getDoWykorzystaniaStr(Config.isGodzinowaPrezentacjaUrlopow());
        }
        else
        {
            return "Brak urlopu do wykorzystania";
        }
    }

    /**
     * Action buttons appear only for a NOWY request that is among the requests this user is
     * waiting to accept; the lookup relies on WniosekPrac equality.
     */
    public Boolean czyWyswietlacPrzyciskiWOknieWniosku()
    {
        if(selectedWniosek!=null && selectedWniosek.getStatus().intValue() == StatusWniosku.NOWY.getIdStatus())
        {
            if(wnioski!=null && wnioski.getWnioskiDoZaakceptowania().contains(selectedWniosek))
                return true;
            return false;
        }
        else
            return false;
    }

    public WnioskiPracBean getWnioski() {
        return wnioski;
    }

    public void setWnioski(WnioskiPracBean wnioski) {
        this.wnioski = wnioski;
    }

    /**
     * Adds without checking, so an id can end up listed twice.
     */
    public void dodajOtwartyWidok() {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String idResStr = params.get("idRes");
        Integer idRes = Integer.valueOf(idResStr);

        getListaOtwartychWidokow().add(idRes);
    }

    public void usunOtwartyWidok() {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String idResStr = params.get("idRes");
        Integer idRes = Integer.valueOf(idResStr);
        // With an Integer argument this is List.remove(Object), removing one occurrence by value
        // rather than by index. An id added twice stays listed after a single removal.
        listaOtwartychWidokow.remove(idRes);
    }

    public List<Integer> getListaOtwartychWidokow() {
        return listaOtwartychWidokow;
    }

    public void setListaOtwartychWidokow(List<Integer> listaOtwartychWidokow) {
        this.listaOtwartychWidokow = listaOtwartychWidokow;
    }

    /**
     * Adds a fixed error message to the view.
     */
    public void testGrowl()
    {
        FacesContext context = FacesContext.getCurrentInstance();
        context.addMessage(null,
                new FacesMessage(FacesMessage.SEVERITY_ERROR,"TestGrowl", "TestGrowl"));
    }

    public EwidencjeNieobecnosci getSelectedNieobecnosc() {
        return selectedNieobecnosc;
    }

    public void setSelectedNieobecnosc(EwidencjeNieobecnosci selectedNieobecnosc) {
        this.selectedNieobecnosc = selectedNieobecnosc;
    }

    public PracownikBean getPracownikBean() {
        return pracownikBean;
    }

    public void setPracownikBean(PracownikBean pracownikBean) {
        this.pracownikBean = pracownikBean;
    }

    public PracownikECP getPracownikECP() {
        return pracownikECP;
    }

    public void setPracownikECP(PracownikECP pracownikECP) {
        this.pracownikECP = pracownikECP;
    }

    public WybraneWartosciBean getWybraneWartosciBean() {
        return wybraneWartosciBean;
    }

    public void setWybraneWartosciBean(WybraneWartosciBean wybraneWartosciBean) {
        this.wybraneWartosciBean = wybraneWartosciBean;
    }
}
