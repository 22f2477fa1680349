/*
 * Applies calendar edits for a chosen employee from request parameters: it maps the action and
 * entry type ids through CalendarConst, then adds or removes one day's entry or rewrites a whole
 * date range. Presence entries go through czasPracyService, while absence and vacation-plan
 * entries go through the EwidencjaCzasuPracyBean stored in the caller's session. Any message
 * collected along the way becomes a JSON-encoded string body sent with status 400. An empty
 * message is sent as an empty JSON string with the default status. The servlet is a singleton, so
 * the pracownik field is one value shared by every request.
 */
package pl.talnevik.business;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import pl.com.talnevik.db.enum_utils.CalendarConst;
import pl.com.talnevik.exceptions.WzDniaPracNotFound;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.view.EwidencjaCzasuPracyBean;

/**
 * <p>
 * Servlet for adding and removing employee calendar entries
 * (presence, absence and vacation plan).
 * </p>
 */
@Singleton
public class CalendarDatabaseActionsServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    /**
     * Set from the session's PracownikBean at the start of each request; because the servlet
     * instance is shared, concurrent requests overwrite each other's value.
     */
    private PracownikBasic pracownik;

    /**
     * Filled by Guice field injection; the setters below allow these references to be replaced.
     */
    @Inject
    IKierownikService kierownikService;
    @Inject
    ICzasPracyService czasPracyService;
    @Inject
    IZatrudnienieSerwis zatrudnienieService;
    @Inject
    IPracownikSerwis pracownikService;
    @Inject
    ConfigServiceImpl configSerwis;

    /**
     * @see HttpServlet#service(HttpServletRequest request,
     * HttpServletResponse response)
     */
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        // getSession(false) does not create a session, so a caller without one, or without a
        // pracownikBean in it, gets 401 before anything is read.
        HttpSession session = request.getSession(false);
        if (session == null || session.getAttribute("pracownikBean") == null) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return;
        }
        Config config;

        // The session must hold a Config, because its getNrWersji() is needed to load the target
        // employee further down.
        config = (Config) session.getAttribute("config");

        EwidencjaCzasuPracyBean ecpBean = (EwidencjaCzasuPracyBean) session.getAttribute("ewidencjaCzasuPracyBean");
        PracownikBean pracownikBean = (PracownikBean) session.getAttribute("pracownikBean");
        setPracownik(pracownikBean.getPracownik());

        String jsonResponse = "";

        // Without symbolId the method returns without writing anything, leaving an empty response
        // with the default status.
        if (request.getParameter("symbolId") == null) {
            return;
        }
        // Integer.valueOf throws NumberFormatException when type, action_type or resourceId is
        // missing or not numeric, and that exception leaves service unhandled.
        Integer type = Integer.valueOf(request.getParameter("type"));

        Integer actionType = Integer.valueOf(request.getParameter("action_type"));
        String start = request.getParameter("start");
        Integer resourceId = Integer.valueOf(request.getParameter("resourceId"));
        Integer symbolId = Integer.valueOf(request.getParameter("symbolId"));
        String koniec = request.getParameter("koniec");

        CalendarConst actionTypeConst = CalendarConst.getById(actionType);
        CalendarConst typeConst = CalendarConst.getById(type);
        // decides what type of action should be done:

        // if symbol type doesn't match symbol day wzorzec type
        if (request.getParameter("symbolType") != null) {
            // A supplied symbolType that differs from type sets a message and forces ERROR, so the
            // switch reaches its default branch and that message is what gets returned.
            Integer symbolType = Integer.valueOf(request.getParameter("symbolType"));
            if (!type.equals(symbolType)) {
                jsonResponse = "Nieodpowiedni typ symbolu dnia wzorca";
                actionTypeConst = CalendarConst.ERROR;
            }
        }

        // Dates must be in yyyy-MM-dd form; a parse failure is only printed and leaves the date
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date convertedCurrentDate = null;
        try {
            convertedCurrentDate = sdf.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date convertedEndDate = null;
        // The end date matters only for ADD_EVENTS_ROW, the one branch that reads it.
        if (koniec != null) {
            try {
                convertedEndDate = sdf.parse(koniec);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // This is the employee whose calendar is being edited, looked up by resourceId; it is
        // separate from the logged-in employee held in pracownik.
        PracownikBasic pracownikResource = pracownikService.znajdzPracownikaBasic(resourceId, config.getNrWersji());


        switch (actionTypeConst) {
            case ADD_EVENT:
                if (typeConst == CalendarConst.OBECNOSC) {
                    try {
                        // The service answers with a message string; WzDniaPracNotFound puts its
                        // own message in the response, while any other exception gives a generic
                        // message and marks the action as ERROR.
                        jsonResponse = czasPracyService.dodajObecnoscPracownika(pracownikResource, symbolId,
                                convertedCurrentDate);
                    } catch (WzDniaPracNotFound e) {
                        e.printStackTrace();
                        jsonResponse = e.getMessage();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        jsonResponse = "Nierozpoznany błąd";
                        actionTypeConst = CalendarConst.ERROR;
                    }
                } else if (typeConst == CalendarConst.NIEOBECNOSC) {
                    // A false result from the bean is reported with a fixed message, which then
                    // leads to status 400.
                    if (!ecpBean.addAbsencjaPracownika(pracownikResource, convertedCurrentDate, symbolId)) {
                        jsonResponse = "Nie dodano nieobecności";
                    }
                } else if (typeConst == CalendarConst.PLAN_URLOPOW) {
                    ecpBean.addPlanUrlopuPracownika(pracownikResource.getIdPracownik(), convertedCurrentDate);
                } else if (typeConst == CalendarConst.CZAS_PRACY) {
                }
                break;
            case REMOVE_EVENT:
                if (typeConst == CalendarConst.OBECNOSC) {
                    // Looks up the entry ids for this employee, symbol and day, and removes only
                    // the first id in the list.
                    List<Integer> idPozwzDniPrac = ecpBean.pobierzIdDoUsunieciaZKalendarza(pracownikResource.getIdPracownik(),symbolId, convertedCurrentDate);

                    ecpBean.removeObecnoscPracownika(idPozwzDniPrac.get(0));
                } else if (typeConst == CalendarConst.NIEOBECNOSC) {
                    ecpBean.removeAbsencjaPracownika(pracownikResource, symbolId, convertedCurrentDate);
                } else if (typeConst == CalendarConst.PLAN_URLOPOW) {
                    ecpBean.removePlanUrlopuPracownika(pracownikResource.getIdPracownik(), convertedCurrentDate);
                }
                break;
            case ADD_EVENTS_ROW:

                // Inclusive day count: ends two days apart give 2.0, so 2 + 1 = 3 days; rounding
                // absorbs a 23- or 25-hour day, e.g. 1.958 rounds to 2.
                long liczbaDni = Math.round((convertedEndDate.getTime() - convertedCurrentDate.getTime()) / 86400000.0) + 1;

                // The engagement id in force on the start date is set before any branch, and the
                // absence and plan branches test it for null.
                pracownikResource.setAktulanyAngazId(zatrudnienieService.pobierzIdAngazByData(pracownikResource.getIdPracownik(),
                        convertedCurrentDate));

                if (typeConst == CalendarConst.OBECNOSC) {

                    // Existing presence in the range is removed first, and then each day is added
                    // again with the chosen symbol.
                    ecpBean.removePresenceInPeriod(pracownikResource.getIdPracownik(), convertedCurrentDate, convertedEndDate);

                    for (int i = 0; i < liczbaDni; i++) {
                        // Each day is computed from the start date plus i days on a fresh
                        // Calendar, so one day never shifts the next.
                        Calendar c = Calendar.getInstance();
                        c.setTime(convertedCurrentDate);
                        c.add(Calendar.DATE, i);

                        try {
                            // a later day's success does not hide an earlier day's message
                            String odpowiedz = czasPracyService.dodajObecnoscPracownika(pracownikResource, symbolId,
                                    c.getTime());
                            if (jsonResponse.isEmpty()) {
                                jsonResponse = odpowiedz;
                            }
                        } catch (WzDniaPracNotFound e) {
                            e.printStackTrace();
                            jsonResponse = e.getMessage();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            jsonResponse = "Nierozpoznany błąd";
                            actionTypeConst = CalendarConst.ERROR;
                        }
                    }

                } else if (typeConst == CalendarConst.NIEOBECNOSC) {
                    // The engagement id is refreshed only when the start-date lookup found one,
                    // and the result is what limits the absence removal.
                    if (pracownikResource.getAktulanyAngazId() != null) {
                        Integer idAngarPracownikaResource = zatrudnienieService.pobierzIdAngazByData(
                                pracownikResource.getIdPracownik(), convertedCurrentDate);
                        pracownikResource.setAktulanyAngazId(idAngarPracownikaResource);
                    }

                    ecpBean.removeAbsenceInPeriod(pracownikResource.getAktulanyAngazId(), convertedCurrentDate,
                            convertedEndDate);

                    for (int i = 0; i < liczbaDni; i++) {
                        Calendar c = Calendar.getInstance();
                        c.setTime(convertedCurrentDate);
                        c.add(Calendar.DATE, i);

                        // A failed day sets the message but the loop carries on, so later days are
                        // still attempted.
                        if (!ecpBean.addAbsencjaPracownika(pracownikResource, c.getTime(), symbolId)) {
                            jsonResponse = "Nie dodano nieobecności";
                        }
                    }
                } else if (typeConst == CalendarConst.PLAN_URLOPOW) {

                    for (int i = 0; i < liczbaDni; i++) {
                        Calendar c = Calendar.getInstance();
                        c.setTime(convertedCurrentDate);
                        c.add(Calendar.DATE, i);

                        // For plan entries the engagement id is looked up again for each day, but
                        // only while a previous lookup gave a non-null id.
                        if (pracownikResource.getAktulanyAngazId() != null) {
                            Integer idAngarPracownikaResource = zatrudnienieService.pobierzIdAngazByData(
                                    pracownikResource.getIdPracownik(), c.getTime());
                            pracownikResource.setAktulanyAngazId(idAngarPracownikaResource);
                        }

                        // The day's plan entry is removed before it is added, so the range is
                        // rewritten through the same remove-then-add pair on every day.
                        ecpBean.removePlanUrlopuPracownika(pracownikResource.getIdPracownik(), c.getTime());
                        ecpBean.addPlanUrlopuPracownika(pracownikResource.getIdPracownik(), c.getTime());
                    }
                }
                break;

            default:
                // The default branch handles ERROR and any other action constant; it keeps a
                // message that was already set and otherwise uses "error".
                if (jsonResponse == "") {
                    jsonResponse = "error";
                }
                break;

        }
        // ustawienie statusu 400, gdy jest komunikat
        if (jsonResponse != "") {
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);

        }
        // The body is the message encoded by Gson as a JSON string, so a message comes back in
        // quotes and an empty message is sent as "".
        response.setContentType("application/json");
        response.setCharacterEncoding("UTF-8");
        // Serving done, now prepare data objects to be sent back

        PrintWriter out = response.getWriter();
        out.print(new Gson().toJson(jsonResponse));

        // Flushing writes the body out now; the writer is not closed here.
        out.flush();

    }

    public IKierownikService getKierownikService() {
        return kierownikService;
    }

    public void setKierownikService(IKierownikService kierownikService) {
        this.kierownikService = kierownikService;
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

    /**
     * @return the pracownik
     */
    public PracownikBasic getPracownik() {
        return pracownik;
    }

    /**
     * @param pracownik the pracownik to set
     */
    public void setPracownik(PracownikBasic pracownik) {
        this.pracownik = pracownik;
    }
}
