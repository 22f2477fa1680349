package pl.talnevik.view;

import com.google.inject.Inject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.talnevik.business.BaseBean;
import pl.talnevik.business.Config;
import pl.talnevik.business.ConfigServiceImpl;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.business.IPracownikSerwis;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.business.SendMailRunnable;
import pl.talnevik.db.domain.Adres;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.WniosekPrac;

/**
 * The requests waiting for the logged-in manager, and his decision on one of them.
 */
@SuppressWarnings("serial")
@ManagedBean(name = "wnioskiPracBean")
@SessionScoped
public class WnioskiPracBean extends BaseBean {

	@ManagedProperty("#{pracownikBean}")
	private PracownikBean pracownikBean;
	@ManagedProperty("#{config}")
	private Config config;
	@Inject
	IKierownikService kierownikService;
	@Inject
	IPracownikSerwis pracownikSerwis;
	@Inject
	ConfigServiceImpl configSerwis;

	private List<WniosekPrac> wnioskiDoZaakceptowania = new ArrayList<WniosekPrac>();

	@Override
	@PostConstruct
	public void init() {
		super.init();
	}

	/**
	 * Read again on every call: the new requests waiting for the manager, his own and (flagged
	 * wniosekZastepczy) those of the people he stands in for. Selection 1 of pobierzWnioskiPracownikow
	 * is the NOWY status.
	 */
	public List<WniosekPrac> getWnioskiDoZaakceptowania() {
		PracownikBasic kierownik = pracownikBean.getPracownik();
		wnioskiDoZaakceptowania = kierownikService.pobierzWnioskiPracownikow(kierownik.getIdPracownik(),
				kierownik.getIdStanowisko(), Arrays.asList(1), wnioskiDoZaakceptowania);
		return wnioskiDoZaakceptowania;
	}

	public void akceptujWniosek(WniosekPrac wniosek) {
		zmienStatus(wniosek, StatusWniosku.ZATWIERDZONY);
	}

	public void odrzucWniosek(WniosekPrac wniosek) {
		zmienStatus(wniosek, StatusWniosku.ODZUCONY);
	}

	/**
	 * Stores the decision with the manager as acceptor and the current date, then mails the employee
	 * and, for an accepted request, HR (kiosk.kadrowa.mail). The mails go out on their own threads,
	 * so a failed send leaves the decision in place.
	 */
	private void zmienStatus(WniosekPrac wniosek, StatusWniosku status) {
		PracownikBasic kierownik = pracownikBean.getPracownik();
		Date dataAkceptacji = new Date();
		kierownikService.zmienStatusWniosku(kierownik.getIdPracownik(), wniosek.getIdWniosekPrac(), status.getIdStatus(), dataAkceptacji);
		wniosek.setStatus(status.getIdStatus());
		wniosek.setIdOsobaAkceptWniosek(kierownik.getIdPracownik());
		wniosek.setDataAkceptacji(dataAkceptacji);

		Map<String, URL> uploadMap = configSerwis.getEmailImages();
		String nazwaWniosku = WybraneWartosciBean.getNazwaWniosku(wniosek.getTypWniosku());
		String kierownikImieNazwisko = kierownik.printNameAndSurname();
		// read before the first mail thread starts: each send reloads the shared settings
		String[] adresyKadr = Config.getAdresMailDoKadr();
		Boolean dodatkoweInformacje = config.isDodatkoweInforamacjeWWiadomosciach();
		new Thread(new SendMailRunnable(adresPracownika(wniosek.getIdPracownik(), wniosek.getPracownik()),
				"Wniosek " + status.getNameStatus().toLowerCase(), wniosek.getPracownikImie(), wniosek.getPracownikNazwisko(),
				nazwaWniosku, status.getNameStatus(), wniosek.getIdWniosekPrac(), wniosek, 2, "", uploadMap,
				kierownikImieNazwisko, null, null, null, config.getFirma(), null, false, false, null, null, null)).start();

		if (status == StatusWniosku.ZATWIERDZONY && adresyKadr != null) {
			for (String adres : adresyKadr) {
				new Thread(new SendMailRunnable(adres.trim(), "Wniosek zatwierdzony", wniosek.getPracownikImie(),
						wniosek.getPracownikNazwisko(), nazwaWniosku, status.getNameStatus(), wniosek.getIdWniosekPrac(), wniosek, 3,
						"", uploadMap, kierownikImieNazwisko, kierownik.getEmailSluzbowy(), null, null, config.getFirma(), null,
						false, dodatkoweInformacje, wniosek.getPracownik().getNrAkt(), null, null)).start();
			}
		}
	}

	/**
	 * As MessageTask picks it: the work mail address, else the mail of the address of residence
	 * (type 1).
	 */
	private String adresPracownika(Integer idPracownik, PracownikBasic pracownik) {
		if (pracownik.getEmailSluzbowy() != null && !pracownik.getEmailSluzbowy().equals("")) {
			return pracownik.getEmailSluzbowy();
		}
		String emailAdres = null;
		for (Adres adres : pracownikSerwis.znajdzAdresy(idPracownik)) {
			if (adres.getTypAdresu() == 1 && adres.getEmail() != null && !adres.getEmail().equals("")) {
				emailAdres = adres.getEmail();
			}
		}
		return emailAdres;
	}

	public PracownikBean getPracownikBean() {
		return pracownikBean;
	}

	public void setPracownikBean(PracownikBean pracownikBean) {
		this.pracownikBean = pracownikBean;
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}
}
