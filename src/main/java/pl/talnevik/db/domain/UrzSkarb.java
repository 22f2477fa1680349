/*
 * Plain holder of a tax office's id, name and postal address fields, set and read as given with no
 * validation or formatting.
 */
package pl.talnevik.db.domain;

/**
 * Urzad skarbowy.
 */
public class UrzSkarb {

	private Integer idUrzSkarb;
	private String nazwa;
	private String miejscowosc;
	private String ulica;
	/**
	 * The postal code is a string, so a leading zero and the dash are kept.
	 */
	private String kodPocztowy;

	public Integer getIdUrzSkarb() {
		return idUrzSkarb;
	}

	public void setIdUrzSkarb(Integer idUrzSkarb) {
		this.idUrzSkarb = idUrzSkarb;
	}

	public String getNazwa() {
		return nazwa;
	}

	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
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

	public String getKodPocztowy() {
		return kodPocztowy;
	}

	public void setKodPocztowy(String kodPocztowy) {
		this.kodPocztowy = kodPocztowy;
	}
}
