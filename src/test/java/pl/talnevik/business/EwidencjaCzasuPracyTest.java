/*
 * Drives the calendar servlets and the session beans of the working-time page against the sample
 * database, in a session that TestSupport.Faces builds the way the JSF page leaves it. Before each
 * test, loggedIn puts a fresh config, a PracownikBean for employee 1 and an
 * EwidencjaCzasuPracyBean into the session. The servlets come from the injector that
 * CalendarServletListener builds, and they read those same session attributes. Requests are
 * described by name/value parameter pairs: type picks presence (3), absence (4), planned leave (6)
 * or requests (5), and action_type picks add (0), remove (1) or a row of days (2). Everything
 * written is checked through ICzasPracyService and then removed again.
 */
package pl.talnevik.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.gson.Gson;
import com.google.inject.Injector;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.primefaces.context.RequestContext;

import pl.com.talnevik.business.servlet.listener.CalendarServletListener;
import pl.talnevik.TestSupport;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.persistence.CalendarResourcesDTO;
import pl.talnevik.view.EwidencjaCzasuPracyBean;
import pl.talnevik.view.WybraneWartosciBean;

/**
 * The manager's time records page (app/ewidencja_czasu_pracy.xhtml) of Jan Kowalski (employee 1, superior of Anna
 * Nowak, 2): the servlets of the calendar injector on a session as the JSF session leaves it, the page's events and
 * the day dialog. Rows added are for Anna on a Sunday (and the days after it) half a year ahead, and are removed.
 */
public class EwidencjaCzasuPracyTest {

	/**
	 * Servlet injector, built once; servlets are taken from it for each request and share the
	 * database with serwis.
	 */
	private static Injector calendar;
	/**
	 * Reads and cleans up what the servlets and beans write; it comes from TestSupport's injector,
	 * not from the calendar one.
	 */
	private static ICzasPracyService serwis;
	/**
	 * Replaced in loggedIn and released in release, so session attributes and parameters never
	 * carry from one test to the next.
	 */
	private TestSupport.Faces faces;
	private Config config;
	private Date niedziela;
	/**
	 * SimpleDateFormat is not thread-safe; only the test thread uses it, and in the concurrent
	 * test akcja formats both requests before the worker thread starts.
	 */
	private final SimpleDateFormat dzien = new SimpleDateFormat("yyyy-MM-dd");

	/** The injector CalendarServletListener gives the GuiceFilter on /cal/*. */
	static class Listener extends CalendarServletListener {
		/**
		 * Accessor that lets start take the listener's injector from this package.
		 */
		Injector injector() {
			return getInjector();
		}
	}

	@BeforeClass
	public static void start() {
		serwis = TestSupport.start().getInstance(ICzasPracyService.class);
		// The listener is created without a servlet container; only its injector is used.
		calendar = new Listener().injector();
	}

	@Before
	public void loggedIn() {
		faces = new TestSupport.Faces();
		config = new Config();
		config.init();
		PracownikBean pracownikBean = new PracownikBean();
		pracownikBean.init();
		// The servlets and beans see the logged-in employee through this bean; the last test
		// switches it to employee 2 and their answers change.
		pracownikBean.setPracownik(TestSupport.start().getInstance(IPracownikSerwis.class)
				.pobierzDanePracownikaBasic(1, config.getNrWersji()));
		EwidencjaCzasuPracyBean ecp = new EwidencjaCzasuPracyBean();
		ecp.setConfig(config);
		ecp.init();
		faces.sessionAttributes.put("config", config);
		faces.sessionAttributes.put("pracownikBean", pracownikBean);
		faces.sessionAttributes.put("ewidencjaCzasuPracyBean", ecp);
		// The mocked request looks its parameters up in faces.parameters at call time, so serve
		// can refill that map before each servlet call.
		when(faces.request.getParameter(anyString())).thenAnswer(i -> faces.parameters.get(i.<String>getArgument(0)));
		Calendar c = Calendar.getInstance();
		// One day after the Saturday half a year ahead gives the Sunday that every write here
		// lands on.
		c.setTime(CzasPracyServiceTest.sobotaZaPolRoku());
		c.add(Calendar.DATE, 1);
		niedziela = c.getTime();
	}

