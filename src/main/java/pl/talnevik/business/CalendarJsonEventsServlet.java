/*
 * Serves a JSON array of calendar events for the logged-in employee and everyone in that
 * employee's subordinate tree. service first reads the session's employee. The manager service
 * then builds the subordinate model, and the working-time service fills it for the month that
 * "start" falls in and for the requested type. For the absences-with-requests type, leave requests
 * are also attached. generujZdarzeniaECPDlaKalendarza then picks one iterate method by type; that
 * method turns one employee's records into CalendarDTO day events and calls the dispatcher again
 * for each subordinate, while a usedIds list shared by the whole walk keeps an employee's records
 * from being emitted twice.
 */
package pl.talnevik.business;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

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

/**
 * Guice creates one instance for all requests, so the instance fields below are shared by
 * concurrent requests; service keeps its per-request data in locals.
 */
@Singleton
public class CalendarJsonEventsServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
    @Inject 
    IKierownikService kierownikService;
    @Inject 
    ICzasPracyService czasPracyService;
    @Inject
    ConfigServiceImpl configSerwis;
    
    // globalni zalogowany pracownik i pracownik o strukturze kierowniczej
    private PracownikBasic pracownik;
    /**
     * Read only by the no-argument prepareWnioskiPodwladnych and written only through the setters
     * at the end of the class.
     */
    private PracownikECP pracownikECP;
    
	protected void service(HttpServletRequest request, HttpServletResponse response) 
    	    			throws ServletException, IOException 
	{
		// Answers 401 without a session holding "pracownikBean". The "type" parameter must be
		// present and numeric, or Integer.valueOf throws.
		HttpSession session = request.getSession(false);
		if (session == null || session.getAttribute("pracownikBean") == null) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
        Config config = (Config) session.getAttribute("config");

        PracownikBean pracownikBean = (PracownikBean) session.getAttribute("pracownikBean");
        PracownikBasic zalogowany = pracownikBean.getPracownik();
        // A fresh model root is built from the session employee on every request, and the fill and
        // the event walk below both work on it.
        PracownikECP zalogowanyECP = new PracownikECP(pracownikBean.getPracownik());
        // the subordinates' model the fill and the events walk
        kierownikService.createPracownikModel(zalogowanyECP);
        
		String startParam = request.getParameter("start");
		String endParam = request.getParameter("end");
		// type selects both what the fill loads and which iterate method runs; a value matching
		// none of the CalendarConst event ids produces an empty JSON array.
		Integer type = Integer.valueOf(request.getParameter("type"));

		
		Date fillDaneBegin = new Date();
		try
		{
			// The Z is quoted, so it is matched as a literal letter rather than read as a zone,
			// and the text is interpreted in the JVM's default time zone.
			SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			
			
			// TODO: worogwanie jeśli zmienimy okres zakłada że jest to jeden miesiąc, nie liczy wielu
			Date startDateParam = dtFormat.parse(startParam);
			
			// Only MONTH and YEAR of this calendar are used, so any start inside a month selects
			// that whole month.
			Calendar cal = Calendar.getInstance();
			cal.setTime(startDateParam);

    	    try {
    	        // Blocks this request's thread for 100 ms before the data load; an interrupt is
    	        // only printed and the load still goes ahead.
    	        Thread.sleep(100);                 //1000 milliseconds is one second.
    	    } catch(InterruptedException ex) {
    	        ex.printStackTrace();
    	    }
			
			// Passes the zero-based month from Calendar, where January is 0. If "start" fails to
			// parse, the request is answered 400 and nothing is loaded.
			czasPracyService.uzupelnijDaneECPPodwladnych(zalogowanyECP, cal.get(Calendar.MONTH), 
					cal.get(Calendar.YEAR), type);
			
		    Date fillDaneEnd = new Date();
		    long l = fillDaneEnd.getTime() - fillDaneBegin.getTime();
		}
		catch (ParseException pe)
		{
			pe.printStackTrace();
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, "start");
			return;
		}

		// Integer is immutable and passed by value, so i++ inside a callee changes only that
		// callee's copy; each call numbers its events from the value it was handed.
		Integer i = 0;
		List<CalendarDTO> zdarzenia = new ArrayList<CalendarDTO>();
		// Requests must be attached before generation, because iterateNieobecnosciPracownika reads
		// getWnioskiPrac from the model when called with this type.
		if(type==CalendarConst.NIEOBECNOSC_I_WNIOSKI.getIdEvent())
		{
			prepareWnioskiPodwladnych(zalogowany, zalogowanyECP);
		}
		// A new empty usedIds list per request starts the duplicate guard afresh for this walk.
		generujZdarzeniaECPDlaKalendarza(zalogowanyECP, zdarzenia, i, type, new ArrayList<Integer>());
		
		
        response.setContentType("application/json");
        response.setCharacterEncoding("UTF-8");

	    PrintWriter out = response.getWriter();
        
        // Gson writes every CalendarDTO field of each event; an empty list is written as [].
        out.write(new Gson().toJson(zdarzenia));
		
		
	}
	
	/**
	 * Calls the iterate method matching type for one employee; those methods call back here for
	 * each subordinate, so the pair walks the tree depth-first, parent before children.
	 */
	private void generujZdarzeniaECPDlaKalendarza(PracownikECP pracownik, List<CalendarDTO> zdarzenia, Integer i, 
										          Integer type, List<Integer> usedIds)
	{

		if(type==CalendarConst.OBECNOSC.getIdEvent())
		{
			iterateObecnosciPracownika(zdarzenia, usedIds, pracownik, i, type);
		}
		else if(type==CalendarConst.NIEOBECNOSC.getIdEvent())
		{
			iterateNieobecnosciPracownika(zdarzenia, usedIds, pracownik, i, type, false);
		}
		else if(type==CalendarConst.NIEOBECNOSC_I_WNIOSKI.getIdEvent())
		{
			iterateNieobecnosciPracownika(zdarzenia, usedIds, pracownik, i, type, true);
		}
		else if(type==CalendarConst.PLAN_URLOPOW.getIdEvent())
		{
			iteratePlanUrlopowPracownika(zdarzenia, usedIds, pracownik, i, type);
		}
		else if(type==CalendarConst.CZAS_PRACY.getIdEvent())
		{
			iterateCzasPracyPracownika(zdarzenia, usedIds, pracownik, i, type);
		}
		
	}
	
	/**
	 * Emits one all-day event titled "U" per planned leave date. An employee already in usedIds,
	 * or with a null list, adds nothing here but is still descended into. An empty list still
	 * marks the employee as used.
	 */
	private void iteratePlanUrlopowPracownika(
			List<CalendarDTO> zdarzenia,
			List<Integer> usedIds,
			PracownikECP pracownik, Integer i, Integer type) 
	{
		//jeśli ewidencje nie sa puste
		if(	pracownik.getZaplanowaneUrlopy()!=null && 
			!usedIds.contains(pracownik.getIdPracownik()))
		{
			for(Date plUrlop : pracownik.getZaplanowaneUrlopy())
			{
				CalendarDTO zdarzenie = new CalendarDTO();
				zdarzenie.setId(i++);
				zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
				zdarzenie.setTitle("U");
				zdarzenie.setSymbolId(0);
				
				//ustaw datę i czas początku zdarzenia
				Calendar startDate = Calendar.getInstance();
				startDate.setTime(plUrlop);
				startDate.set(Calendar.HOUR_OF_DAY, 0);
				startDate.set(Calendar.MINUTE, 0);
				startDate.set(Calendar.SECOND, 0);
				
				Calendar endDate = Calendar.getInstance();
				endDate.setTime(plUrlop);
				endDate.set(Calendar.HOUR_OF_DAY, 0);
				endDate.set(Calendar.MINUTE, 0);
				endDate.set(Calendar.SECOND, 0);
				
				SimpleDateFormat  formatter = new SimpleDateFormat("yyyy-MM-dd");
				zdarzenie.setStart(startDate.getTime());
				zdarzenie.setEnd(endDate.getTime());
				
				zdarzenie.setType(type);
				zdarzenia.add(zdarzenie);
			}
			
			//dodac obiekt do listy użytych żeby nie nadpisywał innym podwładnym
			usedIds.add(pracownik.getIdPracownik());
		}
		
		//jeśli ma podwładnych powtórz przejście po jego liści nieobecności
		if(pracownik.hasPodwladni())
		{
			for(PracownikECP p : pracownik.getPodwladni())
			{
				generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
			}
		}
	}
	
	private void iterateCzasPracyPracownika(
			List<CalendarDTO> zdarzenia,
			List<Integer> usedIds,
			PracownikECP pracownik, Integer i, Integer type) 
	{
		//jeśli ewidencje nie sa puste
		if(	pracownik.getEwidencjaCzasuPracy()!=null && 
			!usedIds.contains(pracownik.getIdPracownik()))
		{
			for(EwidencjeCzasuPracy ecp : pracownik.getEwidencjaCzasuPracy())
			{
				CalendarDTO zdarzenie = new CalendarDTO();
				zdarzenie.setId(i++);
				zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
				// toBigInteger drops the fraction, so a record of 7.5 hours shows as "7".
				zdarzenie.setTitle(ecp.getIloscGodzin().toBigInteger().toString());
				zdarzenie.setSymbolId(0); // TODO czy musi
				
				//ustaw datę i czas początku zdarzenia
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
				
				SimpleDateFormat  formatter = new SimpleDateFormat("yyyy-MM-dd");
				zdarzenie.setStart(startDate.getTime());
				zdarzenie.setEnd(endDate.getTime());
				
				zdarzenie.setType(type);
				zdarzenia.add(zdarzenie);
			}
			
			//dodac obiekt do listy użytych żeby nie nadpisywał innym podwładnym
			usedIds.add(pracownik.getIdPracownik());
		}
		
		//jeśli ma podwładnych powtórz przejście po jego liści nieobecności
		if(pracownik.hasPodwladni())
		{
			for(PracownikECP p : pracownik.getPodwladni())
			{
				generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
			}
		}
	}

	/**
	 * Builds a new list on each call holding the ids of the two statuses the calendar shows, NOWY
	 * and ZATWIERDZONY.
	 */
	private List<Integer> getStatusyWnioskowDoWyswielenia()
    {
        List<Integer> statusyWnioskowDoWyswietlenia = new ArrayList<Integer>();
        statusyWnioskowDoWyswietlenia.add(StatusWniosku.NOWY.getIdStatus());
        statusyWnioskowDoWyswietlenia.add(StatusWniosku.ZATWIERDZONY.getIdStatus());
        return statusyWnioskowDoWyswietlenia;
    }
	
    /**
     * Works from the instance fields set through setPracownik and setPracownikECP rather than from
     * the session.
     */
    private void prepareWnioskiPodwladnych() 
    {
    	prepareWnioskiPodwladnych(getPracownik(), this.pracownikECP);
    }

    /**
     * Attaches requests to the manager and to each direct subordinate only; employees further down
     * getPodwladni are not given requests here.
     */
    private void prepareWnioskiPodwladnych(PracownikBasic kierownik, PracownikECP kierownikECP) 
    {
    	List<WniosekPrac> wnioskiPrac = kierownikService.pobierzWnioskiPrac(kierownik.getIdPracownik(), getStatusyWnioskowDoWyswielenia(), -90);
    	kierownikECP.setWnioskiPrac(wnioskiPrac);
    	for (PracownikECP podwladny : kierownikECP.getPodwladni())
    	{
    		List<WniosekPrac> wnioskiPodwladny = kierownikService.pobierzWnioskiPrac(podwladny.getIdPracownik(), getStatusyWnioskowDoWyswielenia(), -90);
    		podwladny.setWnioskiPrac(wnioskiPodwladny);
    	}
    }
	
	/**
	 * Emits nothing for the employee itself; it only walks into the subordinates through the
	 * dispatcher.
	 */
	public void iterateWnioskiPracownika(
			List<CalendarDTO> zdarzenia,
			List<Integer> usedIds,
			PracownikECP pracownik, Integer i, Integer type) 
	{
		//jeśli ma podwładnych powtórz przejście po jego liści nieobecności
		if(pracownik.hasPodwladni())
		{
			for(PracownikECP p : pracownik.getPodwladni())
			{
				generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
			}
		}
	}
	
	
	/**
	 * Builds events from attendance-pattern entries, taking each entry's symbol as the title and
	 * its symbol id as symbolId; the day-event construction and usedIds guard match the other
	 * iterate methods.
	 */
	public void iterateObecnosciPracownika(
			List<CalendarDTO> zdarzenia,
			List<Integer> usedIds,
			PracownikECP pracownik, Integer i, Integer type) 
	{
		//jeśli obecności nie są puste
		if(	pracownik.getWzorzecObecnosci()!=null &&
			!usedIds.contains(pracownik.getIdPracownik()))
		{
			for(WzorzecObecnosci obecnosc : pracownik.getWzorzecObecnosci())
			{
				CalendarDTO zdarzenie = new CalendarDTO();
				zdarzenie.setId(i++);
				zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
				zdarzenie.setTitle(obecnosc.getSymbol());
				zdarzenie.setSymbolId(obecnosc.getIdSymbol());
				
				//ustaw datę i czas początku zdarzenia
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
				
				SimpleDateFormat  formatter = new SimpleDateFormat("yyyy-MM-dd");
				zdarzenie.setStart(startDate.getTime());
				zdarzenie.setEnd(endDate.getTime());
				
				zdarzenie.setType(type);
				zdarzenia.add(zdarzenie);
			}
			
			//dodac obiekt do listy użytych żeby nie nadpisywał innym podwładnym
			usedIds.add(pracownik.getIdPracownik());
		}
		
		//jeśli ma podwładnych powtórz przejście po jego liści nieobecności
		if(pracownik.hasPodwladni())
		{
			for(PracownikECP p : pracownik.getPodwladni())
			{
				generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
			}
		}
	}
	
	/**
	 * Absence events always get type NIEOBECNOSC, even when called for NIEOBECNOSC_I_WNIOSKI,
	 * while request events carry the passed type, so the client can tell the two apart.
	 */
	public void iterateNieobecnosciPracownika(
			List<CalendarDTO> zdarzenia,
			List<Integer> usedIds,
			PracownikECP pracownik, Integer i, Integer type, Boolean importWnioski) 
	{
		boolean wnioskiUzyte = usedIds.contains(pracownik.getIdPracownik());
		//jeśli ewidencje nie sa puste
		if(	pracownik.getEwidencjaNieobecnosci()!=null && 
			!usedIds.contains(pracownik.getIdPracownik()))
		{
			for(EwidencjeNieobecnosci nieobecnosc : pracownik.getEwidencjaNieobecnosci())
			{
				CalendarDTO zdarzenie = new CalendarDTO();
				zdarzenie.setId(i++);
				zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
				// Every absence record needs a non-null getSymEwidCP, since its symbol and id
				// become the title and symbolId.
				zdarzenie.setTitle(nieobecnosc.getSymEwidCP().getSymbol());
				zdarzenie.setSymbolId(nieobecnosc.getSymEwidCP().getIdSymEwidCP());
				
				//ustaw datę i czas początku zdarzenia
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
				
				SimpleDateFormat  formatter = new SimpleDateFormat("yyyy-MM-dd");
				zdarzenie.setStart(startDate.getTime());
				zdarzenie.setEnd(endDate.getTime());
				
				zdarzenie.setType(CalendarConst.NIEOBECNOSC.getIdEvent());
				zdarzenia.add(zdarzenie);
			}
			
			//dodac obiekt do listy użytych żeby nie nadpisywał innym podwładnym
			usedIds.add(pracownik.getIdPracownik());
		}
		
		// Requests are guarded by usedIds as it stood before the absences above, so they are
		// emitted once even when this employee is visited more than once in the tree.
		if (importWnioski == true && !wnioskiUzyte)
		{
			if (pracownik.getWnioskiPrac() != null)
			{
				for(WniosekPrac wniosek : pracownik.getWnioskiPrac())
				{
					CalendarDTO zdarzenie = new CalendarDTO();
					SimpleDateFormat  formatter = new SimpleDateFormat("yyyy-MM-dd");

					//ustaw datę i czas końcowego zdarzenia
					Calendar endDate = Calendar.getInstance();
                    // A URLOPNAZADANIE request ends on its start day; every other type ends on its
                    // stated end day.
                    if (wniosek.getTypWniosku() == TypyWnioskow.URLOPNAZADANIE.getIdTypu())
                        endDate.setTime(wniosek.getDataPoczatkowaUrlopu());
                    else
                        endDate.setTime(wniosek.getDataKoncowaUrlopu());
                    
                    // For ODBIORNADGODZIN the start is overwritten on the request object itself,
                    // so the event covers only the end day and the model keeps the changed start.
                    if (wniosek.getTypWniosku() == TypyWnioskow.ODBIORNADGODZIN.getIdTypu())
                        wniosek.setDataPoczatkowaUrlopu(wniosek.getDataKoncowaUrlopu());
                    
					// Moving the end to 23:59:59 makes the last day inclusive. A request from day
					// D to day D+2 runs from D's stored start time to D+2 at 23:59:59.
					endDate.set(Calendar.HOUR_OF_DAY, 23);
					endDate.set(Calendar.MINUTE, 59);
					endDate.set(Calendar.SECOND, 59);
					endDate.set(Calendar.MILLISECOND, 59);
					
					// The id is read before i is incremented at the loop's end, matching the i++
					// numbering of the absence events.
					zdarzenie.setId(i);
					zdarzenie.setResourceId(pracownik.getIdPracownik().toString());
					zdarzenie.setStart(wniosek.getDataPoczatkowaUrlopu());
					zdarzenie.setEnd(endDate.getTime());
					// symbolId carries the request's own id here, not a symbol id.
					zdarzenie.setSymbolId(wniosek.getIdWniosekPrac());
                    zdarzenie.setTitle(WybraneWartosciBean.getNazwaWniosku(wniosek.getTypWniosku())
                    		+ " - " + WybraneWartosciBean.statusWnioskuStr(wniosek.getStatus()));
					zdarzenie.setType(type);
					// getStatus must be non-null. Only approved and new requests get a CSS class
					// name; any other status leaves className unset.
					if (wniosek.getStatus().intValue() == StatusWniosku.ZATWIERDZONY.getIdStatus())
						zdarzenie.setClassName("wniosek-Zatwierdzony");
					else if (wniosek.getStatus().intValue() == StatusWniosku.NOWY.getIdStatus())
						zdarzenie.setClassName("wniosek-Nowy");
					
					zdarzenia.add(zdarzenie);
					i++;
				}
			}
			// The employee is marked even when getWnioskiPrac is null, so later visits skip
			// requests too.
			usedIds.add(pracownik.getIdPracownik());

			
			
		}
		//jeśli ma podwładnych powtórz przejście po jego liści nieobecności
		if(pracownik.hasPodwladni())
		{
			for(PracownikECP p : pracownik.getPodwladni())
			{
				generujZdarzeniaECPDlaKalendarza(p, zdarzenia, i, type, usedIds);
			}
		}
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

    public PracownikBasic getPracownik() {
        return pracownik;
    }

    public void setPracownik(PracownikBasic pracownik) {
        this.pracownik = pracownik;
    }

    public PracownikECP getPracownikECP() {
        return pracownikECP;
    }

    public void setPracownikECP(PracownikECP pracownikECP) {
        this.pracownikECP = pracownikECP;
    }
	
}
