/*
 * Serializable holder of three Integer ids plus an Integer wyslano. It has plain accessors only
 * and no equals, so instances compare by identity.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

public class WiadomosciKioskMap implements Serializable {
	private Integer idWiadomosciKiosk;
	private Integer idDokPracownikaKiosk;
	private Integer idWnioskiPracownicze;
	/**
	 * wyslano is stored as the Integer given, not as a boolean. Any value, null included, passes
	 * through unchanged.
	 */
	private Integer wyslano;

	public Integer getIdWiadomosciKiosk() {
		return idWiadomosciKiosk;
	}
	public void setIdWiadomosciKiosk(Integer idWiadomosciKiosk) {
		this.idWiadomosciKiosk = idWiadomosciKiosk;
	}
	public Integer getIdDokPracownikaKiosk() {
		return idDokPracownikaKiosk;
	}
	public void setIdDokPracownikaKiosk(Integer idDokPracownikaKiosk) {
		this.idDokPracownikaKiosk = idDokPracownikaKiosk;
	}
	public Integer getIdWnioskiPracownicze() {
		return idWnioskiPracownicze;
	}
	public void setIdWnioskiPracownicze(Integer idWnioskiPracownicze) {
		this.idWnioskiPracownicze = idWnioskiPracownicze;
	}
	public Integer getWyslano() {
		return wyslano;
	}
	public void setWyslano(Integer wyslano) {
		this.wyslano = wyslano;
	}

	

	
	
}
