/*
 * Holds one work day: its id, date and hour count, plus the Angaz it belongs to, kept both as an
 * id and as an object reference.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DzienPracy implements Serializable{

	private Integer idDzienPracy;
	private Integer idAngaz;
	private Date data;
	private BigDecimal iloscGodzin;
	/**
	 * Setting angaz leaves idAngaz unchanged, and the reverse; callers must keep the two in step
	 * themselves.
	 */
	private Angaz angaz;
	
	public Integer getIdDzienPracy() {
		return idDzienPracy;
	}
	public void setIdDzienPracy(Integer idDzienPracy) {
		this.idDzienPracy = idDzienPracy;
	}
	public Integer getIdAngaz() {
		return idAngaz;
	}
	public void setIdAngaz(Integer idAngaz) {
		this.idAngaz = idAngaz;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public BigDecimal getIloscGodzin() {
		return iloscGodzin;
	}
	public void setIloscGodzin(BigDecimal iloscGodzin) {
		this.iloscGodzin = iloscGodzin;
	}
	public Angaz getAngaz() {
		return angaz;
	}
	public void setAngaz(Angaz angaz) {
		this.angaz = angaz;
	}
}
