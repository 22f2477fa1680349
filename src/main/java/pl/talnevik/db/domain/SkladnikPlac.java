/*
 * Holds one pay component: id, name and amount.
 */
package pl.talnevik.db.domain;

import java.math.BigDecimal;

/**
 * Skladnik placowy zaszeregowania.
 */
public class SkladnikPlac {

	private Integer idSkladnik;
	private String nazwa;
	/**
	 * BigDecimal keeps amounts exact; compare them with compareTo, because equals also checks
	 * scale, so 2.0 and 2.00 differ.
	 */
	private BigDecimal wartosc;

	public Integer getIdSkladnik() {
		return idSkladnik;
	}

	public void setIdSkladnik(Integer idSkladnik) {
		this.idSkladnik = idSkladnik;
	}

	public String getNazwa() {
		return nazwa;
	}

	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
	}

	public BigDecimal getWartosc() {
		return wartosc;
	}

	public void setWartosc(BigDecimal wartosc) {
		this.wartosc = wartosc;
	}
}
