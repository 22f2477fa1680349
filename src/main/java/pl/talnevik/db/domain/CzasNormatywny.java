/*
 * Mutable record of day and hour counts for one nrMies under the year key idRokKal, with an
 * attached Calendar currentTime. Unlike the other beans in this package it does not implement
 * Serializable.
 */
package pl.talnevik.db.domain;

import java.util.Calendar;

public class CzasNormatywny {
	private Integer idCzasNormatywny;
	private Integer idRokKal;
	private Integer nrMies;
	private Integer iloscDni;
	private Integer iloscGodzin;
	
	/**
	 * Neither constructor sets this field, so it stays null until setCurrentTime is called.
	 */
	private Calendar currentTime;
	
	/**
	 * Leaves every field null, including both counts.
	 */
	public CzasNormatywny(){
	}
	
	/**
	 * Starts a fresh record with a null key and both counts at zero, so they read as 0 instead of
	 * null. For example, new CzasNormatywny(7, 3) gives idRokKal 7, nrMies 3, iloscDni 0,
	 * iloscGodzin 0 and idCzasNormatywny null.
	 */
	public CzasNormatywny(Integer rokKal, Integer nrMies){
		idCzasNormatywny = null;
		this.idRokKal = rokKal;
		this.nrMies = nrMies;
		iloscDni = 0;
		iloscGodzin = 0;
	}
	
	public Integer getIdCzasNormatywny() {
		return idCzasNormatywny;
	}
	public void setIdCzasNormatywny(Integer idCzasNormatywny) {
		this.idCzasNormatywny = idCzasNormatywny;
	}
	public Integer getIdRokKal() {
		return idRokKal;
	}
	public void setIdRokKal(Integer idRokKal) {
		this.idRokKal = idRokKal;
	}
	public Integer getNrMies() {
		return nrMies;
	}
	public void setNrMies(Integer nrMies) {
		this.nrMies = nrMies;
	}
	public Integer getIloscDni() {
		return iloscDni;
	}
	public void setIloscDni(Integer iloscDni) {
		this.iloscDni = iloscDni;
	}
	public Integer getIloscGodzin() {
		return iloscGodzin;
	}
	public void setIloscGodzin(Integer iloscGodzin) {
		this.iloscGodzin = iloscGodzin;
	}

	public Calendar getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(Calendar currentTime) {
		this.currentTime = currentTime;
	}
	
	
	
}
