/*
 * Tests the Config bean that the page layout calls for its screen lock and its menu visibility,
 * inside the fake faces context from TestSupport. A mocked PrimeFaces RequestContext stands in for
 * the browser, so each script Config sends can be verified by its text and order. setUp links
 * Config to a fresh PracownikBean, runs init, sets the user's password and grants the session its
 * permission. tearDown reloads the configuration properties, which drops any property a test wrote
 * into LoadProperties.configProperties, and then releases the faces context.
 */
package pl.talnevik.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;
import org.primefaces.context.RequestContext;

import pl.talnevik.TestSupport;

/** Job 5: the menu restrictions and the screen lock that the layout calls. */
public class LayoutTest {

	private TestSupport.Faces faces;
	private final RequestContext browser = mock(RequestContext.class);
	private Config config;

	@Before
	public void setUp() {
		TestSupport.start();
		faces = new TestSupport.Faces();
		when(faces.context.getAttributes()).thenReturn(new HashMap<Object, Object>());
		// Makes the mock the current RequestContext, so every execute call Config makes lands on
		// it and can be verified.
		RequestContext.setCurrentInstance(browser, faces.context);
		config = new Config();
		config.setPracownikBean(new PracownikBean());
		config.init();
		config.setUserpass("Haslo123!");
		// The session starts with its permission on, so offPermision has something to switch off.
		faces.sessionAttributes.put("permisions", true);
	}

	@After
	public void tearDown() {
		// Removes the mock from the thread, so a later test never sees this test's browser.
		RequestContext.releaseThreadLocalCache();
		LoadProperties.loadConfigProperties();
		faces.release();
	}

	@Test
	public void screenLockAndUnlockWithThePassword() {
		assertEquals(Integer.valueOf(300), Config.getTimeToDisabledPermision());
		config.offPermision();
		assertFalse(config.isPermision());
		verify(browser).execute("showDisabledWindow()");

		// A wrong password keeps the lock, reports the login error and leaves the disabled window
		// shown.
		config.setPasswordWeryfication("zle");
		config.weryficationPermision();
		assertFalse(config.isPermision());
		assertEquals("Niepoprawne dane logowania", faces.lastMessage());
		verify(browser, never()).execute("hideDisabledWindow()");

		// The test expects the lowercase form of the stored "Haslo123!" to unlock the screen.
		config.setPasswordWeryfication("haslo123!");
		config.weryficationPermision();
		assertTrue(config.isPermision());
		// On success the password dialog is hidden first, then the disabled window, and then the
		// timeout is started again.
		InOrder order = inOrder(browser);
		order.verify(browser).execute("PF('passportDialog').hide();");
		order.verify(browser).execute("hideDisabledWindow()");
		order.verify(browser).execute("timeout()");
		assertEquals("", config.getPasswordWeryfication());
	}

	@Test
	public void menuItemsFollowTheRestrictionOfThePanel() {
		faces.sessionAttributes.put("czyPanelKierownika", false);
		// With no restriction properties set, menu item 9 is visible.
		assertTrue(config.getMenuVisible(9));
		// The session flag czyPanelKierownika picks which list applies: with it false the employee
		// list "1,2,3" shows item 3 and hides 9, and with it true the manager list "9" does the
		// reverse.
		LoadProperties.configProperties.setProperty("kiosk.ograniczenie.wyswietlania.pracownik", "1,2,3");
		LoadProperties.configProperties.setProperty("kiosk.ograniczenie.wyswietlania.kierownik", "9");
		assertTrue(config.getMenuVisible(3));
		assertFalse(config.getMenuVisible(9));
		faces.sessionAttributes.put("czyPanelKierownika", true);
		assertFalse(config.getMenuVisible(3));
		assertTrue(config.getMenuVisible(9));
	}
}
