/*
 * Drives the Login bean against the test database started by TestSupport, with a mocked Faces
 * context supplying the request, the external context, the session map and the messages. Each test
 * builds new PracownikBean, Config and Login objects wired to each other, so the logged-in
 * employee and the session flags never carry over from one test to the next. The tests check each
 * outcome Login returns: the start page, a page taken from the referer header, null on a refused
 * login, and the index page on logout. They also check the session flags, the password-change
 * messages and the hashes those changes store.
 */
package pl.talnevik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl.talnevik.TestSupport;
import pl.talnevik.business.Config;
import pl.talnevik.business.GlobalContext;
import pl.talnevik.business.IPracownikSerwis;
import pl.talnevik.business.ISystemService;
import pl.talnevik.business.LoadProperties;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.Pracownik;

/** Jobs 2, 4, 6, 7 and 8: log in, log out, the employee's data, password change, employment conditions. */
public class LoginTest {

	private TestSupport.Faces faces;
	private PracownikBean pracownikBean;
	private Config config;
	private Login login;

	@Before
	public void setUp() {
		TestSupport.start();
		faces = new TestSupport.Faces();
		pracownikBean = new PracownikBean();
		pracownikBean.init();
		config = new Config();
		config.setPracownikBean(pracownikBean);
		config.init();
		login = new Login();
		login.setConfig(config);
		login.setPracownikBean(pracownikBean);
		login.init();
	}

	@After
	public void tearDown() {
		// JUnit runs this after every test, failed ones included, so each test's Faces context is
		// released before the next test builds its own.
		faces.release();
	}

	/**
	 * Returns doLogin's navigation outcome, which is null when the login is refused.
	 */
	private String logIn(String user, String password) throws Exception {
		login.setUsername(user);
		login.setUserpass(password);
		return login.doLogin();
	}

	@Test
	public void goodLoginSetsTheSessionAndGoesToTheStartPage() throws Exception {
		assertEquals("app/start.jsf?faces-redirect=true", logIn("anowak", "Haslo123!"));
		// A successful login must also change the session id on the mocked request.
		verify(faces.request).changeSessionId();

		assertEquals(Integer.valueOf(2), pracownikBean.getPracownik().getIdPracownik());
		assertEquals("Nowak", pracownikBean.getPracownik().getNazwisko());
		assertEquals(Integer.valueOf(2), pracownikBean.getPracownik().getIdStanowisko());
		assertTrue(pracownikBean.getPracownik().isImageForView());
		assertEquals("Firma Przykladowa", config.getFirma().getNazwaFirmySkr());
		assertEquals("Haslo123!", config.getUserpass());
		// Each flag must be exactly Boolean.TRUE; the flag name is the assertion message, so a
		// failure names the flag that is missing.
		for (String flag : new String[] { "isLoggedIn", "isWnioskiActive", "permisions", "czyPanelKierownika",
				"isSzczegolyPracownika", "isECP" }) {
			assertEquals(flag, Boolean.TRUE, faces.sessionAttributes.get(flag));
		}
		// The typed password is cleared from Login after login, although Config still holds it, as
		// asserted above.
		assertNull(login.getUserpass());
	}

	@Test
	public void requestLinkIsTheOutcomeAfterLogin() throws Exception {
		// The outcome keeps only the path of the referer, without the host and the .jsf suffix,
		// with %40 decoded to @ in the query, and with faces-redirect=true added.
		org.mockito.Mockito.when(faces.request.getHeader("referer"))
				.thenReturn("http://localhost:8080/app/szczegoly_wniosek.jsf?idWniosku=%40abc");
		assertEquals("/app/szczegoly_wniosek?idWniosku=@abc&faces-redirect=true", logIn("jkowalski", "Haslo123!"));
		assertEquals(Boolean.TRUE, faces.sessionAttributes.get("czyPanelKierownika"));
	}

	@Test
	public void refusedLogins() throws Exception {
		// Four refusals in turn: a wrong password, a user without permissions, no active
		// employment, and two active employments. Each returns null and leaves its own message.
		assertNull(logIn("anowak", "zle"));
		assertEquals("Nieprawidłowe dane logowania", faces.lastMessage());
		assertNull(logIn("brakuprawnien", "Haslo123!"));
		assertEquals("Brak uprawnień", faces.lastMessage());
		assertNull(logIn("mlewandowski", "Haslo123!"));
		assertEquals("Brak aktywnego angażu. Skontaktuj się z administratorem.", faces.lastMessage());
		assertNull(logIn("twojcik", "Haslo123!"));
		assertEquals("Użytkownik posiada dwa aktywne angaże. Skontaktuj się z administratorem. ", faces.lastMessage());
		// No refused login sets the logged-in flag or a current employee.
		assertNull(faces.sessionAttributes.get("isLoggedIn"));
		assertNull(pracownikBean.getPracownik());
	}

