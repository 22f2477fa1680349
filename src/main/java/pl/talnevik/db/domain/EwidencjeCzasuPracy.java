/*
 * Gathers one day's time records: the day id, date and hour count, the list of EwidencjaRCP
 * entries for that day, a Nadgodziny object and a flag for differing from the pattern, all set and
 * read through plain accessors.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class EwidencjeCzasuPracy implements Serializable{

	private Integer idDzienPracy;
	private BigDecimal iloscGodzin;
	private Date data;
	private List<EwidencjaRCP> ewidencjaRCP;
	/**
	 * A primitive boolean, so it reads false until set and can never be null; its getter uses the
	 * get prefix rather than is.
	 */
	private boolean roznyOdWzorca;
	private Nadgodziny nadgodziny;
	
	public Integer getIdDzienPracy() {
		return idDzienPracy;
	}
	public void setIdDzienPracy(Integer idDzienPracy) {
		this.idDzienPracy = idDzienPracy;
	}
	public BigDecimal getIloscGodzin() {
		return iloscGodzin;
	}
	public void setIloscGodzin(BigDecimal iloscGodzin) {
		this.iloscGodzin = iloscGodzin;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it also show in
	 * this object.
	 */
	public List<EwidencjaRCP> getEwidencjaRCP() {
		return ewidencjaRCP;
	}
	public void setEwidencjaRCP(List<EwidencjaRCP> ewidencjaRCP) {
		this.ewidencjaRCP = ewidencjaRCP;
	}
	public Date getData()
	{
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public boolean getRoznyOdWzorca() {
		return roznyOdWzorca;
	}
	public void setRoznyOdWzorca(boolean roznyOdWzorca) {
		this.roznyOdWzorca = roznyOdWzorca;
	}
	public Nadgodziny getNadgodziny() {
		return nadgodziny;
	}
	public void setNadgodziny(Nadgodziny nadgodziny) {
		this.nadgodziny = nadgodziny;
	}
}
