/*
 * Mutable Serializable bean for one record keyed by idDodDokumentKiosk. It holds the keys
 * idDodDokumentZew, idRokKal and idPracownik, an opis, a nazwa and the dataDodania timestamp.
 * getDataStr produces a display form of that timestamp.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DokPracownikaKiosk implements Serializable{
	private Integer idDodDokumentKiosk;
	private Integer idDodDokumentZew;
	private Integer idRokKal;
	private String opis;
	private Date dataDodania;
	private Integer idPracownik;
	
	/**
	 * A separate field, never derived from any of the id keys.
	 */
	private String nazwa;
	
	/**
	 * Formats dataDodania with a new SimpleDateFormat on each call, as a two-digit day, two-digit
	 * month and four-digit year joined by dots, dropping the time of day. A null date gives an
	 * empty string, so callers need no null check.
	 */
	public String getDataStr(){
		if(dataDodania!=null){
			return new SimpleDateFormat("dd.MM.yyyy").format(dataDodania);
		}else{
			return "";
		}
	}
	
	public Integer getIdDodDokumentZew() {
		return idDodDokumentZew;
	}
	public void setIdDodDokumentZew(Integer idDodDokumentZew) {
		this.idDodDokumentZew = idDodDokumentZew;
	}
	public Integer getIdRokKal() {
		return idRokKal;
	}
	public void setIdRokKal(Integer idRokKal) {
		this.idRokKal = idRokKal;
	}
	public String getOpis() {
		return opis;
	}
	public void setOpis(String opis) {
		this.opis = opis;
	}
	public Date getDataDodania() {
		return dataDodania;
	}
	public void setDataDodania(Date dataDodania) {
		this.dataDodania = dataDodania;
	}
	public Integer getIdPracownik() {
		return idPracownik;
	}
	public void setIdPracownik(Integer idPracownik) {
		this.idPracownik = idPracownik;
	}
	public String getNazwa() {
		return nazwa;
	}
	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
	}
	public Integer getIdDodDokumentKiosk() {
		return idDodDokumentKiosk;
	}
	public void setIdDodDokumentKiosk(Integer idDodDokumentKiosk) {
		this.idDodDokumentKiosk = idDodDokumentKiosk;
	}
}
