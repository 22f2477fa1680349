/*
 * Session-scoped JSF backing bean for a dialog that edits one employee's work time on one day.
 * setECPDialogParams reads the "idPracownik" and "date" request parameters. It loads the day
 * record, attendance pattern, from-to RCP record and overtime record, and turns their stored hour
 * numbers into time strings for the form. saveCzasPracy turns those strings back into decimal
 * hours and adds or edits each record, and deleteCzasPracy removes them. Both act on fields that
 * setECPDialogParams fills (ewidenacja, ewidencjaRCP, nadgodziny, selectedDate, wzDniaPrac), so it
 * must run first; the isWzorzec* getters also need wzDniaPrac loaded.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

import org.primefaces.context.RequestContext;

import pl.talnevik.db.domain.DzienPracy;
import pl.talnevik.db.domain.EwidencjaRCP;
import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.KonfFirmy;
import pl.talnevik.db.domain.Nadgodziny;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.WzorDniPrac;
import pl.talnevik.db.domain.WzorzecObecnosci;

/**
 * Session scope keeps the loaded records alive between loading the dialog, rendering it and
 * saving, which is why setECPDialogParams must clear them each time.
 */
@ManagedBean
@SessionScoped
public class CzasPracyBean extends BaseBean {

	/**
	 * Filled from the JSF "config" bean; its version number is passed when looking up the
	 * employee.
	 */
	@ManagedProperty("#{config}")
	Config config;
	
	@Inject IKierownikService kierownikService;
	@Inject ICzasPracyService czasPracyService;
	@Inject ConfigServiceImpl configSerwis;
	@Inject IPracownikSerwis pracownikSerwis;
	@Inject IZatrudnienieSerwis zatrudnienieService;
	
	private Pracownik selectedPracownik;
	private Integer idSelectedPracownik;
	private String nazwaPracownika;
	private String selectedDateStr;
	private String inputTime;
	private Date selectedDate;
	/**
	 * Day records for the selected employee and date. Its first element decides whether
	 * saveCzasPracy edits or adds, and which day deleteCzasPracy removes.
	 */
	List<EwidencjeCzasuPracy> ewidenacja;
	
	/**
	 * Work-day pattern valid on the selected date; its typWzorca value drives isWzorzecGodzinowy,
	 * isWzorzecDzienny and isWzorzecOdDo.
	 */
	private WzorDniPrac wzDniaPrac;
	
	/**
	 * Start and end times as "HH:mm"; setECPDialogParams fills them only for the from-to pattern.
	 */
	private String godzinaPoczatkowa;
	private String godzinaKoncowa;
	
	/**
	 * Loaded day record used for display; saveCzasPracy builds its own local DzienPracy of the
	 * same name instead of using this field.
	 */
	private EwidencjeCzasuPracy dzienPracy;
	/**
	 * Existing RCP record for the loaded day; when non-null, saveCzasPracy edits it and
	 * deleteCzasPracy removes it.
	 */
	EwidencjaRCP ewidencjaRCP;
	
	/**
	 * Overtime and extra-hour fields as time strings; the Dodatkowe_I..III fields map to the
	 * SzkodliweIV..VI properties of Nadgodziny.
	 */
	private String czasPracy50;
	private String czasPracy100;
	private String czasPracyNocne;
	private String czasPracySzkodliwe_I;
	private String czasPracySzkodliwe_II;
	private String czasPracySzkodliwe_III;
	private String czasPracyDodatkowe_I;
	private String czasPracyDodatkowe_II;
	private String czasPracyDodatkowe_III;
	private String testValue;
	
	/**
	 * Either the loaded overtime record or an empty one with a null id, which makes saveCzasPracy
	 * insert rather than edit.
	 */
	private Nadgodziny nadgodziny;

	List<KonfFirmy> dodatkoweKolumny;

	@Override
	@PostConstruct
	public void init() {
		super.init();
	}
	
