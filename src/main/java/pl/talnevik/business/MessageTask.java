/*
 * Scheduled job that turns new kiosk messages into e-mails to employees. Each run fetches the new
 * messages from ConfigMapper and sorts each one: an approved or rejected request, a new document,
 * or, when Config asks for one e-mail per employee, a grouped new-files notice.
 * wyslijMailDoPracownika gathers the employee's names and address and checks that they have a
 * kiosk account. It then sends the mail at once through SendMailRunnable. The task gets its
 * services from the constructor, and it needs actionName set before run for the log line to name
 * the action.
 */
package pl.talnevik.business;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.talnevik.db.domain.Adres;
import pl.talnevik.db.domain.DokPracownikaKiosk;
import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.WiadomosciKioskMap;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.persistence.ConfigMapper;
import pl.talnevik.view.WybraneWartosciBean;

/**
 * Runs as a TimerTask. Each run reads the new kiosk messages and sends one mail per message. An
 * exception on one message is logged and leaves that message new; the run goes on with the rest.
 */
public class MessageTask extends TimerTask {

	/**
	 * Kept only for the getter and setter; actionName is used just in the log line at the start of
	 * run.
	 */
	private Timer timer;
	private String actionName;
	private static final Logger logger = Logger.getLogger("loger");
	/**
	 * The constructor assigns every one of these collaborators too, so a task built with new has
	 * them set without any injector.
	 */
	@Inject private ConfigMapper configMapper;
	@Inject private IPracownikSerwis pracownikSerwis;
	@Inject private IKierownikService kierownikService;
	@Inject private IDokPracownikaKioskService dokPracownikaKioskService;
	@Inject 
	IZatrudnienieSerwis zatrudnienieSerwis;
	@Inject private ISystemService systemSerwis;
	/**
	 * Handed unchanged to every SendMailRunnable as its upload map.
	 */
	private Map<String, URL> emailImages;
	
	/**
	 * Passed into every mail this task sends.
	 */
	Firma firma;

	public MessageTask(ConfigMapper configMapper,
			IPracownikSerwis pracownikSerwis,
			IKierownikService kierownikService,
			Map<String, URL> emailImages,
			IDokPracownikaKioskService dokPracownikaKioskService, Firma firma,
			ISystemService systemSerwis,IZatrudnienieSerwis zatrudnienieSerwis){
		this.configMapper = configMapper;
		this.pracownikSerwis = pracownikSerwis;
		this.kierownikService = kierownikService;
		setEmailImages(emailImages);
		this.dokPracownikaKioskService = dokPracownikaKioskService;
		this.firma = firma;
		this.setSystemSerwis(systemSerwis);
		this.zatrudnienieSerwis=zatrudnienieSerwis;
	}
	@Override
	public void run() {
		logger.info("Wyzwalam akcje " + actionName);
		try {
			// The list is read once per run, so messages stored while the loop is going wait for
			// the next run.
			List<WiadomosciKioskMap> wiadomosciKioskMap = configMapper
					.getNewWiadomosciKiosk();
			logger.info("Pobrano " + wiadomosciKioskMap.size() + " wiadomosci");
			// Counts only the calls that returned true, that is, the ones that got past the kiosk
			// account check.
			Integer sentNumber = 0;
			// Ids of employees already notified about new files in this run; the list is rebuilt
			// on every run, so grouping only works within one run.
			List<Integer> fileInfoAlreadySent = new ArrayList<Integer>();
			for (WiadomosciKioskMap wiadomosc : wiadomosciKioskMap) {
				try {
				Boolean hasBeenSent = false;
				Boolean infoSendDodged = false;
				// A request id takes priority over a document id, whatever the single-email
				// setting is.
				if (wiadomosc.getIdWnioskiPracownicze() != null) {
					hasBeenSent = wyslijMailDoPracownika(
							"Wniosek zatwierdzony", 1,
							wiadomosc.getIdWnioskiPracownicze(),
							wiadomosc.getIdWiadomosciKiosk());
				} else if (Config.isSingleEmailForNewFiles()) {
					logger.info("Jeden email dla nowych plikow");
					// The version number is needed for the employee lookup below; the employee id
					// is what this run's grouping keys on.
					Integer nrWersji=zatrudnienieSerwis.getNrWersji();
					DokPracownikaKiosk dokument = dokPracownikaKioskService
							.getDokumentyPracownikaKioskById(wiadomosc
									.getIdDokPracownikaKiosk());
					PracownikBasic pracownik = pracownikSerwis
							.znajdzPracownikaBasic(dokument.getIdPracownik(),nrWersji);
					Integer idPracownik = pracownik.getIdPracownik();
					logger.info("Pracownik " + pracownik.getImie() + " "
							+ pracownik.getNazwisko());
					logger.info("Czy juz wyslano "
							+ fileInfoAlreadySent.contains(idPracownik));
					// Only the first file message per employee sends mail, with type 3. Example:
					// three messages for employee 7 give one mail, two messages marked sent
					// without mail, and the log line reports 1 sent and 2 skipped.
					if (!fileInfoAlreadySent.contains(idPracownik)) {
						hasBeenSent = wyslijMailDoPracownika(
								"Nowy dokument/y w Panelu Pracownika", 3,
								wiadomosc.getIdDokPracownikaKiosk(),
								wiadomosc.getIdWiadomosciKiosk());
						// The id is recorded even when the call returned false for lack of an
						// account, so that employee's later messages in this run are also marked
						// sent without mail.
						fileInfoAlreadySent.add(idPracownik);
					} else {
						// quit, mail has been sent
						infoSendDodged = true;

					}
				} else if (!Config.isSingleEmailForNewFiles()) {
					hasBeenSent = wyslijMailDoPracownika(
							"Nowy dokument w Panelu Pracownika", 2,
							wiadomosc.getIdDokPracownikaKiosk(),
							wiadomosc.getIdWiadomosciKiosk());
				}
				// info has been dodged do not send email
				if (infoSendDodged) {
					// Grouped-away messages are marked sent here so the next run does not fetch
					// them again; they are not added to sentNumber.
					configMapper
							.setStatusToSent(wiadomosc.getIdWiadomosciKiosk());
				}
				if (hasBeenSent)
					sentNumber++;
				} catch (Exception e) {
					// Catching per message keeps one failing lookup or mail from stopping the rest
					// of the list.
					logger.error(e);
				}
			}
			// The skipped figure is everything fetched minus sentNumber, so it lumps together
			// grouped-away, no-account and failed messages.
			logger.info("Wysłano " + sentNumber + " powiadomień. Pominięto "
					+ (wiadomosciKioskMap.size() - sentNumber));

		} catch (Exception e) {
			// Reached when fetching the list itself fails; nothing is sent in that run.
			logger.error(e);
		}
	}

	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public ConfigMapper getConfigMapper() {
		return configMapper;
	}

