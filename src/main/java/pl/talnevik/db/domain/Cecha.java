/*
 * Mutable Serializable bean for one record made of the key idCecha, the key idJm, the text fields
 * nazwa, opis and wartDomyslna, and a set of Integer settings. Each getter and setter pair reads
 * or writes only its own field. Nothing here checks values or links idJm to any object.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

public class Cecha implements Serializable {

	/**
	 * All fields are boxed, so an unset value is null rather than zero, and unboxing one into a
	 * primitive throws NullPointerException.
	 */
	private Integer idCecha;
	private Integer idJm;
	private String nazwa;
	/**
	 * typ, dotyczy and typWylicz accept any Integer; the class defines no set of allowed values
	 * for them.
	 */
	private Integer typ;
	private String opis;
	private Integer dotyczy;
	private Integer aktywny;
	private Integer predef;
	/**
	 * Kept as a String while the settings around it are Integer, so the caller must convert it to
	 * any other type.
	 */
	private String wartDomyslna;
	private Integer wartCechZespisWart;
	private Integer cechaWymagana;
	private Integer wieleWartosci;
	private Integer typWylicz;
	private Integer wystWymagane;
	private Integer wartoscWymagana;
	/**
	 * Exposed under the property name bloked, matching its getter and setter.
	 */
	private Integer bloked;
	/**
	 * Stored like the other settings; no code in this class reads it to fill another field.
	 */
	private Integer inheritValueFromMainProperty;
	private Integer poprzec;
	private Integer grupyKart;
	
	public Integer getIdCecha() {
		return idCecha;
	}
	public void setIdCecha(Integer idCecha) {
		this.idCecha = idCecha;
	}
	public Integer getIdJm() {
		return idJm;
	}
	public void setIdJm(Integer idJm) {
		this.idJm = idJm;
	}
	public String getNazwa() {
		return nazwa;
	}
	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
	}
	public Integer getTyp() {
		return typ;
	}
	public void setTyp(Integer typ) {
		this.typ = typ;
	}
	public String getOpis() {
		return opis;
	}
	public void setOpis(String opis) {
		this.opis = opis;
	}
	public Integer getDotyczy() {
		return dotyczy;
	}
	public void setDotyczy(Integer dotyczy) {
		this.dotyczy = dotyczy;
	}
	public Integer getAktywny() {
		return aktywny;
	}
	public void setAktywny(Integer aktywny) {
		this.aktywny = aktywny;
	}
	public Integer getPredef() {
		return predef;
	}
	public void setPredef(Integer predef) {
		this.predef = predef;
	}
	public String getWartDomyslna() {
		return wartDomyslna;
	}
	public void setWartDomyslna(String wartDomyslna) {
		this.wartDomyslna = wartDomyslna;
	}
	public Integer getWartCechZespisWart() {
		return wartCechZespisWart;
	}
	public void setWartCechZespisWart(Integer wartCechZespisWart) {
		this.wartCechZespisWart = wartCechZespisWart;
	}
	public Integer getCechaWymagana() {
		return cechaWymagana;
	}
	public void setCechaWymagana(Integer cechaWymagana) {
		this.cechaWymagana = cechaWymagana;
	}
	public Integer getWieleWartosci() {
		return wieleWartosci;
	}
	public void setWieleWartosci(Integer wieleWartosci) {
		this.wieleWartosci = wieleWartosci;
	}
	public Integer getTypWylicz() {
		return typWylicz;
	}
	public void setTypWylicz(Integer typWylicz) {
		this.typWylicz = typWylicz;
	}
	public Integer getWystWymagane() {
		return wystWymagane;
	}
	public void setWystWymagane(Integer wystWymagane) {
		this.wystWymagane = wystWymagane;
	}
	public Integer getWartoscWymagana() {
		return wartoscWymagana;
	}
	public void setWartoscWymagana(Integer wartoscWymagana) {
		this.wartoscWymagana = wartoscWymagana;
	}
	public Integer getBloked() {
		return bloked;
	}
	public void setBloked(Integer bloked) {
		this.bloked = bloked;
	}
	public Integer getInheritValueFromMainProperty() {
		return inheritValueFromMainProperty;
	}
	public void setInheritValueFromMainProperty(Integer inheritValueFromMainProperty) {
		this.inheritValueFromMainProperty = inheritValueFromMainProperty;
	}
	public Integer getPoprzec() {
		return poprzec;
	}
	public void setPoprzec(Integer poprzec) {
		this.poprzec = poprzec;
	}
	public Integer getGrupyKart() {
		return grupyKart;
	}
	public void setGrupyKart(Integer grupyKart) {
		this.grupyKart = grupyKart;
	}
}
