/*
 * Serializable holder describing a pattern by name and Integer codes. It has time-of-day Date
 * fields, a BigDecimal daily hour amount and Integer switches such as jestRcp and aktywny. No
 * field is checked or derived from another, and without equals, instances compare by identity.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WzorDniPrac implements Serializable {
	private Integer idWzorDniPrac;
	private String nazwa;
	private Integer typWzorca;
	/**
	 * poczGodzNoc and konGodzNoc are plain Dates with no check that one precedes the other. Like
	 * every Date here, they are returned as the same mutable object.
	 */
	private Date poczGodzNoc;
	private Date konGodzNoc;
	private Integer godzinyPo22Jako100;
	/**
	 * jestRcp is an Integer code, not a boolean, and odKiedyRcp is set independently of it.
	 */
	private Integer jestRcp;
	private Date odKiedyRcp;
	
	/**
	 * BigDecimal equality counts scale, so 8 and 8.00 are not equal under equals. Use compareTo
	 * when comparing this amount.
	 */
	private BigDecimal podstawowaDziennaIloscGodzin;
	
	/**
	 * These two shift times are separate Dates with no ordering enforced between them or against
	 * the night hours.
	 */
	private Date godz2Zmiany;
	private Date godz3Zmiany;
	
	/**
	 * Integer, not boolean, so null, zero and any other value all pass through unchanged.
	 */
	private Integer aktywny;

	public Integer getIdWzorDniPrac() {
		return idWzorDniPrac;
	}
	public void setIdWzorDniPrac(Integer idWzorDniPrac) {
		this.idWzorDniPrac = idWzorDniPrac;
	}
	public String getNazwa() {
		return nazwa;
	}
	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
	}
	public Integer getTypWzorca() {
		return typWzorca;
	}
	public void setTypWzorca(Integer typWzorca) {
		this.typWzorca = typWzorca;
	}
	public Date getPoczGodzNoc() {
		return poczGodzNoc;
	}
	public void setPoczGodzNoc(Date poczGodzNoc) {
		this.poczGodzNoc = poczGodzNoc;
	}
	public Date getKonGodzNoc() {
		return konGodzNoc;
	}
	public void setKonGodzNoc(Date konGodzNoc) {
		this.konGodzNoc = konGodzNoc;
	}
	public Integer getGodzinyPo22Jako100() {
		return godzinyPo22Jako100;
	}
	public void setGodzinyPo22Jako100(Integer godzinyPo22Jako100) {
		this.godzinyPo22Jako100 = godzinyPo22Jako100;
	}
	public Integer getJestRcp() {
		return jestRcp;
	}
	public void setJestRcp(Integer jestRcp) {
		this.jestRcp = jestRcp;
	}
	public Date getOdKiedyRcp() {
		return odKiedyRcp;
	}
	public void setOdKiedyRcp(Date odKiedyRcp) {
		this.odKiedyRcp = odKiedyRcp;
	}
	public BigDecimal getPodstawowaDziennaIloscGodzin() {
		return podstawowaDziennaIloscGodzin;
	}
	public void setPodstawowaDziennaIloscGodzin(BigDecimal podstawowaDziennaIloscGodzin) {
		this.podstawowaDziennaIloscGodzin = podstawowaDziennaIloscGodzin;
	}
	public Date getGodz2Zmiany() {
		return godz2Zmiany;
	}
	public void setGodz2Zmiany(Date godz2Zmiany) {
		this.godz2Zmiany = godz2Zmiany;
	}
	public Date getGodz3Zmiany() {
		return godz3Zmiany;
	}
	public void setGodz3Zmiany(Date godz3Zmiany) {
		this.godz3Zmiany = godz3Zmiany;
	}
	public Integer getAktywny() {
		return aktywny;
	}
	public void setAktywny(Integer aktywny) {
		this.aktywny = aktywny;
	}
	
	
}
