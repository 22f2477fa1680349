/*
 * Tests the Kalendarz schedules and the ListaNieobecnosci table for employee 2 against the sample
 * time and absence data. loggedIn starts TestSupport and a fake faces context, then builds a
 * Config and a PracownikBean that holds the employee, loaded through IPracownikSerwis with
 * Config's version number. Each test links these to its page bean and calls init. Schedule events
 * are checked by title, optionally narrowed to one style class through tytuly. The table's totals
 * are checked against the ICzasPracyService data for the same month.
 */
package pl.talnevik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.primefaces.model.LazyScheduleModel;
import org.primefaces.model.ScheduleEvent;
import org.primefaces.model.ScheduleModel;

import pl.talnevik.TestSupport;
import pl.talnevik.business.Config;
import pl.talnevik.business.DateUtil;
import pl.talnevik.business.ICzasPracyService;
import pl.talnevik.business.IPracownikSerwis;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.Dzien;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;

/**
 * The employee's calendar page (app/czas_pracy.xhtml) for Anna Nowak (employee 2, from-to pattern 7-15, Fridays
 * 10-18): the events of Kalendarz's schedules from the month before the current one to the month after it, and the
 * ListaNieobecnosci table of the month before the current one.
 */
public class KalendarzTest {

	private TestSupport.Faces faces;
	private Config config;
	private PracownikBean pracownikBean;

	@Before
	public void loggedIn() {
		TestSupport.start();
		faces = new TestSupport.Faces();
		config = new Config();
		config.init();
		pracownikBean = new PracownikBean();
		pracownikBean.init();
		pracownikBean.setPracownik(TestSupport.start().getInstance(IPracownikSerwis.class)
				.pobierzDanePracownikaBasic(2, config.getNrWersji()));
	}

	@After
	public void release() {
		faces.release();
	}

	/**
	 * Titles of the model's events; a null style takes every event.
	 */
	private static List<String> tytuly(ScheduleModel model, String styl) {
		List<String> tytuly = new ArrayList<String>();
		for (ScheduleEvent e : model.getEvents()) {
			if (styl == null || styl.equals(e.getStyleClass())) {
				tytuly.add(e.getTitle());
			}
		}
		return tytuly;
	}

	@Test
	public void schedulesShowHoursOvertimeAbsencesPlannedLeaveAndHolidays() {
		Kalendarz kalendarz = new Kalendarz();
		kalendarz.setConfig(config);
		kalendarz.setPracownikBean(pracownikBean);
		kalendarz.init();
		// od is the first day of the previous month and koniec is three months later, so with
		// March as the current month the range runs from 1 February to 1 May.
		Calendar od = Calendar.getInstance();
		od.set(Calendar.DAY_OF_MONTH, 1);
		od.add(Calendar.MONTH, -1);
		Calendar koniec = (Calendar) od.clone();
		koniec.add(Calendar.MONTH, 3);

		((LazyScheduleModel) kalendarz.getEwidencjaCzasuPracy()).loadEvents(od.getTime(), koniec.getTime());
		List<String> czasPracy = tytuly(kalendarz.getEwidencjaCzasuPracy(), null);
		assertTrue(czasPracy.contains("Godzin - 8:00"));
		assertTrue(czasPracy.contains("Godzin - 10:00"));
		assertTrue(czasPracy.contains("Nadgodziny 50% - 2:00"));
		assertTrue(czasPracy.contains("Dyzur - 1:00"));
		assertTrue(czasPracy.contains("07:00 - 15:00"));
		for (ScheduleEvent e : kalendarz.getEwidencjaCzasuPracy().getEvents()) {
			// Titles in the HH:MM - HH:MM form belong to time-clock events.
			if (e.getTitle().matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d")) {
				// a time-clock event runs from and to the hours of its title
				assertEquals(e.getTitle(), DateUtil.getFormattedHour(e.getStartDate()) + " - " + DateUtil.getFormattedHour(e.getEndDate()));
			}
		}
		assertTrue(tytuly(kalendarz.getEwidencjaCzasuPracy(), "absencje-style").containsAll(
				Arrays.asList("Urlop wypoczynkowy", "Wynagrodzenie chorobowe", "Urlop na żądanie")));
		assertTrue(tytuly(kalendarz.getEwidencjaCzasuPracy(), "planowany-urlop-style").contains("Planowany urlop"));
		assertTrue(!tytuly(kalendarz.getEwidencjaCzasuPracy(), "holiday_style").isEmpty());

		((LazyScheduleModel) kalendarz.getWzorzecObecnosci()).loadEvents(od.getTime(), koniec.getTime());
		assertTrue(tytuly(kalendarz.getWzorzecObecnosci(), null).containsAll(Arrays.asList("07:00 - 15:00", "10:00 - 18:00")));
		((LazyScheduleModel) kalendarz.getEwidencjaNieobecnosci()).loadEvents(od.getTime(), koniec.getTime());
		assertTrue(tytuly(kalendarz.getEwidencjaNieobecnosci(), null).contains("Urlop wypoczynkowy"));
	}

