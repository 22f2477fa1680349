/*
 * Tests mail sending against a GreenMail SMTP server that is started once for the class and used
 * with the injector from TestSupport. start also stubs the servlet context's getResource, so the
 * mail images come from files under TestSupport.WEBAPP. purge empties every mailbox before each
 * test, so message counts start at zero. The tests that change WIADOMOSCI_KIOSK, KONFIGURACJA or
 * REJESTR_OPERACJI put the sample rows back in finally blocks, because the database is shared with
 * the other tests.
 */
package pl.talnevik.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.when;

import com.google.inject.Injector;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import pl.talnevik.TestSupport;
import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.persistence.ConfigMapper;

/**
 * Mail against GreenMail on the sample settings' 127.0.0.1:3025: the mail task over the sample queue (db/main/50-mail.sql),
 * the three templates, an unsent message without an address, and the operations register switch.
 */
public class MailTest {

	/** The sample queue: request 5 and documents 5, 6 of Anna Nowak, then the document of Katarzyna Kaminska. */
	private static final String KOLEJKA = "FROM WIADOMOSCI_KIOSK WHERE ID_WIADOMOSCI_KIOSK BETWEEN 1 AND 4";
	/**
	 * Built once in start and shared by every test, so all services come from the same injector.
	 */
	private static Injector injector;
	private static GreenMail greenMail;

	@BeforeClass
	public static void start() throws Exception {
		injector = TestSupport.start();
		// The header and footer images, as the container gives them to ConfigServiceImpl.getEmailImages.
		when(LoadProperties.dataServletContext.getResource(anyString()))
				.thenAnswer(i -> new File(TestSupport.WEBAPP, i.<String>getArgument(0)).toURI().toURL());
		// Uses GreenMail's ready-made test SMTP setup, which the sample mail settings point at.
		greenMail = new GreenMail(ServerSetupTest.SMTP);
		greenMail.start();
	}

	@AfterClass
	public static void stop() {
		greenMail.stop();
	}

	@Before
	public void purge() throws Exception {
		greenMail.purgeEmailFromAllMailboxes();
	}

	@Test
	public void timerSendsTheQueuedMessagesOneMailPerEmployeeWithAnAccount() throws Exception {
		assertFalse("ServiceListener starts the mail timer", ServletData.timerList.isEmpty());
		try (Connection db = TestSupport.connect(); Statement st = db.createStatement()) {
			// Marks the four sample rows as unsent, so the task has them to send whatever an
			// earlier run left.
			st.executeUpdate("UPDATE WIADOMOSCI_KIOSK SET WYSLANO = 0 WHERE ID_WIADOMOSCI_KIOSK BETWEEN 1 AND 4");
			// first in the queue: a message of a document that is gone
			st.executeUpdate("INSERT INTO WIADOMOSCI_KIOSK (ID_WIADOMOSCI_KIOSK, ID_DOK_PRACOWNIKA_KIOSK) VALUES (-11, 999)");
			try {
				// The task runs in the background, so the loop polls every 100 ms, up to 100 times
				// (about 10 s), until three of the four sample rows are marked sent.
				injector.getInstance(IConfigService.class).runTimerTasks();
				for (int i = 0; i < 100 && TestSupport.count(st, "SELECT COUNT(*) " + KOLEJKA + " AND WYSLANO = 1") < 3; i++)
					Thread.sleep(100);
				// Row by row in id order, rows 1 to 3 are sent and row 4 is not, so the second
				// employee in the queue gets no mail.
				assertEquals("1110", wyslano(st));
				assertEquals(0, TestSupport.count(st, "SELECT WYSLANO FROM WIADOMOSCI_KIOSK WHERE ID_WIADOMOSCI_KIOSK = -11"));

				MimeMessage[] maile = greenMail.getReceivedMessages();
				// Three rows are sent but only two mails arrive: request 5 gets one mail, and
				// documents 5 and 6 of the same employee go together in a single mail about new
				// documents.
				assertEquals(2, maile.length);
				assertEquals("Wniosek odrzucony", maile[0].getSubject());
				assertTrue(html(maile[0]).contains("<b>Odrzucony</b>"));
				assertEquals("Nowy dokument/y w Panelu Pracownika", maile[1].getSubject());
				assertTrue(html(maile[1]).contains("Nowy plik/i"));
				for (MimeMessage mail : maile)
					assertEquals("anna.nowak@firma.test", mail.getAllRecipients()[0].toString());
			} finally {
				// The timers are cancelled so they stop sending after the test, even when an
				// assertion failed.
				for (Timer timer : ServletData.timerList)
					timer.cancel();
				st.executeUpdate("UPDATE WIADOMOSCI_KIOSK SET WYSLANO = 0 WHERE ID_WIADOMOSCI_KIOSK BETWEEN 1 AND 4");
				st.executeUpdate("DELETE FROM WIADOMOSCI_KIOSK WHERE ID_WIADOMOSCI_KIOSK = -11");
			}
		}
	}

