/*
 * Handles sign-in, sign-out and password changes for the employee kiosk. doLogin checks the typed
 * login and MD5-hashed password against a company name cut out of the JDBC URL. On success it
 * stores the employee in PracownikBean and the company in Config, reloads the config properties
 * and marks the session as logged in with its feature flags. It then redirects back to the page
 * named in the Referer header, or to the start page. logOut undoes that state and invalidates the
 * session, the password methods reuse the same hashing and company lookup, and isLic checks the
 * license flag and expiry date.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.ibatis.exceptions.TooManyResultsException;
import org.apache.log4j.Logger;

import pl.talnevik.business.BaseBean;
import pl.talnevik.business.Config;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.business.IPracownikSerwis;
import pl.talnevik.business.ISystemService;
import pl.talnevik.business.IZatrudnienieSerwis;
import pl.talnevik.business.JSF;
import pl.talnevik.business.LoadProperties;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.lic.domain.License;

@ManagedBean
@ViewScoped
public class Login extends BaseBean implements Serializable {

	private final static Logger logger = Logger.getLogger(Login.class.getName());

	@ManagedProperty("#{config}")
	private Config config;
	@ManagedProperty("#{pracownikBean}")
	private PracownikBean pracownikBean;

	private String username;
	private String userpass;
	/**
	 * Holds the new password for changePassword and changePasswordForUser; in changePassword,
	 * userpass is read as the current password.
	 */
	private String newpass;

	/**
	 * Set by doLogin and copied into the session by setSession, so doLogin must compute it before
	 * it calls setSession.
	 */
	private boolean czyPanelKierownika;

	@Inject
	IPracownikSerwis pracownikSerwis;

	@Inject
	IKierownikService kierownikService;

	@Inject
	IZatrudnienieSerwis zatrudnienieSerwis;

	@Inject
	ISystemService systemSerwis;

	@Override
	@PostConstruct
	public void init() {
		super.init();
		// The version number is stored in the shared Config here; doLogin passes it on when it
		// loads the employee's data.
		Integer nrWersji = zatrudnienieSerwis.getNrWersji();
		config.setNrWersji(nrWersji);
	}

	public String doLogin() throws IOException {

			// The service returns an employee id. null or 0 means wrong credentials and -2 means
			// no rights; doLogin treats any other value as a valid id.
			Integer idPracownika = systemSerwis.checkUserByLogin(username, md5(userpass), getCompanyName());
			if (idPracownika == null || idPracownika.equals(0)) {
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nieprawidłowe dane logowania", "Nieprawidłowe dane logowania"));
				return null;
			}else if(idPracownika.equals(-2)) {
				FacesContext.getCurrentInstance().addMessage(null, 
		                new FacesMessage(FacesMessage.SEVERITY_ERROR, "Brak uprawnień", "Brak uprawnień") );
				return null;
			} else {
			
				Integer czyZalogowac = null;
				try {
					// MyBatis throws TooManyResultsException when a single-row query finds several
					// rows, reported here as two active employments; a null result means there is
					// no active employment.
					czyZalogowac = pracownikSerwis.sprawdzCzyZalogowac(idPracownika);
				} catch (TooManyResultsException e) {
					e.fillInStackTrace();
					FacesContext.getCurrentInstance().addMessage(null, 
			                new FacesMessage(FacesMessage.SEVERITY_ERROR, 
			                		"Użytkownik posiada dwa aktywne angaże. Skontaktuj się z administratorem. ", 
			                		"Użytkownik posiada dwa aktywne angaże. Skontaktuj się z administratorem. ")
		            );
					return null;
				}
				if(czyZalogowac == null) {
					FacesContext.getCurrentInstance().addMessage(null, 
			                new FacesMessage(FacesMessage.SEVERITY_ERROR, 
			                		"Brak aktywnego angażu. Skontaktuj się z administratorem.",
			                		"Brak aktywnego angażu. Skontaktuj się z administratorem.")
		            );
					return null;
				}
				PracownikBasic pracownik = new PracownikBasic();			

				pracownik = pracownikSerwis.pobierzDanePracownikaBasic(idPracownika, config.getNrWersji());
				Firma firma = new Firma();
				firma = zatrudnienieSerwis.pobierzDaneFirmy();

				getPracownikBean().setPracownik(pracownik);

				config.setFirma(firma);
				// The typed password is copied into Config before the form field is cleared
				// further down.
				config.setUserpass(userpass);

				loadKioskProperties();

				// Must run before setSession, which puts this flag into the session.
				czyPanelKierownika = kierownikService.czyPanelKierownika(pracownik.getIdPracownik());

				setSession();
				// The credentials are cleared only after the session is set up, so a re-rendered
				// view holds no login data.
				this.username = null;
				this.userpass = null;
				return goToOutcomePage();
			}
	}

	/**
	 * When the Referer contains idWniosku, the decoded Referer is turned into a JSF outcome by
	 * trimURLForOutcome, so navigation goes back to that page. If decoding fails, the raw Referer
	 * is returned; every other case goes to the start page.
	 */
	private String goToOutcomePage() {
		HttpServletRequest req = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
		String urlReferer = req.getHeader("referer");
		String url = "";
		if (urlReferer != null && urlReferer.indexOf("idWniosku") != -1) {

			try {
				url = trimURLForOutcome(URLDecoder.decode(urlReferer, "UTF-8"));
				return url;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return urlReferer;
			}

		}

		return "app/start.jsf?faces-redirect=true";
	}

	public static String trimURLForOutcome(String URL) {
		String path = URL.split("\\?")[0];
		// Only the part before the query string is searched, so an /app/ that appears only in the
		// parameters falls back to the start page.
		if (path.lastIndexOf("/app/") == -1) {
			return "app/start.jsf?faces-redirect=true";
		}
		// path is a prefix of URL, so its index is also valid in URL; adding 4 lands on the slash
		// that closes "/app/", and the next line drops that slash.
		String[] urlSubstring = { path, URL.substring(path.lastIndexOf("/app/") + 4) };
		urlSubstring[1] = urlSubstring[1].substring(1, urlSubstring[1].length());
		// replace removes every ".jsf", including any inside the query string.
		urlSubstring[1] = urlSubstring[1].replace(".jsf", "");
		// A query string that is already present gets the redirect flag joined with & instead of
		// ?.
		if (urlSubstring[1].indexOf('?') != -1) {
			urlSubstring[1] = urlSubstring[1] + "&faces-redirect=true";
		} else {
			urlSubstring[1] = urlSubstring[1] + "?faces-redirect=true";

		}
		return "/app/" + urlSubstring[1];
	}

	public String logOut() {
		username = null;
		userpass = null;

		getPracownikBean().setPracownik(null);
		config.setFirma(null);

		// The flag is set before invalidateSession because an invalidated session can no longer
		// take attributes.
		JSF.getCurrentSession().setAttribute(JSF.LOGGED_IN, false);
		JSF.getExternalContext().invalidateSession();
		String adresWylogowania = Config.getAdresWylogowania();
		if (adresWylogowania == null || adresWylogowania.isEmpty()) {

			return "/index.jsf?faces-redirect=true";
		} else {
			try {
				// A configured external logout address replaces JSF navigation; returning null
				// after the redirect stops JSF from navigating again, and a failed redirect falls
				// back to the index page.
				JSF.getExternalContext().redirect(adresWylogowania);
			} catch (IOException e) {
				e.printStackTrace();
				logger.error(e);
				return "/index.jsf?faces-redirect=true";
			}
			return null;
		}
	}

	public void setSession() {
		((HttpServletRequest) JSF.getExternalContext().getRequest()).changeSessionId();
		JSF.getCurrentSession().setAttribute(JSF.LOGGED_IN, true);
		// These feature flags are read from Config once at login, so a later change in Config
		// reaches a user only at their next login.
		JSF.getCurrentSession().setAttribute(JSF.WNIOSKI_ACTIVE, Config.isKioskWnioskiActive());
		JSF.getCurrentSession().setAttribute(JSF.PERMISIONS, true);
		JSF.getCurrentSession().setAttribute(JSF.PANEL_KIEROWNIKA_ACTIVE, czyPanelKierownika);
		JSF.getCurrentSession().setAttribute(JSF.SZCZEGOLY_PRACOWNIKA_ACTIVE, Config.isPokazywacSzczegolyPracownika());
		JSF.getCurrentSession().setAttribute(JSF.ECP_ACTIVE,Config.isPokazywacECP());
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public String getUserpass() {
		return userpass;
	}

	public void setUserpass(String userpass) {
		this.userpass = userpass;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}


	/**
	 * Hashes the default-charset bytes of text and writes each byte as two upper-case hex digits,
	 * 32 characters in all. OR-ing with 0x100 forces three hex digits so that substring(1, 3)
	 * keeps a leading zero, for example 0x0A gives "10a" and then "0a".
	 */
	public static String md5(String text) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		byte[] array = md.digest(text.getBytes());
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < array.length; ++i) {
			sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1, 3));
		}
		return sb.toString().toUpperCase();
	}

	public String getNewpass() {
		return newpass;
	}

	public void setNewpass(String newpass) {
		this.newpass = newpass;
	}

	public void changePassword() {

		// checkUser returns "1" when userpass matches the logged-in employee's stored hash; any
		// other value is treated as a wrong current password.
		String login = systemSerwis.checkUser(getPracownikBean().getPracownik().getIdPracownik(), md5(userpass), getCompanyName());
		Integer idFirma = systemSerwis.getFirmy(getCompanyName());

		if (login.equals("1")) {

			boolean newPassCorrect = newpass != null && !newpass.isEmpty();
			// The strength test applies only when Config requires strong passwords; otherwise any
			// non-empty new password is accepted.
			if (newPassCorrect && Config.isStrongPasswordRequired()) {
				newPassCorrect = checkStrongPassword(newpass);
			}

			if (newPassCorrect) {
				systemSerwis.changePassword(getPracownikBean().getPracownik().getIdPracownik(), md5(newpass), idFirma);
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage(FacesMessage.SEVERITY_INFO, "Twoje hasło zostało zmienione", "Twoje hasło zostało zmienione"));
			} else {
				// A rejected new password shows the message text from Config at info severity.
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, config.changePassMessage(), null));
			}
		} else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nieprawidłowe hasło", "Nieprawidłowe hasło"));
		}
	}


	/**
	 * Sets the given employee's password without checking a current password and without the
	 * strength test; the only requirement is that newpass is not empty.
	 */
	public void changePasswordForUser(Pracownik pracownik) {
		Integer idFirma = systemSerwis.getFirmy(getCompanyName());

		if (newpass != null && !newpass.equals("")) {
			systemSerwis.changePassword(pracownik.getIdPracownik(), md5(newpass), idFirma);
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_INFO, "Twoje hasło zostało zmienione", "Twoje hasło zostało zmienione"));
		} else {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nowe hasło jest wymagane", "Nowe hasło jest wymagane"));
		}
	}

	private String getCompanyName() {
		String nazwaFirmy = LoadProperties.loadDbProperties().getProperty("JDBC.url");
		while (nazwaFirmy.indexOf("/") != -1) {
			nazwaFirmy = nazwaFirmy.substring(nazwaFirmy.indexOf("/") + 1, nazwaFirmy.length());
		}

		while (nazwaFirmy.indexOf("\\") != -1) {
			nazwaFirmy = nazwaFirmy.substring(nazwaFirmy.indexOf("\\") + 1, nazwaFirmy.length());
		}

		nazwaFirmy = nazwaFirmy.substring(0, nazwaFirmy.indexOf("."));
		return nazwaFirmy;
	}

	private void loadKioskProperties() {
		// Replaces the static configProperties shared by all sessions, so each login reloads them
		// for every user.
		LoadProperties.configProperties = LoadProperties.loadConfigProperties();
	}


	/**
	 * Requires a digit, a special character from the class or an &, and both cases of letters.
	 * Upper and lower case are detected by whether a case conversion changes the string, so
	 * "Abc1!" passes and "abc1!" fails.
	 */
	public static Boolean checkStrongPassword(String pass) {

		boolean hasNum = pass.matches(".*\\d.*");
		boolean hasSpecial = pass.matches(".*[!@#$%^*().+\\-_].*") || pass.indexOf("&") != -1;
		boolean hasUppercase = !pass.equals(pass.toLowerCase());
		boolean hasLowercase = !pass.equals(pass.toUpperCase());

		if (hasNum && hasSpecial && hasUppercase && hasLowercase) {
			return true;
		}

		return false;

	}


	/**
	 * Reads the license on every call. It returns false if loading throws, if there is no license
	 * or if its b2e flag is off, and it also returns false after dateTo; a null dateTo means no
	 * expiry.
	 */
	public boolean isLic() {
		License license = null;
		try {
			license = LoadProperties.loadLicense();
		} catch (Exception e) {
			logger.error("Wystapil blad");
			e.printStackTrace();
			return false;
		}

		if (license != null && license.getB2e()) {
			final Date dateTo = license.getDateTo();
			final Date today = new Date();
			if (dateTo != null) {
				if (today.after(dateTo)) {
					logger.info("Zakonczona data licencji");
					return false;
				}
			}

			return true;
		} else {
			return false;
		}

	}

	public boolean isCzyPanelKierownika() {
		return czyPanelKierownika;
	}

	public void setCzyPanelKierownika(boolean czyPanelKierownika) {
		this.czyPanelKierownika = czyPanelKierownika;
	}

	public PracownikBean getPracownikBean() {
		return pracownikBean;
	}

	public void setPracownikBean(PracownikBean pracownikBean) {
		this.pracownikBean = pracownikBean;
	}
}
