package pl.talnevik.business;

/**
 * Authentication and account checks. Results come back as String or Integer codes rather than
 * booleans.
 */
public interface ISystemService {

	/**
	 * Metoda sprawdza czy użtykownik jest zalogowany
	 * @param idFirmy
	 * @param login
	 * @param password
	 */
	String checkUser(Integer idFirmy, String login, String password);
	/**
	 * Metoda sprawdza czy użtykownik jest zalogowany za pomocą loginu
	 * @param login
	 * @param password
	 * @param nowePlacowe
	 */
	Integer checkUserByLogin(String login, String password, String nowePlacowe);
	
	/**
	 * Returns nothing, so the caller gets no status back. The user id is paired with idFirmy, as
	 * in getUserHasAccount.
	 */
	void changePassword(Integer idUzytkownika, String newPassword, Integer idFirmy); 

	/**
	 * Pobierz Id firm dla danego uzytkownika
	 * @param login
	 */
	Integer getFirmy(String login);
	
	/**
	 * Na podstawie przekazanego id sprawdz czy użytkownik ma konto na nowym placowym
	 * zwraca:
	 * 0 gdy nie
	 * 1 gdy tak
	 */
	Integer getUserHasAccount(Integer idUzytkownika, Integer idFirmy);

}
