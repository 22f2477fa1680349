/*
 * Carries every value needed for one notification e-mail and, when run, passes a subset of them to
 * one MailSender method chosen by mailTo. It can be handed to a thread or, as MessageTask does,
 * run in place on the caller's thread. The setters allow changing values after construction, as
 * long as it happens before run.
 */
package pl.talnevik.business;

import java.net.URL;
import java.util.Map;

import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.persistence.ConfigMapper;

/**
 * Klasa typu Runnable do wysyłania maili
 */

public class SendMailRunnable implements Runnable {

	String emailAdres;
	String mailTitle;
	String imie;
	String nazwisko;
	String typWniosku;
	String status;
	/**
	 * 1 selects sendMailToManager, 2 sendMailToEmployee and 3 sendMailToCadre; any other value
	 * sends nothing, and null throws NullPointerException when the switch unboxes it.
	 */
	Integer mailTo;
	Integer idWniosek;
	WniosekPrac wniosek;
	String url;
	Integer idElement;
	ConfigMapper configMapper;
	private String nazwiskoImieKierownika;
	private boolean isWniosekKierownika;
	private Map<String, URL> uploadMap;
	private String replyto;
	private Integer idWiadomosciKiosk;
	private String pozostaloUrlopu;
	private Boolean dodatkoweInformacje;
	private String nrAkt;
	private String jednostkaKadrowa;
	private Boolean isGodzinowaPrezentacjaUrlopu;
	
	Firma firma;

	/**
	 * The 22 parameters are purely positional and many are Strings or nullable wrappers, so a
	 * swapped argument still compiles; callers pass null or "" for the values their mailTo branch
	 * ignores.
	 */
	public SendMailRunnable(String emailAdres, String mailTitle,
			String imie, String nazwisko, String typWniosku, String status,
			Integer idWniosek, WniosekPrac wniosek, Integer mailTo, String url,
			Map<String, URL> uploadMap, String nazwiskoImieKierownika,
			String replyto, ConfigMapper configMapper,
			Integer idWiadomosciKiosk, Firma firma, String pozostaloUrlopu,
			boolean isWniosekKierownika, Boolean dodatkoweInformacje,
			String nrAkt, String jednostkaKadrowa,
			Boolean isGodzinowaPrezentacjaUrlopu) {
		this.emailAdres = emailAdres;
		this.mailTitle = mailTitle;
		this.imie = imie;
		this.nazwisko = nazwisko;
		this.typWniosku = typWniosku;
		this.status = status;
		this.idWniosek = idWniosek;
		this.wniosek = wniosek;
		this.url = url;
		this.mailTo = mailTo;
		this.replyto = replyto;
		this.setUploadMap(uploadMap);
		this.setNazwiskoImieKierownika(nazwiskoImieKierownika);
		this.idWiadomosciKiosk = idWiadomosciKiosk;
		this.configMapper = configMapper;
		this.firma = firma;
		this.pozostaloUrlopu = pozostaloUrlopu;
		this.isWniosekKierownika = isWniosekKierownika;
		this.dodatkoweInformacje = dodatkoweInformacje;
		this.nrAkt = nrAkt;
		this.jednostkaKadrowa = jednostkaKadrowa;
		this.isGodzinowaPrezentacjaUrlopu = isGodzinowaPrezentacjaUrlopu;
	}

	@Override
	public void run() {
		// A new MailSender is created on every run; nothing is kept between runs.
		MailSender mailSender = new MailSender();
		switch (mailTo) {
		case 1:// kierownik
			// The only branch that uses idWniosek, url, pozostaloUrlopu and
			// isGodzinowaPrezentacjaUrlopu.
			mailSender.sendMailToManager(emailAdres, mailTitle, imie,
					nazwisko, typWniosku, status, idWniosek, wniosek, url,
					uploadMap, nazwiskoImieKierownika, replyto, firma,
					configMapper, idWiadomosciKiosk, pozostaloUrlopu,
					dodatkoweInformacje, nrAkt, jednostkaKadrowa,
					isGodzinowaPrezentacjaUrlopu);
			break;
		case 2:// pracownik
			// Passes the fewest values, leaving out replyto, nrAkt, jednostkaKadrowa and
			// dodatkoweInformacje.
			mailSender.sendMailToEmployee(emailAdres, mailTitle, imie,
					nazwisko, typWniosku, status, uploadMap,
					nazwiskoImieKierownika, wniosek, firma, configMapper,
					idWiadomosciKiosk);
			break;
		case 3:// dokument, pracownik
			// The only branch that passes isWniosekKierownika; like case 1 it also passes replyto,
			// dodatkoweInformacje, nrAkt and jednostkaKadrowa.
			mailSender.sendMailToCadre(emailAdres, mailTitle, imie,
					nazwisko, typWniosku, status, wniosek, uploadMap,
					replyto, firma, configMapper, idWiadomosciKiosk,
					isWniosekKierownika, nazwiskoImieKierownika,
					dodatkoweInformacje, nrAkt, jednostkaKadrowa);
			break;
		default:
			break;
		}
	}

	public Map<String, URL> getUploadMap() {
		return uploadMap;
	}

	public void setUploadMap(Map<String, URL> uploadMap) {
		this.uploadMap = uploadMap;
	}

	public String getNazwiskoImieKierownika() {
		return nazwiskoImieKierownika;
	}

	public void setNazwiskoImieKierownika(String nazwiskoImieKierownika) {
		this.nazwiskoImieKierownika = nazwiskoImieKierownika;
	}

	public String getPozostaloUrlopu() {
		return pozostaloUrlopu;
	}

	public void setPozostaloUrlopu(String pozostaloUrlopu) {
		this.pozostaloUrlopu = pozostaloUrlopu;
	}

	public boolean isWniosekKierownika() {
		return isWniosekKierownika;
	}

	public void setWniosekKierownika(boolean isWniosekKierownika) {
		this.isWniosekKierownika = isWniosekKierownika;
	}

	public Boolean getDodatkoweInformacje() {
		return dodatkoweInformacje;
	}

	public void setDodatkoweInformacje(Boolean dodatkoweInformacje) {
		this.dodatkoweInformacje = dodatkoweInformacje;
	}

	public String getNrAkt() {
		return nrAkt;
	}

	public void setNrAkt(String nrAkt) {
		this.nrAkt = nrAkt;
	}

	public String getJednostkaKadrowa() {
		return jednostkaKadrowa;
	}

	public void setJednostkaKadrowa(String jednostkaKadrowa) {
		this.jednostkaKadrowa = jednostkaKadrowa;
	}

	public Boolean getIsGodzinowaPrezentacjaUrlopu() {
		return isGodzinowaPrezentacjaUrlopu;
	}

	public void setIsGodzinowaPrezentacjaUrlopu(
			Boolean isGodzinowaPrezentacjaUrlopu) {
		this.isGodzinowaPrezentacjaUrlopu = isGodzinowaPrezentacjaUrlopu;
	}
}
