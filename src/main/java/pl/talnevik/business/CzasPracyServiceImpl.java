/*
 * Reads and writes working-time data for employees: work patterns, attendance and absence records,
 * overtime, planned leave and RCP entries. It also fills whole manager and subordinate trees with
 * one month of that data. Most methods turn a month and year, or explicit dates, into a date range
 * and pass it to the injected mappers. The employment service resolves position, angaz and version
 * ids. The fill methods change the passed employee objects in place: they set lists on them and
 * load subordinates or employment lazily when those are missing. Methods marked transactional run
 * at read-uncommitted isolation, so their reads can see rows that other transactions have not yet
 * committed.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.mybatis.guice.transactional.Isolation;
import org.mybatis.guice.transactional.Transactional;

import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.com.talnevik.exceptions.WzDniaPracNotFound;
import pl.talnevik.db.domain.CzasNormatywny;
import pl.talnevik.db.domain.DzienPracy;
import pl.talnevik.db.domain.EwidencjaRCP;
import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Nadgodziny;
import pl.talnevik.db.domain.PozWzDniPrac;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.PracownikECP;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.SymbDniaWzorca;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.domain.WzorDniPrac;
import pl.talnevik.db.domain.WzorzecObecnosci;
import pl.talnevik.db.domain.Zatrudnienie;
import pl.talnevik.db.persistence.ConfigMapper;
import pl.talnevik.db.persistence.CzasPracyMapper;
import pl.talnevik.db.persistence.KierownikMapper;
import pl.talnevik.db.persistence.ZatrudnieniaMapper;

public class CzasPracyServiceImpl implements ICzasPracyService {
	/**
	 * Holds the working-time queries and writes; the single-line methods further down delegate
	 * straight to it.
	 */
	@Inject
	CzasPracyMapper czasPracyMapper;
	/**
	 * Used only to load a manager's subordinates by position id when the manager object has none
	 * yet.
	 */
	@Inject
	KierownikMapper kierownikMapper;
	/**
	 * Supplies the employee's requests for the schedule view.
	 */
	@Inject
	IKierownikService kierownikService;
	/**
	 * Resolves the position id, the angaz id valid on a date, the version number and employment
	 * data.
	 */
	@Inject
	IZatrudnienieSerwis zatrudnienieSerwis;
	@Inject
	ConfigServiceImpl configService;
	/**
	 * Maps a day-pattern symbol id to its symbol record, whose type is checked against the
	 * employee's pattern header.
	 */
	@Inject
	ConfigMapper configMapper;
	/**
	 * Used directly for the day-pattern header lookup and, in the planned-leave methods, for the
	 * angaz id valid on a date.
	 */
	@Inject
	ZatrudnieniaMapper zatrudnienieMapper;
	/**
	 * Loads the employee object that the ECP and schedule fills then populate.
	 */
	@Inject
	IPracownikSerwis pracownikSerwis;

	/**
	 * Absences from today's midnight up to the open-ended upper bound. With null month and year,
	 * getDateBoundaries falls back to month 12 and year 2100, which gives the last day of that
	 * December.
	 */
	@Override
	public List<EwidencjeNieobecnosci> pobierzNajblizszyUrlop(Integer idPracownik) {

		Date dataOd = getDateToday();
		Date dataDo = getDateBoundaries(null, null, true);

		return czasPracyMapper.pobierzEwidencjeNieobecnosci(idPracownik, dataOd,
				dataDo);
	}

	@Override
	public List<WzorzecObecnosci> pobierzNajblizszaPrace(Integer idPracownik) {

		Date dataOd = getDateToday();

		// The upper bound is today's midnight plus eight days, so the range covers today and the
		// days after it up to that midnight.
		Calendar d = Calendar.getInstance();
		d.setTime(dataOd);
		d.add(Calendar.DATE, 8);
		Date dataDo = d.getTime();
		List<WzorzecObecnosci> najblizszePrace = czasPracyMapper.pobierzWzorzecObecnosci(idPracownik, dataOd, dataDo);

		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// pomija pierwszy dzien, jesli godzina zakonczenia pracy juz minela
		if (najblizszePrace != null && najblizszePrace.size() > 0) {
			Date godzKon = najblizszePrace.get(0).getGodzKon();
			// Only the first entry is checked, and only when it has an end hour. Its calendar form
			// is compared in millis with the current moment, so no later entry is ever dropped.
			if (godzKon != null && (calendar.getTimeInMillis()) > najblizszePrace.get(0).getGodzKonCal()
					.getTimeInMillis()) {
				najblizszePrace.remove(0);
			}

		}

		return najblizszePrace;
	}

	/**
	 * The range runs from the first day of the month to its last day, both at midnight. A null
	 * month or year widens it to January or December and to year 1900 or 2100.
	 */
	@Override
	public List<WzorzecObecnosci> pobierzWzorzecObecnosci(Integer idPracownik, Integer miesiac, Integer rok) {
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		Date dataDo = getDateBoundaries(miesiac, rok, true);
		return czasPracyMapper.pobierzWzorzecObecnosci(idPracownik, dataOd, dataDo);
	}

	@Override
	public List<WzorzecObecnosci> pobierzWzorzecObecnosci(Integer idPracownik, Date dataOd, Date dataDo) {
		return czasPracyMapper.pobierzWzorzecObecnosci(idPracownik, dataOd, dataDo);
	}

	/**
	 * From the first of January of rok (1900 when null) up to today's midnight.
	 */
	@Override
	public List<WzorzecObecnosci> pobierzWzorzecObecnosciDoDzisiaj(Integer idPracownik, Integer rok) {
		Date dataOd = getDateBoundaries(null, rok, false);
		Date dataDo = getDateToday();
		return czasPracyMapper.pobierzWzorzecObecnosci(idPracownik, dataOd, dataDo);
	}

	@Override
	public List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(Integer idPracownik, Integer miesiac, Integer rok) {
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		Date dataDo = getDateBoundaries(miesiac, rok, true);

		return czasPracyMapper.pobierzEwidencjeCzasuPracy(idPracownik, dataOd,
				dataDo);
	}

	/**
	 * Explicit-range variant, used by the fill methods and by dodajAbsencjePracownika with
	 * boundaries they have already computed.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(Integer idPracownik, Date dataOd, Date dataDo) {
		return czasPracyMapper.pobierzEwidencjeCzasuPracy(idPracownik, dataOd,
				dataDo);
	}

	/**
	 * Worked days from the start of rok (or of 1900) up to today's midnight.
	 */
	@Override
	public List<EwidencjeCzasuPracy> pobierzDniPrzepracowane(Integer idPracownik, Integer rok) {
		Date dataOd = getDateBoundaries(null, rok, false);
		Date dataDo = getDateToday();

		return czasPracyMapper.pobierzDniPrzepracowane(idPracownik, dataOd,
				dataDo);
	}

	@Override
	public List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(Integer idPracownik, Integer miesiac, Integer rok) {
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		Date dataDo = getDateBoundaries(miesiac, rok, true);

		return czasPracyMapper.pobierzEwidencjeNieobecnosci(idPracownik,
				dataOd, dataDo);
	}

	@Override
	public List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(Integer idPracownik, Date dataOd, Date dataDo) {
		return czasPracyMapper.pobierzEwidencjeNieobecnosci(idPracownik, dataOd, dataDo);
	}

	/**
	 * Unlike the ranges built with getDateToday, the upper bound here is the current moment,
	 * including its time of day.
	 */
	@Override
	public List<EwidencjeNieobecnosci> pobierzEwidencjeDotychczasowejNieobecnosci(Integer idPracownik, Integer miesiac,
			Integer rok) {
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		Date dataDo = new Date();

		return czasPracyMapper.pobierzEwidencjeNieobecnosci(idPracownik,
				dataOd, dataDo);
	}

	/**
	 * Same range as the method above, but read through the schedule-based absence query.
	 */
	@Override
	public List<EwidencjeNieobecnosci> pobierzEwidencjeDotychczasowejNieobecnosciZGrafiku(Integer idPracownik,
			Integer miesiac, Integer rok) {
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		Date dataDo = new Date();

		return czasPracyMapper
				.pobierzEwidencjeNieobecnosciZGrafiku(idPracownik, dataOd, dataDo);
	}

	@Override
	public List<Nadgodziny> znajdzNadgodziny(Integer idPracownik) {
		return czasPracyMapper.znajdzNadgodziny(idPracownik);
	}

	@Override
	public List<Nadgodziny> znajdzNadgodziny(Integer idPracownik, Date dataOd, Date dataDo) {
		return czasPracyMapper.znajdzNadgodziny(idPracownik, dataOd, dataDo);
	}

	@Override
	public List<SymEwidCP> znajdzWszystkieSymEwidCP() {
		return czasPracyMapper.znajdzWszystkieSymEwidCP();
	}

	/**
	 * Builds a midnight date at the start or end of a month by parsing a dd/MM/yyyy string. Nulls
	 * default to month 1 or 12 and year 1900 or 2100, depending on isEnd. For the end, the parsed
	 * first day is moved to the month's last day: miesiac 2 in a leap rok gives day 29, and
	 * miesiac 4 gives day 30. If parsing throws, the stack trace is printed and the current moment
	 * is returned instead.
	 */
	private Date getDateBoundaries(Integer miesiac, Integer rok, Boolean isEnd) {
		Date result = new Date();

		if (miesiac == null) {
			if (isEnd)
				miesiac = 12;
			else
				miesiac = 1;
		}

		if (rok == null) {
			if (isEnd)
				rok = 2100;
			else
				rok = 1900;

		}

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		try {
			if (!isEnd)
				result = sdf.parse("01/" + miesiac + "/" + rok);
			else {
				result = sdf.parse("01/" + miesiac + "/" + rok);
				Calendar c = Calendar.getInstance();
				c.setTime(result);
				c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
				result = c.getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Today at 00:00:00.000 in the default time zone, so ranges start at the day boundary rather
	 * than at the current time of day.
	 */
	private Date getDateToday() {
		Date result = new Date();

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Calendar c = Calendar.getInstance();
		c.setTime(result);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		result = c.getTime();

		return result;
	}

	private Date getHour() {
		Date result = new Date();

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Calendar c = Calendar.getInstance();
		c.setTime(result);
		c.set(Calendar.DATE, 30);
		c.set(Calendar.MONTH, 12);
		c.set(Calendar.YEAR, 1899);
		result = c.getTime();

		return result;
	}

	/**
	 * Asks for absences on today's date alone, leaving out the given symbol ids. Any returned row
	 * means absent; a null or empty result means not absent.
	 */
	@Override
	public Boolean czyNieobecny(Integer idPracownik, List<Integer> wykluczoneSymboleAbsencji) {
		List<EwidencjeNieobecnosci> nieobecnosc = czasPracyMapper.pobierzEwidencjeNieobecnosci(idPracownik,
				getDateToday(), getDateToday(), wykluczoneSymboleAbsencji);
		if (nieobecnosc != null && !nieobecnosc.isEmpty()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Keyed by the angaz id, not the employee id.
	 */
	@Override
	public List<Date> pobierzPlanowanyUrlop(Integer idAngaz, Date dataOd, Date dataDo) {
		return czasPracyMapper.pobierzPlanowanyUrlop(idAngaz, dataOd, dataDo);
	}

	/**
	 * Fills one month of absences for a manager and their direct subordinates. Nothing happens
	 * when the manager has no position id. Subordinates are loaded from the position only while
	 * the list is still null, so a list that is already set, even an empty one, is kept.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void nieobecnosciPodwladnychWMiesiacu(PracownikECP kierownik, Integer miesiac, Integer rok) {
		Integer idStanowisko = zatrudnienieSerwis.pobierzIdStanowisko(kierownik.getIdPracownik());

		if (idStanowisko != null) {
			if (kierownik.getPodwladni() == null) {
				List<PracownikECP> podwladni = kierownikMapper.getPodwladniECP(idStanowisko);
				kierownik.setPodwladni(podwladni);
			}

			List<EwidencjeNieobecnosci> ewidencjaNieobecnosci = czasPracyMapper
					.pobierzEwidencjeNieobecnosci(kierownik.getIdPracownik(), DateUtil.getPierwszyDzien(miesiac, rok),
							DateUtil.getOstatniDzien(miesiac, rok));
			kierownik.setEwidencjaNieobecnosci(ewidencjaNieobecnosci);

			for (PracownikBasic podPracownik : kierownik.getPodwladni()) {
				List<EwidencjeNieobecnosci> ewidencjaNieobecnosciPracownika = czasPracyMapper
						.pobierzEwidencjeNieobecnosci(podPracownik.getIdPracownik(),
								DateUtil.getPierwszyDzien(miesiac, rok), DateUtil.getOstatniDzien(miesiac, rok));
				podPracownik.setEwidencjaNieobecnosci(ewidencjaNieobecnosciPracownika);
			}
		}
	}

	/**
	 * Year-wide absences: a null month is passed to DateUtil to get the year bounds.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void nieobecnosciPracownikaWRoku(Pracownik pracownik, Integer rok) {
		List<EwidencjeNieobecnosci> ewidencjaNieobecnosci = czasPracyMapper.pobierzEwidencjeNieobecnosci(
				pracownik.getIdPracownik(), DateUtil.getPierwszyDzien(null, rok), DateUtil.getOstatniDzien(null, rok));
		pracownik.setEwidencjaNieobecnosci(ewidencjaNieobecnosci);
	}

	/**
	 * Same shape as the absence variant, but stores the attendance pattern through the date-range
	 * overload.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void ewidencjaObecnosciPodwladnychWMiesiacu(PracownikECP kierownik, Integer miesiac, Integer rok) {
		Integer idStanowisko = zatrudnienieSerwis.pobierzIdStanowisko(kierownik.getIdPracownik());

		if (idStanowisko != null) {
			if (kierownik.getPodwladni() == null) {
				List<PracownikECP> podwladni = kierownikMapper.getPodwladniECP(idStanowisko);
				kierownik.setPodwladni(podwladni);
			}

			List<WzorzecObecnosci> ewidencjaObecnosci = pobierzWzorzecObecnosci(kierownik.getIdPracownik(),
					DateUtil.getPierwszyDzien(miesiac, rok), DateUtil.getOstatniDzien(miesiac, rok));
			kierownik.setWzorzecObecnosci(ewidencjaObecnosci);

			for (PracownikBasic podPracownik : kierownik.getPodwladni()) {
				List<WzorzecObecnosci> ewidencjaObecnosciPracownika = pobierzWzorzecObecnosci(
						podPracownik.getIdPracownik(), DateUtil.getPierwszyDzien(miesiac, rok),
						DateUtil.getOstatniDzien(miesiac, rok));
				podPracownik.setWzorzecObecnosci(ewidencjaObecnosciPracownika);
			}
		}
	}

	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void ewidencjaObecnosciPracownikaWRoku(Pracownik pracownik, Integer rok) {
		List<WzorzecObecnosci> ewidencjaObecnosci = pobierzWzorzecObecnosci(pracownik.getIdPracownik(),
				DateUtil.getPierwszyDzien(null, rok), DateUtil.getOstatniDzien(null, rok));
		pracownik.setWzorzecObecnosci(ewidencjaObecnosci);
	}

	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void czasPracyPracownikaWMiesiacu(Pracownik pracownik, Integer miesiac, Integer rok) {
		List<EwidencjeCzasuPracy> ewidencjaCzasuPracy = pobierzEwidencjeCzasuPracy(pracownik.getIdPracownik(),
				DateUtil.getPierwszyDzien(miesiac, rok), DateUtil.getOstatniDzien(miesiac, rok));
		pracownik.setEwidencjaCzasuPracy(ewidencjaCzasuPracy);
	}

	/**
	 * The manager's plans use the angaz id from their employment record, while each subordinate
	 * uses their current angaz id.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void zaplanowaneUrlopyPodwladnychWMiesiacu(PracownikECP kierownik, Integer miesiac, Integer rok) {
		Integer idStanowisko = zatrudnienieSerwis.pobierzIdStanowisko(kierownik.getIdPracownik());

		if (idStanowisko != null) {
			if (kierownik.getPodwladni() == null) {
				List<PracownikECP> podwladni = kierownikMapper.getPodwladniECP(idStanowisko);
				kierownik.setPodwladni(podwladni);
			}

			List<Date> planyUrlopowe = pobierzPlanowanyUrlop(kierownik.getZatrudnienie().getIdAngaz(),
					DateUtil.getPierwszyDzien(miesiac, rok), DateUtil.getOstatniDzien(miesiac, rok));
			kierownik.setZaplanowaneUrlopy(planyUrlopowe);

			for (PracownikBasic podPracownik : kierownik.getPodwladni()) {
				List<Date> planyUrlopowePodwladnych = pobierzPlanowanyUrlop(podPracownik.getAktulanyAngazId(),
						DateUtil.getPierwszyDzien(miesiac, rok), DateUtil.getOstatniDzien(miesiac, rok));
				podPracownik.setZaplanowaneUrlopy(planyUrlopowePodwladnych);
			}
		}
	}

	/**
	 * The employment must already be loaded, because the angaz id is read from it.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void zaplanowaneUrlopyPracownikaWRoku(Pracownik pracownik, Integer rok) {
		List<Date> planyUrlopowe = pobierzPlanowanyUrlop(pracownik.getZatrudnienie().getIdAngaz(),
				DateUtil.getPierwszyDzien(null, rok), DateUtil.getOstatniDzien(null, rok));
		pracownik.setZaplanowaneUrlopy(planyUrlopowe);
	}

	/**
	 * Fetches the employee for the current version number, then fills the monthly ECP data onto
	 * that object.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public Pracownik pobierzDaneECPPracownika(Integer idPracownik, Integer miesiac, Integer rok, Integer type) {
		Integer nrWersji = zatrudnienieSerwis.getNrWersji();

		Pracownik pracownik = pracownikSerwis.znajdzPracownika(idPracownik, nrWersji);
		uzupelnijDaneECPPracownika(pracownik, miesiac, rok, type);

		return pracownik;
	}

	/**
	 * Same flow as the ECP variant, but fills only absences and requests.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public Pracownik pobierzDaneGrafikuPracownika(Integer idPracownik, Integer miesiac, Integer rok, Integer type) {
		Integer nrWersji = zatrudnienieSerwis.getNrWersji();

		Pracownik pracownik = pracownikSerwis.znajdzPracownika(idPracownik, nrWersji);
		uzupelnijDaneGrafikuPracownika(pracownik, miesiac, rok, type);

		return pracownik;
	}

	/**
	 * Loads the month's pattern, absences and time records onto the employee and marks records
	 * that differ from the pattern. It then resolves the angaz id and loads planned leave for it.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void uzupelnijDaneECPPracownika(PracownikBasic pracownik, Integer miesiac, Integer rok, Integer type) {
		List<WzorzecObecnosci> ewidencjaObecnosci = pobierzWzorzecObecnosci(pracownik.getIdPracownik(),
				DateUtil.getPierwszyDzien(miesiac, rok), DateUtil.getOstatniDzien(miesiac, rok));
		pracownik.setWzorzecObecnosci(ewidencjaObecnosci);

		List<EwidencjeNieobecnosci> ewidencjaNieobecnosci = czasPracyMapper.pobierzEwidencjeNieobecnosci(
				pracownik.getIdPracownik(), DateUtil.getPierwszyDzien(miesiac, rok),
				DateUtil.getOstatniDzien(miesiac, rok));
		pracownik.setEwidencjaNieobecnosci(ewidencjaNieobecnosci);

		List<EwidencjeCzasuPracy> ewidencjaCzasuPracy = pobierzEwidencjeCzasuPracy(pracownik.getIdPracownik(),
				DateUtil.getPierwszyDzien(miesiac, rok), DateUtil.getOstatniDzien(miesiac, rok));
		pracownik.setEwidencjaCzasuPracy(ewidencjaCzasuPracy);

		// Must run after both lists are loaded; it sets the difference flag directly on the
		// time-record objects already stored on the employee.
		isZgodneZWzrocem(ewidencjaObecnosci, ewidencjaCzasuPracy);

		// When no angaz id is set, the one valid at the current moment is looked up and stored
		// back. Later steps, such as uzupelnijDaneECPPracownikaWgWzorca, can then reuse it.
		Integer idAngazPracownika;
		if (pracownik.getAktulanyAngazId() == null) {
			idAngazPracownika = zatrudnienieSerwis.pobierzIdAngazByData(pracownik.getIdPracownik(), new Date());
		} else {
			idAngazPracownika = pracownik.getAktulanyAngazId();
		}
		pracownik.setAktulanyAngazId(idAngazPracownika);

		List<Date> planyUrlopowe = pobierzPlanowanyUrlop(idAngazPracownika, DateUtil.getPierwszyDzien(miesiac, rok),
				DateUtil.getOstatniDzien(miesiac, rok));
		pracownik.setZaplanowaneUrlopy(planyUrlopowe);
	}

	/**
	 * Schedule data: the month's absences plus requests with status NOWY or ZATWIERDZONY; -90 is
	 * passed unchanged to the request query.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void uzupelnijDaneGrafikuPracownika(PracownikBasic pracownik, Integer miesiac, Integer rok, Integer type) {
		List<EwidencjeNieobecnosci> ewidencjaNieobecnosci = czasPracyMapper.pobierzEwidencjeNieobecnosci(
				pracownik.getIdPracownik(), DateUtil.getPierwszyDzien(miesiac, rok),
				DateUtil.getOstatniDzien(miesiac, rok));
		pracownik.setEwidencjaNieobecnosci(ewidencjaNieobecnosci);

		List<WniosekPrac> wnioskiPrac = kierownikService.pobierzWnioskiPrac(pracownik.getIdPracownik(),
				getStatusyWnioskowDoWyswielenia(), -90);
		pracownik.setWnioskiPrac(wnioskiPrac);
	}

	/**
	 * Builds a new list on each call, so a caller that changes it affects nothing else.
	 */
	private List<Integer> getStatusyWnioskowDoWyswielenia() {
		List<Integer> statusyWnioskowDoWyswietlenia = new ArrayList<Integer>();
		statusyWnioskowDoWyswietlenia.add(StatusWniosku.NOWY.getIdStatus());
		statusyWnioskowDoWyswietlenia.add(StatusWniosku.ZATWIERDZONY.getIdStatus());
		return statusyWnioskowDoWyswietlenia;
	}

	/**
	 * Flags time records that differ from the pattern. It only ever sets the flag to true and
	 * never clears it. A record is flagged when no pattern entry has an equal date, when it has
	 * overtime, or when its hour count differs (7.5 against a pattern's 8.0 is flagged). For
	 * pattern type 3 with an RCP entry, it is also flagged when the start or end time differs at
	 * HH:mm precision.
	 */
	private void isZgodneZWzrocem(List<WzorzecObecnosci> ewidencjaObecnosci,
			List<EwidencjeCzasuPracy> ewidencjaCzasuPracy) {
		for (EwidencjeCzasuPracy ewidencja : ewidencjaCzasuPracy) {
			boolean hasWzorzec = false;
			for (WzorzecObecnosci wzorzec : ewidencjaObecnosci) {
				Date wzorzecData = wzorzec.getData();
				Date ewidencjaData = ewidencja.getData();
				// Dates must be equal to the millisecond, so a record or pattern carrying a time
				// of day will not match a midnight date.
				if (wzorzecData.equals(ewidencjaData)) {
					hasWzorzec = true;
					// Converting both sides to double removes differences of scale, so 8.00 and
					// 8.0 count as equal.
					Double ewIloscGodzin = ewidencja.getIloscGodzin().doubleValue();
					Double wzIloscGodzin = wzorzec.getIloscGodzin().doubleValue();

					if (ewidencja.getNadgodziny() != null) {
						ewidencja.setRoznyOdWzorca(true);
					}

					if (!ewIloscGodzin.equals(wzIloscGodzin)) {
						ewidencja.setRoznyOdWzorca(true);
						// This continue moves on to the next pattern entry, not the next record;
						// the flag is already set.
						continue;
					}

					// sprawdzamy dla tych z ewidencja dokladna
					if (wzorzec.getTypWzorca() == 3) {
						List<EwidencjaRCP> ewidencjaRCPList = znajdzEwidRCP(ewidencja.getIdDzienPracy());

						// nie ma informacji o ewidencji rcp wiec nie sprawdzamy
						if (ewidencjaRCPList == null || ewidencjaRCPList.isEmpty()) {
							continue;
						}

						// Only the first RCP entry of the day is compared.
						EwidencjaRCP eRCP = ewidencjaRCPList.get(0);

						SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
						// A missing time stays blank, so a time missing on both sides counts as
						// equal, while one missing on only one side counts as different.
						String wzOd = "";
						String wzDo = "";
						String rcpOd = "";
						String rcpDo = "";
						if (wzorzec.getGodzPocz() != null) {
							wzOd = hourFormat.format(wzorzec.getGodzPocz());
						}
						if (wzorzec.getGodzKon() != null) {
							wzDo = hourFormat.format(wzorzec.getGodzKon());
						}
						if (eRCP.getGodzinaOd() != null) {
							rcpOd = hourFormat.format(eRCP.getGodzinaOd());
						}
						if (eRCP.getGodzinaDo() != null) {
							rcpDo = hourFormat.format(eRCP.getGodzinaDo());
						}
						if (!wzOd.equals(rcpOd) || !wzDo.equals(rcpDo)) {
							ewidencja.setRoznyOdWzorca(true);
							continue;
						}

					}

				}
			}
			// Reached when no pattern entry shares the record's date.
			if (!hasWzorzec) {
				ewidencja.setRoznyOdWzorca(true);
			}

		}
	}

	/**
	 * Fills ECP data for the manager, then for every subordinate, and recurses into those who have
	 * subordinates of their own. It does nothing when the manager object has no position id. The
	 * subordinate list must already be non-null, since it is not loaded here.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void uzupelnijDaneECPPodwladnych(PracownikECP kierownik, Integer miesiac, Integer rok, Integer type) {
		Integer idStanowisko = kierownik.getIdStanowisko();

		if (idStanowisko != null) {
			uzupelnijDaneECPPracownika(kierownik, miesiac, rok, type);

			for (PracownikECP podPracownik : kierownik.getPodwladni()) {
				uzupelnijDaneECPPracownika(podPracownik, miesiac, rok, type);

				// rekurencyjnie uzupelnia dane podwladnych
				if (podPracownik.hasPodwladni()) {
					uzupelnijDaneECPPodwladnych(podPracownik, miesiac, rok, type);
				}
			}
		}
	}

	/**
	 * Schedule counterpart with no position check. The manager's subordinate list must be set;
	 * recursion follows hasPodwladni.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void uzupelnijDaneGrafikuPodwladnych(PracownikECP kierownik, Integer miesiac, Integer rok, Integer type) {
		uzupelnijDaneGrafikuPracownika(kierownik, miesiac, rok, type);

		for (PracownikECP podPracownik : kierownik.getPodwladni()) {
			uzupelnijDaneGrafikuPracownika(podPracownik, miesiac, rok, type);

			// rekurencyjnie uzupelnia dane podwladnych
			if (podPracownik.hasPodwladni()) {
				uzupelnijDaneGrafikuPodwladnych(podPracownik, miesiac, rok, type);
			}
		}
	}

	/**
	 * Records a one-day absence and removes any work-time record for that day. Returns false
	 * without writing when no angaz is valid on that date or an absence already exists for it.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public boolean dodajAbsencjePracownika(PracownikBasic pracownik, Integer idSymbolECP, Date dataAbsencji) {
		if (pracownik.getZatrudnienie() == null) {
			Zatrudnienie zatrudnienie = zatrudnienieSerwis.znajdzZatrudnienie(pracownik.getIdPracownik());
			pracownik.setZatrudnienie(zatrudnienie);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dataAbsencji);

		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// Normalised to midnight, so the count, the insert and the record lookup all use the same
		// day value.
		dataAbsencji = calendar.getTime();

		// Absence hours are etat times 8, so etat 0.5 gives 4.0 and etat 1 gives 8.0. The
		// employment and its zaszereg must be present.
		BigDecimal iloscGodzinAbsencjiBD = pracownik.getZatrudnienie().getZaszereg().getEtat()
				.multiply(BigDecimal.valueOf(8));

		Integer idAngazDlaAbsencji = zatrudnienieSerwis.pobierzIdAngazByData(pracownik.getIdPracownik(), dataAbsencji);

		if (idAngazDlaAbsencji == null) {
			return false;
		}

		Integer czyJestAbsencja = czasPracyMapper.zliczAbsencjePracownika(idAngazDlaAbsencji, dataAbsencji);
		if (czyJestAbsencja > 0) {
			return false;
		}

		czasPracyMapper.dodajAbsencjePracownika(idAngazDlaAbsencji, idSymbolECP, dataAbsencji,
				iloscGodzinAbsencjiBD.doubleValue());

		czasPracyMapper.edytujAbsencjePracownika(idAngazDlaAbsencji, null, dataAbsencji,
				iloscGodzinAbsencjiBD.doubleValue());

		EwidencjeCzasuPracy dzienPracy = null;
		// Passing the same date as both bounds finds that day's time record; only the first one
		// returned is deleted.
		List<EwidencjeCzasuPracy> ewidenacja = pobierzEwidencjeCzasuPracy(pracownik.getIdPracownik(), dataAbsencji,
				dataAbsencji);
		// sprawdzamy czy jest dzienPracy
		if (ewidenacja != null && !ewidenacja.isEmpty()) {
			dzienPracy = ewidenacja.get(0);
			Integer dzienPracyId = dzienPracy.getIdDzienPracy();
			czasPracyMapper.usunDzienPracy(dzienPracyId, idAngazDlaAbsencji, dataAbsencji);
		}

		return true;

	}

	/**
	 * Adds a pattern position for a day and throws WzDniaPracNotFound when the employee has no
	 * pattern header on that date. It returns a message when the symbol is unknown or its type
	 * differs from the header's type. Once the position is inserted it returns a message with no
	 * text, so callers can tell success by that.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public String dodajObecnoscPracownika(PracownikBasic pracownik, Integer idSymbolDniaWzroca, Date dataObecnosci)
			throws WzDniaPracNotFound {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dataObecnosci);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		dataObecnosci = calendar.getTime();

		// sprawdzamy czy jest wzorDniaPracy
		WzorDniPrac wzDniaPrac = zatrudnienieMapper.pobierzIdZwDniaPracByData(pracownik.getIdPracownik(),
				dataObecnosci);

		if (wzDniaPrac == null) {
			throw new WzDniaPracNotFound();
		}

		List<Integer> idWzDniaPracList = new ArrayList<Integer>();
		idWzDniaPracList.add(idSymbolDniaWzroca);
		// The mapper takes a list, so the single id is wrapped; only the first result is used.
		List<SymbDniaWzorca> symbDniaWzorcaList = configMapper.getSymDniaWzorca(idWzDniaPracList);

		// pobieramy odpowiedni typ symbolu
		if (symbDniaWzorcaList != null && !symbDniaWzorcaList.isEmpty()) {
			Integer typSymbolu = symbDniaWzorcaList.get(0).getTypWzorca();
			Integer typWzorca = wzDniaPrac.getTypWzorca();
			if (!typSymbolu.equals(typWzorca)) {
				return "Nieodpowiedni typ symbolu dnia wzorca";
			} else {
				PozWzDniPrac pozWzDniPrac = new PozWzDniPrac();
				pozWzDniPrac.setData(dataObecnosci);
				pozWzDniPrac.setIdSymbDniaWzorca(idSymbolDniaWzroca);
				pozWzDniPrac.setIdWzorDniPrac(wzDniaPrac.getIdWzorDniPrac());
				czasPracyMapper.dodajObecnoscPracownika(pozWzDniPrac);
			}
		} else {
			return "Nieodpowiedni typ symbolu dnia wzorca";
		}

		return "";

	}

	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void usunObecnoscPracownika(Integer idPozwzDniPrac) {
		czasPracyMapper.usunObecnoscPracownika(idPozwzDniPrac);
	}

	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public List<Integer> pobierzIdDoUsunieciaZKalendarza(Integer idPracownik, Integer idSymbolDniaWzroca,
			Date dataObecnosci) {
		return czasPracyMapper.pobierzIdDoUsunieciaZKalendarza(idPracownik, idSymbolDniaWzroca, dataObecnosci);
	}

	/**
	 * The angaz id is resolved for the absence date exactly as given, without normalising it to
	 * midnight.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void usunAbsencjePracownika(PracownikBasic pracownik, Integer idSymbolDniaWzroca, Date dataAbsencji) {
		Integer idAngazDlaAbsencji = zatrudnienieSerwis.pobierzIdAngazByData(pracownik.getIdPracownik(), dataAbsencji);
		czasPracyMapper.usunAbsencjePracownika(idAngazDlaAbsencji, idSymbolDniaWzroca, dataAbsencji);
	}

	/**
	 * Removal is keyed by employee id, whereas removeAbsenceInPeriod is keyed by angaz id.
	 */
	@Override
	public void removePresenceInPeriod(Integer idPracownik, Date dataOd, Date dataDo) {
		czasPracyMapper.removePresenceInPeriod(idPracownik, dataOd, dataDo);
	}

	@Override
	public void removeAbsenceInPeriod(Integer idAngaz, Date dataOd, Date dataDo) {
		czasPracyMapper.removeAbsenceInPeriod(idAngaz, dataOd, dataDo);
	}

	@Override
	public CzasNormatywny pobierzCzasNormatywny(Integer idRokKal, Integer miesiac) {
		return czasPracyMapper.pobierzCzasNormatywny(idRokKal, miesiac);
	}

	/**
	 * The angaz lookup goes straight to the mapper rather than through the employment service used
	 * elsewhere.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void usunUrlopPlanowany(Integer idPracownik, Date data) {
		Integer idAngarPracownikaResource = zatrudnienieMapper.pobierzIdAngazByData(idPracownik, data);
		czasPracyMapper.usunUrlopPlanowany(idAngarPracownikaResource, data);
	}

	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void dodajUrlopPlanowany(Integer idPracownik, Date data) {
		Integer idAngarPracownikaResource = zatrudnienieMapper.pobierzIdAngazByData(idPracownik, data);
		czasPracyMapper.dodajUrlopPlanowany(idAngarPracownikaResource, data);
	}

	@Override
	public void dodajEwidencjeCzasuPracy(DzienPracy dzienPracy) {
		czasPracyMapper.dodajEwidencjeCzasuPracy(dzienPracy);
	}

	@Override
	public void edytujEwidencjeCzasuPracy(DzienPracy dzienPracy) {
		czasPracyMapper.edytujEwidencjeCzasuPracy(dzienPracy);
	}

	@Override
	public void dodajEwidencjeRCP(EwidencjaRCP ewidencjaRCP) {
		czasPracyMapper.dodajEwidencjeRCP(ewidencjaRCP);
	}

	@Override
	public void edytujEwidencjeRCP(EwidencjaRCP ewidencjaRCP) {
		czasPracyMapper.edytujEwidencjeRCP(ewidencjaRCP);
	}

	@Override
	public List<EwidencjaRCP> znajdzEwidRCP(Integer idDzienPracy) {
		return czasPracyMapper.znajdzEwidRCP(idDzienPracy);
	}

	@Override
	public void dodajNadgodziny(Nadgodziny nadgodziny) {
		czasPracyMapper.dodajNadgodziny(nadgodziny);
	}

	@Override
	public void edytujNadgodziny(Nadgodziny nadgodziny) {
		czasPracyMapper.edytujNadgodziny(nadgodziny);
	}

	@Override
	public void usunNadgodziny(Integer idNadgodziny, Integer idAngaz, Date data) {
		czasPracyMapper.usunNadgodziny(idNadgodziny, idAngaz, data);
	}

	/**
	 * Fills missing days from the pattern for the employee and their direct subordinates only;
	 * unlike uzupelnijDaneECPPodwladnych, it does not recurse.
	 */
	@Override
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void uzupelnijKalendarzECPWgWzorca(PracownikECP pracownik, Integer miesiac, Integer rok) {
		uzupelnijDaneECPPracownikaWgWzorca(pracownik, miesiac, rok);
		if (pracownik.getPodwladni() != null && !pracownik.getPodwladni().isEmpty()) {
			for (PracownikBasic podwladny : pracownik.getPodwladni()) {
				uzupelnijDaneECPPracownikaWgWzorca(podwladny, miesiac, rok);
			}
		}
	}

	/**
	 * Creates a time record for each pattern day of the month that has neither a record nor an
	 * absence. It uses the employee's current angaz id, so that id should be set first;
	 * uzupelnijDaneECPPracownika sets it. Pattern type 3 days also get an RCP entry with the
	 * pattern's start and end times.
	 */
	@Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
	public void uzupelnijDaneECPPracownikaWgWzorca(PracownikBasic pracownik, Integer miesiac, Integer rok) {
		List<EwidencjeCzasuPracy> ewidenacja = pobierzEwidencjeCzasuPracy(pracownik.getIdPracownik(), miesiac, rok);
		List<WzorzecObecnosci> wzObecnosciList = pobierzWzorzecObecnosci(pracownik.getIdPracownik(), miesiac, rok);
		List<EwidencjeNieobecnosci> ewidencjaNieobecnosciList = pobierzEwidencjeNieobecnosci(
				pracownik.getIdPracownik(), miesiac, rok);

		for (WzorzecObecnosci wzObecnosci : wzObecnosciList) {
			if (isDzienWypelniony(wzObecnosci.getData(), ewidenacja)) {
				continue;
			}

			if (isDzienNieobecnosc(wzObecnosci.getData(), ewidencjaNieobecnosciList)) {
				continue;
			}

			DzienPracy dzienPracy = new DzienPracy();
			dzienPracy.setIdAngaz(pracownik.getAktulanyAngazId());
			dzienPracy.setData(wzObecnosci.getData());
			dzienPracy.setIloscGodzin(wzObecnosci.getIloscGodzin());

			dodajEwidencjeCzasuPracy(dzienPracy);

			// rcp
			if (wzObecnosci.getTypWzorca() == 3) {
				EwidencjaRCP aEwidencjaRCP = new EwidencjaRCP();
				// Reads the id from dzienPracy after the insert, so the insert must write the
				// generated id back into the object.
				aEwidencjaRCP.setIdDzienPracy(dzienPracy.getIdDzienPracy());
				aEwidencjaRCP.setGodzinaOd(wzObecnosci.getGodzPocz());
				aEwidencjaRCP.setGodzinaDo(wzObecnosci.getGodzKon());

				dodajEwidencjeRCP(aEwidencjaRCP);
			}
		}
	}

	/**
	 * Linear scan with exact Date equality; a record stored at another time of the same day does
	 * not count.
	 */
	private boolean isDzienWypelniony(Date dzien, List<EwidencjeCzasuPracy> ewidenacja) {
		for (EwidencjeCzasuPracy ewidencjaCP : ewidenacja) {
			if (dzien.equals(ewidencjaCP.getData())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Same exact-date check, run against absence records, so pattern days with an absence get no
	 * time record.
	 */
	private boolean isDzienNieobecnosc(Date dzien, List<EwidencjeNieobecnosci> ewidenacja) {
		for (EwidencjeNieobecnosci ewidencjaCP : ewidenacja) {
			if (dzien.equals(ewidencjaCP.getData())) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void usunDzienPracy(Integer idDzienPracy, Integer idAngaz, Date data) {
		czasPracyMapper.usunDzienPracy(idDzienPracy, idAngaz, data);

	}

	@Override
	public void usunEwidecjeRCP(Integer idDzienPracy) {
		czasPracyMapper.usunEwidecjeRCP(idDzienPracy);
	}

	@Override
	public BigDecimal pobierzCzasNieobecnosci(Integer idPracownik, Date dataOd, Date dataDo) {
		return czasPracyMapper.pobierzCzasNieobecnosci(idPracownik, dataOd, dataDo);
	}

}
