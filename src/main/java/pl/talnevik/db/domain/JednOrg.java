/*
 * Holds one JednOrg row with the same kinds of fields as JednKadr, plus the Integer nrOdd and
 * idWOddziale: ids, name, codes, remarks, rodzajJedn, nrJedn and an aktywny marker. All fields are
 * set and read through plain accessors with no checks, so any may be null.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class JednOrg implements Serializable {

	private Integer idJednOrg;
	private Integer jedIdJednOrg;
	private Integer idAdres;
	/**
	 * A BigDecimal unlike the Integer ids beside it, so mixing them in comparisons needs a
	 * conversion.
	 */
	private BigDecimal idSlownik;
	private String nazwa;
	private String kod;
	private String uwagi;
	private Integer rodzajJedn;
	private Integer nrJedn;
	/**
	 * Stored as given; nothing here derives it from kod1, kod2 and kod3 or keeps it in step when
	 * they are set.
	 */
	private String kodZlozony;
	/**
	 * nrOdd and idWOddziale are independent Integer fields; setting one never touches the other.
	 */
	private Integer nrOdd;
	private Integer idWOddziale;
	private String kod1;
	private String kod2;
	private String kod3;
	private Integer idMscWystDok;
	/**
	 * An Integer rather than a boolean, null until set; what each value means is left to callers.
	 */
	private Integer aktywny;
	
	public Integer getIdJednOrg() {
		return idJednOrg;
	}
	public void setIdJednOrg(Integer idJednOrg) {
		this.idJednOrg = idJednOrg;
	}
	public Integer getJedIdJednOrg() {
		return jedIdJednOrg;
	}
	public void setJedIdJednOrg(Integer jedIdJednOrg) {
		this.jedIdJednOrg = jedIdJednOrg;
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
	public Integer getNrOdd() {
		return nrOdd;
	}
	public void setNrOdd(Integer nrOdd) {
		this.nrOdd = nrOdd;
	}
	public Integer getIdWOddziale() {
		return idWOddziale;
	}
	public void setIdWOddziale(Integer idWOddziale) {
		this.idWOddziale = idWOddziale;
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
	public Integer getIdMscWystDok() {
		return idMscWystDok;
	}
	public void setIdMscWystDok(Integer idMscWystDok) {
		this.idMscWystDok = idMscWystDok;
	}
	public Integer getAktywny() {
		return aktywny;
	}
	public void setAktywny(Integer aktywny) {
		this.aktywny = aktywny;
	}
}
