/*
 * Runs a manager's decisions on leave requests from start to end. setUp files two new requests for
 * employee 7 through IKierownikService and logs in employee 1 without a password. Each test then
 * opens the details bean as if from a mail link carrying the hashed request id. Accepting or
 * rejecting writes the status, the acceptor and the date, and it sends mail to a GreenMail SMTP
 * server. That server is started once per class and purged before each test, so mail counts start
 * at zero. tearDown cancels every request setUp filed and then calls usunWnioskiPrac.
 */
package pl.talnevik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.when;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.talnevik.TestSupport;
import pl.talnevik.business.Config;
import pl.talnevik.business.DataServiceConst;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.business.LoadProperties;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.WniosekPrac;

/**
 * The manager Jan Kowalski (1) decides on requests of Katarzyna Kaminska (7) made here, opened as from the mail
 * link; the requests are removed afterwards. The mails go to GreenMail on the sample settings' 127.0.0.1:3025.
 */
public class WnioskiPracBeanTest {

	private static GreenMail greenMail;

	private IKierownikService kierownikService;
	private TestSupport.Faces faces;
	private PracownikBean pracownikBean;
	private WnioskiPracBean wnioskiPracBean;
	/**
	 * Holds the requests filed by setUp, in order; the tests use them by index and tearDown
	 * cancels each one.
	 */
	private final List<WniosekPrac> wnioski = new ArrayList<WniosekPrac>();

	@BeforeClass
	public static void startMail() throws Exception {
		TestSupport.start();
		// Any resource path asked of the mocked servlet context resolves to a file under
		// TestSupport.WEBAPP on disk.
		when(LoadProperties.dataServletContext.getResource(anyString()))
				.thenAnswer(i -> new File(TestSupport.WEBAPP, i.<String>getArgument(0)).toURI().toURL());
		greenMail = new GreenMail(ServerSetupTest.SMTP);
		greenMail.start();
	}

	@AfterClass
	public static void stopMail() {
		greenMail.stop();
	}

	/** Waits for the mails sent on their own threads; recipient and subject of each, in any order. */
	private static List<String> maile(int ile) throws Exception {
		// Fails if fewer than ile messages arrive within 10000 ms. Each entry holds the first
		// recipient, the subject, and a marker when the body contains the manager's full name.
		// Sorting makes the list independent of the order the mails were sent in.
		assertTrue(greenMail.waitForIncomingEmail(10000, ile));
		List<String> maile = new ArrayList<String>();
		for (MimeMessage m : greenMail.getReceivedMessages())
			maile.add(m.getAllRecipients()[0] + " " + m.getSubject() + (GreenMailUtil.getBody(m).contains("Jan Kowalski") ? " (Jan Kowalski)" : ""));
		Collections.sort(maile);
		return maile;
	}

	@Before
	public void setUp() throws Exception {
		// Purging first means maile counts only this test's mail.
		greenMail.purgeEmailFromAllMailboxes();
		kierownikService = TestSupport.start().getInstance(IKierownikService.class);
		faces = new TestSupport.Faces();
		// Employee 1 with position 1 is set as the current user directly, without logging in.
		PracownikBasic jan = new PracownikBasic();
		jan.setIdPracownik(1);
		jan.setIdStanowisko(1);
		jan.setImie("Jan");
		jan.setNazwisko("Kowalski");
		pracownikBean = new PracownikBean();
		pracownikBean.setPracownik(jan);
		Config config = new Config();
		config.setPracownikBean(pracownikBean);
		wnioskiPracBean = new WnioskiPracBean();
		wnioskiPracBean.setPracownikBean(pracownikBean);
		wnioskiPracBean.setConfig(config);
		wnioskiPracBean.init();
		for (int i = 0; i < 2; i++) {
			WniosekPrac w = new WniosekPrac();
			w.setIdPracownik(7);
			w.setTypWniosku(1);
			w.setStatus(StatusWniosku.NOWY.getIdStatus());
			w.setDataZlozenia(new Date());
			w.setDataPoczatkowaUrlopu(new Date());
			w.setDataKoncowaUrlopu(new Date());
			// Each request is filed with the superior the service returns for 5. Adding it gives w
			// its id, which the tests and tearDown read back.
			kierownikService.dodajWniosekUrlopowy(w, kierownikService.getPrzelozony(5));
			wnioski.add(w);
		}
	}

	@After
	public void tearDown() {
		for (WniosekPrac w : wnioski)
			kierownikService.zmienStatusWniosku(1, w.getIdWniosekPrac(), StatusWniosku.ANULOWANY.getIdStatus(), new Date());
		kierownikService.usunWnioskiPrac();
		faces.release();
	}

