/*
 * Checks the time-tracking service against the sample database, through one service instance taken
 * from the injector that TestSupport.start builds. The helpers make midnight dates relative to
 * today, so the tests follow the calendar instead of fixed dates. Read-only tests look at last
 * month's sample records. Tests that write either use a Saturday six months ahead and delete what
 * they add, or, for today's absence of contract 8, clear the day first and put the earlier rows
 * back in a finally block.
 */
package pl.talnevik.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import pl.talnevik.TestSupport;
import pl.talnevik.db.domain.DzienPracy;
import pl.talnevik.db.domain.EwidencjaRCP;
import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Nadgodziny;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.persistence.CzasPracyMapper;

/**
 * ICzasPracyService as the injector joins it, over the sample data of db/main/20-czaspracy.sql (employee 2 Anna Nowak:
 * contract 2, from-to pattern 7-15, Fridays 10-18; employee 7: contract 8). Rows a test adds it removes again; they
 * lie on a Saturday half a year ahead, where the sample data has nothing.
 */
public class CzasPracyServiceTest {

	private static ICzasPracyService serwis;

	@BeforeClass
	public static void start() {
		// Runs once for the class; start() reuses the injector if the application was already
		// started in this run.
		serwis = TestSupport.start().getInstance(ICzasPracyService.class);
	}

	/** Midnight of today moved by the given months, on the given day of that month (0: today). */
	static Date dzien(int miesiecy, int dzienMiesiaca) {
		// Clears the time to midnight; with dzienMiesiaca 0 the month shift is skipped, so the
		// result is today's midnight whatever miesiecy is.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if (dzienMiesiaca > 0) {
			// Moving from the 1st keeps Calendar from clamping the day during the add; the day is
			// then capped at the month's length, so dzien(-1, 31) gives the 30th when last month
			// had 30 days.
			c.set(Calendar.DAY_OF_MONTH, 1);
			c.add(Calendar.MONTH, miesiecy);
			c.set(Calendar.DAY_OF_MONTH, Math.min(dzienMiesiaca, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
		}
		return c.getTime();
	}

	/**
	 * Gives the first Saturday on or after the 1st of the month six months ahead, at midnight; the
	 * loop adds at most six days.
	 */
	static Date sobotaZaPolRoku() {
		Calendar c = Calendar.getInstance();
		c.setTime(dzien(6, 1));
		while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
			c.add(Calendar.DATE, 1);
		}
		return c.getTime();
	}

	static Date godzina(Date dzien, int godzina, int minuta) {
		Calendar c = Calendar.getInstance();
		c.setTime(dzien);
		c.set(Calendar.HOUR_OF_DAY, godzina);
		c.set(Calendar.MINUTE, minuta);
		// Seconds and milliseconds come from dzien, which are zero for the midnights above, so the
		// results compare exactly with Date equals.
		return c.getTime();
	}

	@Test
	public void monthOfAnEmployeeComparesRecordsWithThePattern() {
		Calendar poprzedni = Calendar.getInstance();
		poprzedni.setTime(dzien(-1, 1));
		Pracownik anna = new Pracownik();
		anna.setIdPracownik(2);
		anna.setAktulanyAngazId(2);

		// Passes the zero-based Calendar month unchanged, while normativeTimeAndAbsenceHours adds
		// 1 before its calls.
		serwis.uzupelnijDaneECPPracownika(anna, poprzedni.get(Calendar.MONTH), poprzedni.get(Calendar.YEAR), null);

		assertFalse(anna.getWzorzecObecnosci().isEmpty());
		assertEquals(Integer.valueOf(3), anna.getWzorzecObecnosci().get(0).getTypWzorca());
		int[] rodzaje = new int[10];
		for (EwidencjeNieobecnosci n : anna.getEwidencjaNieobecnosci()) {
			// Counts absences by kind; a kind of 10 or more would run past the array and fail the
			// test.
			rodzaje[n.getSymEwidCP().getRodzaj()]++;
		}
		assertTrue(rodzaje[4] > 0 && rodzaje[1] > 0 && rodzaje[8] > 0);
		// every day was worked as the pattern says (hours and time-clock from-to) except the days with overtime
		assertFalse(anna.getEwidencjaCzasuPracy().isEmpty());
		int nadgodziny = 0;
		for (EwidencjeCzasuPracy dzien : anna.getEwidencjaCzasuPracy()) {
			assertEquals(1, dzien.getEwidencjaRCP().size());
			assertEquals(dzien.getNadgodziny() != null, dzien.getRoznyOdWzorca());
			nadgodziny += dzien.getNadgodziny() != null ? 1 : 0;
		}
		// The sample month has overtime on exactly two days.
		assertEquals(2, nadgodziny);
		// dzien(0, 31) is capped at this month's last day, so the range covers the whole current
		// month.
		assertFalse(serwis.pobierzPlanowanyUrlop(2, dzien(0, 1), dzien(0, 31)).isEmpty());
	}

