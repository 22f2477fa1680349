/*
 * Checks that TestSupport.start builds an injector whose services answer from the sample company,
 * system and additional-documents data and that loads the configuration properties, and that Login
 * reports no licence in this setup.
 */
package pl.talnevik.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.inject.Injector;

import org.junit.Test;

import pl.talnevik.TestSupport;
import pl.talnevik.view.Login;

public class StartTest {

	@Test
	public void startBuildsTheInjectorOverTheThreeDatabases() {
		Injector injector = TestSupport.start();

		assertEquals("Firma Przykladowa", injector.getInstance(IZatrudnienieSerwis.class).pobierzDaneFirmy().getNazwaFirmySkr());
		assertEquals(Integer.valueOf(1), injector.getInstance(ISystemService.class).getFirmy("FIRMA"));
		// No additional document has id -1, so null comes back.
		assertNull(injector.getInstance(IDDService.class).getDodatkowyDokument(-1));
		assertEquals("true", LoadProperties.configProperties.getProperty("kiosk.wnioski.active"));
	}

	@Test
	public void licenceIsRefused() {
		TestSupport.start();

		assertFalse(new Login().isLic());
	}
}
