/*
 * Mutable Serializable bean for one record: nazwisko and imie, dataUrodzenia, pesel and nip as
 * text, an idAdres key, and the Integer fields naUtrzymaniu and stopienNiepelnospr. Setters store
 * values exactly as given, with no format check on pesel or nip and no object loaded for idAdres.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.util.Date;

public class CzlRodziny implements Serializable {

	private Integer idCzlRodziny;
	private Integer idAdres;
	private String nazwisko;
	private String imie;
	/**
	 * Date references are stored and returned as they are, so changing the caller's Date later
	 * also changes this bean.
	 */
	private Date dataUrodzenia;
	/**
	 * Held as a String, so leading zeros are kept. The setter accepts any length or characters,
	 * and null.
	 */
	private String pesel;
	/**
	 * naUtrzymaniu and stopienNiepelnospr accept any Integer or null, with no range checked here.
	 */
	private Integer naUtrzymaniu;
	private Integer stopienNiepelnospr;
	/**
	 * Stored as free text, and no list of allowed codes is checked.
	 */
	private String kodPokrewienstwa;
	private String nip;
	private Date dataZgloszenia;
	
	public Integer getIdCzlRodziny() {
		return idCzlRodziny;
	}
	public void setIdCzlRodziny(Integer idCzlRodziny) {
		this.idCzlRodziny = idCzlRodziny;
	}
	public Integer getIdAdres() {
		return idAdres;
	}
	public void setIdAdres(Integer idAdres) {
		this.idAdres = idAdres;
	}
	public String getNazwisko() {
		return nazwisko;
	}
	public void setNazwisko(String nazwisko) {
		this.nazwisko = nazwisko;
	}
	public String getImie() {
		return imie;
	}
	public void setImie(String imie) {
		this.imie = imie;
	}
	public Date getDataUrodzenia() {
		return dataUrodzenia;
	}
	public void setDataUrodzenia(Date dataUrodzenia) {
		this.dataUrodzenia = dataUrodzenia;
	}
	public String getPesel() {
		return pesel;
	}
	public void setPesel(String pesel) {
		this.pesel = pesel;
	}
	public Integer getNaUtrzymaniu() {
		return naUtrzymaniu;
	}
	public void setNaUtrzymaniu(Integer naUtrzymaniu) {
		this.naUtrzymaniu = naUtrzymaniu;
	}
	public Integer getStopienNiepelnospr() {
		return stopienNiepelnospr;
	}
	public void setStopienNiepelnospr(Integer stopienNiepelnospr) {
		this.stopienNiepelnospr = stopienNiepelnospr;
	}
	public String getKodPokrewienstwa() {
		return kodPokrewienstwa;
	}
	public void setKodPokrewienstwa(String kodPokrewienstwa) {
		this.kodPokrewienstwa = kodPokrewienstwa;
	}
	public String getNip() {
		return nip;
	}
	public void setNip(String nip) {
		this.nip = nip;
	}
	public Date getDataZgloszenia() {
		return dataZgloszenia;
	}
	public void setDataZgloszenia(Date dataZgloszenia) {
		this.dataZgloszenia = dataZgloszenia;
	}
}
