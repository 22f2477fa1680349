/*
 * Holds shared names for the application: configuration and template file names, and the string
 * keys of kiosk, ECP and mail settings. It also holds fixed maps from codes to text labels, which
 * static initializers fill when the class loads. Its static helpers resolve a file under the
 * config directory, read a request parameter from the current JSF context, and turn a numeric id
 * into an "@"-prefixed encoded token with random padding and a control digit. decodeIdHash
 * reverses that token and checks the control digit.
 */
package pl.talnevik.business;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import pl.com.stream.lib.code.SimpleCoder;

public class DataServiceConst {

	/**
	 * Each constant is the one definition of its name or key, so changing a value changes what is
	 * looked up wherever the constant is used.
	 */
	public static final String PATH_TO_LIC_FILE = "StInt.lic";
	public static final String WEB_INF = "WEB-INF";
	public static final String CONFIG_PATH = "config";
	public static final String DB_CONFIG = "database-config.properties";
	public static final String DB_SYSTEM_CONFIG = "database-system-config.properties";
	public static final String DB_DD_CONFIG = "database-dd-config.properties";
	public static final String LOG4J = "log4j.xml";
	
	public static final String MAIL_CONFIG_PROPERTIES = "mail.properties";		

	public static final String TEMPLATE_EMAIL = "dodano_wniosek_pracownika.ftl";
	public static final String MANAGER_EMAIL = "status_wniosek_pracownika.ftl";
	public static final String CADRE_EMAIL = "wniosek_mail_do_kadr.ftl";

	public static final String KIOSK_WNIOSKI_ACTIVE = "kiosk.wnioski.active";
	public static final String KIOSK_MAIL_TO_CADRE = "kiosk.kadrowa.mail";
	public static final String KIOSK_MAIL_ADRES_SEPARATOR = "kiosk.adres.mail.separator";
	public static final String KIOSK_TIME_TO_DISABLED_PERMISION = "kiosk.czaDoWygasnieciaEkranu";
	public static final String KIOSK_HASLO_DLUGOSC = "kiosk.dlugoscHasla";
	public static final String KIOSK_HASLO_SILA = "kiosk.silneHasla";
	public static final String KIOSK_REJESTR_OPERACJI = "kiosk.rejestr.operacji";
	public static final String KIOSK_INTERWAL_ROZSYLANIA = "kiosk.interwalRozsylania";
	public static final String KIOSK_WNIOSKI_Z_AKCEPTACJA = "kiosk.wnioskiZAkceptacja";
	public static final String KIOSK_WYSWIETLAJ_PLANOWANY_URLOP = "kiosk.wyswietlaj.planowany.urlop";
	public static final String KIOSK_JEDEN_EMAIL_DLA_NOWYCH_PLIKOW = "kiosk.jeden.email.dla.nowych.plikow";
	public static final String OGRANICZENIE_WYSWIETLANIA_PRACOWNIK = "kiosk.ograniczenie.wyswietlania.pracownik";
	public static final String OGRANICZENIE_WYSWIETLANIA_KIEROWNIK = "kiosk.ograniczenie.wyswietlania.kierownik";
	public static final String KIOSK_WYSWIETLAJ_NAZWISKO_PRZED_IMIENIEM = "kiosk.nazwiskoPrzedImieniem";
	public static final String KIOSK_CZY_WYSYLAC_PLIKI = "kiosk.czyWysylacPliki";
	public static final String KIOSK_ROZMIAR_WYSYLANEGO_PLIKU = "kiosk.rozmiarWysylanegoPliku";
	public static final String KIOSK_ADRES_WYLOGOWANIA = "kiosk.stronaWylogowania";
	public static final String KIOSK_WYKLUCZONE_SYMBOLE_ABSENCJI = "kiosk.wykluczoneSymAbsencji";
	public static final String KIOSK_WNIOSKI_KIEROWNIKA = "kiosk.wnioskiKierownika";
	public static final String KIOSK_DODATKOWE_INFORMACJE_W_WIADOMOSCIACH = "kiosk.dodatkoweInformacjeWWiadomosciach";
	public static final String KIOSK_SZCZEGOLY_PRACOWNIKA = "kiosk.szczegolyPracownika";
	public static final String KIOSK_GODZINOWA_PREZENTACJA_URLOPOW = "kiosk.czyGodzinowaPrezentacjaUrlopow";
	public static final String KIOSK_ECP = "kiosk.ECP";
	public static final String KIOSK_WNIOSKI_ZA_WSZYSTKICH_PODWLADNYCH = "kiosk.wnioskiZaWszystkichPodwladnych";