	/**
	 * Every per-dialog field is reset first because the bean outlives one dialog; without this,
	 * values from the previously opened employee or day would be shown and saved again.
	 */
	public void setECPDialogParams() {
		
		inputTime = null;
		godzinaPoczatkowa = null;
		godzinaKoncowa = null;
		
		dzienPracy = null;
		ewidencjaRCP = null;
		
		nadgodziny = new Nadgodziny();
		czasPracy50 = null;
		czasPracy100 = null;
		czasPracyNocne = null;
		czasPracySzkodliwe_I = null;
		czasPracySzkodliwe_II = null;
		czasPracySzkodliwe_III = null;
		czasPracyDodatkowe_I = null;
		czasPracyDodatkowe_II = null;
		czasPracyDodatkowe_III = null;
		
		Map<String, String> params = 
				FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String idPracownikStr = params.get("idPracownik");
		// A missing or non-numeric "idPracownik" parameter makes Integer.valueOf throw
		// NumberFormatException.
		idSelectedPracownik = Integer.valueOf(idPracownikStr);
		
		selectedDateStr = params.get("date");
		
		// The "date" parameter is expected as yyyy-MM-dd, which gives midnight of that day, so
		// selectedDate carries no time of day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			selectedDate = sdf.parse(selectedDateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// The same date is passed as both range ends to limit the query to one day; only the first
		// result is used.
		ewidenacja = czasPracyService.pobierzEwidencjeCzasuPracy(idSelectedPracownik, selectedDate, selectedDate);
		
		if (ewidenacja != null && !ewidenacja.isEmpty()) {
			dzienPracy = ewidenacja.get(0);
			inputTime = DateUtil.convertWorkNumberToTime(dzienPracy.getIloscGodzin());
		} else {
			inputTime = "";
		}
		
		selectedPracownik = pracownikSerwis.znajdzPracownika(idSelectedPracownik, getConfig().getNrWersji());
		nazwaPracownika = selectedPracownik.getImie() + " " + selectedPracownik.getNazwisko();
		
		// Loaded before isWzorzecOdDo is called below, since that getter reads this pattern.
		wzDniaPrac = zatrudnienieService.pobierzIdZwDniaPracByData(idSelectedPracownik, selectedDate);
		
		List<WzorzecObecnosci> wzObecnosciList = 
				czasPracyService.pobierzWzorzecObecnosci(idSelectedPracownik, selectedDate, selectedDate);
		WzorzecObecnosci wzObecnosci = null;
		if (wzObecnosciList != null && !wzObecnosciList.isEmpty()) {
			wzObecnosci = wzObecnosciList.get(0);
			
			//przypadek, gdy nie istnieje jeszcze dzien pracy, ale wyciagamy godziny z zestawu dni
			if (inputTime == null || inputTime.equals("")) {
				// When no day record exists yet, inputTime is "" here, so the pattern's planned
				// hours become the default.
				inputTime = DateUtil.convertWorkNumberToTime(wzObecnosci.getIloscGodzin());
			}
		}
		
		// The pattern's start and end are set first and then overwritten by the RCP record if one
		// exists, so recorded times win over planned ones.
		if (isWzorzecOdDo()) {
			
			if (wzObecnosci != null) {
				godzinaPoczatkowa = convertDateToTime(wzObecnosci.getGodzPocz());
				godzinaKoncowa = convertDateToTime(wzObecnosci.getGodzKon());
			}
			
			//przypadek, gdy juz istnieje dzien pracy
			if (dzienPracy != null) {
				List<EwidencjaRCP> ewidencjaRCPList = czasPracyService.znajdzEwidRCP(dzienPracy.getIdDzienPracy());
				if (ewidencjaRCPList != null && !ewidencjaRCPList.isEmpty()) {
					ewidencjaRCP = ewidencjaRCPList.get(0);
					godzinaPoczatkowa = convertDateToTime(ewidencjaRCP.getGodzinaOd());
					godzinaKoncowa = convertDateToTime(ewidencjaRCP.getGodzinaDo());
				}
			}
		}
		
		// If no overtime exists, nadgodziny stays the empty instance created above and all
		// overtime strings stay null.
		List<Nadgodziny> nadgodzinyList = czasPracyService.znajdzNadgodziny(idSelectedPracownik, selectedDate, selectedDate);
		if (nadgodzinyList != null && !nadgodzinyList.isEmpty()) {
			nadgodziny = nadgodzinyList.get(0);
			czasPracy50 = DateUtil.convertWorkNumberToTime(nadgodziny.getIloscNaDg50());
			czasPracy100 = DateUtil.convertWorkNumberToTime(nadgodziny.getIloscNaDg100());
			czasPracyNocne = DateUtil.convertWorkNumberToTime(nadgodziny.getIloscGodzinNocnych());
			czasPracySzkodliwe_I = DateUtil.convertWorkNumberToTime(nadgodziny.getIloscSzkodliweI());
			czasPracySzkodliwe_II = DateUtil.convertWorkNumberToTime(nadgodziny.getIloscSzkodliweII());
			czasPracySzkodliwe_III = DateUtil.convertWorkNumberToTime(nadgodziny.getIloscSzkodliweIII());
			// The three "Dodatkowe" fields are read from the IV, V and VI harmful-work properties.
			czasPracyDodatkowe_I = DateUtil.convertWorkNumberToTime(nadgodziny.getIloscSzkodliweIV());
			czasPracyDodatkowe_II = DateUtil.convertWorkNumberToTime(nadgodziny.getIloscSzkodliweV());			
			czasPracyDodatkowe_III = DateUtil.convertWorkNumberToTime(nadgodziny.getIloscSzkodliweVI());
		}
		
		// Extra column configuration for the dialog.
		dodatkoweKolumny = configSerwis.getDodatkoweKolumny();
	}
	
