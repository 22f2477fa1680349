/*
 * Serializable bean describing one record by its ids, two dates and several string or integer
 * attributes. Getters and setters store values unchanged. Both dates also have text getters that
 * build a fresh dd.MM.yyyy formatter on each call and return an empty string for a null date.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PosiadanieKwalifikacji implements Serializable {

	private Integer idPosiadanieKwalifikacji;

	public Integer getIdPosiadanieKwalifikacji() {
		return idPosiadanieKwalifikacji;
	}

	public void setIdPosiadanieKwalifikacji(Integer idPosiadanieKwalifikacji) {
		this.idPosiadanieKwalifikacji = idPosiadanieKwalifikacji;
	}

	private Integer idInneKwalif;

	public Integer getIdInneKwalif() {
		return idInneKwalif;
	}

	public void setIdInneKwalif(Integer idInneKwalif) {
		this.idInneKwalif = idInneKwalif;
	}

	private Date dataNabycia;

	public Date getDataNabycia() {
		return dataNabycia;
	}

	public void setDataNabycia(Date dataNabycia) {
		this.dataNabycia = dataNabycia;
	}
	/**
	 * Formats with the default time zone, so the same Date can show a different day on servers
	 * with different zone settings.
	 */
	public String getDataNabyciaStr(){
		if(dataNabycia!=null){
			return new SimpleDateFormat("dd.MM.yyyy").format(dataNabycia);
		}
		return "";
	}
	private Date dataWaznosci;

	public Date getDataWaznosci() {
		return dataWaznosci;
	}

	public void setDataWaznosci(Date dataWaznosci) {
		this.dataWaznosci = dataWaznosci;
	}

	/**
	 * Same rule as getDataNabyciaStr: null gives an empty string. Nothing checks that dataWaznosci
	 * falls after dataNabycia.
	 */
	public String getDataWaznosciStr(){
		if(dataWaznosci!=null){
			return new SimpleDateFormat("dd.MM.yyyy").format(dataWaznosci);
		}
		return "";
	}
	private String parametr;

	public String getParametr() {
		return parametr;
	}

	public void setParametr(String parametr) {
		this.parametr = parametr;
	}

	/**
	 * ostatnie is a nullable Integer with no checking of its range, so any integer value or null
	 * is accepted.
	 */
	private Integer ostatnie;

	public Integer getOstatnie() {
		return ostatnie;
	}

	public void setOstatnie(Integer ostatnie) {
		this.ostatnie = ostatnie;
	}

	private String opis;

	public String getOpis() {
		return opis;
	}

	public void setOpis(String opis) {
		this.opis = opis;
	}

private String typ;

	public String getTyp() {
		return typ;
	}

	public void setTyp(String typ) {
		this.typ = typ;
	}

}
