package pl.talnevik.business;

import java.util.Date;
import java.util.List;

import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.SkladnikPlac;
import pl.talnevik.db.domain.Urlop;
import pl.talnevik.db.domain.WzorDniPrac;
import pl.talnevik.db.domain.Zaszereg;
import pl.talnevik.db.domain.ZaszeregBasic;
import pl.talnevik.db.domain.Zatrudnienie;

/**
 * Repeats the first eight methods of IZatrudnienieSerwisTest and adds lookups by contract, date
 * and grading id. A class implementing both interfaces must keep the shared methods' return types
 * compatible.
 */
public interface IZatrudnienieSerwis {
//#####################nr wersji################################################
	/**
	 * zwraca nr wersji bazy danych
	 * @return nr wersji
	 */
	Integer getNrWersji();

	/**
	 * zwraca szczegóły angażu pracownika
	 * @param idPracownika
	 * @return <obiekt> Zatrudnienie
	 */
	Zatrudnienie znajdzZatrudnienie(Integer idPracownika);

	/**
	 * Pobiera listę Składników płacowych dla danego Zatrudnienia
	 * 
	 * @param idPracownika
	 */
	List<SkladnikPlac> pobierzSkladniki(Integer idPracownika);
	/**
	 * Pobiera listę Zaszeregowań dla danego Zatrudnienia
	 * 
	 * @param idZatrudnienia
	 */
	List<Zaszereg> pobierzZaszeregowania(Integer idZatrudnienia);
	
	/**
	 * Pobiera dane firmy
	 */
	Firma pobierzDaneFirmy();
	/**
	 * Pobierz urlopy dla pracownika
	 * @param idPracownika
	 */
	Urlop pobierzUrlop(Integer idPracownika, Integer rok);
	
	/**
	 * Takes no arguments, so the returned Date does not depend on any employee or contract.
	 */
	Date pobierzCzas();
	
	/**
	 * The boxed return type allows null when the employee has no position id.
	 */
	Integer pobierzIdStanowisko(Integer idPracownika);
	
	/**
	 * Pobiera dostępne kontrakty pracownika
	 * @param idPracownika id pracownika
	 */
	List<Zatrudnienie> pobierWszystkieAngaze(Integer idPracownika);
	
	/**
	 * Pobierz typ dnia pracowniczego dla podanego kontraktu i dnia
	 * Funkcja sama ustawia liczbę godzin i minut na 0:0:0
	 * @param idPracownika id pracownika dla którego szukamy (!)
	 * @param data data dla danego dnia (!) od 00:00:00 do 23:59:59
	 * @return WzorDniPrac lub null jeśli nie znajdzie
	 */
	public WzorDniPrac pobierzIdZwDniaPracByData(Integer idPracownika, Date data);
	
	/**
	 * Pobiera id angazu dla pracownika
	 * @param idPracownika
	 * @param data
	 */
	Integer pobierzIdAngazByData(Integer idPracownika, Date data);
	/**
	* Pobierz zaszeregowanie
	* 
	* @param idPracownika
	*/
	ZaszeregBasic pobierzZaszeregowanieBasic(Integer idPracownika);
	
	/**
	 * Pobierz zaszeregowanie
	 * 
	 * @param idPracownika
	 */
	Zaszereg pobierzZaszeregowanie(Integer idPracownika);
	
}
