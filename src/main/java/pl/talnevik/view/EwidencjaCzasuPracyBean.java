/*
 * A session-scoped facade that lets pages record and remove employee presence, absence and planned
 * leave, passing each call straight to czasPracyService. At creation it asks configSerwis for the
 * absence symbols and the day-pattern symbols chosen by Config's manager settings, and it keeps
 * both lists for the session. The two Json getters serialise those lists with a new Gson on every
 * call so page scripts can read them. Only addAbsencjaPracownika catches failures; the other
 * methods let service exceptions reach the caller.
 */
package pl.talnevik.view;

import com.google.gson.Gson;
import com.google.inject.Inject;

import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

import pl.com.talnevik.exceptions.WzDniaPracNotFound;
import pl.talnevik.business.BaseBean;
import pl.talnevik.business.Config;
import pl.talnevik.business.ConfigServiceImpl;
import pl.talnevik.business.ICzasPracyService;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.SymbDniaWzorca;

@ManagedBean
@SessionScoped
public class EwidencjaCzasuPracyBean extends BaseBean {
	
	private static final long serialVersionUID = 1L;

	@ManagedProperty("#{config}")
	private Config config;
		
	@Inject
	IKierownikService kierownikService;
	
	@Inject
	ICzasPracyService czasPracyService;
	
	@Inject
	ConfigServiceImpl configSerwis;
	
	private List<SymEwidCP> dostepneSymboleEwidencji;
	private List<SymbDniaWzorca> dostepneSymboleDniaWzorca;
	
	@PostConstruct
	@Override
	public void init() {
		super.init();
	
		// These lists are loaded only here, so for the whole session they hold the symbols that
		// were configured when the session began.
		setDostepneSymboleEwidencji(configSerwis.getSymEwidCP(Config.getSymNieobecDostDlaKierownika()));
		setDostepneSymboleDniaWzorca(configSerwis.getSymDniaWzorca(Config.getSymObecDostDlaKierownika()));
	}

	
	/**
	 * A null list serialises to the text null rather than to an empty array.
	 */
	public String getDostepneSymboleDniaWzorcaJsonList() {
		return new Gson().toJson(dostepneSymboleDniaWzorca);
	}

	public String getDostepneSymboleEwidencjiJsonList() {
		return new Gson().toJson(dostepneSymboleEwidencji);
	}

	/** False when the absence was not stored: no employment that day, one already there, or an error. */
	public boolean addAbsencjaPracownika(PracownikBasic aPracownik, Date dataAbsencji, Integer idSymbolECP) {
		
		// Any exception, checked or unchecked, is printed and reported as false, the same result
		// as a refused insert.
		try{
			return czasPracyService.dodajAbsencjePracownika(aPracownik, idSymbolECP, dataAbsencji);  
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public void addPlanUrlopuPracownika(Integer idPracownik, Date dataUrlopu) {
		czasPracyService.dodajUrlopPlanowany(idPracownik, dataUrlopu);
	}

	/**
	 * Returns the service's string unchanged and, unlike addAbsencjaPracownika, lets
	 * WzDniaPracNotFound reach the caller.
	 */
	public String addObecnoscPracownika(Pracownik aPracownik, Date dataObecnosci, Integer idSymbolDniaWzorca) throws WzDniaPracNotFound {
		return czasPracyService.dodajObecnoscPracownika(aPracownik, idSymbolDniaWzorca, dataObecnosci);
	}
	
	public void removeObecnoscPracownika(Integer idPozwzDniPrac) {
		czasPracyService.usunObecnoscPracownika(idPozwzDniPrac);
	}
	
	public void removeAbsencjaPracownika(PracownikBasic pracownik, Integer idSymbolECP, Date dataAbsencji) {
		czasPracyService.usunAbsencjePracownika(pracownik, idSymbolECP, dataAbsencji);
	}
	
	/**
	 * Takes an employee id, whereas removeAbsenceInPeriod takes an idAngaz; both pass the period
	 * bounds on as given.
	 */
	public void removePresenceInPeriod(Integer idPracownik, Date poczatek, Date koniec) {
		this.czasPracyService.removePresenceInPeriod(idPracownik, poczatek, koniec);
	}
	
	public void removeAbsenceInPeriod(Integer idAngaz, Date dataOd, Date dataDo) {
		this.czasPracyService.removeAbsenceInPeriod(idAngaz, dataOd, dataDo);
	}

	public void removePlanUrlopuPracownika(Integer idPracownik, Date dataUrlopu) {
		czasPracyService.usunUrlopPlanowany(idPracownik, dataUrlopu);
	}
	
	/**
	 * Passes the three values through unchanged and returns the service's list of ids.
	 */
	public List<Integer> pobierzIdDoUsunieciaZKalendarza(Integer idAngaz, Integer idNieobecnosciKalendarza, Date dataObecnosci) {
		return czasPracyService.pobierzIdDoUsunieciaZKalendarza(idAngaz, idNieobecnosciKalendarza, dataObecnosci);
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public List<SymEwidCP> getDostepneSymboleEwidencji() {
		return dostepneSymboleEwidencji;
	}


	public void setDostepneSymboleEwidencji(
			List<SymEwidCP> dostepneSymboleEwidencji) {
		this.dostepneSymboleEwidencji = dostepneSymboleEwidencji;
	}


	public List<SymbDniaWzorca> getDostepneSymboleDniaWzorca() {
		return dostepneSymboleDniaWzorca;
	}


	public void setDostepneSymboleDniaWzorca(List<SymbDniaWzorca> dostepneSymboleDniaWzorca) {
		this.dostepneSymboleDniaWzorca = dostepneSymboleDniaWzorca;
	}
	
}
