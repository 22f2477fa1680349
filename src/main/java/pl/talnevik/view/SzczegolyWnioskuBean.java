/*
 * Shows one WniosekPrac to a manager and lets them accept or reject it. pobierzWniosek takes the
 * request from a hashed idWniosku GET parameter, or else from the value chosen in
 * WybraneWartosciBean. It checks the request against the manager's list awaiting approval in
 * WnioskiPracBean, hides it with an error if it is absent, and loads the requester's leave for the
 * current year. Accept and reject pass the request to WnioskiPracBean only while it is shown, so
 * pobierzWniosek must run before them.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import java.util.Calendar;
import java.util.Date;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import pl.com.talnevik.utils.RejestrOperacjiUtils;
import pl.talnevik.business.BaseBean;
import pl.talnevik.business.Config;
import pl.talnevik.business.ConfigServiceImpl;
import pl.talnevik.business.DataServiceConst;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.business.IZatrudnienieSerwis;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.Urlop;
import pl.talnevik.db.domain.WniosekPrac;

@ManagedBean
@ViewScoped
public class SzczegolyWnioskuBean extends BaseBean{
	
	@ManagedProperty("#{config}")
	private Config config;
	
	@ManagedProperty("#{pracownikBean}")
	private PracownikBean pracownikBean;
	
	@ManagedProperty("#{wnioskiPracBean}")
	private WnioskiPracBean wnioski;
	@ManagedProperty("#{wybraneWartosciBean}")
	private WybraneWartosciBean wybraneWartosci;
	
	@Inject
	IKierownikService kierownikService;
	
	@Inject
	ConfigServiceImpl configSerwis;
	
	private WniosekPrac wybranyWniosek;
	
	/**
	 * Starts as true and is set to false when the request is not in the manager's approval list;
	 * czyWniosekDoZaakceptowania refuses to act while it is false.
	 */
	private boolean showWybranyWniosek = true;
 	
	private Urlop urlop;
	
	@Inject
	IZatrudnienieSerwis zatrudnienieSerwis;
	
	public SzczegolyWnioskuBean() {
		super();
	}
	
	@Override
	@PostConstruct
	public void init() {

		super.init();
		// Records a view of the request details for the logged-in employee, so a logged-in
		// employee must already be in PracownikBean.
		configSerwis.addRegisterAction(RejestrOperacjiUtils.RO_KIOSK_WNIOSKI, getPracownikBean().getPracownik().getIdPracownik(), RejestrOperacjiUtils.opisOperacjiPodglad(getPracownikBean().getPracownik().getIdPracownik(),RejestrOperacjiUtils.WNIOSKI_SZCZEGOLY));
		
	}
	
	public void pobierzWniosek(){
		
		String idWnioskuHash = DataServiceConst.getValueOfGETParam("idWniosku");
		if(idWnioskuHash != null) {
			try{
				// A failure to decode the hash, to parse the number or to load the request is
				// swallowed by the catch below.
				String idWnioskuStr = DataServiceConst.decodeIdHash(idWnioskuHash);
				Integer idWnioskuDoAkceptacji = Integer.parseInt(idWnioskuStr);
				wybranyWniosek = kierownikService.pobierzWniosek(idWnioskuDoAkceptacji);
			}catch(Exception nfe){
				// an invalid id leaves the request to be taken from the selected values below
			}
		}
		
		// With nothing loaded from the parameter, the selected value is used and always shown
		// without the approval-list check. A null selection makes getIdPracownik throw.
		if(wybranyWniosek==null){
			wybranyWniosek = wybraneWartosci.getWybranyWniosekSzczegoly();
			setShowWybranyWniosek(true);
			getUrlopByPracownik(wybranyWniosek.getIdPracownik());
			return;
		}else{
			// When WnioskiPracBean exists but has no list, the request is hidden; when there is no
			// WnioskiPracBean at all, no check runs and the request stays shown.
			if(getWnioski()!=null && getWnioski().getWnioskiDoZaakceptowania()==null){
				setShowWybranyWniosek(false);
				FacesContext.getCurrentInstance().addMessage( null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Wybrany wniosek nie znajduje się wśród twoich wniosków do zaakceptowania", ""));
			}
				if(getWnioski()!=null && getWnioski().getWnioskiDoZaakceptowania()!=null && wybranyWniosek != null ){
					// indexOf compares with equals, so a freshly loaded request matches a list
					// entry only if WniosekPrac.equals treats the two as the same.
					if(getWnioski().getWnioskiDoZaakceptowania().indexOf(wybranyWniosek)==-1){
						setShowWybranyWniosek(false);
						FacesContext.getCurrentInstance().addMessage( null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Wybrany wniosek nie znajduje się wśród twoich wniosków do zaakceptowania", ""));
					}else{
						Integer wniosekIndeks = getWnioski().getWnioskiDoZaakceptowania().indexOf(wybranyWniosek);
						WniosekPrac sprawdzanyWniosek = getWnioski().getWnioskiDoZaakceptowania().get(wniosekIndeks);
						// The flag is copied from the list entry to the loaded request only when
						// it is true; a false flag never clears it.
						if(sprawdzanyWniosek.isWniosekZastepczy()) {
							wybranyWniosek.setWniosekZastepczy(true);
						}
					}
				}
		}
		
		// The requester's leave is loaded even when the request is hidden.
		getUrlopByPracownik(wybranyWniosek.getIdPracownik());	
		
	}
	
	/**
	 * Like odrzucWniosek, it returns null to stay on the page with an error, or redirects to the
	 * list after WnioskiPracBean has handled the request.
	 */
	public String akceptujWniosek(){
		if(!czyWniosekDoZaakceptowania()) {
			return null;
		}
		wnioski.akceptujWniosek(wybranyWniosek);
		return "/app/wnioskiPracownikow.jsf?faces-redirect=true";		
	}
	
	public String odrzucWniosek(){
		if(!czyWniosekDoZaakceptowania()) {
			return null;
		}
		wnioski.odrzucWniosek(wybranyWniosek);
		return "/app/wnioskiPracownikow.jsf?faces-redirect=true";
	}

	private boolean czyWniosekDoZaakceptowania() {
		if(wybranyWniosek == null || !showWybranyWniosek) {
			FacesContext.getCurrentInstance().addMessage( null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Wybrany wniosek nie znajduje się wśród twoich wniosków do zaakceptowania", ""));
			return false;
		}
		return true;
	}

	/**
	 * Reloads the request by its id and leaves showWybranyWniosek as it was.
	 */
	public void showSzczegolyWniosku(WniosekPrac wybranyWniosek){
		this.wybranyWniosek = kierownikService.pobierzWniosek(wybranyWniosek.getIdWniosekPrac());
	}
	
	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public WniosekPrac getWybranyWniosek() {
		return wybranyWniosek;
	}

	public void setWybranyWniosek(WniosekPrac wybranyWniosek) {
		this.wybranyWniosek = wybranyWniosek;
	}

    public WnioskiPracBean getWnioski() {
		return wnioski;
	}

	public void setWnioski(WnioskiPracBean wnioski) {
		this.wnioski = wnioski;
	}

	public boolean isShowWybranyWniosek() {
		return showWybranyWniosek;
	}

	public void setShowWybranyWniosek(boolean showWybranyWniosek) {
		this.showWybranyWniosek = showWybranyWniosek;
	}

	public WybraneWartosciBean getWybraneWartosci() {
		return wybraneWartosci;
	}

	public void setWybraneWartosci(WybraneWartosciBean wybraneWartosci) {
		this.wybraneWartosci = wybraneWartosci;
	}
	
	/**
	 * The year is taken from the current date in the default time zone, so a request spanning New
	 * Year shows the current year's leave.
	 */
	public void getUrlopByPracownik(Integer idPracownik) {
		Date rokDate = new Date();
		Calendar rokCal = Calendar.getInstance();
		rokCal.setTime(rokDate);
		urlop = zatrudnienieSerwis.pobierzUrlop(idPracownik, rokCal.get(Calendar.YEAR));
	}

	public Urlop getUrlop() {
		return urlop;
	}

	public void setUrlop(Urlop urlop) {
		this.urlop = urlop;
	}
	
	public String dataPoczatkowaNazwa() {
		// Types 4 and 14 get their own captions and every other type gets the generic one;
		// wybranyWniosek must not be null.
		if(wybranyWniosek.getTypWniosku() == 4) {
			return "Data wystąpienia";
		}else if (wybranyWniosek.getTypWniosku() == 14) {
			return "Data święta";
		}else
			return "Data początkowa";
	}
	
	public String dataKoncowaNazwa() {
		if(wybranyWniosek.getTypWniosku() == 4 || wybranyWniosek.getTypWniosku() == 14) {
			return "Data odbioru";
		}else
			return "Data końcowa";
	}

	public String getPozostaloUrlopuStr() {
		if(urlop != null) {
			// Returns an empty string when no leave was loaded; Config decides whether the
			// remaining leave is shown in hours.
			return urlop.getDoWykorzystaniaStr(Config.isGodzinowaPrezentacjaUrlopow());
		}else {
			return "";
		}
	}

	public PracownikBean getPracownikBean() {
		return pracownikBean;
	}

	public void setPracownikBean(PracownikBean pracownikBean) {
		this.pracownikBean = pracownikBean;
	}

}