	public static final String ECP_DOST_SYM_NIEOBECNOSCI = "ecp.symNieobecnosciDostDlaKierownika";
	public static final String ECP_DOST_SYM_OBECNOSCI = "ecp.symObecnosciDostDlaKierownika";

	public static final String MAIL_SMTP_AUTH = "mail.smtp.auth";
	public static final String MAIL_ADMIN_ADDRESS = "mail.admin_address";
	public static final String MAIL_FROM_NAME = "mail.from.name";
    public static final String MAIL_TRANSPORT_PROTOCOL = "mail.transport.protocol";
    public static final String MAIL_SMTP_HOST = "mail.smtp.host";
    public static final String MAIL_SMTP_PORT = "mail.smtp.port";
    public static final String MAIL_SMTP_USER = "mail.smtp.user";
    public static final String MAIL_SMTP_PASS = "mail.smtp.password";
    public static final String MAIL_SMTP_QUITWAIT = "mail.smtps.quitwait";
    public static final String MAIL_IS_SSL = "mail.isSSL";
    public static final String MAIL_START_TLS = "mail.smtp.starttls.enable";
    public static final String MAIL_CHECK_SSL = "mail.check.ssl";
	
	/**
	 * Builds "config" + separator + path and lets the servlet context held in
	 * LoadProperties.dataServletContext map it to a file-system path. That field must be set
	 * before the first call, and ServletContext.getRealPath can return null.
	 */
	public static String getRealPath(String path) {
		return LoadProperties.dataServletContext.getRealPath(CONFIG_PATH + File.separator + path);
	}