	public void viewECPDialog() {
		// Opens "czasPracyDialog" through the PrimeFaces dialog framework as a modal at the top
		// that cannot be resized or dragged; the name must match the closeDialog calls.
		Map<String,Object> options = new HashMap<String, Object>();
        options.put("modal", true);
        options.put("position", "top");
        options.put("resizable", false);
        options.put("draggable", false);
        RequestContext.getCurrentInstance().openDialog("czasPracyDialog", options, null);
	}
	
	// Selected Pracownik
	public Pracownik getSelectedPracownik() {
		return selectedPracownik;
	}

	public void setSelectedPracownik(Pracownik selectedPracownik) {
		this.selectedPracownik = selectedPracownik;
	}

	// Config
	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	// Nazwa Pracownika
	public String getNazwaPracownika() {
		return nazwaPracownika;
	}

	public void setNazwaPracownika(String nazwaPracownika) {
		this.nazwaPracownika = nazwaPracownika;
	}

	// Wybrana data
	public String getSelectedDateStr() {
		return selectedDateStr;
	}

	public void setSelectedDateStr(String selectedDateStr) {
		this.selectedDateStr = selectedDateStr;
	}

	// Input Time
	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		// Input is normalised on the way in, so a typed "7:75" is stored as "7:45".
		this.inputTime = convertInputTime(inputTime);
	}
	
	/**
	 * Jesli podana minuta to poprawia oraz konwertuje na skladnie 
	 * czasowa.
	 */
	public String convertInputTime(String iTime) {
		
		//jesli minuta >= 60, traktuje ja jako setne czesci godziny i zmienia na minuty
		if (iTime != null && !iTime.equals("")) {
			// Only the part after the first colon is examined. For "7:75", minute 75 is at least
			// 60, so 75*60/100 = 45 and the result is "7:45". Integer division truncates, so
			// "7:99" gives 5940/100 = 59. Minutes below 60, input without a colon, and null or ""
			// come back unchanged. A non-numeric minute makes parseInt throw
			// NumberFormatException. The rebuilt minute is not zero-padded, so "7:10" stays but
			// "7:15" is not produced from "7:25".
			String[] splitTime = iTime.split(":");
			String minuteStr = splitTime.length > 1 ? splitTime[1] : null;
			Integer minuteInt = 0;
			if (minuteStr != null && minuteStr != "") {
				minuteInt = Integer.parseInt(minuteStr);
				if (minuteInt >= 60) {
					//przekonwertowanie wartosci "75" na trzy kwadranse itp.
					minuteInt = minuteInt*60/100;
					iTime = splitTime[0] + ":" + Integer.toString(minuteInt);
				}
			}
		}
			
		return iTime;
	}
	
	/**
	 * Converts "h:mm" to decimal hours: "7:45" gives 7 + 45/60 = 7.75, and "8" gives 8. Null or ""
	 * gives 0. The BigDecimal is built from the double sum, so "7:20" carries the double's full
	 * binary expansion of 7.333…
	 */
	private BigDecimal parseWorkTimeToNumber(String workTimeStr) {

		if (workTimeStr != null && !workTimeStr.equals("")) {

			String[] timeSplit =  workTimeStr.split(":");
			Double hours = new Double(timeSplit[0]);
			Double minutes = timeSplit.length > 1 ? new Double(timeSplit[1]) : 0;
			minutes = minutes/60;
			return new BigDecimal(hours+minutes);
		}

		return new BigDecimal(0);
	}

	//Wzpisanie czasu pracy do bazy danych
	public void saveCzasPracy() {
		
		// Engagement id of the employment valid on the selected date; it is written to both the
		// day record and the overtime record.
		Integer idAngarzPracownika = 
				zatrudnienieService.pobierzIdAngazByData(selectedPracownik.getIdPracownik(), this.selectedDate);

		//dzien pracy
		DzienPracy dzienPracy = new DzienPracy();
		
		// A new DzienPracy is built on every save; editing is chosen only by copying the loaded
		// record's id into it below.
		dzienPracy.setIdAngaz(idAngarzPracownika);
		dzienPracy.setData(selectedDate);
		dzienPracy.setIloscGodzin(parseWorkTimeToNumber(inputTime));
		
		// Zero hours, from empty input or "0:00", adds an error message and returns before
		// anything is written, leaving the dialog open.
		if (dzienPracy.getIloscGodzin().signum() == 0) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_ERROR,
							"Uzupełnij ilość godzin dnia pracy","Operacja zakończona błędem"));
            return;
		}
		
		// An existing day record loaded by setECPDialogParams is edited under its id; otherwise a
		// new one is added.
		if (ewidenacja != null && !ewidenacja.isEmpty()) {
			dzienPracy.setIdDzienPracy(ewidenacja.get(0).getIdDzienPracy());
			czasPracyService.edytujEwidencjeCzasuPracy(dzienPracy);
		} else {
			czasPracyService.dodajEwidencjeCzasuPracy(dzienPracy);
		}
			
		//ewidencja rcp dla wzorca godzin od-do
		if (isWzorzecOdDo() 
			&& godzinaPoczatkowa != null && godzinaKoncowa != null 
			&& !godzinaPoczatkowa.equals("") && !godzinaKoncowa.equals("")) {
			
			// The RCP record is written only for the from-to pattern when both times are
			// non-empty, and is linked through the id held by the local day record.
			EwidencjaRCP aEwidencjaRCP = new EwidencjaRCP();
			aEwidencjaRCP.setIdDzienPracy(dzienPracy.getIdDzienPracy());

			// Each time is laid onto the selected date by replacing hour and minute. A time
			// without a colon throws ArrayIndexOutOfBoundsException. An end earlier than the start
			// is not moved to the next day here.
			String[] godzinaOdSplit = godzinaPoczatkowa.split(":");			
			Calendar calOd = Calendar.getInstance();
			calOd.setTime(selectedDate);
			calOd.set(Calendar.HOUR_OF_DAY, Integer.parseInt(godzinaOdSplit[0]));
			calOd.set(Calendar.MINUTE, Integer.parseInt(godzinaOdSplit[1]));
			aEwidencjaRCP.setGodzinaOd(calOd.getTime());
			
			String[] godzinaDoSplit = godzinaKoncowa.split(":");
			Calendar calDo = Calendar.getInstance();
			calDo.setTime(selectedDate);
			calDo.set(Calendar.HOUR_OF_DAY, Integer.parseInt(godzinaDoSplit[0]));
			calDo.set(Calendar.MINUTE, Integer.parseInt(godzinaDoSplit[1]));
			aEwidencjaRCP.setGodzinaDo(calDo.getTime());
			
			// An RCP record loaded for this day is edited in place; otherwise the freshly built
			// one is added.
			if (ewidencjaRCP != null) {
				ewidencjaRCP.setGodzinaOd(calOd.getTime());
				ewidencjaRCP.setGodzinaDo(calDo.getTime());
				czasPracyService.edytujEwidencjeRCP(ewidencjaRCP);
			} else {
				czasPracyService.dodajEwidencjeRCP(aEwidencjaRCP);
			}
		}
		
		// Overtime is written when at least one of the nine fields is non-empty. All nine are then
		// set, and empty ones become 0 through parseWorkTimeToNumber.
		if ((czasPracy50 != null && !czasPracy50.equals("")) 
				|| (czasPracy100 != null && !czasPracy100.equals("")) 
				|| (czasPracyNocne != null && !czasPracyNocne.equals("")) 
				|| (czasPracySzkodliwe_I != null && !czasPracySzkodliwe_I.equals(""))
				|| (czasPracySzkodliwe_II != null && !czasPracySzkodliwe_II.equals("")) 
				|| (czasPracySzkodliwe_III != null && !czasPracySzkodliwe_III.equals(""))
				|| (czasPracyDodatkowe_I != null && !czasPracyDodatkowe_I.equals("")) 
				|| (czasPracyDodatkowe_II != null && !czasPracyDodatkowe_II.equals(""))
				|| (czasPracyDodatkowe_III != null && !czasPracyDodatkowe_III.equals(""))) {
			
			if (nadgodziny == null) {
				nadgodziny = new Nadgodziny(); 
			}
			
			//Nadgodziny
			nadgodziny.setIdAngaz(idAngarzPracownika);
			nadgodziny.setData(selectedDate);
			nadgodziny.setIloscNaDg50(parseWorkTimeToNumber(czasPracy50));
			nadgodziny.setIloscNaDg100(parseWorkTimeToNumber(czasPracy100));
			nadgodziny.setIloscGodzinNocnych(parseWorkTimeToNumber(czasPracyNocne));
			nadgodziny.setIloscSzkodliweI(parseWorkTimeToNumber(czasPracySzkodliwe_I));
			nadgodziny.setIloscSzkodliweII(parseWorkTimeToNumber(czasPracySzkodliwe_II));
			nadgodziny.setIloscSzkodliweIII(parseWorkTimeToNumber(czasPracySzkodliwe_III));
			nadgodziny.setIloscSzkodliweIV(parseWorkTimeToNumber(czasPracyDodatkowe_I));
			nadgodziny.setIloscSzkodliweV(parseWorkTimeToNumber(czasPracyDodatkowe_II));
			nadgodziny.setIloscSzkodliweVI(parseWorkTimeToNumber(czasPracyDodatkowe_III));
			
			// A null id means the record was never loaded, so it is inserted.
			if (nadgodziny.getIdNadgodziny() != null) {
				czasPracyService.edytujNadgodziny(nadgodziny);
			} else {
				czasPracyService.dodajNadgodziny(nadgodziny);
			}
		
		} else {	
			// When all overtime fields were cleared and a stored record exists, it is deleted, so
			// emptying the fields removes the overtime.
			if (nadgodziny != null && nadgodziny.getIdNadgodziny() != null) {
				czasPracyService.usunNadgodziny(nadgodziny.getIdNadgodziny(), nadgodziny.getIdAngaz(), nadgodziny.getData());
			}
		}
		
		RequestContext.getCurrentInstance().closeDialog("czasPracyDialog");
	}
	
	/**
	 * Zwraca string postaci godziny:minuty.
	 */
	private String convertDateToTime(Date date) {
		// Formats in the default time zone with zero-padding, e.g. 7:05 gives "07:05".
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		Integer hour = cal.get(Calendar.HOUR_OF_DAY);
		String hourStr = "";
		if (hour < 10) {
			hourStr += "0";
		}
		hourStr += hour;
		
		Integer minutes = cal.get(Calendar.MINUTE);
		String minutesStr = "";
		if (minutes < 10) {
			minutesStr += "0";
		}
		minutesStr += minutes;
		
		return hourStr + ":" +minutesStr;
	}
	
	// Selected Date
	public Date getSelectedDate() {
		return selectedDate;
	}

	public void setSelectedDate(Date selectedDate) {
		this.selectedDate = selectedDate;
	}
	
	// idSelectedPracownik
	public Integer getIdSelectedPracownik() {
		return idSelectedPracownik;
	}

	public void setIdSelectedPracownik(Integer idSelectedPracownik) {
		this.idSelectedPracownik = idSelectedPracownik;
	}	
	
	public boolean isWzorzecGodzinowy() {
		// Type codes 1, 2 and 3 select the three pattern kinds; wzDniaPrac must already be loaded
		// or this throws NullPointerException.
		return wzDniaPrac.getTypWzorca() == 1 ? true : false;
	}
	
	public boolean isWzorzecDzienny() {
		return wzDniaPrac.getTypWzorca() == 2 ? true : false;
	}
	
	public boolean isWzorzecOdDo() {
		return wzDniaPrac.getTypWzorca() == 3 ? true : false;
	}
	
	// WzorDniPrac
	public WzorDniPrac getWzDniaPrac() {
		return wzDniaPrac;
	}
	
	public void setWzDniaPrac(WzorDniPrac wzDniaPrac) {
		this.wzDniaPrac = wzDniaPrac;
	}
	
	//godzina p
	public String getGodzinaPoczatkowa() {
		return godzinaPoczatkowa;
	}


	public void setGodzinaPoczatkowa(String godzinaPoczatkowa) {
		this.godzinaPoczatkowa = godzinaPoczatkowa;
	}

	//godzina k
	public String getGodzinaKoncowa() {
		return godzinaKoncowa;
	}

	public void setGodzinaKoncowa(String godzinaKoncowa) {
		this.godzinaKoncowa = godzinaKoncowa;
	}
	
	// dzienPracy
	public EwidencjeCzasuPracy getDzienPracy() {
		return dzienPracy;
	}
	
	public void setDzienPracy(EwidencjeCzasuPracy dzienPracy) {
		this.dzienPracy = dzienPracy;
	}
	
	public void calculateWorkTime() {
		// Recomputes inputTime from the start and end. If the start is later, the end is taken as
		// the next day: 22:00 to 06:00 gives 6 + 24 - 22 = 8 hours. Empty strings count as 0, and
		// a null on either side leaves inputTime unchanged.
		if (godzinaPoczatkowa != null && godzinaKoncowa != null) {
			BigDecimal godzPocz = parseWorkTimeToNumber(godzinaPoczatkowa); 
			BigDecimal godzKonc = parseWorkTimeToNumber(godzinaKoncowa); 
			
			if (godzPocz.compareTo(godzKonc) > 0) godzKonc = godzKonc.add(new BigDecimal(24));
			
			inputTime = DateUtil.convertWorkNumberToTime(
					godzKonc.subtract(godzPocz).abs());
		} 
	}
	
	public String getCzasPracy50() {
		return czasPracy50;
	}

	public void setCzasPracy50(String czasPracy50) {
		// Each overtime setter normalises its input with convertInputTime, like setInputTime.
		this.czasPracy50 = convertInputTime(czasPracy50);
	}
	
	public String getCzasPracy100() {
		return czasPracy100;
	}

	public void setCzasPracy100(String czasPracy100) {
		this.czasPracy100 = convertInputTime(czasPracy100);
	}
	
	public String getCzasPracyNocne() {
		return czasPracyNocne;
	}

	public void setCzasPracyNocne(String czasPracyNocne) {
		this.czasPracyNocne = convertInputTime(czasPracyNocne);
	}
	
	public String getCzasPracySzkodliwe_I() {
		return czasPracySzkodliwe_I;
	}

	public void setCzasPracySzkodliwe_I(String czasPracySzkodliweI) {
		this.czasPracySzkodliwe_I = convertInputTime(czasPracySzkodliweI);
	}

	public String getCzasPracySzkodliwe_II() {
		return czasPracySzkodliwe_II;
	}

	public void setCzasPracySzkodliwe_II(String czasPracySzkodliweII) {
		this.czasPracySzkodliwe_II = convertInputTime(czasPracySzkodliweII);
	}
	
	public String getCzasPracySzkodliwe_III() {
		return czasPracySzkodliwe_III;
	}

	public void setCzasPracySzkodliwe_III(String czasPracySzkodliweIII) {
		this.czasPracySzkodliwe_III = convertInputTime(czasPracySzkodliweIII);
	}
	
	public String getCzasPracyDodatkowe_I() {
		return czasPracyDodatkowe_I;
	}

	public void setCzasPracyDodatkowe_I(String czasPracyDodatkoweI) {
		this.czasPracyDodatkowe_I = convertInputTime(czasPracyDodatkoweI);
	}

	public String getCzasPracyDodatkowe_II() {
		return czasPracyDodatkowe_II;
	}

	public void setCzasPracyDodatkowe_II(String czasPracyDodatkoweII) {
		this.czasPracyDodatkowe_II = convertInputTime(czasPracyDodatkoweII);
	}

	public String getCzasPracyDodatkowe_III() {
		return czasPracyDodatkowe_III;
	}

	public void setCzasPracyDodatkowe_III(String czasPracyDodatkoweIII) {
		this.czasPracyDodatkowe_III = convertInputTime(czasPracyDodatkoweIII);
	}

	// Nadgodziny
	public Nadgodziny getNadgodziny() {
		return nadgodziny;
	}

	public void setNadgodziny(Nadgodziny nadgodziny) {
		this.nadgodziny = nadgodziny;
	}

	// Dodatkowe kolumny
	public List<KonfFirmy> getDodatkoweKolumny() {
		return dodatkoweKolumny;
	}

	public void setDodatkoweKolumny(List<KonfFirmy> dodatkoweKolumny) {
		this.dodatkoweKolumny = dodatkoweKolumny;
	}
	
	public boolean isSzkodKolumn_I() {
		// A harmful-work column counts as enabled when its configured name, read through a static
		// Config getter, is not the empty string; a null name also counts as enabled.
		return !"".equals(Config.getSzkodNazwa_I()) ? true : false;
	}
	
	public boolean isSzkodKolumn_II() {
		return !"".equals(Config.getSzkodNazwa_II()) ? true : false;
	}
	
	public boolean isSzkodKolumn_III() {
		return !"".equals(Config.getSzkodNazwa_III()) ? true : false;
	}
	
	public boolean isSzkodKolumn_IV() {
		return !"".equals(Config.getSzkodNazwa_IV()) ? true : false;
	}
	
	public boolean isSzkodKolumn_V() {
		return !"".equals(Config.getSzkodNazwa_V()) ? true : false;
	}
	
	public boolean isSzkodKolumn_VI() {
		return !"".equals(Config.getSzkodNazwa_VI()) ? true : false;
	}

	// test Value
	public String getTestValue() {
		return testValue;
	}

	public void setTestValue(String testValue) {
		// Normalised the same way as the time fields.
		this.testValue = convertInputTime(testValue);
	}
	
	//usuwa czas pracy wraz ze ewidencja rcp
	public void deleteCzasPracy() {
		// Nothing is deleted when no day record was loaded, but the dialog still closes. The
		// overtime record is removed only if it has an id, and the RCP record is removed by the
		// day id only if one was loaded. nadgodziny is non-null here because setECPDialogParams
		// always sets it.
		Integer idAngarzPracownika = 
				zatrudnienieService.pobierzIdAngazByData(selectedPracownik.getIdPracownik(), this.selectedDate);
		
		if (ewidenacja != null && !ewidenacja.isEmpty()) {
			Integer idDzienPracy = ewidenacja.get(0).getIdDzienPracy();
			czasPracyService.usunDzienPracy(idDzienPracy, idAngarzPracownika, this.selectedDate);
			
			//usuwanie nadgodzin
			if (nadgodziny.getIdNadgodziny() != null) czasPracyService.usunNadgodziny(nadgodziny.getIdNadgodziny(), idAngarzPracownika, this.selectedDate);
			
			if (ewidencjaRCP != null) czasPracyService.usunEwidecjeRCP(idDzienPracy); 
		} 
		
		RequestContext.getCurrentInstance().closeDialog("czasPracyDialog");
	}
}
