/*
 * Tests the Dokumenty page bean over the sample documents: listing and filtering, downloading
 * plain and compressed files, uploading, and refusing another employee's document. It also tests
 * Paker on STR archives built by hand. page() builds the bean for one employee through a
 * PracownikBean and then init. setUp starts TestSupport and the fake faces context, whose
 * lastMessage shows what the page reported.
 */
package pl.talnevik.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.faces.component.UIComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.UploadedFile;

import pl.com.talnevik.Paker;
import pl.talnevik.TestSupport;
import pl.talnevik.business.GlobalContext;
import pl.talnevik.business.IDDService;
import pl.talnevik.business.IDokPracownikaKioskService;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.DodDokumZew;
import pl.talnevik.db.domain.DokPracownikaKiosk;
import pl.talnevik.db.domain.PracownikBasic;

/** The documents page (db/main/30-dokumenty.sql): Anna Nowak (2) has the documents 3-6, 5 stored compressed. */
public class DokumentyTest {

	private TestSupport.Faces faces;

	@Before
	public void setUp() {
		TestSupport.start();
		faces = new TestSupport.Faces();
	}

	@After
	public void tearDown() {
		faces.release();
	}

	/**
	 * init runs last, once the employee is in place on the bean.
	 */
	private static Dokumenty page(int idPracownik, String imie, String nazwisko) {
		PracownikBasic pracownik = new PracownikBasic();
		pracownik.setIdPracownik(idPracownik);
		pracownik.setImie(imie);
		pracownik.setNazwisko(nazwisko);
		PracownikBean pracownikBean = new PracownikBean();
		pracownikBean.setPracownik(pracownik);
		Dokumenty dokumenty = new Dokumenty();
		dokumenty.setPracownikBean(pracownikBean);
		dokumenty.init();
		return dokumenty;
	}

	/**
	 * The document ids in list order, so whole lists can be compared with their expected order.
	 */
	private static List<Integer> ids(List<DokPracownikaKiosk> dokumenty) {
		List<Integer> ids = new ArrayList<Integer>();
		for (DokPracownikaKiosk dokument : dokumenty) {
			ids.add(dokument.getIdDodDokumentKiosk());
		}
		return ids;
	}