	public void setConfigMapper(ConfigMapper configMapper) {
		this.configMapper = configMapper;
	}

	private String getCompanyName() {
		String nazwaFirmy = LoadProperties.loadDbProperties().getProperty(
				"JDBC.url");
		while (nazwaFirmy.indexOf("/") != -1)
			nazwaFirmy = nazwaFirmy.substring(nazwaFirmy.indexOf("/") + 1,
					nazwaFirmy.length());
		while (nazwaFirmy.indexOf("\\") != -1)
			nazwaFirmy = nazwaFirmy.substring(nazwaFirmy.indexOf("\\") + 1,
					nazwaFirmy.length());
		nazwaFirmy = nazwaFirmy.substring(0, nazwaFirmy.indexOf("."));
		return nazwaFirmy;
	}

	/**
	 * type 1 reads idElement as a request id; type 2 sends a single-document notice and any other
	 * value a grouped-files notice, both reading it as a document id. The result is sendValidated:
	 * always true for type 1, and for documents true only when the employee has a kiosk account.
	 * The mail goes out synchronously before the method returns.
	 */
	public Boolean wyslijMailDoPracownika(String mailTitle, Integer type,
			Integer idElement,Integer idWiadomosciKiosk) {
		logger.info("Próba wyslania email");
		Integer nrWersji=zatrudnienieSerwis.getNrWersji();
		List<Adres> adresyPracownika = new ArrayList<Adres>();
		String imie = "";
		String nazwisko = "";
		String nazwa = "";
		String tresc = "";
		// These empty defaults are what reach the mailer for the branches that don't fill them,
		// e.g. a blank request for document mails.
		WniosekPrac wniosek = new WniosekPrac();
		DokPracownikaKiosk dokument = new DokPracownikaKiosk();
		Boolean sendValidated = true;
		String emailSluzbowy="";

		// wniosek
		if (type == 1) {
			logger.info("Wniosek");
			wniosek = this.kierownikService.pobierzWniosek(idElement);
			// The title passed in is replaced only when the request's status id equals the
			// rejected status id.
			if (wniosek.getStatus() == StatusWniosku.ODZUCONY.getIdStatus()) {
				mailTitle = "Wniosek odrzucony";
			}
			adresyPracownika = pracownikSerwis.znajdzAdresy(wniosek
					.getIdPracownik());
			PracownikBasic pracownik = pracownikSerwis
					.znajdzPracownikaBasic(wniosek.getIdPracownik(),nrWersji);
			// Names are taken from the request's own employee object, while the work e-mail comes
			// from the basic record looked up just above.
			imie = wniosek.getPracownik().getImie();
			nazwisko = wniosek.getPracownik().getNazwisko();
			nazwa = WybraneWartosciBean.getNazwaWniosku(wniosek.getTypWniosku());
			emailSluzbowy=pracownik.getEmailSluzbowy();
		} else if (type == 2) {
			logger.info("Dokument");
			// dokument
			dokument = dokPracownikaKioskService
					.getDokumentyPracownikaKioskById(idElement);
			// The company id is looked up by the name cut out of the JDBC URL, and only a count
			// above zero lets the mail go out.
			Integer idFirma = systemSerwis.getFirmy(getCompanyName());

			Integer acc = systemSerwis.getUserHasAccount(idFirma,
					dokument.getIdPracownik());
			sendValidated = (acc > 0);
			adresyPracownika = pracownikSerwis.znajdzAdresy(dokument
					.getIdPracownik());
			PracownikBasic pracownik = pracownikSerwis
					.znajdzPracownikaBasic(dokument.getIdPracownik(),nrWersji);
			imie = pracownik.getImie();
			nazwisko = pracownik.getNazwisko();
			nazwa = dokument.getOpis();
			tresc = "Nowy dokument:";
			emailSluzbowy=pracownik.getEmailSluzbowy();
			logger.info("Pracownik " + imie + " " + nazwisko
					+ "- konto w kiosku " + sendValidated);
		} else {
			// Reached for type 3 from run, and for any other type value; it differs from type 2
			// only in the text fields.
			logger.info("Inny dokument");
			// dokument
			dokument = dokPracownikaKioskService
					.getDokumentyPracownikaKioskById(idElement);
			Integer idFirma = systemSerwis.getFirmy(getCompanyName());

			Integer acc = systemSerwis.getUserHasAccount(idFirma,
					dokument.getIdPracownik());
			sendValidated = (acc > 0);
			adresyPracownika = pracownikSerwis.znajdzAdresy(dokument
					.getIdPracownik());
			PracownikBasic pracownik = pracownikSerwis
					.znajdzPracownikaBasic(dokument.getIdPracownik(),nrWersji);
			imie = pracownik.getImie();
			nazwisko = pracownik.getNazwisko();
			nazwa = "";
			tresc = "Nowy plik/i ";
			emailSluzbowy=pracownik.getEmailSluzbowy();
			logger.info("Pracownik " + imie + " " + nazwisko
					+ "- konto w kiosku " + sendValidated);

		}

		if (sendValidated) {

			String emailAdres = null;
			// Among the home addresses (type 1), the last one in the list with a non-empty e-mail
			// wins; if none qualifies, emailAdres stays null and is still handed to the mailer.
			for (Adres adres : adresyPracownika) {
				if (adres.getTypAdresu() == 1) {
					if (adres.getEmail() != null) {
						if (!adres.getEmail().equals("")) {
							emailAdres = adres.getEmail();
						}
					}
				}
			}
			// From version 345 up, a non-empty work e-mail overrides whatever address was found
			// above.
			if(nrWersji>=345)
				if(emailSluzbowy!=null)
					if(!emailSluzbowy.equals(""))
						emailAdres=emailSluzbowy;
			logger.info("Adres " + emailAdres);

			Map<String, URL> uploadMap = getEmailImages();

			// All three types use mailTo 2, so each goes through sendMailToEmployee. The arguments
			// are positional: nazwa fills the typWniosku slot and tresc the status slot.
			SendMailRunnable SMR = new SendMailRunnable(emailAdres, mailTitle,
					imie, nazwisko, nazwa, tresc, null, wniosek, 2, "",
					uploadMap, "", null, configMapper, idWiadomosciKiosk,
					firma, null, false, false, null, null, null);
			// run is called directly rather than on a new thread, so sending blocks this timer run
			// and any exception thrown reaches the per-message catch in run.
			SMR.run();
		}
		return sendValidated;

	}

	public IKierownikService getKierownikService() {
		return kierownikService;
	}

	public void setKierownikService(IKierownikService kierownikService) {
		this.kierownikService = kierownikService;
	}

	public Map<String, URL> getEmailImages() {
		return emailImages;
	}

	public void setEmailImages(Map<String, URL> emailImages) {
		this.emailImages = emailImages;
	}

	public IDokPracownikaKioskService getDokPracownikaKioskService() {
		return dokPracownikaKioskService;
	}

	public void setDokPracownikaKioskService(
			IDokPracownikaKioskService dokPracownikaKioskService) {
		this.dokPracownikaKioskService = dokPracownikaKioskService;
	}

	public ISystemService getSystemSerwis() {
		return systemSerwis;
	}

	public void setSystemSerwis(ISystemService systemSerwis) {
		this.systemSerwis = systemSerwis;
	}

}
