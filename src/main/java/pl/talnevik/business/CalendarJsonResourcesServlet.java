/*
 * Serves the calendar's resources for a logged-in employee. It looks up the norm working time for
 * the current month, builds the subordinate model, and has the manager service turn that model
 * into one CalendarResourcesDTO tree. The "start" parameter only decides whether a norm is looked
 * up at all, because its parsed value is replaced by the current date.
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

import pl.talnevik.db.domain.CzasNormatywny;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.PracownikECP;
import pl.talnevik.db.persistence.CalendarResourcesDTO;

/**
 * Serves the calendar's resource list as JSON: an array holding the logged-in employee's resource
 * tree (id, title, norm hours of the current month, subordinates as children).
 */
@Singleton
public class CalendarJsonResourcesServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
    @Inject 
    IKierownikService kierownikService;
    @Inject 
    ICzasPracyService czasPracyService;
    @Inject
    ConfigServiceImpl configSerwis;
    
    private PracownikBasic pracownik;
    
	protected void service(HttpServletRequest request, HttpServletResponse response) 
    	    			throws ServletException, IOException 
    {
		// Answers 401 without a session holding "pracownikBean".
		HttpSession session = request.getSession(false);
		if (session == null || session.getAttribute("pracownikBean") == null) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
        Config config = (Config) session.getAttribute("config");

        PracownikBean pracownikBean = (PracownikBean) session.getAttribute("pracownikBean");
        PracownikBasic pracownik = pracownikBean.getPracownik();
        
		String startParam = request.getParameter("start");
		
		// When start is absent or fails to parse, this empty CzasNormatywny is what resource
		// generation receives; a parse error is only printed and the request still answers
		// normally.
		CzasNormatywny czasNormatywny = new CzasNormatywny();
			
		if( (startParam!=null) )
		{
			try 
			{
				SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
				Date startDateParam = dtFormat.parse(startParam);

				// parametr start jest nadpisywany bieżącą datą
				startDateParam = new Date();
				
				// pobierzCzasNormatywny gets the year's calendar id from configSerwis and a
				// one-based month, so Calendar's March (2) is sent as 3.
				Calendar cal = Calendar.getInstance();
				cal.setTime(startDateParam);
			
				// TODO: przerobić logikę zrobić opcje miesiąca i zakresu
				czasNormatywny = this.czasPracyService.pobierzCzasNormatywny(
							configSerwis.getIdRokkal(cal.get(Calendar.YEAR)), cal.get(Calendar.MONTH)+1);
				
				// When no norm is stored, the fallback is built from the same year id and
				// Calendar's month as it stands, without the +1.
				if(czasNormatywny==null)
				{
					czasNormatywny = new CzasNormatywny(
							configSerwis.getIdRokkal(cal.get(Calendar.YEAR)), cal.get(Calendar.MONTH));
				}
				// The current time is attached whether the norm was found or built.
				czasNormatywny.setCurrentTime(cal);
					
			}
			catch (ParseException pe)
			{
				pe.printStackTrace();
			}
		
	
		}
		
		CalendarResourcesDTO resources = new CalendarResourcesDTO();
		Date begin = new Date();
		PracownikECP pracownikECP = new PracownikECP(pracownik);
		// createPracownikModel fills the subordinate tree on this fresh root before
		// generujResourcesDlaOsiCzasu reads it; the returned DTO replaces the empty one passed in.
		kierownikService.createPracownikModel(pracownikECP);
		resources = kierownikService.generujResourcesDlaOsiCzasu(pracownikECP, resources, czasNormatywny, false, null);
		Date end = new Date();
    	
		long diff  = end.getTime() - begin.getTime();
    	
		// The output is a JSON array, so the single root is wrapped in a one-element list.
		List<CalendarResourcesDTO> resourcesList = new ArrayList<CalendarResourcesDTO>();
		resourcesList.add(resources);
		
        response.setContentType("application/json");
        response.setCharacterEncoding("UTF-8");
    
	
	    Date beginSend = new Date();
        PrintWriter out = response.getWriter();
        
        
        out.write(new Gson().toJson(resourcesList));
	    
        Date endSend = new Date();
		
		long diffSend  = endSend.getTime() - beginSend.getTime();
		
    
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
}