	/**
	 * The current moment minus the given number of days, with the time of day kept.
	 */
	private static Date daysAgo(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -days);
		return calendar.getTime();
	}

	private static byte[] read(InputStream stream) throws Exception {
		byte[] bytes = new byte[stream.available()];
		stream.read(bytes);
		return bytes;
	}

	/**
	 * Counts the REJESTR_AKCJI rows of employee 2 that have the given description.
	 */
	private static int registerRows(String opis) throws Exception {
		try (Connection connection = TestSupport.connect();
				PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM REJESTR_AKCJI WHERE ID_PRACOWNIK = 2 AND OPIS_AKCJI = ?")) {
			statement.setString(1, opis);
			ResultSet result = statement.executeQuery();
			result.next();
			return result.getInt(1);
		}
	}

	@Test
	public void listsRecentAndAllDocumentsAndFiltersThem() {
		Dokumenty dokumenty = page(2, "Anna", "Nowak");
		// The full list runs newest first, 6 to 3; the recent list stops at 4.
		assertEquals(Arrays.asList(6, 5, 4, 3), ids(dokumenty.getDokPracownika()));
		assertEquals(Arrays.asList(6, 5, 4), ids(dokumenty.getOstanieDokPracownika()));

		// The name filter "PASEK" keeps documents 4 and 3.
		dokumenty.setNazwaDokumentu("PASEK");
		dokumenty.setFilter();
		assertEquals(Arrays.asList(4, 3), ids(dokumenty.getDokPracownika()));

		// The name is cleared first, so only the date range from 35 to 20 days ago applies, and it
		// keeps documents 5 and 4.
		dokumenty.setNazwaDokumentu(null);
		dokumenty.setDataOdDokumentu(daysAgo(35));
		dokumenty.setDataDoDokumentu(daysAgo(20));
		dokumenty.setFilter();
		assertEquals(Arrays.asList(5, 4), ids(dokumenty.getDokPracownika()));

		// cleanFilter empties the dates and brings back the full list.
		dokumenty.cleanFilter();
		assertNull(dokumenty.getDataOdDokumentu());
		assertEquals(Arrays.asList(6, 5, 4, 3), ids(dokumenty.getDokPracownika()));
	}

	@Test
	public void downloadsPlainAndCompressedDocumentsAsTheOriginalsAndRegistersIt() throws Exception {
		Dokumenty dokumenty = page(2, "Anna", "Nowak");
		IDokPracownikaKioskService service = GlobalContext.injector.getInstance(IDokPracownikaKioskService.class);
		String opis = "Kiosk Pracownika: Pobrano regulamin_pracy.txt, przez Anna Nowak";
		// Counted before the download, so the check after it holds however many rows earlier runs
		// left.
		int rows = registerRows(opis);

		byte[] plain = read(dokumenty.pobierzDokument(service.getDokumentyPracownikaKioskById(4)).getStream());
		assertEquals("PASEK WYNAGRODZENIA - Anna Nowak\nWynagrodzenie zasadnicze: 7200.00 PLN\nPremia: 500.00 PLN\nDo wyplaty: 6100.40 PLN\n",
				new String(plain, StandardCharsets.US_ASCII));

		// Document 5 is stored compressed, and its download must equal the file under the test
		// resources byte for byte.
		byte[] original = Files.readAllBytes(Paths.get("src/test/resources/pl/talnevik/view/regulamin_pracy.txt"));
		assertArrayEquals(original, read(dokumenty.pobierzDokument(service.getDokumentyPracownikaKioskById(5)).getStream()));
		// Exactly one register row is added for the download of document 5.
		assertEquals(rows + 1, registerRows(opis));
	}

	/** An STR archive: "S#T#R", "@101@", the original size, the name, 4 free bytes, the parts with their lengths. */
	private static byte[] str(String nazwa, int rozmiar, byte[]... czesci) {
		// A 1000-byte little-endian buffer; the result is cut at the write position.
		ByteBuffer archiwum = ByteBuffer.allocate(1000).order(ByteOrder.LITTLE_ENDIAN);
		// After the marker come the original size and the name length, each as a 4-byte int.
		archiwum.put("S#T#R@101@".getBytes(StandardCharsets.US_ASCII)).putInt(rozmiar).putInt(nazwa.length());
		archiwum.put(nazwa.getBytes(StandardCharsets.US_ASCII)).putInt(0);
		for (byte[] czesc : czesci)
			archiwum.putShort((short) czesc.length).put(czesc);
		return Arrays.copyOf(archiwum.array(), archiwum.position());
	}

	/** A part: the flag byte (0x80 stored, 0 compressed, then the command word 0: literals only), then the bytes. */
	private static byte[] czesc(int flaga, byte[] bajty) {
		// A compressed part (flag 0) gets two more bytes for the command word: "ab" becomes 0, 0,
		// 0, 'a', 'b', five bytes, while a stored "hi" becomes 0x80, 'h', 'i'.
		byte[] czesc = new byte[bajty.length + (flaga == 0 ? 3 : 1)];
		czesc[0] = (byte) flaga;
		// The data goes at the end of the part, so the command word stays zero.
		System.arraycopy(bajty, 0, czesc, czesc.length - bajty.length, bajty.length);
		return czesc;
	}

	@Test
	public void strArchivesGiveBackExactlyTheirContent() throws Exception {
		// two compressed parts ("ab", then "c" and 12 zero bytes) under a 10-character name
		byte[] plik = Arrays.copyOf("abc".getBytes(StandardCharsets.US_ASCII), 15);
		Paker paker = new Paker();
		byte[] archiwum = str("plik01.txt", 15, czesc(0, Arrays.copyOf(plik, 2)), czesc(0, Arrays.copyOfRange(plik, 2, 15)));
		assertArrayEquals(plik, paker.decompression(archiwum));
		assertEquals("plik01.txt", paker.getNameFile());
		// A second call on the same Paker must give the same bytes again.
		assertArrayEquals(plik, paker.decompression(archiwum));

		// a stored part of two bytes
		byte[] hi = { 'h', 'i' };
		assertArrayEquals(hi, new Paker().decompression(str("a.txt", 2, czesc(0x80, hi))));
	}

	@Test
	public void uploadIsStoredInBothDatabasesAndListed() throws Exception {
		Dokumenty dokumenty = page(4, "Ewa", "Zielinska");
		// A name based on the time keeps repeated runs from colliding.
		String nazwa = "do_kadr_" + System.currentTimeMillis() + ".txt";
		byte[] content = "Prosze o zaswiadczenie o zatrudnieniu.".getBytes(StandardCharsets.US_ASCII);
		UploadedFile file = mock(UploadedFile.class);
		when(file.getFileName()).thenReturn(nazwa);
		when(file.getContents()).thenReturn(content);

		dokumenty.handleFileUpload(new FileUploadEvent(mock(UIComponent.class), file));

		assertEquals("Plik " + nazwa + " został wysłany.", faces.lastMessage());
		// The new upload comes first in both the full and the recent list.
		DokPracownikaKiosk dokument = dokumenty.getDokPracownika().get(0);
		assertEquals(nazwa, dokument.getNazwa());
		assertEquals(dokument.getIdDodDokumentKiosk(), dokumenty.getOstanieDokPracownika().get(0).getIdDodDokumentKiosk());
		DodDokumZew zew = GlobalContext.injector.getInstance(IDDService.class).getDodatkowyDokument(dokument.getIdDodDokumentZew());
		assertEquals(nazwa, zew.getName());
		// The upload is stored with compression 0, and its download gives back exactly the
		// uploaded bytes.
		assertEquals(Integer.valueOf(0), zew.getCompression());
		assertArrayEquals(content, read(dokumenty.pobierzDokument(dokument).getStream()));
	}

	@Test
	public void refusesAnotherEmployeesDocument() {
		Dokumenty dokumenty = page(2, "Anna", "Nowak");
		// Document 1 belongs to another employee.
		DokPracownikaKiosk jana = GlobalContext.injector.getInstance(IDokPracownikaKioskService.class).getDokumentyPracownikaKioskById(1);

		// The page returns nothing for it and reports a session error.
		assertNull(dokumenty.pobierzDokument(jana));
		assertEquals("Wystąpił błąd sesji ", faces.lastMessage());
	}
}