	@After
	public void release() {
		faces.release();
	}

	/**
	 * Day dni after the Sunday; for example plus(2) is the Tuesday that ends the three-day rows.
	 */
	private Date plus(int dni) {
		Calendar c = Calendar.getInstance();
		c.setTime(niedziela);
		c.add(Calendar.DATE, dni);
		return c.getTime();
	}

	/** Serves the request parameters given (name, value, ...) and returns the response's status and body. */
	private String serve(Class<? extends HttpServlet> servlet, HttpServletResponse response, String... parametry) throws Exception {
		// Clearing first drops parameters such as koniec or symbolType that the previous call set
		// and this call leaves out.
		faces.parameters.clear();
		// Names and values are read in pairs; an odd count would throw
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < parametry.length; i += 2) {
			faces.parameters.put(parametry[i], parametry[i + 1]);
		}
		StringWriter body = new StringWriter();
		// Each call gets a new StringWriter behind the mocked writer, so the returned body holds
		// only this call's output.
		when(response.getWriter()).thenReturn(new PrintWriter(body));
		// The servlet is taken from the calendar injector, so it gets the same bindings it has
		// under the filter.
		calendar.getInstance(servlet).service(faces.request, response);
		return body.toString();
	}

	private void action(String type, String actionType, Date start, String symbolId, String symbolType) throws Exception {
		HttpServletResponse response = mock(HttpServletResponse.class);
		// start and koniec are the same day, so adding or removing touches one day only.
		serve(CalendarDatabaseActionsServlet.class, response, "type", type, "action_type", actionType, "start",
				dzien.format(start), "koniec", dzien.format(start), "resourceId", "2", "symbolId", symbolId,
				"symbolType", symbolType);
		// A refusal sets status 400, so checking that it never happened is the only success check
		// here; the tests then look at the database.
		verify(response, never()).setStatus(HttpServletResponse.SC_BAD_REQUEST);
	}

	@Test
	public void presenceAbsenceAndPlannedLeaveOfADayAreAddedAndRemoved() throws Exception {
		// Presence with symbol 3 of type 3 gives the day a pattern with symbol 10-18, and removing
		// it leaves the day empty.
		action("3", "0", niedziela, "3", "3");
		assertEquals("10-18", serwis.pobierzWzorzecObecnosci(2, niedziela, niedziela).get(0).getSymbol());
		action("3", "1", niedziela, "3", "3");
		assertTrue(serwis.pobierzWzorzecObecnosci(2, niedziela, niedziela).isEmpty());

		action("4", "0", niedziela, "1", "4");
		assertEquals(Integer.valueOf(1), serwis.pobierzEwidencjeNieobecnosci(2, niedziela, niedziela).get(0).getIdSymEwidCP());
		action("4", "1", niedziela, "1", "4");
		assertTrue(serwis.pobierzEwidencjeNieobecnosci(2, niedziela, niedziela).isEmpty());

		// Planned leave is sent with symbol 0.
		action("6", "0", niedziela, "0", "6");
		assertEquals(1, serwis.pobierzPlanowanyUrlop(2, niedziela, niedziela).size());
		action("6", "1", niedziela, "0", "6");
		assertTrue(serwis.pobierzPlanowanyUrlop(2, niedziela, niedziela).isEmpty());
	}

	@Test
	public void aRowOfDaysGetsPresenceAbsenceOrPlannedLeave() throws Exception {
		// Each pair is a type and a symbol; with action_type 2 the servlet fills every day from
		// start to koniec, three days here.
		String[][] typy = { { "3", "3" }, { "4", "1" }, { "6", "0" } };
		for (String[] t : typy) {
			HttpServletResponse response = mock(HttpServletResponse.class);
			serve(CalendarDatabaseActionsServlet.class, response, "type", t[0], "action_type", "2", "start",
					dzien.format(niedziela), "koniec", dzien.format(plus(2)), "resourceId", "2", "symbolId", t[1]);
			verify(response, never()).setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
		// Cleanup runs in the finally through the service: period removal for presence and
		// absence, and one call per day for planned leave.
		try {
			assertEquals(3, serwis.pobierzWzorzecObecnosci(2, niedziela, plus(2)).size());
			assertEquals(3, serwis.pobierzEwidencjeNieobecnosci(2, niedziela, plus(2)).size());
			assertEquals(3, serwis.pobierzPlanowanyUrlop(2, niedziela, plus(2)).size());
		} finally {
			serwis.removePresenceInPeriod(2, niedziela, plus(2));
			serwis.removeAbsenceInPeriod(2, niedziela, plus(2));
			for (int i = 0; i < 3; i++) {
				serwis.usunUrlopPlanowany(2, plus(i));
			}
		}
	}

	@Test
	public void aSymbolOfAnotherTypeIsRefusedWithItsText() throws Exception {
		// an absence symbol on the presence calendar; a day symbol of another pattern type than Anna's
		String[][] symbole = { { "1", "4" }, { "4", "3" } };
		for (String[] s : symbole) {
			HttpServletResponse response = mock(HttpServletResponse.class);
			String body = serve(CalendarDatabaseActionsServlet.class, response, "type", "3", "action_type", "0",
					"start", dzien.format(niedziela), "resourceId", "2", "symbolId", s[0], "symbolType", s[1]);
			verify(response).setStatus(HttpServletResponse.SC_BAD_REQUEST);
			// The refusal text is written as a JSON string, hence the quotes inside the expected
			// body.
			assertEquals("\"Nieodpowiedni typ symbolu dnia wzorca\"", body);
		}
		// Neither refused request wrote a presence row.
		assertTrue(serwis.pobierzWzorzecObecnosci(2, niedziela, niedziela).isEmpty());
	}

	@Test
	public void refusedActionsAnswerWithTheirReason() throws Exception {
		// Anna Nowak has no employment and no pattern in 2000
		String[][] dodania = { { "4", "1", "\"Nie dodano nieobecności\"" }, { "3", "3", "\"Brak wzorca ewidencji obecności\"" } };
		for (String[] d : dodania) {
			HttpServletResponse response = mock(HttpServletResponse.class);
			// Each type answers with its own quoted reason, and both set status 400.
			assertEquals(d[2], serve(CalendarDatabaseActionsServlet.class, response, "type", d[0], "action_type", "0",
					"start", "2000-01-02", "resourceId", "2", "symbolId", d[1]));
			verify(response).setStatus(HttpServletResponse.SC_BAD_REQUEST);
		}
	}

	@Test
	public void aRowOverTheMonthEndGetsEachDay() throws Exception {
		// The row runs from the day before dzien(6, 31) to dzien(7, 1), three days across a month
		// end, as the assertion of 3 rows expects.
		Date przedostatni = CzasPracyServiceTest.dzien(6, 31), pierwszy = CzasPracyServiceTest.dzien(7, 1);
		Calendar c = Calendar.getInstance();
		c.setTime(przedostatni);
		c.add(Calendar.DATE, -1);
		przedostatni = c.getTime();
		serve(CalendarDatabaseActionsServlet.class, mock(HttpServletResponse.class), "type", "6", "action_type", "2",
				"start", dzien.format(przedostatni), "koniec", dzien.format(pierwszy), "resourceId", "2", "symbolId", "0");
		try {
			assertEquals(3, serwis.pobierzPlanowanyUrlop(2, przedostatni, pierwszy).size());
		} finally {
			// Walks each day from start to end inclusive, removing one planned-leave row per day.
			for (c.setTime(przedostatni); !c.getTime().after(pierwszy); c.add(Calendar.DATE, 1)) {
				serwis.usunUrlopPlanowany(2, c.getTime());
			}
		}
	}

	@Test
	public void twoActionsAtOnceEachDoTheirOwn() throws Exception {
		// Anna's planned leave on the Sunday is held in the servlet until the removal of an absence has passed
		CountDownLatch held = new CountDownLatch(1), passed = new CountDownLatch(1);
		HttpServletRequest urlop = akcja("6", "0", "0"), usuniecie = akcja("4", "1", "1");
		// Reading symbolType serves as a hook: the leave request blocks inside the servlet until
		// passed opens, and held tells the main thread that it got there.
		when(urlop.getParameter("symbolType")).thenAnswer(i -> {
			held.countDown();
			passed.await();
			return null;
		});
		HttpServlet servlet = calendar.getInstance(CalendarDatabaseActionsServlet.class);
		// A single worker thread runs the leave request, while the main thread serves the removal
		// on the same servlet instance.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		try {
			Future<?> pierwsza = executor.submit(() -> {
				servlet.service(urlop, odpowiedz());
				return null;
			});
			held.await();
			// The removal runs to completion while the leave request is still in the middle of its
			// own parameters; the assertion checks that the leave is still added with its own
			// values.
			servlet.service(usuniecie, odpowiedz());
			passed.countDown();
			// get rethrows any exception from the worker thread, so a failure inside the servlet
			// fails the test.
			pierwsza.get();
			assertEquals(1, serwis.pobierzPlanowanyUrlop(2, niedziela, niedziela).size());
		} finally {
			// shutdownNow interrupts the worker if it is still blocked in passed.await, for
			// example after a failure before countDown.
			executor.shutdownNow();
			serwis.usunUrlopPlanowany(2, niedziela);
		}
	}

	/** A request of its own in the test's session, for Anna Nowak on the Sunday. */
	private HttpServletRequest akcja(String type, String actionType, String symbolId) {
		Map<String, String> parametry = new HashMap<String, String>();
		parametry.put("type", type);
		parametry.put("action_type", actionType);
		parametry.put("start", dzien.format(niedziela));
		parametry.put("resourceId", "2");
		parametry.put("symbolId", symbolId);
		HttpServletRequest request = mock(HttpServletRequest.class);
		// getSession(false) returns the shared test session, so this request sees the same session
		// beans as the requests from serve.
		when(request.getSession(false)).thenReturn(faces.session);
		// Parameters come only from this request's own map; koniec and symbolType are absent and
		// read as null unless stubbed.
		when(request.getParameter(anyString())).thenAnswer(i -> parametry.get(i.<String>getArgument(0)));
		return request;
	}

	private static HttpServletResponse odpowiedz() throws Exception {
		HttpServletResponse response = mock(HttpServletResponse.class);
		// The body is discarded; only the servlet's side effects are checked.
		when(response.getWriter()).thenReturn(new PrintWriter(new StringWriter()));
		return response;
	}

	@Test
	public void scheduleNormIsTheNormOfTheMonthShown() throws Exception {
		GrafikResourcesBean grafik = new GrafikResourcesBean();
		grafik.setConfig(config);
		grafik.setPracownikBean((PracownikBean) faces.sessionAttributes.get("pracownikBean"));
		grafik.setWybraneWartosciBean(new WybraneWartosciBean());
		grafik.init();
		ConfigServiceImpl configSerwis = TestSupport.start().getInstance(ConfigServiceImpl.class);
		// back to a month whose norm differs from this month's
		Calendar miesiac = Calendar.getInstance();
		// getIdRokkal turns the year into the calendar-year id, and the month is passed 1-based
		// because Calendar.MONTH counts from 0.
		Integer dzisiejsza = serwis.pobierzCzasNormatywny(configSerwis.getIdRokkal(miesiac.get(Calendar.YEAR)), miesiac.get(Calendar.MONTH) + 1).getIloscGodzin();
		Integer norma = dzisiejsza;
		// Moves the bean back with prev and the local Calendar back in step, at most 12 months,
		// until a month's norm differs from the current one; if all 12 match, the last month is
		// still compared.
		for (int i = 0; i < 12 && norma.equals(dzisiejsza); i++) {
			grafik.prev();
			miesiac.add(Calendar.MONTH, -1);
			norma = serwis.pobierzCzasNormatywny(configSerwis.getIdRokkal(miesiac.get(Calendar.YEAR)), miesiac.get(Calendar.MONTH) + 1).getIloscGodzin();
		}
		CalendarResourcesDTO[] drzewo = new Gson().fromJson(grafik.getCalendarResources(), CalendarResourcesDTO[].class);
		// The root of the resource tree carries the norm of the month the bean now shows, not
		// today's.
		assertEquals(norma.intValue(), drzewo[0].getNormaCP().intValue());
	}

	@Test
	public void dayDialogSavesAndDeletesHoursTimeClockAndOvertime() {
		// The dialog RequestContext is mocked and bound to the faces context so closeDialog can be
		// verified; releaseThreadLocalCache at the end unbinds it.
		RequestContext dialog = mock(RequestContext.class);
		when(faces.context.getAttributes()).thenReturn(new HashMap<Object, Object>());
		RequestContext.setCurrentInstance(dialog, faces.context);
		CzasPracyBean bean = new CzasPracyBean();
		bean.setConfig(config);
		bean.init();
		// setECPDialogParams takes the employee and the date from these request parameters.
		faces.parameters.put("idPracownik", "2");
		faces.parameters.put("date", dzien.format(niedziela));
		bean.setECPDialogParams();
		assertEquals("Anna Nowak", bean.getNazwaPracownika());
		assertTrue(bean.isWzorzecOdDo());
		// Hours are entered as H:mm text; 7:30 is read back as 07:30 and as 7.5 hours.
		bean.setInputTime("7:30");
		bean.setGodzinaPoczatkowa("07:00");
		bean.setGodzinaKoncowa("14:30");
		bean.setCzasPracy50("1:00");
		bean.saveCzasPracy();
		// A save closes the dialog by its id.
		verify(dialog).closeDialog("czasPracyDialog");

		// Reloading the dialog reads the saved values back from the database.
		bean.setECPDialogParams();
		assertEquals("07:30", bean.getInputTime());
		assertEquals("14:30", bean.getGodzinaKoncowa());
		assertEquals("01:00", bean.getCzasPracy50());
		assertEquals(0, new BigDecimal("7.5").compareTo(bean.getDzienPracy().getIloscGodzin()));

		// The delete removes the day's hours, its overtime and its time-clock rows; the time-clock
		// check uses the day id the bean still holds.
		bean.deleteCzasPracy();
		assertTrue(serwis.pobierzEwidencjeCzasuPracy(2, niedziela, niedziela).isEmpty());
		assertTrue(serwis.znajdzNadgodziny(2, niedziela, niedziela).isEmpty());
		assertTrue(serwis.znajdzEwidRCP(bean.getDzienPracy().getIdDzienPracy()).isEmpty());
		RequestContext.releaseThreadLocalCache();
	}

	@Test
	public void pageEventsAndJsonFeedsAnswerForTheSession() throws Exception {
		CalendarEventsBean bean = new CalendarEventsBean();
		bean.setConfig(config);
		bean.setPracownikBean((PracownikBean) faces.sessionAttributes.get("pracownikBean"));
		bean.init();
		// absences of the subordinates with their day; requests of Katarzyna Kaminska (7) in the requests view
		Date pierwszy = CzasPracyServiceTest.dzien(0, 1);
		EwidencjeNieobecnosci nieobecnosc = serwis.pobierzEwidencjeNieobecnosci(4, pierwszy, CzasPracyServiceTest.dzien(0, 31)).get(0);
		// The absence date is wrapped again as a java.util.Date before Gson formats it, so the
		// expected text matches the event's date output; start and end are that same day.
		String gson = new Gson().toJson(new Date(nieobecnosc.getData().getTime()));
		assertTrue(bean.getCalendarEvent("4").contains("\"start\":" + gson + ",\"end\":" + gson + ",\"resourceId\":\"4\""));
		assertTrue(bean.getCalendarEvent("5").contains("\"resourceId\":\"7\",\"className\":\"wniosek-Nowy\",\"type\":5"));

		// start is sent as an ISO timestamp at midnight UTC on the first day.
		String events = serve(CalendarJsonEventsServlet.class, mock(HttpServletResponse.class), "type", "4", "start",
				dzien.format(pierwszy) + "T00:00:00Z");
		assertTrue(events.contains("\"start\":" + gson + ",\"end\":" + gson + ",\"resourceId\":\"4\""));
		// Jan Kowalski's tree: Anna Nowak below him and Ewa Zielinska below her, with the month's norm hours
		CalendarResourcesDTO[] drzewo = new Gson().fromJson(serve(CalendarJsonResourcesServlet.class,
				mock(HttpServletResponse.class), "start", dzien.format(pierwszy) + "T00:00:00Z"), CalendarResourcesDTO[].class);
		assertEquals(1, drzewo.length);
		assertEquals("Jan Kowalski", drzewo[0].getTitle());
		assertNotNull(drzewo[0].getNormaCP());
		// Employee 2 is found by id among the root's children, because their order is not
		// asserted.
		CalendarResourcesDTO anna = drzewo[0].getChildren().stream().filter(r -> r.getId() == 2).findFirst().get();
		assertEquals("Anna Nowak", anna.getTitle());
		assertTrue(anna.getChildren().stream().anyMatch(r -> r.getId() == 4 && r.getNormaCP() != null));

		// as Anna Nowak: her own request 1, from its first day to the end of its last, and Ewa Zielinska's request 7
		PracownikBean pracownikBean = (PracownikBean) faces.sessionAttributes.get("pracownikBean");
		// The same PracownikBean object sits in the session and in the events bean, so switching
		// it to employee 2 changes both the servlet feed and getCalendarEvent.
		pracownikBean.setPracownik(TestSupport.start().getInstance(IPracownikSerwis.class).pobierzDanePracownikaBasic(2, config.getNrWersji()));
		WniosekPrac wniosek = TestSupport.start().getInstance(IKierownikService.class).pobierzWniosek(1);
		Calendar koniec = Calendar.getInstance();
		koniec.setTime(wniosek.getDataKoncowaUrlopu());
		// The expected end is the request's last day at 23:59:59 local time, the end of that day.
		koniec.set(Calendar.HOUR_OF_DAY, 23);
		koniec.set(Calendar.MINUTE, 59);
		koniec.set(Calendar.SECOND, 59);
		String wnioski = serve(CalendarJsonEventsServlet.class, mock(HttpServletResponse.class), "type", "5", "start",
				dzien.format(pierwszy) + "T00:00:00Z");
		String wniosek1 = "\"start\":" + new Gson().toJson(new Date(wniosek.getDataPoczatkowaUrlopu().getTime()))
				+ ",\"end\":" + new Gson().toJson(koniec.getTime()) + ",\"resourceId\":\"2\",\"className\":\"wniosek-Nowy\",\"type\":5,\"symbolId\":1}";
		assertTrue(wnioski.contains(wniosek1));
		assertTrue(bean.getCalendarEvent("5").contains(wniosek1));
		assertTrue(wnioski.contains("\"resourceId\":\"4\",\"className\":\"wniosek-Nowy\",\"type\":5,\"symbolId\":7}"));
	}
}
