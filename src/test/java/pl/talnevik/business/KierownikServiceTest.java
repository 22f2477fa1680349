/*
 * Checks the manager service against the sample hierarchy from TestSupport: who counts as a
 * manager, the subordinate tree with substitutions, schedule resources with scaled norm hours, and
 * listing, inserting and deleting employee requests. Most tests call the shared IKierownikService
 * from the injector. subordinateDetailsCountAbsencesByKind instead builds a KierownikServiceImpl
 * with Mockito mocks in its fields, so counting by absence kind runs without the database. The
 * request test inserts rows for employee 7 and cancels and deletes them in a finally block.
 */
package pl.talnevik.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.talnevik.TestSupport;
import pl.talnevik.db.domain.CzasNormatywny;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.PracownikECP;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.SymbDniaWzorca;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.domain.WzorzecObecnosci;
import pl.talnevik.db.domain.ZaszeregBasic;
import pl.talnevik.db.domain.Zatrudnienie;
import pl.talnevik.db.persistence.CalendarResourcesDTO;

/**
 * The manager service over the sample company: Jan Kowalski (1) over Anna Nowak (2), Piotr Wisniewski (3) and
 * Katarzyna Kaminska (7); Anna over Ewa Zielinska (4); Piotr stands in for Anna.
 */
public class KierownikServiceTest {

	private static IKierownikService kierownikService;

	@BeforeClass
	public static void start() {
		kierownikService = TestSupport.start().getInstance(IKierownikService.class);
	}

	/**
	 * Reduces a list to its ids in order, so the assertions check both membership and order.
	 */
	private static List<Integer> ids(List<? extends PracownikBasic> pracownicy) {
		List<Integer> ids = new ArrayList<Integer>();
		for (PracownikBasic p : pracownicy)
			ids.add(p.getIdPracownik());
		return ids;
	}

	private static List<Integer> idsWnioskow(List<WniosekPrac> wnioski) {
		List<Integer> ids = new ArrayList<Integer>();
		for (WniosekPrac w : wnioski)
			ids.add(w.getIdWniosekPrac());
		return ids;
	}

	@Test
	public void scheduleObjectsCopyTheirAbsencesAndCompareByTheirIds() throws Exception {
		PracownikBasic anna = TestSupport.start().getInstance(IPracownikSerwis.class).pobierzDanePracownikaBasic(2, 350);
		anna.setEwidencjaNieobecnosci(new ArrayList<EwidencjeNieobecnosci>());
		// A PracownikECP built from a PracownikBasic compares equal on its absence list, an empty
		// one here.
		assertEquals(anna.getEwidencjaNieobecnosci(), new PracownikECP(anna).getEwidencjaNieobecnosci());

		WniosekPrac wniosek = new WniosekPrac(), tenSam = new WniosekPrac(), nowy = new WniosekPrac();
		wniosek.setIdWniosekPrac(1);
		tenSam.setIdWniosekPrac(1);
		// Two requests with the same id collapse to one in a HashSet, so equality goes by id,
		// while a request without an id still equals itself.
		assertEquals(1, new HashSet<WniosekPrac>(Arrays.asList(wniosek, tenSam)).size());
		assertFalse(nowy.equals(wniosek));
		assertTrue(Arrays.asList(wniosek, nowy).contains(nowy));
		SymbDniaWzorca symbol = new SymbDniaWzorca(), tenSamSymbol = new SymbDniaWzorca();
		symbol.setIdSymbDniaWzorca(4);
		tenSamSymbol.setIdSymbDniaWzorca(4);
		assertEquals(1, new HashSet<SymbDniaWzorca>(Arrays.asList(symbol, tenSamSymbol)).size());

		// a full-time day P ends at its stored hour, whatever the scale of the fraction read
		SimpleDateFormat godzina = new SimpleDateFormat("HH:mm");
		WzorzecObecnosci dzien = new WzorzecObecnosci();
		// The fraction has scale 4; the end hour must stay 15:00 and not come from start plus
		// hours, which would give 16:00.
		dzien.setEtat(new BigDecimal("1.0000"));
		dzien.setSymbol("P");
		dzien.setGodzPocz(godzina.parse("08:00"));
		dzien.setIloscGodzin(new BigDecimal(8));
		dzien.setGodzKon(godzina.parse("15:00"));
		assertEquals("15:00", godzina.format(dzien.getGodzKon()));
	}

	@Test
	public void managerBySubordinatesOrSubstitutionOnly() {
		// Employee 1 has subordinates, 3 only stands in for someone, and 4 has neither.
		assertTrue(kierownikService.czyPanelKierownika(1));
		assertTrue(kierownikService.czyPanelKierownika(3));
		assertFalse(kierownikService.czyPanelKierownika(4));
	}

	@Test
	public void subordinatesOverTwoLevelsAndSupervisor() {
		// Order is part of the result: the direct subordinates 7, 2 and 3 come first, then 4 from
		// the level below.
		assertEquals(Arrays.asList(7, 2, 3, 4), ids(kierownikService.getWszyscyPodwladni(1)));
		// getPrzelozony returns a list, which here holds the single direct superior.
		assertEquals(Arrays.asList(2), ids(kierownikService.getPrzelozony(4)));
	}

