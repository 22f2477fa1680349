/*
 * Holds one absence entry: its date, absence hours and SymEwidCP, and derives display text from
 * them on each call instead of storing it.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EwidencjeNieobecnosci implements Serializable {

	private Integer idSymEwidCP;
	private BigDecimal iloscGodzinAbsencji;
	private SymEwidCP symEwidCP;
	private Date data;

	public EwidencjeNieobecnosci(){}
	
	
	/**
	 * Returns the SymEwidCP name when isFullName is true and its symbol otherwise, but only when
	 * the name is non-null and not empty; with no SymEwidCP or a blank name it returns "Inne".
	 * Only when that name check passes is isFullName unboxed, so a null isFullName throws
	 * NullPointerException just in that case.
	 */
	public String getRodzajNieobecnosci(Boolean isFullName){
		if(this.symEwidCP == null)
			this.getSymEwidCP();
		
		if(this.symEwidCP != null && this.symEwidCP.getNazwa() != null && !this.symEwidCP.getNazwa().equals("")){
			if(isFullName)
				return this.symEwidCP.getNazwa();
			else
				return this.symEwidCP.getSymbol();
		} else {
			return "Inne";
		}
	}
	
	public String getDataStr() {
		if(this.data!=null)
		{
			// Gives two-digit day and month and a four-digit year joined by dots; a new formatter
			// is made per call because SimpleDateFormat is not thread-safe.
			SimpleDateFormat sdf=new SimpleDateFormat("dd.MM.yyyy");
			return sdf.format(this.data);
		}
		else
			return "";
	}

	public Integer getIdSymEwidCP() {
		return idSymEwidCP;
	}

	public void setIdSymEwidCP(Integer idSymEwidCP) {
		this.idSymEwidCP = idSymEwidCP;
	}
	
	public BigDecimal getIloscGodzinAbsencji() {
		return iloscGodzinAbsencji;
	}
	
	public void setIloscGodzinAbsencji(BigDecimal iloscGodzinAbsencji) {
		this.iloscGodzinAbsencji = iloscGodzinAbsencji;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}


	public SymEwidCP getSymEwidCP() {
		return symEwidCP;
	}


	public void setSymEwidCP(SymEwidCP symEwidCP) {
		this.symEwidCP = symEwidCP;
	}
}
