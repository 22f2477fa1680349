package pl.talnevik.business;

import java.util.Date;
import java.util.List;

import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.SkladnikPlac;
import pl.talnevik.db.domain.Urlop;
import pl.talnevik.db.domain.Zaszereg;
import pl.talnevik.db.domain.Zatrudnienie;

/**
 * Holds the same first eight methods as IZatrudnienieSerwis, without its contract and date
 * lookups. Changing a shared signature here breaks any class implementing both.
 */
public interface IZatrudnienieSerwisTest {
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
	 * Takes no arguments, so the returned Date does not depend on any employee.
	 */
	Date pobierzCzas();
	
	/**
	 * The boxed return type allows null when no position id exists.
	 */
	Integer pobierzIdStanowisko(Integer idPracownika);
}
