/*
 * Exercises the mapper-backed services against the sample database that TestSupport.start()
 * prepares, through one Guice injector that all four tests share. Lookups are compared with fixed
 * sample values. The few writes are undone so the shared data stays as other tests expect it: a
 * password change, an audit row and the kiosk message rows are each reversed, mostly in a finally
 * block or by a delete. The config test also opens a plain JDBC connection beside the injector to
 * insert rows and read results directly.
 */
package pl.talnevik.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.inject.Injector;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.ibatis.exceptions.TooManyResultsException;
import org.junit.BeforeClass;
import org.junit.Test;

import pl.talnevik.TestSupport;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.WiadomosciKioskMap;
import pl.talnevik.db.domain.Zatrudnienie;
import pl.talnevik.db.domain.Zaszereg;
import pl.talnevik.db.persistence.ConfigMapper;
import pl.talnevik.view.Login;

/** Every statement of SystemMapper, PracownikMapper, ZatrudnieniaMapper and ConfigMapper (but the symbols) on the sample data. */
public class EmployeeMappersTest {

	/**
	 * Hash of the password the sample users are checked with; systemMapper changes user 4's
	 * password and restores it to this value so later logins still match.
	 */
	private static final String HASLO = Login.md5("Haslo123!");
	/**
	 * Built once in start and shared by every test, so anything a test writes to the database
	 * stays visible to the others unless it is undone.
	 */
	private static Injector injector;

	@BeforeClass
	public static void start() {
		injector = TestSupport.start();
	}

	@Test
	public void systemMapper() {
		ISystemService system = injector.getInstance(ISystemService.class);
		// A matching login returns the user id; a user without rights comes back negated, as -2; a
		// wrong password or a wrong company gives null.
		assertEquals(Integer.valueOf(2), system.checkUserByLogin("anowak", HASLO, "FIRMA"));
		assertEquals(Integer.valueOf(-2), system.checkUserByLogin("brakuprawnien", HASLO, "FIRMA"));
		assertNull(system.checkUserByLogin("anowak", Login.md5("zle"), "FIRMA"));
		assertNull(system.checkUserByLogin("anowak", HASLO, "INNA"));
		// checkUser answers with a string flag, "1" for a match and "0" otherwise, rather than
		// null.
		assertEquals("1", system.checkUser(2, HASLO, "FIRMA"));
		assertEquals("0", system.checkUser(2, Login.md5("zle"), "FIRMA"));
		// The account check returns 1 or 0 as an Integer, not a boolean.
		assertEquals(Integer.valueOf(1), system.getUserHasAccount(1, 2));
		assertEquals(Integer.valueOf(0), system.getUserHasAccount(1, 7));

		// The new password is checked inside the try, and the finally restores HASLO even if that
		// assertion fails, so reruns can still log in user 4.
		system.changePassword(4, Login.md5("Nowe1!haslo"), system.getFirmy("FIRMA"));
		try {
			assertEquals(Integer.valueOf(4), system.checkUserByLogin("ezielinska", Login.md5("Nowe1!haslo"), "FIRMA"));
		} finally {
			system.changePassword(4, HASLO, 1);
		}
		// Confirms that the restore in the finally took effect.
		assertEquals("1", system.checkUser(4, HASLO, "FIRMA"));
	}

	@Test
	public void pracownikMapper() {
		IPracownikSerwis serwis = injector.getInstance(IPracownikSerwis.class);
		// 350 is the same version number that zatrudnieniaMapper reads from getNrWersji.
		Pracownik anna = serwis.znajdzPracownika(2, 350);
		assertEquals("Nowak", anna.getNazwisko());
		assertEquals("02.02.1985", anna.getDataUrodzenia());
		assertEquals("Krakow", anna.getMiejsceUrodzenia());
		assertEquals("Pierwszy Urzad Skarbowy w Krakowie", anna.getUrzSkarb().getNazwa());
		assertEquals("anna.nowak@dom.test", anna.getAdresy().get(0).getEmail());
		assertTrue(anna.isImageForView());
		assertEquals(Integer.valueOf(2), serwis.pobierzDanePracownikaBasic(2, 350).getIdStanowisko());
		assertEquals("A/004", serwis.znajdzPracownikaBasic(4, 350).getNrAkt());
		assertEquals(7, serwis.getPracownicy(350).size());
		assertEquals(Integer.valueOf(2), serwis.loginPracownik("85020254321"));
		assertEquals(1, serwis.znajdzAdresy(3).size());
		assertEquals(2, serwis.pobierzWszystkieUrzSkarb().size());
		assertEquals("Krakow", serwis.pobierzUrzSkarb(2).getMiejscowosc());
		assertEquals("ewa.zielinska@firma.test", serwis.znajdzEmailSluzbowy(4));

		// One active contract gives the employee id and none gives null (employee 5); two make the
		// single-row read throw TooManyResultsException (employee 6).
		assertEquals(Integer.valueOf(2), serwis.sprawdzCzyZalogowac(2));
		assertNull(serwis.sprawdzCzyZalogowac(5));
		try {
			serwis.sprawdzCzyZalogowac(6);
			fail("two active contracts");
		} catch (TooManyResultsException expected) {
		}
	}

