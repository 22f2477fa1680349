/*
 * Plain holder of a company's id, its full and short names and its NIP and REGON numbers, with no
 * validation.
 */
package pl.talnevik.db.domain;

/**
 * Dane firmy z glownej bazy danych.
 */
public class Firma {

	private Integer idFirma;
	private String nazwaFirmy;
	private String nazwaFirmySkr;
	/**
	 * NIP and REGON are strings, so leading zeros and any separators are kept as given.
	 */
	private String nip;
	private String regon;

	public Integer getIdFirma() {
		return idFirma;
	}

	public void setIdFirma(Integer idFirma) {
		this.idFirma = idFirma;
	}

	public String getNazwaFirmy() {
		return nazwaFirmy;
	}

	public void setNazwaFirmy(String nazwaFirmy) {
		this.nazwaFirmy = nazwaFirmy;
	}

	public String getNazwaFirmySkr() {
		return nazwaFirmySkr;
	}

	public void setNazwaFirmySkr(String nazwaFirmySkr) {
		this.nazwaFirmySkr = nazwaFirmySkr;
	}

	public String getNip() {
		return nip;
	}

	public void setNip(String nip) {
		this.nip = nip;
	}

	public String getRegon() {
		return regon;
	}

	public void setRegon(String regon) {
		this.regon = regon;
	}
}