	@Test
	public void dayHoursWithTimeClockAndOvertimeAreSavedEditedAndRemoved() {
		Date sobota = sobotaZaPolRoku();
		DzienPracy dzienPracy = new DzienPracy();
		dzienPracy.setIdAngaz(2);
		dzienPracy.setData(sobota);
		dzienPracy.setIloscGodzin(new BigDecimal("6.5"));
		// Adding fills in the new day's id, which the time-clock record below needs, so the day
		// must be added first.
		serwis.dodajEwidencjeCzasuPracy(dzienPracy);
		EwidencjaRCP rcp = new EwidencjaRCP();
		rcp.setIdDzienPracy(dzienPracy.getIdDzienPracy());
		rcp.setGodzinaOd(godzina(sobota, 9, 0));
		rcp.setGodzinaDo(godzina(sobota, 15, 30));
		serwis.dodajEwidencjeRCP(rcp);
		Nadgodziny nadgodziny = new Nadgodziny();
		nadgodziny.setIdAngaz(2);
		nadgodziny.setData(sobota);
		nadgodziny.setIloscNaDg100(new BigDecimal("1.5"));
		serwis.dodajNadgodziny(nadgodziny);

		List<EwidencjeCzasuPracy> dni = serwis.pobierzEwidencjeCzasuPracy(2, sobota, sobota);
		assertEquals(1, dni.size());
		// Uses compareTo, not equals, because the value read back can have another scale.
		assertEquals(0, new BigDecimal("6.5").compareTo(dni.get(0).getIloscGodzin()));
		assertEquals(godzina(sobota, 15, 30), dni.get(0).getEwidencjaRCP().get(0).getGodzinaDo());
		assertEquals(0, new BigDecimal("1.5").compareTo(dni.get(0).getNadgodziny().getIloscNaDg100()));

		dzienPracy.setIloscGodzin(new BigDecimal(7));
		serwis.edytujEwidencjeCzasuPracy(dzienPracy);
		rcp.setGodzinaDo(godzina(sobota, 16, 0));
		serwis.edytujEwidencjeRCP(rcp);
		nadgodziny.setIloscNaDg100(new BigDecimal(2));
		serwis.edytujNadgodziny(nadgodziny);
		assertEquals(0, BigDecimal.valueOf(7).compareTo(serwis.pobierzEwidencjeCzasuPracy(2, sobota, sobota).get(0).getIloscGodzin()));
		assertEquals(godzina(sobota, 16, 0), serwis.znajdzEwidRCP(dzienPracy.getIdDzienPracy()).get(0).getGodzinaDo());
		assertEquals(0, BigDecimal.valueOf(2).compareTo(serwis.znajdzNadgodziny(2, sobota, sobota).get(0).getIloscNaDg100()));
		// without dates, all the employee's overtime
		assertTrue(serwis.znajdzNadgodziny(2).size() > serwis.znajdzNadgodziny(2, sobota, sobota).size());

		// Cleans up with the ids that were filled in when the rows were added; the checks that
		// follow prove nothing is left.
		serwis.usunDzienPracy(dzienPracy.getIdDzienPracy(), 2, sobota);
		serwis.usunNadgodziny(nadgodziny.getIdNadgodziny(), 2, sobota);
		serwis.usunEwidecjeRCP(dzienPracy.getIdDzienPracy());
		assertTrue(serwis.pobierzEwidencjeCzasuPracy(2, sobota, sobota).isEmpty());
		assertTrue(serwis.znajdzEwidRCP(dzienPracy.getIdDzienPracy()).isEmpty());
		assertTrue(serwis.znajdzNadgodziny(2, sobota, sobota).isEmpty());
	}

	@Test
	public void normativeTimeAndAbsenceHours() {
		Calendar c = Calendar.getInstance();
		c.setTime(dzien(-1, 1));
		// Calendar months count from 0, so 1 is added for the service calls here.
		int miesiac = c.get(Calendar.MONTH) + 1;
		int rok = c.get(Calendar.YEAR);
		Integer idRokKal = TestSupport.start().getInstance(IConfigService.class).getIdRokkal(rok);

		// the sample norm is 8 hours for each working day of the full-time pattern of employee 1
		assertEquals(Integer.valueOf(8 * serwis.pobierzWzorzecObecnosci(1, miesiac, rok).size()),
				serwis.pobierzCzasNormatywny(idRokKal, miesiac).getIloscGodzin());
		// There is no month 13, so no norm is found.
		assertNull(serwis.pobierzCzasNormatywny(idRokKal, 13));

		BigDecimal suma = BigDecimal.ZERO;
		for (EwidencjeNieobecnosci n : serwis.pobierzEwidencjeNieobecnosci(3, miesiac, rok)) {
			suma = suma.add(n.getIloscGodzinAbsencji());
		}
		assertTrue(suma.signum() > 0);
		// The summed hours of the month's absence records must equal the service's own total for
		// the same range.
		assertEquals(0, suma.compareTo(serwis.pobierzCzasNieobecnosci(3, dzien(-1, 1), dzien(-1, 31))));
	}