	@Test
	public void zatrudnieniaMapper() {
		IZatrudnienieSerwis serwis = injector.getInstance(IZatrudnienieSerwis.class);
		// The leave row is found for the current year and not for the next, so this year is taken
		// from the clock.
		int rok = Calendar.getInstance().get(Calendar.YEAR);
		assertEquals(Integer.valueOf(350), serwis.getNrWersji());
		assertEquals("5260001246", serwis.pobierzDaneFirmy().getNip());
		assertNotNull(serwis.pobierzCzas());

		Zatrudnienie zatrudnienie = serwis.znajdzZatrudnienie(2);
		assertEquals(Integer.valueOf(2), zatrudnienie.getIdAngaz());
		assertEquals(new GregorianCalendar(2016, Calendar.MARCH, 1).getTime(), zatrudnienie.getAngaz().getDataZatrudnienia());
		assertEquals("Starszy specjalista", zatrudnienie.getZaszereg().getStanowisko().getNazwa());
		assertEquals(2, serwis.pobierWszystkieAngaze(6).size());
		assertEquals(Integer.valueOf(4), serwis.pobierzIdStanowisko(4));
		assertEquals(2, serwis.pobierzSkladniki(1).size());

		List<Zaszereg> historia = serwis.pobierzZaszeregowania(1);
		assertEquals(1, historia.size());
		// The grade's two components sum to 10700.00; BigDecimal.equals also compares scale, so
		// the sum must come back with two decimals.
		assertEquals(new BigDecimal("10700.00"), historia.get(0).getSkladnikiZaszeregowania().get(0).getWartosc()
				.add(historia.get(0).getSkladnikiZaszeregowania().get(1).getWartosc()));
		// compareTo ignores scale, so 0.5 matches 0.50 or 0.5000 as read from the database.
		assertEquals(0, new BigDecimal("0.5").compareTo(serwis.pobierzZaszeregowanieBasic(3).getEtat()));
		assertEquals("Specjalista", serwis.pobierzZaszeregowanie(3).getStanowisko().getNazwa());

		assertEquals(Double.valueOf(18), serwis.pobierzUrlop(2, rok).getPozostalo());
		assertNull(serwis.pobierzUrlop(2, rok + 1));
		assertEquals(Integer.valueOf(2), serwis.pobierzIdZwDniaPracByData(2, new Date()).getIdWzorDniPrac());
		// Employee 5 had an engagement on 1 June 2012 but has none today, so the same lookup by
		// date returns null.
		assertEquals(Integer.valueOf(5), serwis.pobierzIdAngazByData(5, new GregorianCalendar(2012, Calendar.JUNE, 1).getTime()));
		assertNull(serwis.pobierzIdAngazByData(5, new Date()));
	}

	@Test
	public void configMapper() throws Exception {
		IConfigService serwis = injector.getInstance(IConfigService.class);
		ConfigMapper mapper = injector.getInstance(ConfigMapper.class);
		assertEquals("true", serwis.getProperties().getProperty("kiosk.ECP"));
		assertEquals("Dyzur", serwis.getDodatkoweKolumny().get(0).getWartosc());
		assertEquals(Integer.valueOf(2), serwis.getIdRokkal(Calendar.getInstance().get(Calendar.YEAR)));

		// Plain JDBC connection for checking and cleaning the tables that the service writes.
		try (Connection db = TestSupport.connect(); Statement st = db.createStatement()) {
			serwis.addRegisterAction(7, 2, "EmployeeMappersTest");
			assertEquals(1, TestSupport.count(st, "SELECT COUNT(*) FROM REJESTR_OPERACJI WHERE OPIS = 'EmployeeMappersTest' AND ID_UZYTKOWNIK = 2"));
			// The audit row is deleted at once, so a rerun still counts exactly one.
			st.executeUpdate("DELETE FROM REJESTR_OPERACJI WHERE OPIS = 'EmployeeMappersTest'");

			// Negative ids keep these messages apart from the sample rows, and let the finally
			// remove both with one condition.
			st.executeUpdate("INSERT INTO WIADOMOSCI_KIOSK (ID_WIADOMOSCI_KIOSK, ID_WNIOSKI_PRACOWNICZE) VALUES (-1, 10)");
			st.executeUpdate("INSERT INTO WIADOMOSCI_KIOSK (ID_WIADOMOSCI_KIOSK, ID_DOK_PRACOWNIKA_KIOSK) VALUES (-2, 20)");
			try {
				List<WiadomosciKioskMap> nowe = mapper.getNewWiadomosciKiosk();
				// The row with the document id comes first and the row with the request id second;
				// each exposes the column it was inserted with.
				assertEquals(Integer.valueOf(-2), nowe.get(0).getIdWiadomosciKiosk());
				assertEquals(Integer.valueOf(20), nowe.get(0).getIdDokPracownikaKiosk());
				assertEquals(Integer.valueOf(10), nowe.get(1).getIdWnioskiPracownicze());
				serwis.setStatusToSent(-1);
				mapper.setStatusToCancel(-2);
				// Here the queried column is WYSLANO itself, so the expected 1 and 2 are the
				// status values set by sending and by cancelling.
				assertEquals(1, TestSupport.count(st, "SELECT WYSLANO FROM WIADOMOSCI_KIOSK WHERE ID_WIADOMOSCI_KIOSK = -1"));
				assertEquals(2, TestSupport.count(st, "SELECT WYSLANO FROM WIADOMOSCI_KIOSK WHERE ID_WIADOMOSCI_KIOSK = -2"));
			} finally {
				st.executeUpdate("DELETE FROM WIADOMOSCI_KIOSK WHERE ID_WIADOMOSCI_KIOSK < 0");
			}
		}
	}

}