	@Test
	public void absenceTableFillsForTheChosenYearAndMonth() {
		ListaNieobecnosci lista = new ListaNieobecnosci();
		lista.setConfig(config);
		lista.setPracownikBean(pracownikBean);
		lista.init();
		// Calendar.MONTH counts from 0, so miesiac indexes getMiesiace directly and the service
		// calls get miesiac + 1.
		Calendar poprzedni = Calendar.getInstance();
		poprzedni.set(Calendar.DAY_OF_MONTH, 1);
		poprzedni.add(Calendar.MONTH, -1);
		int rok = poprzedni.get(Calendar.YEAR);
		int miesiac = poprzedni.get(Calendar.MONTH);

		// For a past year the month list holds all 12 months.
		lista.setRok(String.valueOf(rok - 1));
		lista.onRokChange();
		assertEquals(12, lista.getMiesiace().size());
		lista.setRok(String.valueOf(rok));
		lista.onRokChange();
		// The month is chosen by its name from the list, and przyciskClick then fills the table.
		lista.setMiesiacNazwa(lista.getMiesiace().get(miesiac));
		lista.przyciskClick();

		assertTrue(lista.getTytulTabeli().endsWith(lista.getMiesiace().get(miesiac) + " " + rok + " r. - Anna Nowak"));
		List<Dzien> dni = lista.getDni();
		// The table has one row per day of that month.
		assertEquals(poprzedni.getActualMaximum(Calendar.DAY_OF_MONTH), dni.size());
		List<EwidencjeNieobecnosci> nieobecnosci = TestSupport.start().getInstance(ICzasPracyService.class)
				.pobierzEwidencjeNieobecnosci(2, miesiac + 1, rok);
		int godzinyPracy = 0;
		int dniNieobecnosci = 0;
		for (Dzien dzien : dni) {
			// An empty czasPracy counts as 0 hours, and any other value is parsed as whole hours.
			godzinyPracy += dzien.getCzasPracy().isEmpty() ? 0 : Integer.parseInt(dzien.getCzasPracy());
			dniNieobecnosci += dzien.getPrzyczyna().isEmpty() ? 0 : 1;
		}
		int dniWzorca = TestSupport.start().getInstance(ICzasPracyService.class).pobierzWzorzecObecnosci(2, miesiac + 1, rok).size();
		assertEquals(nieobecnosci.size(), dniNieobecnosci);
		// The test counts 8 hours for each pattern day without an absence: 21 pattern days with 2
		// absences give 19 × 8 = 152.
		assertEquals(8 * (dniWzorca - nieobecnosci.size()), godzinyPracy);
		Calendar dzienNieobecnosci = Calendar.getInstance();
		dzienNieobecnosci.setTime(nieobecnosci.get(0).getData());
		// Days of the month start at 1, so the row index is the day minus 1.
		Dzien wiersz = dni.get(dzienNieobecnosci.get(Calendar.DAY_OF_MONTH) - 1);
		// That row shows 8 hours of absence and the name of the absence's symbol.
		assertEquals("8", wiersz.getCzasNieobecnosci());
		assertEquals(nieobecnosci.get(0).getSymEwidCP().getNazwa(), wiersz.getPrzyczyna());
	}
}