	@Test
	public void absenceOfADayReplacesItsRecordAndCountsUnlessItsSymbolIsLeftOut() {
		// The mapper is used directly in finally to write back the absences found before the test.
		CzasPracyMapper mapper = TestSupport.start().getInstance(CzasPracyMapper.class);
		Date dzis = dzien(0, 0);
		// Today's absences of employee 7 are saved, then cleared on contract 8, so the test starts
		// from none.
		List<EwidencjeNieobecnosci> dotychczasowe = serwis.pobierzEwidencjeNieobecnosci(7, dzis, dzis);
		serwis.removeAbsenceInPeriod(8, dzis, dzis);
		try {
			DzienPracy dzienPracy = new DzienPracy();
			dzienPracy.setIdAngaz(8);
			dzienPracy.setData(dzis);
			dzienPracy.setIloscGodzin(new BigDecimal(8));
			serwis.dodajEwidencjeCzasuPracy(dzienPracy);
			PracownikBasic pracownik = new PracownikBasic();
			pracownik.setIdPracownik(7);

			// Symbol 8 is accepted the first time; a second absence on the same day is refused.
			assertTrue(serwis.dodajAbsencjePracownika(pracownik, 8, new Date()));
			assertFalse("one absence a day", serwis.dodajAbsencjePracownika(pracownik, 1, new Date()));
			// The absence replaced the working day added above.
			assertTrue(serwis.pobierzEwidencjeCzasuPracy(7, dzis, dzis).isEmpty());
			List<EwidencjeNieobecnosci> nieobecnosci = serwis.pobierzEwidencjeNieobecnosci(7, dzis, dzis);
			assertEquals("Szkolenie", nieobecnosci.get(0).getRodzajNieobecnosci(true));
			assertEquals(0, BigDecimal.valueOf(8).compareTo(nieobecnosci.get(0).getIloscGodzinAbsencji()));
			// With null nothing is left out; leaving out symbols 1 and 2 still counts the symbol-8
			// absence, and leaving out 8 does not.
			assertTrue(serwis.czyNieobecny(7, null));
			assertTrue(serwis.czyNieobecny(7, Arrays.asList(1, 2)));
			assertFalse(serwis.czyNieobecny(7, Arrays.asList(8)));

			serwis.usunAbsencjePracownika(pracownik, 8, dzis);
			assertFalse(serwis.czyNieobecny(7, null));
		} finally {
			// Restores the earlier absences with their symbol, date and hours even when an
			// assertion failed.
			for (EwidencjeNieobecnosci n : dotychczasowe) {
				mapper.dodajAbsencjePracownika(8, n.getIdSymEwidCP(), n.getData(), n.getIloscGodzinAbsencji().doubleValue());
			}
		}
	}

	@Test
	public void presenceAndPlannedLeaveDaysAreAddedAndRemoved() throws Exception {
		Date sobota = sobotaZaPolRoku();
		PracownikBasic anna = new PracownikBasic();
		anna.setIdPracownik(2);

		// Symbol 4 is refused with this message; an empty string means the presence was added.
		assertEquals("Nieodpowiedni typ symbolu dnia wzorca", serwis.dodajObecnoscPracownika(anna, 4, sobota));
		assertEquals("", serwis.dodajObecnoscPracownika(anna, 3, sobota));
		// Symbol 3 gives the Saturday the pattern entry 10-18.
		assertEquals("10-18", serwis.pobierzWzorzecObecnosci(2, sobota, sobota).get(0).getSymbol());
		List<Integer> id = serwis.pobierzIdDoUsunieciaZKalendarza(2, 3, sobota);
		assertEquals(1, id.size());
		serwis.usunObecnoscPracownika(id.get(0));
		assertTrue(serwis.pobierzWzorzecObecnosci(2, sobota, sobota).isEmpty());
		serwis.dodajObecnoscPracownika(anna, 1, sobota);
		// Removing by period also clears a day added with symbol 1.
		serwis.removePresenceInPeriod(2, sobota, sobota);
		assertTrue(serwis.pobierzWzorzecObecnosci(2, sobota, sobota).isEmpty());

		serwis.dodajUrlopPlanowany(2, sobota);
		// Exact Date equality works because sobota is a midnight.
		assertEquals(Arrays.asList(sobota), serwis.pobierzPlanowanyUrlop(2, sobota, sobota));
		serwis.usunUrlopPlanowany(2, sobota);
		assertTrue(serwis.pobierzPlanowanyUrlop(2, sobota, sobota).isEmpty());
	}
}
