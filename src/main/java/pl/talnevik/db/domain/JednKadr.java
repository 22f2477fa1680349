/*
 * Holds one JednKadr row: idJedKadr, jedIdJedKadr, idAdres, idSlownik and idMscWystDok references,
 * name, codes, remarks, rodzajJedn, nrJedn and an aktywny marker. Every field has a plain getter
 * and setter with no checks or derived values, so any of them may be null until set.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class JednKadr implements Serializable {

	private Integer idJedKadr;
	private Integer jedIdJedKadr;
	private Integer idAdres;
	/**
	 * idSlownik is a BigDecimal while the other ids here are Integer, so comparing it with them
	 * needs a conversion.
	 */
	private BigDecimal idSlownik;
	private String nazwa;
	private String kod;
	private String uwagi;
	private Integer rodzajJedn;
	private Integer nrJedn;
	/**
	 * Set on its own; nothing here builds kodZlozony from kod1, kod2 and kod3 or updates it when
	 * they change.
	 */
	private String kodZlozony;
	private String kod1;
	private String kod2;
	private String kod3;
	/**
	 * Active state is an Integer, not a boolean, and is null until set; the class gives no meaning
	 * to its values.
	 */
	private Integer aktywny;
	private Integer idMscWystDok;
	
	public Integer getIdJedKadr() {
		return idJedKadr;
	}
	public void setIdJedKadr(Integer idJedKadr) {
		this.idJedKadr = idJedKadr;
	}
	public Integer getJedIdJedKadr() {
		return jedIdJedKadr;
	}
	public void setJedIdJedKadr(Integer jedIdJedKadr) {
		this.jedIdJedKadr = jedIdJedKadr;
	}
	public Integer getIdAdres() {
		return idAdres;
	}
	public void setIdAdres(Integer idAdres) {
		this.idAdres = idAdres;
	}
	public BigDecimal getIdSlownik() {
		return idSlownik;
	}
	public void setIdSlownik(BigDecimal idSlownik) {
		this.idSlownik = idSlownik;
	}
	public String getNazwa() {
		return nazwa;
	}
	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
	}
	public String getKod() {
		return kod;
	}
	public void setKod(String kod) {
		this.kod = kod;
	}
	public String getUwagi() {
		return uwagi;
	}
	public void setUwagi(String uwagi) {
		this.uwagi = uwagi;
	}
	public Integer getRodzajJedn() {
		return rodzajJedn;
	}
	public void setRodzajJedn(Integer rodzajJedn) {
		this.rodzajJedn = rodzajJedn;
	}
	public Integer getNrJedn() {
		return nrJedn;
	}
	public void setNrJedn(Integer nrJedn) {
		this.nrJedn = nrJedn;
	}
	public String getKodZlozony() {
		return kodZlozony;
	}
	public void setKodZlozony(String kodZlozony) {
		this.kodZlozony = kodZlozony;
	}
	public String getKod1() {
		return kod1;
	}
	public void setKod1(String kod1) {
		this.kod1 = kod1;
	}
	public String getKod2() {
		return kod2;
	}
	public void setKod2(String kod2) {
		this.kod2 = kod2;
	}
	public String getKod3() {
		return kod3;
	}
	public void setKod3(String kod3) {
		this.kod3 = kod3;
	}
	public Integer getAktywny() {
		return aktywny;
	}
	public void setAktywny(Integer aktywny) {
		this.aktywny = aktywny;
	}
	public Integer getIdMscWystDok() {
		return idMscWystDok;
	}
	public void setIdMscWystDok(Integer idMscWystDok) {
		this.idMscWystDok = idMscWystDok;
	}
}