	@Test
	public void modelTakesSubordinatesOfTheSubstitutedPerson() {
		PracownikECP jan = new PracownikECP();
		jan.setIdPracownik(1);
		kierownikService.createPracownikModel(jan);
		// createPracownikModel fills the tree in place: three direct subordinates, with employee 2
		// at index 1 and 4 below it.
		assertEquals(Arrays.asList(7, 2, 3), ids(jan.getPodwladni()));
		assertEquals(Arrays.asList(4), ids(jan.getPodwladni().get(1).getPodwladni()));

		PracownikECP piotr = new PracownikECP();
		piotr.setIdPracownik(3);
		kierownikService.createPracownikModel(piotr);
		// Employee 3 gets his post id but no subordinates of his own; pobierzZastepstwa then adds
		// those of the person he substitutes, with their grades loaded.
		assertEquals(Integer.valueOf(3), piotr.getIdStanowisko());
		assertTrue(piotr.getPodwladni().isEmpty());
		kierownikService.pobierzZastepstwa(piotr, true);
		assertEquals(Arrays.asList(4), ids(piotr.getPodwladni()));
		assertNotNull(piotr.getPodwladni().get(0).getZaszeregowanieBasic());
	}

	@Test
	public void resourcesScaleTheNormByTheGradeFraction() {
		// A 3/4 fraction of the 160-hour norm gives 120; two planned leave dates at a work
		// dimension of 8 give 16 hours.
		PracownikECP kierownik = pracownikZEtatem(3, 4);
		PracownikECP podwladny = pracownikZEtatem(0, 1);
		kierownik.setZaplanowaneUrlopy(Arrays.asList(new Date(), new Date()));
		kierownik.setPodwladni(Arrays.asList(podwladny));
		CzasNormatywny norma = new CzasNormatywny();
		norma.setIloscGodzin(160);
		norma.setCurrentTime(Calendar.getInstance());

		CalendarResourcesDTO res = kierownikService.generujResourcesDlaOsiCzasu(kierownik, new CalendarResourcesDTO(), norma, false, null);
		assertEquals(0, new BigDecimal(120).compareTo(res.getNormaCP()));
		assertEquals(0, new BigDecimal(16).compareTo(res.getCzasPlanowanychUrlopów()));
		// No leave data is set, so the remaining leave comes back as the string "0".
		assertEquals("0", res.getPozostalyUrlop());
		assertEquals(1, res.getChildren().size());
		// a zero numerator counts as a full post
		assertEquals(0, new BigDecimal(160).compareTo(res.getChildren().get(0).getNormaCP()));
	}

	private static PracownikECP pracownikZEtatem(int licznik, int mianownik) {
		PracownikECP p = new PracownikECP();
		// The id depends only on the numerator, which is enough to tell the two test employees
		// apart.
		p.setIdPracownik(licznik + 100);
		ZaszeregBasic z = new ZaszeregBasic();
		z.setEtatLicznik(licznik);
		z.setEtatMianownik(mianownik);
		z.setWymiarPracy(new BigDecimal(8));
		p.setZaszeregowanieBasic(z);
		return p;
	}

	@Test
	public void subordinateDetailsCountAbsencesByKind() {
		KierownikServiceImpl serwis = new KierownikServiceImpl();
		// The fields are assigned directly without injection, so only the mocked lookups run.
		serwis.zatrudnienieSerwis = mock(IZatrudnienieSerwis.class);
		serwis.czasPracyService = mock(ICzasPracyService.class);
		Zatrudnienie zatrudnienie = new Zatrudnienie();
		when(serwis.zatrudnienieSerwis.znajdzZatrudnienie(2)).thenReturn(zatrudnienie);
		List<EwidencjeNieobecnosci> nieobecnosci = new ArrayList<EwidencjeNieobecnosci>();
		// Six absences of kinds 4, 4, 1, 2, 8 and 3 are spread over four counters that total 2, 2,
		// 1 and 1, so each absence is counted once.
		for (int rodzaj : new int[] { 4, 4, 1, 2, 8, 3 }) {
			SymEwidCP symbol = new SymEwidCP();
			symbol.setRodzaj(rodzaj);
			EwidencjeNieobecnosci n = new EwidencjeNieobecnosci();
			n.setSymEwidCP(symbol);
			nieobecnosci.add(n);
		}
		when(serwis.czasPracyService.pobierzEwidencjeDotychczasowejNieobecnosciZGrafiku(any(), any(), anyInt())).thenReturn(nieobecnosci);
		PracownikBasic anna = new PracownikBasic();
		anna.setIdPracownik(2);

		serwis.uzupelnijSzczegolyPodwladnych(Arrays.asList(anna));
		assertEquals(zatrudnienie, anna.getZatrudnienie());
		assertEquals(Integer.valueOf(2), anna.getUrlopyIlosc().getUrlopy());
		assertEquals(Integer.valueOf(2), anna.getUrlopyIlosc().getUrlopyChorobowe());
		assertEquals(Integer.valueOf(1), anna.getUrlopyIlosc().getUrlopyNaZadanie());
		assertEquals(Integer.valueOf(1), anna.getUrlopyIlosc().getUrlopyInne());
	}

