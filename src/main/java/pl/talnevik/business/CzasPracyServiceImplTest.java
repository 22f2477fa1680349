/*
 * Answers work-pattern, time-record, absence and overtime queries for one employee by turning
 * month, year or "today" arguments into a Date range and passing it to the injected
 * CzasPracyMapper. The month/year methods get their bounds from getDateBoundaries, and the "today"
 * ones from getDateToday, which truncates the current time to local midnight.
 * pobierzNajblizszaPrace is the only method that alters a mapper result: it drops a first entry
 * that has already ended. The class keeps no state besides the mapper field.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Nadgodziny;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.WzorzecObecnosci;
import pl.talnevik.db.persistence.CzasPracyMapper;

public class CzasPracyServiceImplTest implements ICzasPracyServiceTest {
	
	/**
	 * Set by Guice field injection, so an instance created with plain new throws
	 * NullPointerException on its first query.
	 */
	@Inject
	CzasPracyMapper czasPracyMapperTest;

	/**
	 * Both null arguments push getDateBoundaries to its widest end, so this covers every absence
	 * from today's midnight to 31 December 2100.
	 */
	@Override
	public List<EwidencjeNieobecnosci> pobierzNajblizszyUrlop(Integer idPracownik) {
		Date dataOd = getDateToday();
		Date dataDo = getDateBoundaries(null, null, true);
		List<EwidencjeNieobecnosci> result = czasPracyMapperTest.pobierzEwidencjeNieobecnosci(idPracownik, dataOd, dataDo);
		return result;
	}

	/**
	 * Looks eight calendar days ahead: run on a Wednesday, the range is Wednesday 00:00 to the
	 * next Thursday 00:00.
	 */
	@Override
	public List<WzorzecObecnosci> pobierzNajblizszaPrace(Integer idPracownik) {
		Date dataOd = getDateToday();
		Date dataDo = new Date();
		Calendar calendarDo = Calendar.getInstance();
		calendarDo.setTime(dataOd);
		calendarDo.add(Calendar.DAY_OF_MONTH, 8);
		dataDo = calendarDo.getTime();
		List<WzorzecObecnosci> najblizszePrace = czasPracyMapperTest.pobierzWzorzecObecnosci(idPracownik, dataOd, dataDo);

		Date now = new Date();
		Calendar calendarNow = Calendar.getInstance();
		calendarNow.setTime(now);

		// Only the first entry is checked, and the list is changed in place, so the mapper's list
		// must support remove. Example: at 17:30, a first entry whose getGodzKonCal time is 16:00
		// the same day is dropped, and the next entry becomes first.
		if (najblizszePrace != null && najblizszePrace.size() > 0) {
			Date godzKon = najblizszePrace.get(0).getGodzKon();

			if (godzKon != null && calendarNow.getTimeInMillis() > najblizszePrace.get(0).getGodzKonCal().getTimeInMillis()) {
				najblizszePrace.remove(0);
			} 
		}
		return najblizszePrace;
	}

	/**
	 * With miesiac null the range is 1 January to 31 December of rok; with rok null as well it is
	 * 1 January 1900 to 31 December 2100.
	 */
	@Override
	public List<WzorzecObecnosci> pobierzWzorzecObecnosci(Integer idPracownik, Integer miesiac, Integer rok) {
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		Date dataDo = getDateBoundaries(miesiac, rok, true);
		return czasPracyMapperTest.pobierzWzorzecObecnosci(idPracownik, dataOd, dataDo);
	}

	@Override
	public List<WzorzecObecnosci> pobierzWzorzecObecnosci(Integer idPracownik, Date dataOd, Date dataDo) {
		return czasPracyMapperTest.pobierzWzorzecObecnosci(idPracownik, dataOd, dataDo);
	}
	
	@Override
	public List<WzorzecObecnosci> pobierzWzorzecObecnosciDoDzisiaj(Integer idPracownik, Integer rok) {
		// Runs from 1 January of rok (1900 when rok is null) up to midnight at the start of today.
		Date dataOd = getDateBoundaries(null, rok, false);
		Date dataDo = getDateToday();
		return czasPracyMapperTest.pobierzWzorzecObecnosci(idPracownik, dataOd, dataDo);
	}

	@Override
	public List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(Integer idPracownik, Integer miesiac, Integer rok) {
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		Date dataDo = getDateBoundaries(miesiac, rok, true);
		return czasPracyMapperTest.pobierzEwidencjeCzasuPracy(idPracownik, dataOd, dataDo);
	}
	
	@Override
	public List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(Integer idPracownik, Date dataOd, Date dataDo) {
		return czasPracyMapperTest.pobierzEwidencjeCzasuPracy(idPracownik, dataOd, dataDo);
	}
	
	@Override
	public List<EwidencjeCzasuPracy> pobierzDniPrzepracowane(Integer idPracownik, Integer rok) {
		Date dataOd = getDateBoundaries(null, rok, false);
		Date dataDo = getDateToday();
		return czasPracyMapperTest.pobierzDniPrzepracowane(idPracownik, dataOd, dataDo);
	}

	@Override
	public List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(Integer idPracownik, Integer miesiac, Integer rok) {
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		Date dataDo = getDateBoundaries(miesiac, rok, true);
		return czasPracyMapperTest.pobierzEwidencjeNieobecnosci(idPracownik, dataOd, dataDo);
	}
	
	@Override
	public List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(Integer idPracownik, Date dataOd, Date dataDo) {
		return czasPracyMapperTest.pobierzEwidencjeNieobecnosci(idPracownik, dataOd, dataDo);
	}
	
	@Override
	public List<EwidencjeNieobecnosci> pobierzEwidencjeDotychczasowejNieobecnosci(Integer idPracownik, Integer miesiac, Integer rok){
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		// Unlike the "DoDzisiaj" methods, the upper bound is the current instant rather than
		// midnight, so entries from earlier today are within the range.
		Date dataDo = new Date();
		return czasPracyMapperTest.pobierzEwidencjeNieobecnosci(idPracownik, dataOd, dataDo);
	}

	@Override
	public List<EwidencjeNieobecnosci> pobierzEwidencjeDotychczasowejNieobecnosciZGrafiku(Integer idPracownik, Integer miesiac, Integer rok) {
		Date dataOd = getDateBoundaries(miesiac, rok, false);
		Date dataDo = new Date();
		return czasPracyMapperTest.pobierzEwidencjeNieobecnosciZGrafiku(idPracownik, dataOd, dataDo);
	}

	@Override
	public List<Nadgodziny> znajdzNadgodziny(Integer idPracownik) {
		return czasPracyMapperTest.znajdzNadgodziny(idPracownik);
	}

	@Override
	public List<Nadgodziny> znajdzNadgodziny(Integer idPracownik, Date dataOd, Date dataDo) {
		return czasPracyMapperTest.znajdzNadgodziny(idPracownik, dataOd, dataDo);
	}
	
	@Override
	public List<SymEwidCP> znajdzWszystkieSymEwidCP() {
		return czasPracyMapperTest.znajdzWszystkieSymEwidCP();
	}

	/**
	 * Parses "01/<month>/<year>". For the end bound it then moves to the month's last day but
	 * keeps 00:00, so the end is the start of that day. Example: miesiac 2, rok 2024, isEnd true
	 * gives 29 Feb 2024 00:00.
	 */
	private Date getDateBoundaries(Integer miesiac, Integer rok, Boolean isEnd) {
		Date result = new Date();

		// isEnd must not be null, because unboxing it throws NullPointerException.
		if (miesiac == null) {
			if (isEnd) {
				miesiac = 12;
			} else {
				miesiac = 1;
			}
		}
		if (rok == null) {
			if (isEnd) {
				rok = 2100;
			} else {
				rok = 1900;
			}
		}

		// SimpleDateFormat is lenient by default, so an out-of-range month rolls over: month 13 of
		// 2024 parses as January 2025.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		try {
			if (!isEnd) {
				result = sdf.parse("01/" + miesiac + "/" + rok);
			} else {
				result = sdf.parse("01/" + miesiac + "/" + rok);

				Calendar c = Calendar.getInstance();
				c.setTime(result);
				c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));

				result = c.getTime();
			}

		} catch (ParseException e) {
			// If parsing fails, result keeps the current instant from new Date(), and the caller
			// uses that as its bound.
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Example: at 14:25 this returns 00:00:00.000 of the same day in the default time zone.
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
		c.set(Calendar.DAY_OF_MONTH, 30);
		c.set(Calendar.MONTH, 12);
		c.set(Calendar.YEAR, 1899);
		result = c.getTime();
		return result;
	}

}