	/** The details page opened by the mail link ?idWniosku=hash, as a fresh view. */
	private SzczegolyWnioskuBean otworzZLinku(WniosekPrac wniosek) {
		// The link parameter is the request id hashed by DataServiceConst.hashIdCode. Each call
		// builds new view beans, and all of them share wnioskiPracBean.
		faces.parameters.put("idWniosku", DataServiceConst.hashIdCode(wniosek.getIdWniosekPrac()));
		WybraneWartosciBean wybraneWartosci = new WybraneWartosciBean();
		wybraneWartosci.setPracownikBean(pracownikBean);
		wybraneWartosci.init();
		SzczegolyWnioskuBean szczegoly = new SzczegolyWnioskuBean();
		szczegoly.setPracownikBean(pracownikBean);
		szczegoly.setWnioski(wnioskiPracBean);
		szczegoly.setWybraneWartosci(wybraneWartosci);
		szczegoly.init();
		// pobierzWniosek runs after init and selects the request named by the parameter.
		szczegoly.pobierzWniosek();
		return szczegoly;
	}

	@Test
	public void acceptAndRejectSetStatusAcceptorAndDateAndMail() throws Exception {
		// The saved acceptance date is formatted the same way, so only the day is compared and the
		// time of day is ignored.
		String dzis = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The requests filed by setUp must already be among those awaiting this manager.
		assertTrue(wnioskiPracBean.getWnioskiDoZaakceptowania().containsAll(wnioski));

		SzczegolyWnioskuBean szczegoly = otworzZLinku(wnioski.get(0));
		assertEquals(wnioski.get(0).getIdWniosekPrac(), szczegoly.getWybranyWniosek().getIdWniosekPrac());
		assertTrue(szczegoly.isShowWybranyWniosek());
		assertEquals("/app/wnioskiPracownikow.jsf?faces-redirect=true", szczegoly.akceptujWniosek());
		assertEquals("/app/wnioskiPracownikow.jsf?faces-redirect=true", otworzZLinku(wnioski.get(1)).odrzucWniosek());

		// oczekiwane[i] belongs to wnioski[i]: the first was accepted and the second rejected,
		// both by user 1.
		StatusWniosku[] oczekiwane = { StatusWniosku.ZATWIERDZONY, StatusWniosku.ODZUCONY };
		for (int i = 0; i < 2; i++) {
			WniosekPrac zapisany = kierownikService.pobierzWniosek(wnioski.get(i).getIdWniosekPrac());
			assertEquals(oczekiwane[i].getIdStatus(), zapisany.getStatus());
			assertEquals(Integer.valueOf(1), zapisany.getIdOsobaAkceptWniosek());
			assertEquals(dzis, new SimpleDateFormat("yyyy-MM-dd").format(zapisany.getDataAkceptacji()));
		}
		// the employee of both decisions, HR of the accepted one
		assertEquals(Arrays.asList("kadry@firma.test Wniosek zatwierdzony (Jan Kowalski)",
				"katarzyna.kaminska@firma.test Wniosek odrzucony (Jan Kowalski)",
				"katarzyna.kaminska@firma.test Wniosek zatwierdzony (Jan Kowalski)"), maile(3));
		List<WniosekPrac> czekajace = wnioskiPracBean.getWnioskiDoZaakceptowania();
		// Decided requests leave the awaiting list, and the list starts with requests 1, 2 and 3
		// of the sample data.
		assertFalse(czekajace.contains(wnioski.get(0)) || czekajace.contains(wnioski.get(1)));
		assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(czekajace.get(0).getIdWniosekPrac(),
				czekajace.get(1).getIdWniosekPrac(), czekajace.get(2).getIdWniosekPrac()));
	}

	@Test
	public void decidedRequestFromTheMailLinkIsRefused() throws Exception {
		wnioskiPracBean.akceptujWniosek(kierownikService.pobierzWniosek(wnioski.get(0).getIdWniosekPrac()));
		// Waits for the two mails of the acceptance, so they do not arrive during the steps below.
		maile(2);
		// Clearing the messages leaves lastMessage to report only the refusal.
		faces.messages.clear();
		SzczegolyWnioskuBean szczegoly = otworzZLinku(wnioski.get(0));
		// An already decided request opened from its link is not shown, rejecting it returns null,
		// and its status stays accepted.
		assertFalse(szczegoly.isShowWybranyWniosek());
		assertNull(szczegoly.odrzucWniosek());
		assertEquals("Wybrany wniosek nie znajduje się wśród twoich wniosków do zaakceptowania", faces.lastMessage());
		assertEquals(StatusWniosku.ZATWIERDZONY.getIdStatus(), kierownikService.pobierzWniosek(wnioski.get(0).getIdWniosekPrac()).getStatus());
	}
}