	@Test
	public void eachMailSenderCallDeliversItsTemplate() throws Exception {
		// Request 1 and the company data from the sample database feed all three templates.
		WniosekPrac wniosek = injector.getInstance(IKierownikService.class).pobierzWniosek(1);
		Firma firma = injector.getInstance(IZatrudnienieSerwis.class).pobierzDaneFirmy();
		Map<String, URL> obrazki = injector.getInstance(ConfigServiceImpl.class).getEmailImages();
		MailSender sender = new MailSender();

		// The 1 passed here is the request id that the manager's link carries in hashed form.
		sender.sendMailToManager("jan.kowalski@firma.test", "Nowy wniosek", "Anna", "Nowak", "Urlop wypoczynkowy", "Nowy", 1,
				wniosek, "http://localhost:8088/app", obrazki, "Jan Kowalski", "anna.nowak@firma.test", firma, null, null, "18",
				true, "A/002", null, false);
		wniosek.setStatus(2);
		sender.sendMailToEmployee("anna.nowak@firma.test", "Wniosek zatwierdzony", "Anna", "Nowak", "Urlop wypoczynkowy",
				"Zatwierdzony", obrazki, "Jan Kowalski", wniosek, firma, null, null);
		sender.sendMailToCadre("kadry@firma.test", "Wniosek zatwierdzony", "Anna", "Nowak", "Urlop wypoczynkowy", "Zatwierdzony",
				wniosek, obrazki, "jan.kowalski@firma.test", firma, null, null, false, "Jan Kowalski", false, "A/002", null);

		MimeMessage[] maile = greenMail.getReceivedMessages();
		assertEquals(3, maile.length);
		String kierownik = html(maile[0]);
		// Captures the hashed id up to the closing quote of the href; decodeIdHash must turn it
		// back into "1".
		Matcher link = Pattern.compile("href=\"http://localhost:8088/app/szczegoly_wniosek\\.jsf\\?idWniosku=([^\"]+)\"").matcher(kierownik);
		assertTrue(kierownik, link.find());
		assertEquals("1", DataServiceConst.decodeIdHash(link.group(1)));
		assertTrue(kierownik.contains("Anna Nowak (nr akt A/002) złożył(a) wniosek"));
		// The remaining leave is the "18" passed in; the remark comes from request 1 itself.
		assertTrue(kierownik.contains("Pozostało urlopu: 18 dni") && kierownik.contains("Uwagi: Wyjazd rodzinny"));
		// The employee's address passed to sendMailToManager becomes the reply-to address.
		assertEquals("anna.nowak@firma.test", maile[0].getReplyTo()[0].toString());
		assertTrue(html(maile[1]).contains("ma status: <b>Zatwierdzony</b>"));
		String kadry = html(maile[2]);
		// The cadre mail names the employee but shows no file number, although "A/002" is passed
		// to it.
		assertTrue(kadry.contains("pracownika Anna Nowak") && !kadry.contains("nr akt") && kadry.contains("Kierownik: Jan Kowalski"));
		assertEquals("kadry@firma.test", maile[2].getAllRecipients()[0].toString());
		assertTrue(kadry.contains("(Firma Przykladowa Sp. z o.o.)") && kadry.contains("src=\"cid:header.png\""));
		// The header image is embedded: the HTML refers to it by cid, and the raw message holds a
		// part with the matching Content-ID.
		assertTrue(GreenMailUtil.getWholeMessage(maile[2]).contains("Content-ID: <header.png>"));
	}

