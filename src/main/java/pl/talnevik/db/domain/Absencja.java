/*
 * Holds one record as a mutable Serializable bean with plain getters and setters, carrying both
 * the numeric keys idSymEwidCP and idAngaz and the SymEwidCP and Angaz objects beside them.
 * Nothing here keeps a key equal to the object next to it, so code that sets one must also set the
 * other.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Absencja implements Serializable {

	private Integer idSymEwidCP;
	private Integer idAngaz;
	
	private Date data;
	private String kodChoroby;
	/**
	 * BigDecimal keeps the exact decimal scale of a fractional quantity instead of rounding it in
	 * binary; either field is null until set.
	 */
	private BigDecimal iloscUzupUrlopu;
	private BigDecimal iloscGodzinAbsencji;
	
	
	/**
	 * Stays null unless setSymEwidCP is called; setIdSymEwidCP does not load or change it.
	 */
	private SymEwidCP symEwidCP;
	private Angaz angaz;
	
	public Integer getIdSymEwidCP() {
		return idSymEwidCP;
	}
	public void setIdSymEwidCP(Integer idSymEwidCP) {
		this.idSymEwidCP = idSymEwidCP;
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
	public String getKodChoroby() {
		return kodChoroby;
	}
	public void setKodChoroby(String kodChoroby) {
		this.kodChoroby = kodChoroby;
	}
	public BigDecimal getIloscUzupUrlopu() {
		return iloscUzupUrlopu;
	}
	public void setIloscUzupUrlopu(BigDecimal iloscUzupUrlopu) {
		this.iloscUzupUrlopu = iloscUzupUrlopu;
	}
	public BigDecimal getIloscGodzinAbsencji() {
		return iloscGodzinAbsencji;
	}
	public void setIloscGodzinAbsencji(BigDecimal iloscGodzinAbsencji) {
		this.iloscGodzinAbsencji = iloscGodzinAbsencji;
	}
	public SymEwidCP getSymEwidCP() {
		return symEwidCP;
	}
	public void setSymEwidCP(SymEwidCP symEwidCP) {
		this.symEwidCP = symEwidCP;
	}
	public Angaz getAngaz() {
		return angaz;
	}
	public void setAngaz(Angaz angaz) {
		this.angaz = angaz;
	}
}
