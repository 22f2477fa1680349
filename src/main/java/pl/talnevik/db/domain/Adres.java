/*
 * Holds one address of an employee with its contact details, kept as given with no validation; the
 * ids and typAdresu are Integer objects and may be null.
 */
package pl.talnevik.db.domain;

/**
 * Adres pracownika; typAdresu jest kluczem DataServiceConst.TYP_ADRESU.
 */
public class Adres {

	private Integer idAdres;
	private Integer idPracownik;
	/**
	 * WnioskiPracBean.adresPracownika reads the email only from addresses whose type is 1.
	 */
	private Integer typAdresu;
	private String miejscowosc;
	private String ulica;
	/**
	 * House and flat numbers are strings, so values such as 12A or 3/5 fit.
	 */
	private String nrDomu;
	private String nrLokalu;
	private String kodPocztowy;
	private String poczta;
	private String telefon;
	/**
	 * Serves as the fallback mail address when the employee's work mail is null or empty; an empty
	 * string here counts as no address.
	 */
	private String email;

	public Integer getIdAdres() {
		return idAdres;
	}

	public void setIdAdres(Integer idAdres) {
		this.idAdres = idAdres;
	}

	public Integer getIdPracownik() {
		return idPracownik;
	}

	public void setIdPracownik(Integer idPracownik) {
		this.idPracownik = idPracownik;
	}

	public Integer getTypAdresu() {
		return typAdresu;
	}

	public void setTypAdresu(Integer typAdresu) {
		this.typAdresu = typAdresu;
	}

	public String getMiejscowosc() {
		return miejscowosc;
	}

	public void setMiejscowosc(String miejscowosc) {
		this.miejscowosc = miejscowosc;
	}

	public String getUlica() {
		return ulica;
	}

	public void setUlica(String ulica) {
		this.ulica = ulica;
	}

	public String getNrDomu() {
		return nrDomu;
	}

	public void setNrDomu(String nrDomu) {
		this.nrDomu = nrDomu;
	}

	public String getNrLokalu() {
		return nrLokalu;
	}

	public void setNrLokalu(String nrLokalu) {
		this.nrLokalu = nrLokalu;
	}

	public String getKodPocztowy() {
		return kodPocztowy;
	}

	public void setKodPocztowy(String kodPocztowy) {
		this.kodPocztowy = kodPocztowy;
	}

	public String getPoczta() {
		return poczta;
	}

	public void setPoczta(String poczta) {
		this.poczta = poczta;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
