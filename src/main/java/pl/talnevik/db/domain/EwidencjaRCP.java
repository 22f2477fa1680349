/*
 * Holds one time-clock entry for a work day: start and end as Date values, a reader number, an
 * Integer wyjscieSluzbowe marker, and the owning day, kept both as idDzienPracy and as a
 * DzienPracy object.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.util.Date;

public class EwidencjaRCP implements Serializable{

	private Integer idEwidencjaRCP;
	private Integer idDzienPracy;
	/**
	 * Nothing here requires godzinaOd to come before godzinaDo, or either of them to be set.
	 */
	private Date godzinaOd;
	private Date godzinaDo;
	private Integer wyjscieSluzbowe;
	private Integer numerCzytnika;
	/**
	 * Kept apart from idDzienPracy; setting one leaves the other unchanged, so they can disagree
	 * unless callers set both.
	 */
	private DzienPracy dzienPracy;
	
	public Integer getIdEwidencjaRCP() {
		return idEwidencjaRCP;
	}
	public void setIdEwidencjaRCP(Integer idEwidencjaRCP) {
		this.idEwidencjaRCP = idEwidencjaRCP;
	}
	public Integer getIdDzienPracy() {
		return idDzienPracy;
	}
	public void setIdDzienPracy(Integer idDzienPracy) {
		this.idDzienPracy = idDzienPracy;
	}
	public Date getGodzinaOd() {
		return godzinaOd;
	}
	public void setGodzinaOd(Date godzinaOd) {
		this.godzinaOd = godzinaOd;
	}
	public Date getGodzinaDo() {
		return godzinaDo;
	}
	public void setGodzinaDo(Date godzinaDo) {
		this.godzinaDo = godzinaDo;
	}
	public Integer getWyjscieSluzbowe() {
		return wyjscieSluzbowe;
	}
	public void setWyjscieSluzbowe(Integer wyjscieSluzbowe) {
		this.wyjscieSluzbowe = wyjscieSluzbowe;
	}
	public Integer getNumerCzytnika() {
		return numerCzytnika;
	}
	public void setNumerCzytnika(Integer numerCzytnika) {
		this.numerCzytnika = numerCzytnika;
	}
	public DzienPracy getDzienPracy() {
		return dzienPracy;
	}
	public void setDzienPracy(DzienPracy dzienPracy) {
		this.dzienPracy = dzienPracy;
	}
}