	@Test
	public void aMissingAddressLeavesTheMessageUnsent() throws Exception {
		try (Connection db = TestSupport.connect(); Statement st = db.createStatement()) {
			// Row -10 refers to request 1 and is passed to sendMailToEmployee together with the
			// ConfigMapper, so its WYSLANO flag shows whether the call counted as sent.
			st.executeUpdate("INSERT INTO WIADOMOSCI_KIOSK (ID_WIADOMOSCI_KIOSK, ID_WNIOSKI_PRACOWNICZE) VALUES (-10, 1)");
			try {
				// Both null and the empty string count as a missing address.
				for (String adres : new String[] { null, "" })
					new MailSender().sendMailToEmployee(adres, "Wniosek zatwierdzony", "Anna", "Nowak", "Urlop wypoczynkowy", "",
							injector.getInstance(ConfigServiceImpl.class).getEmailImages(), "", new WniosekPrac(), null,
							injector.getInstance(ConfigMapper.class), -10);
				assertEquals(0, TestSupport.count(st, "SELECT WYSLANO FROM WIADOMOSCI_KIOSK WHERE ID_WIADOMOSCI_KIOSK = -10"));
				assertEquals(0, greenMail.getReceivedMessages().length);
			} finally {
				st.executeUpdate("DELETE FROM WIADOMOSCI_KIOSK WHERE ID_WIADOMOSCI_KIOSK = -10");
			}
		}
	}

	@Test
	public void registerRowOnlyWhenTheRegisterIsOn() throws Exception {
		IConfigService configService = injector.getInstance(IConfigService.class);
		try (Connection db = TestSupport.connect(); Statement st = db.createStatement()) {
			try {
				// With the register off, addRegisterAction writes no row; once it is switched on,
				// the same call writes exactly one row with source 463.
				rejestr(st, "false");
				configService.addRegisterAction(463, 1, "MailTest");
				assertEquals(0, TestSupport.count(st, "SELECT COUNT(*) FROM REJESTR_OPERACJI WHERE OPIS = 'MailTest'"));
				rejestr(st, "true");
				configService.addRegisterAction(463, 1, "MailTest");
				assertEquals(1, TestSupport.count(st, "SELECT COUNT(*) FROM REJESTR_OPERACJI WHERE OPIS = 'MailTest' AND ID_ZRODLO = 463"));
			} finally {
				// Puts back the sample value "true" even when an assertion failed.
				rejestr(st, "true");
				st.executeUpdate("DELETE FROM REJESTR_OPERACJI WHERE OPIS = 'MailTest'");
			}
		}
	}

	/** Sets kiosk.rejestr.operacji (the sample 'true') and reloads the settings, as every mail sent does. */
	private static void rejestr(Statement st, String wartosc) throws Exception {
		st.executeUpdate("UPDATE KONFIGURACJA SET WARTOSC = '" + wartosc + "' WHERE PARAMETR = 'kiosk.rejestr.operacji'");
		// The reload makes the next addRegisterAction call see the value just written.
		LoadProperties.loadConfigProperties();
	}

	/** The HTML part of a mail. */
	private static String html(Part part) throws Exception {
		// Searches depth first and returns the first text/html part it meets, or null when the
		// mail has none.
		if (part.isMimeType("text/html"))
			return (String) part.getContent();
		if (part.isMimeType("multipart/*")) {
			Multipart multipart = (Multipart) part.getContent();
			for (int i = 0; i < multipart.getCount(); i++) {
				String html = html(multipart.getBodyPart(i));
				if (html != null)
					return html;
			}
		}
		return null;
	}

	private static String wyslano(Statement st) throws Exception {
		// Joins the WYSLANO flags of sample rows 1 to 4 in id order, so "1110" means only row 4 is
		// unsent.
		StringBuilder wyslano = new StringBuilder();
		try (ResultSet rs = st.executeQuery("SELECT WYSLANO " + KOLEJKA + " ORDER BY ID_WIADOMOSCI_KIOSK")) {
			while (rs.next())
				wyslano.append(rs.getInt(1));
		}
		return wyslano.toString();
	}

}
