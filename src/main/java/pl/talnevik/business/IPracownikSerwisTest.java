package pl.talnevik.business;

import java.util.List;

import pl.talnevik.db.domain.Adres;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.UrzSkarb;

/**
 * Contract for employee, address and tax office lookups, all keyed by boxed Integer ids, so a null
 * id can reach an implementation. The documented 1/0 result and the idUrz value of 0 are the
 * signals callers get back for missing data.
 */
public interface IPracownikSerwisTest {
	
	/**
	 * Służy metodą do zalogowania się 
	 * 
	 * @param login
	 * @return localisation (IdFirmy) that is actualy used
	 */
	Integer loginPracownik(String login);
	
	/**
	 * Zwraca szczegółowe dane pracownika
	 * @param idPracownik
	 * @param nrWersji
	 */
	Pracownik znajdzPracownika(Integer idPracownik, Integer nrWersji);
	/**
	 * Zwraca 1 - jeśli pracownik ma Lokalizacje czyli include = 'T', lub 0 jeśli nie ma Lokalizacji lub
	 * takiego pracownika nie ma w bazie.
	 * @param idPracownika
	 * @return 1 or 0
	 */
	Integer sprawdzCzyZalogowac(Integer idPracownika); 
	
	/**
	 * Zwraca informacje o pracownikach z Lokalizacje
	 * @param nrWersji
	 * @return lista pracowników
	 */
	List<Pracownik> getPracownicy(Integer nrWersji);
	
	/**
	 * Zwraca adresy pracownika
	 * @param idPracownika
	 */
	List<Adres> znajdzAdresy(Integer idPracownika);

	/**
	 * Pobierz wszystkie Urzedy Skarbowe dostepne w bazie
	 * @return listę wszystkich Urzędów Skarbowych
	 */
	List<UrzSkarb> pobierzWszystkieUrzSkarb();
	/**
	 * Pobierz Urząd skarbowy utworzony dla danego Id
	 * Jeśli zostanie podane id "niewłaściwe" krótsze lub dłuższe niż 3 cyfry 
	 * zostanie zwrócony nowo utworzony nowy obiekt UrzSkarb z wartością 0 w 'idUrz'
	 * @param idUrzSkarb
	 * @return Obiekt UrzSkarb
	 */
	UrzSkarb pobierzUrzSkarb(Integer idUrzSkarb);
	
}
