package pl.talnevik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.talnevik.TestSupport;
import pl.talnevik.business.Config;
import pl.talnevik.business.DataServiceConst;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.WniosekPrac;

/**
 * The manager Jan Kowalski (1) decides on requests of Katarzyna Kaminska (7) made here, opened as from the mail
 * link; the requests are removed afterwards.
 */
public class WnioskiPracBeanTest {

	private IKierownikService kierownikService;
	private TestSupport.Faces faces;
	private PracownikBean pracownikBean;
	private WnioskiPracBean wnioskiPracBean;
	private final List<WniosekPrac> wnioski = new ArrayList<WniosekPrac>();

	@Before
	public void setUp() {
		kierownikService = TestSupport.start().getInstance(IKierownikService.class);
		faces = new TestSupport.Faces();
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
		faces.parameters.put("idWniosku", DataServiceConst.hashIdCode(wniosek.getIdWniosekPrac()));
		WybraneWartosciBean wybraneWartosci = new WybraneWartosciBean();
		wybraneWartosci.setPracownikBean(pracownikBean);
		wybraneWartosci.init();
		SzczegolyWnioskuBean szczegoly = new SzczegolyWnioskuBean();
		szczegoly.setPracownikBean(pracownikBean);
		szczegoly.setWnioski(wnioskiPracBean);
		szczegoly.setWybraneWartosci(wybraneWartosci);
		szczegoly.init();
		szczegoly.pobierzWniosek();
		return szczegoly;
	}

	@Test
	public void acceptAndRejectSetStatusAcceptorAndDate() {
		String dzis = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertTrue(wnioskiPracBean.getWnioskiDoZaakceptowania().containsAll(wnioski));

		SzczegolyWnioskuBean szczegoly = otworzZLinku(wnioski.get(0));
		assertEquals(wnioski.get(0).getIdWniosekPrac(), szczegoly.getWybranyWniosek().getIdWniosekPrac());
		assertTrue(szczegoly.isShowWybranyWniosek());
		assertEquals("/app/wnioskiPracownikow.jsf?faces-redirect=true", szczegoly.akceptujWniosek());
		assertEquals("/app/wnioskiPracownikow.jsf?faces-redirect=true", otworzZLinku(wnioski.get(1)).odrzucWniosek());

		StatusWniosku[] oczekiwane = { StatusWniosku.ZATWIERDZONY, StatusWniosku.ODZUCONY };
		for (int i = 0; i < 2; i++) {
			WniosekPrac zapisany = kierownikService.pobierzWniosek(wnioski.get(i).getIdWniosekPrac());
			assertEquals(oczekiwane[i].getIdStatus(), zapisany.getStatus());
			assertEquals(Integer.valueOf(1), zapisany.getIdOsobaAkceptWniosek());
			assertEquals(dzis, new SimpleDateFormat("yyyy-MM-dd").format(zapisany.getDataAkceptacji()));
		}
		List<WniosekPrac> czekajace = wnioskiPracBean.getWnioskiDoZaakceptowania();
		assertFalse(czekajace.contains(wnioski.get(0)) || czekajace.contains(wnioski.get(1)));
		assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(czekajace.get(0).getIdWniosekPrac(),
				czekajace.get(1).getIdWniosekPrac(), czekajace.get(2).getIdWniosekPrac()));
	}

	@Test
	public void decidedRequestFromTheMailLinkIsRefused() {
		wnioskiPracBean.akceptujWniosek(kierownikService.pobierzWniosek(wnioski.get(0).getIdWniosekPrac()));
		faces.messages.clear();
		SzczegolyWnioskuBean szczegoly = otworzZLinku(wnioski.get(0));
		assertFalse(szczegoly.isShowWybranyWniosek());
		assertNull(szczegoly.odrzucWniosek());
		assertEquals("Wybrany wniosek nie znajduje się wśród twoich wniosków do zaakceptowania", faces.lastMessage());
		assertEquals(StatusWniosku.ZATWIERDZONY.getIdStatus(), kierownikService.pobierzWniosek(wnioski.get(0).getIdWniosekPrac()).getStatus());
	}
}
