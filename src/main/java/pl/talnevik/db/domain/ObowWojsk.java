/*
 * Serializable bean of string fields and two dates, with getters and setters that store values
 * unchanged. For each date there is also a text getter that formats it as dd.MM.yyyy, which lets a
 * view show a blank in place of a missing date.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ObowWojsk implements Serializable {


	private Integer idObowWojsk;

	public Integer getIdObowWojsk() {
		return idObowWojsk;
	}
	public void setIdObowWojsk(Integer idObowWojsk) {
		this.idObowWojsk = idObowWojsk;
	}

	private String nrSpecjalnosci;

	public String getNrSpecjalnosci() {
		return nrSpecjalnosci;
	}
	public void setNrSpecjalnosci(String nrSpecjalnosci) {
		this.nrSpecjalnosci = nrSpecjalnosci;
	}

	private String przydzialMobilizacyjny;

	public String getPrzydzialMobilizacyjny() {
		return przydzialMobilizacyjny;
	}
	public void setPrzydzialMobilizacyjny(String przydzialMobilizacyjny) {
		this.przydzialMobilizacyjny = przydzialMobilizacyjny;
	}

	private String wku;

	public String getWku() {
		return wku;
	}
	public void setWku(String wku) {
		this.wku = wku;
	}

	/**
	 * sluzbaOd and sluzbaDo are independent, and nothing checks that one comes before the other or
	 * that either is set.
	 */
	private Date sluzbaOd;

	public Date getSluzbaOd() {
		return sluzbaOd;
	}
	public void setSluzbaOd(Date sluzbaOd) {
		this.sluzbaOd = sluzbaOd;
	}
	/**
	 * A new SimpleDateFormat is created on every call, so concurrent callers share no formatter
	 * state. It uses the JVM's default time zone, and for a null date it returns an empty string
	 * instead of throwing.
	 */
	public String getSluzbaOdStr() {
		if (sluzbaOd != null)
			return new SimpleDateFormat("dd.MM.yyyy").format(sluzbaOd);
		return "";
	}
	private Date sluzbaDo;

	public Date getSluzbaDo() {
		return sluzbaDo;
	}
	public void setSluzbaDo(Date sluzbaDo) {
		this.sluzbaDo = sluzbaDo;
	}


	/**
	 * Works the same way as getSluzbaOdStr: two-digit day, two-digit month and four-digit year
	 * separated by dots, or an empty string when the date is null.
	 */
	public String getSluzbaDoStr() {
		if (sluzbaDo != null)
			return new SimpleDateFormat("dd.MM.yyyy").format(sluzbaDo);
		return "";
	}
	private String nrKsiazeczki;

	public String getNrKsiazeczki() {
		return nrKsiazeczki;
	}
	public void setNrKsiazeczki(String nrKsiazeczki) {
		this.nrKsiazeczki = nrKsiazeczki;
	}
	
	private String stopWojsk;

	public String getStopWojsk() {
		return stopWojsk;
	}
	public void setStopWojsk(String stopWojsk) {
		this.stopWojsk = stopWojsk;
	}
	
	private String stosDoSluzb;

	public String getStosDoSluzb() {
		return stosDoSluzb;
	}
	public void setStosDoSluzb(String stosDoSluzb) {
		this.stosDoSluzb = stosDoSluzb;
	}
}