	@Test
	public void logOutEndsTheSession() throws Exception {
		logIn("pwisniewski", "Haslo123!");

		assertEquals("/index.jsf?faces-redirect=true", login.logOut());
		verify(faces.external).invalidateSession();
		// Logout sets the flag to FALSE rather than removing it, and it also clears the employee
		// and the company held in Config.
		assertEquals(Boolean.FALSE, faces.sessionAttributes.get("isLoggedIn"));
		assertNull(pracownikBean.getPracownik());
		assertNull(config.getFirma());
	}

	@Test
	public void changePasswordUnderStrongPasswords() throws Exception {
		ISystemService system = GlobalContext.injector.getInstance(ISystemService.class);
		// Employee 3 is loaded directly instead of logging in. The finally block puts back the
		// shared password hash, which logOutEndsTheSession and later runs log in with.
		pracownikBean.setPracownik(GlobalContext.injector.getInstance(IPracownikSerwis.class).pobierzDanePracownikaBasic(3, 350));
		try {
			login.setUserpass("Haslo123!");
			login.setNewpass("slabehaslo1");
			login.changePassword();
			// With the loaded settings, this new password is refused with Config's rules message,
			// and the stored hash stays that of the old password.
			assertEquals(config.changePassMessage(), faces.lastMessage());
			assertEquals("1", system.checkUser(3, Login.md5("Haslo123!"), "FIRMA"));

			login.setNewpass(null);
			login.changePassword();
			assertEquals(config.changePassMessage(), faces.lastMessage());
			// An empty new password is still refused after strong passwords are switched off, so
			// that check does not depend on the setting.
			LoadProperties.configProperties.setProperty("kiosk.silneHasla", "false");
			login.setNewpass("");
			login.changePassword();
			assertEquals(config.changePassMessage(), faces.lastMessage());
			assertEquals("1", system.checkUser(3, Login.md5("Haslo123!"), "FIRMA"));
			// Reloads the properties so the changed setting does not reach the later steps or
			// other tests.
			LoadProperties.loadConfigProperties();

			login.setUserpass("zle");
			login.setNewpass("Nowe1!haslo");
			login.changePassword();
			// A wrong current password gets its own message. With the right one, the same new
			// password goes through.
			assertEquals("Nieprawidłowe hasło", faces.lastMessage());

			login.setUserpass("Haslo123!");
			login.changePassword();
			assertEquals("Twoje hasło zostało zmienione", faces.lastMessage());
			// checkUserByLogin answers with the employee id for a matching login and hash, while
			// checkUser answers "1".
			assertEquals(Integer.valueOf(3), system.checkUserByLogin("pwisniewski", Login.md5("Nowe1!haslo"), "FIRMA"));

			Pracownik pracownik = new Pracownik();
			pracownik.setIdPracownik(3);
			login.setNewpass("");
			// changePasswordForUser needs only the target's id and no current password, but it
			// still rejects an empty new password.
			login.changePasswordForUser(pracownik);
			assertEquals("Nowe hasło jest wymagane", faces.lastMessage());
			login.setNewpass("Inne2@haslo");
			login.changePasswordForUser(pracownik);
			assertEquals("1", system.checkUser(3, Login.md5("Inne2@haslo"), "FIRMA"));
		} finally {
			system.changePassword(3, Login.md5("Haslo123!"), 1);
		}
	}

	@Test
	public void employmentConditionsOfTheLoggedInEmployee() throws Exception {
		logIn("jkowalski", "Haslo123!");
		WarunkiZatrudnieniaBean warunki = new WarunkiZatrudnieniaBean();
		warunki.setPracownikBean(pracownikBean);
		warunki.init();

		// The date comes back as dd.MM.yyyy. BigDecimal.equals also compares scale, so the value
		// must have exactly two decimals.
		assertEquals("01.01.2015", warunki.formatujDate(warunki.getZatrudnienie().getAngaz().getDataZatrudnienia()));
		assertEquals("Kierownik dzialu", warunki.getZatrudnienie().getZaszereg().getStanowisko().getNazwa());
		assertEquals(2, warunki.getSkladnikiPlac().size());
		assertEquals(new BigDecimal("9500.00"), warunki.getSkladnikiPlac().get(0).getWartosc());
		assertEquals(1, warunki.getHistoriaPrzeszeregowan().size());
	}
}