	@Test
	public void waitingRequestsByStatusSelectionAndSubstitution() {
		List<WniosekPrac> wnioski = new ArrayList<WniosekPrac>();
		// The third argument filters by status id, and the list passed last is filled as well; the
		// first request found there is not a substitute one.
		assertEquals(Arrays.asList(1, 2, 3), idsWnioskow(kierownikService.pobierzWnioskiPracownikow(1, 1, Arrays.asList(1), wnioski)));
		assertFalse(wnioski.get(0).isWniosekZastepczy());
		assertEquals(Arrays.asList(6, 5, 4), idsWnioskow(kierownikService.pobierzWnioskiPracownikow(1, 1, Arrays.asList(2), wnioski)));
		// An empty status list applies no filter and returns all six of employee 1's requests.
		assertEquals(6, kierownikService.pobierzWnioskiPracownikow(1, 1, Collections.<Integer>emptyList(), wnioski).size());

		// As a substitute, employee 3 sees only request 7; it is marked as a substitute request
		// and has its employee loaded.
		List<WniosekPrac> zastepstwo = kierownikService.pobierzWnioskiPracownikow(3, 3, Arrays.asList(1), wnioski);
		assertEquals(Arrays.asList(7), idsWnioskow(zastepstwo));
		assertTrue(zastepstwo.get(0).isWniosekZastepczy());
		assertEquals("Ewa", zastepstwo.get(0).getPracownik().getImie());
	}

	@Test
	public void requestInsertedWithItsAcceptorsThenDeletedWhenCancelled() {
		List<PracownikBasic> przelozeni = kierownikService.getPrzelozony(5);
		WniosekPrac urlop = wniosek(1);
		// The type 1 request goes through dodajWniosekUrlopowy346 and the type 9 request through
		// dodajWniosekUrlopowy, both with employee 5's superiors.
		kierownikService.dodajWniosekUrlopowy346(urlop, przelozeni);
		WniosekPrac dowolny = wniosek(9);
		kierownikService.dodajWniosekUrlopowy(dowolny, przelozeni);
		try {
			// The insert writes the generated id back into the object.
			assertNotNull(urlop.getIdWniosekPrac());
			List<Integer> janaNowe = idsWnioskow(kierownikService.pobierzWnioskiDoZaakceptowania(1, Arrays.asList(1)));
			assertTrue(janaNowe.contains(urlop.getIdWniosekPrac()));
			// a request type without acceptance gets no acceptors
			assertFalse(janaNowe.contains(dowolny.getIdWniosekPrac()));

			Pracownik katarzyna = new Pracownik();
			katarzyna.setIdPracownik(7);
			// Listed by employee rather than by acceptor, sample request 3 comes first, then both
			// new requests in insert order.
			assertEquals(Arrays.asList(3, urlop.getIdWniosekPrac(), dowolny.getIdWniosekPrac()),
					idsWnioskow(kierownikService.pobierzWnioskiDoZaakceptowania(Arrays.asList(katarzyna), null)));
			assertEquals(4, kierownikService.pobierzWnioskiPrac(7).size());
			assertEquals(3, kierownikService.pobierzWnioskiPrac(7, Arrays.asList(1)).size());
			// ending no earlier than 5 days ago: the approved sample request of 10 days ago drops out
			assertEquals(3, kierownikService.pobierzWnioskiPrac(7, null, -5).size());
			assertEquals(Arrays.asList(urlop.getIdWniosekPrac()), idsWnioskow(kierownikService.pobierzWnioskiPrac(7, null, -5, Arrays.asList(1))));
		} finally {
			// Each request is cancelled first, then usunWnioskiPrac deletes it; sample request 3
			// is not cancelled and survives, as the last assertion shows.
			for (WniosekPrac w : Arrays.asList(urlop, dowolny))
				kierownikService.zmienStatusWniosku(1, w.getIdWniosekPrac(), StatusWniosku.ANULOWANY.getIdStatus(), new Date());
			kierownikService.usunWnioskiPrac();
		}
		assertNull(kierownikService.pobierzWniosek(urlop.getIdWniosekPrac()));
		assertNotNull(kierownikService.pobierzWniosek(3));
	}

	/**
	 * A new request of employee 7 with status new, dated today from submission through the end of
	 * the leave.
	 */
	static WniosekPrac wniosek(int typ) {
		WniosekPrac w = new WniosekPrac();
		w.setIdPracownik(7);
		w.setTypWniosku(typ);
		w.setStatus(StatusWniosku.NOWY.getIdStatus());
		w.setDataZlozenia(new Date());
		w.setDataPoczatkowaUrlopu(new Date());
		w.setDataKoncowaUrlopu(new Date());
		return w;
	}
}
