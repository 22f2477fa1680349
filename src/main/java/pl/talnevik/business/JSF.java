package pl.talnevik.business;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * Klasa zawierająca stałe wykorzystywane w JSF-ach aplikacji mojeSumy. TODO:
 * uzupełnić, to co bardziej potrzebne - żeby się od razu dało - wszystkie
 * atrybuty ma w jednym miejscu. Klasa ma charakter czysto pomocniczy dla
 * aplikacji jsf.
 */
public class JSF {

	/**
	 * Atrybut sesji oznaczający status zalogowania w sesji. Wartościami tego
	 * atrybutu mogą być napisy "false" lub "true".
	 */
	public static final String LOGGED_IN = "isLoggedIn";

	/**
	 * Atrybut sesji oznaczający czy panel wniosków jest włączony. Wartościami
	 * tego atrybutu mogą być napisy "false" lub "true".
	 */
	public static final String WNIOSKI_ACTIVE = "isWnioskiActive";

	/**
	 * Atrybut sesji przechowywujący status activ i inactive dla każdego
	 * wniosku.
	 */
	public static final String PERMISIONS = "permisions";

	/**
	 * Atrybut sesji oznaczający czy panel kierownika jest włączony.
	 * Wartościami tego atrybutu mogą być napisy "false" lub "true".
	 */
	public static final String PANEL_KIEROWNIKA_ACTIVE = "czyPanelKierownika";

	/**
	 * Atrybut sesji oznaczający czy szczegóły pracownika są włączone.
	 * Wartościami tego atrybutu mogą być napisy "false" lub "true".
	 */
	public static final String SZCZEGOLY_PRACOWNIKA_ACTIVE = "isSzczegolyPracownika";

	/**
	 * Atrybut sesji oznaczający czy ecp jest włączone. Wartościami tego
	 * atrybutu mogą być napisy "false" lub "true".
	 */
	public static final String ECP_ACTIVE = "isECP";

	/** @return Bieźący kontekst */
	public static FacesContext getCurrentContext() {
		// FacesContext.getCurrentInstance is bound to the current request thread and returns null
		// outside a JSF request. The helpers below then fail with NullPointerException.
		return FacesContext.getCurrentInstance();
	}

	/** @return External kontekst aplikacji. */
	public static ExternalContext getExternalContext() {
		// Throws NullPointerException when called outside a JSF request, because getCurrentContext
		// is then null.
		return getCurrentContext().getExternalContext();
	}

	/**
	 * @return Bieźąca sesja (bierze ją bez tworzenia - jeżeli nie istnieje to
	 *         zwraca null)
	 */
	public static HttpSession getCurrentSession() {
		// getSession(false) never creates a session, so callers must handle null before reading
		// attributes such as LOGGED_IN. In a servlet container the returned object is an
		// HttpSession, which is why the cast holds.
		return (HttpSession) getExternalContext().getSession(false);
	}
}
