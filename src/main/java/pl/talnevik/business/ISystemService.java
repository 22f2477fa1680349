package pl.talnevik.business;

/**
 * Authentication and account checks. Results come back as String or Integer codes rather than
 * booleans.
 */
public interface ISystemService {

	/**
	 * Metoda sprawdza czy użtykownik jest zalogowany
	 * @param idPracownik
	 * @param password
	 * @param company
	 */
	String checkUser(Integer idPracownik, String password, String company);
	/**
	 * Metoda sprawdza czy użtykownik jest zalogowany za pomocą loginu
	 * @param login
	 * @param password
	 * @param company
	 */
	Integer checkUserByLogin(String login, String password, String company);
	
	/**
	 * Returns nothing, so the caller gets no status back. The user id is paired with idFirmy, as
	 * in getUserHasAccount.
	 */
	void changePassword(Integer idUzytkownika, String newPassword, Integer idFirmy); 

	/**
	 * Pobierz Id firm dla danego uzytkownika
	 * @param company
	 */
	Integer getFirmy(String company);
	
	/**
	 * Na podstawie przekazanego id sprawdz czy użytkownik ma konto na nowym placowym
	 * zwraca:
	 * 0 gdy nie
	 * 1 gdy tak
	 */
	Integer getUserHasAccount(Integer idFirmy, Integer idPracownika);

}