    /**
     * Returns null both when the parameter is absent and when any exception occurs, such as a
     * NullPointerException when no FacesContext is bound to the current thread. Callers cannot
     * tell these two cases apart.
     */
    public static String getValueOfGETParam(String aParamName) {
        try {
            return getExternalContext().getRequestParameterMap().get(aParamName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static FacesContext getCurrentContext() {
        return FacesContext.getCurrentInstance();
    }

    public static ExternalContext getExternalContext() {
        return getCurrentContext().getExternalContext();
    }

	/**
	 * This public HashMap and the ones below can be changed, so a put or remove by any caller
	 * affects every other user.
	 */
	public static final Map<Integer, String> POKREWIENSTWO = new HashMap<Integer, String>();
	static {
		POKREWIENSTWO.put(1, "Ma\u0142\u017conek");
		POKREWIENSTWO.put(11, "dziecko w\u0142asne, przysposobione lub dziecko drugiego ma\u0142\u017conka");
		POKREWIENSTWO.put(21, "wnuk lub dziecko obce przyj\u0119te na wychowanie, r\u00f3wnie\u017c w ramach rodziny zast\u0119pczej");
		POKREWIENSTWO.put(30, "matka");
		POKREWIENSTWO.put(31, "ojciec");
		POKREWIENSTWO.put(32, "macocha");
		POKREWIENSTWO.put(33, "ojczym");
		POKREWIENSTWO.put(40, "babka");
		POKREWIENSTWO.put(41, "dziadek");
		POKREWIENSTWO.put(50, "osoby przysposabiaj\u0105ce osoby ubezpieczone");
		POKREWIENSTWO
				.put(60,
						"inni krewni wst\u0119pni pozostaj\u0105cy z ubezpieczonym we wsp\u00f3\u0142lnym gospodarstwie domowym i nie obj\u0119ci obowi\u0105zkiem ubezpieczenia.");
	}

	public static final Map<Integer, String> TYP_ADRESU = new HashMap<Integer, String>();
	static {
		TYP_ADRESU.put(0, "Inne");
		TYP_ADRESU.put(1, "Sta\u0142y");
		TYP_ADRESU.put(2, "Korespondencyjny");
		TYP_ADRESU.put(3, "Tymczasowy");
		TYP_ADRESU.put(4, "Do P\u0142atnika");
	}

	public static final Map<String, String> PLEC = new HashMap<String, String>();
	static {
		PLEC.put("M", "M\u0119ska");
		PLEC.put("K", "\u017be\u0144ska");
	}
	public static final Map<Integer, String> STAN_CYWILNY = new HashMap<Integer, String>();
	static {
		STAN_CYWILNY.put(1, "Wolny");
		STAN_CYWILNY.put(2, "\u017bonaty");
		STAN_CYWILNY.put(3, "Wdowiec");
		STAN_CYWILNY.put(4, "Rozwiedziony");
		STAN_CYWILNY.put(5, "Wolna");
		STAN_CYWILNY.put(6, "Zam\u0119\u017cna");
		STAN_CYWILNY.put(7, "Wdowa");
		STAN_CYWILNY.put(8, "Rozwiedziona");
		STAN_CYWILNY.put(9, "Panna");
		STAN_CYWILNY.put(10, "Kawaler");

	}

	/**
	 * Builds "@" + encode(A B code C D K), where A–D are random digits and K is the control digit.
	 * With code 57 and random digits 3, 4, 8, 1, the plain text is "34" + "57" + "81" + K. Because
	 * of the random digits, the same id gives a different token on each call.
	 */
	static public String hashIdCode(Integer code) {

		Integer control = 0;
		String strCode = String.valueOf(code);
		// Computes the control digit as a weighted sum: each split element from index 1 onward is
		// multiplied by its index, and the total is taken modulo 10.
		String[] strCodeTab = strCode.split("");
		for (int i = 1; i < strCodeTab.length; i++) {
			String number = strCodeTab[i];
			control += Integer.parseInt(number) * i;
		}

		control = control % 10;

		Random random = new Random();
		Integer randomA = random.nextInt(10);
		Integer randomB = random.nextInt(10);

		Integer randomC = random.nextInt(10);
		Integer randomD = random.nextInt(10);

		String codeStr = randomA.toString() + randomB.toString() + code.toString() + randomC.toString()
				+
				randomD.toString() + control.toString();
		return "@" + SimpleCoder.encode(codeStr);
	}

	/**
	 * Reverses hashIdCode. It strips the two leading digits and the last three characters, so
	 * "3457812" gives "57". It then recomputes the control digit over that id with the same
	 * weighting and returns the id only if it matches the last character. Otherwise it returns "",
	 * which callers must check for.
	 */
	static public String decodeIdHash(String idWnioskuHash) {

		String decodeValue = SimpleCoder.decodeIfStartsWith("@", idWnioskuHash);
		// Neither of these errors is caught here: a decoded value shorter than five characters
		// makes substring throw StringIndexOutOfBoundsException, and a non-digit last character
		// makes parseInt throw NumberFormatException.
		String idWniosekDecode = decodeValue.substring(2, decodeValue.length() - 3);
		String[] strCodeTab = idWniosekDecode.split("");
		String last = "" + decodeValue.charAt(decodeValue.length() - 1);
		Integer controlValue = Integer.parseInt(last);
		Integer control = 0;
		for (int i = 1; i < strCodeTab.length; i++) {
			String number = strCodeTab[i];
			control += Integer.parseInt(number) * i;
		}
		control = control % 10;
		if (control.equals(controlValue)) {
			return idWniosekDecode;
		}
		return "";
	}

}
