/*
 * Mutable serializable holder of many Double amounts for one idAngaz and idRokKal pair, with their
 * object references alongside. It adds three read helpers. getDoWykorzystania picks one of two
 * stored fields by a boolean flag. convertUrlopToStr formats a number either through DateUtil or
 * as a short decimal, and getDoWykorzystaniaStr chains the two with the same flag. Nothing here
 * computes the amounts, so callers must fill them before reading.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.text.DecimalFormat;

import pl.talnevik.business.DateUtil;

public class Urlop implements Serializable {
	/**
	 * The ids and the angaz and rokKal references are set separately, and the setters do not keep
	 * them consistent.
	 */
	private Integer idAngaz;
	private Integer idRokKal;
	/**
	 * Every amount is a boxed Double that stays null until it is set.
	 */
	private Double zPoprzedniegoRoku;
	private Double przysluguje;
	private Double proporcjonalny;
	private Double wymProp;
	private Double pozostalo;
	private Double wymZPop;
	private Double wymPrzys;
	private Double urlopDodatkowy;
	private Double wymDodatkowy;
	private Double urlopDodatProp;
	private Double wymDodatProp;
	private Double prognozUrlopGodz;
	private Double urlopGodzPopRok;
	private Double wykorzystUrlopGodz;
	private Double prognozaUrlopDoWykorzystania;
	private Double wymusPrognozaUrlopGodz;
	private Double wymusUrlopGodzPopRok;
	private Double prognozUrlopGodzDod;
	private Double wymusPrognozaUrlopGodzDod;
	private Angaz angaz;
	private RokKal rokKal;
	private Integer rok;

	public Integer getIdAngaz() {
		return idAngaz;
	}

	public void setIdAngaz(Integer idAngaz) {
		this.idAngaz = idAngaz;
	}

	public Integer getIdRokKal() {
		return idRokKal;
	}

	public void setIdRokKal(Integer idRokKal) {
		this.idRokKal = idRokKal;
	}

	/**
	 * The lowercase z after get keeps the JavaBeans property name as zPoprzedniegoRoku. A
	 * getZPoprzedniegoRoku getter would expose a property named ZPoprzedniegoRoku instead, because
	 * both leading letters would be uppercase.
	 */
	public Double getzPoprzedniegoRoku() {
		return zPoprzedniegoRoku;
	}

	public void setzPoprzedniegoRoku(Double zPoprzedniegoRoku) {
		this.zPoprzedniegoRoku = zPoprzedniegoRoku;
	}

	public Double getPrzysluguje() {
		return przysluguje;
	}

	public void setPrzysluguje(Double przysluguje) {
		this.przysluguje = przysluguje;
	}

	public Double getProporcjonalny() {
		return proporcjonalny;
	}

	public void setProporcjonalny(Double proporcjonalny) {
		this.proporcjonalny = proporcjonalny;
	}

	public Double getWymProp() {
		return wymProp;
	}

	public void setWymProp(Double wymProp) {
		this.wymProp = wymProp;
	}

	public Double getPozostalo() {
		return pozostalo;
	}

	public void setPozostalo(Double pozostalo) {
		this.pozostalo = pozostalo;
	}

	public Double getWymZPop() {
		return wymZPop;
	}

	public void setWymZPop(Double wymZPop) {
		this.wymZPop = wymZPop;
	}

	public Double getWymPrzys() {
		return wymPrzys;
	}

	public void setWymPrzys(Double wymPrzys) {
		this.wymPrzys = wymPrzys;
	}

	public Double getUrlopDodatkowy() {
		return urlopDodatkowy;
	}

	public void setUrlopDodatkowy(Double urlopDodatkowy) {
		this.urlopDodatkowy = urlopDodatkowy;
	}

	public Double getWymDodatkowy() {
		return wymDodatkowy;
	}

	public void setWymDodatkowy(Double wymDodatkowy) {
		this.wymDodatkowy = wymDodatkowy;
	}

	public Double getUrlopDodatProp() {
		return urlopDodatProp;
	}

	public void setUrlopDodatProp(Double urlopDodatProp) {
		this.urlopDodatProp = urlopDodatProp;
	}

	public Double getWymDodatProp() {
		return wymDodatProp;
	}

	public void setWymDodatProp(Double wymDodatProp) {
		this.wymDodatProp = wymDodatProp;
	}

	public Double getPrognozUrlopGodz() {
		return prognozUrlopGodz;
	}

	public void setPrognozUrlopGodz(Double prognozUrlopGodz) {
		this.prognozUrlopGodz = prognozUrlopGodz;
	}

	public Double getUrlopGodzPopRok() {
		return urlopGodzPopRok;
	}

	public void setUrlopGodzPopRok(Double urlopGodzPopRok) {
		this.urlopGodzPopRok = urlopGodzPopRok;
	}

	public Double getWykorzystUrlopGodz() {
		return wykorzystUrlopGodz;
	}

	public void setWykorzystUrlopGodz(Double wykorzystUrlopGodz) {
		this.wykorzystUrlopGodz = wykorzystUrlopGodz;
	}

	public Double getPrognozaUrlopDoWykorzystania() {
		return prognozaUrlopDoWykorzystania;
	}

	public void setPrognozaUrlopDoWykorzystania(Double prognozaUrlopDoWykorzystania) {
		this.prognozaUrlopDoWykorzystania = prognozaUrlopDoWykorzystania;
	}

	public Double getWymusPrognozaUrlopGodz() {
		return wymusPrognozaUrlopGodz;
	}

	public void setWymusPrognozaUrlopGodz(Double wymusPrognozaUrlopGodz) {
		this.wymusPrognozaUrlopGodz = wymusPrognozaUrlopGodz;
	}

	public Double getWymusUrlopGodzPopRok() {
		return wymusUrlopGodzPopRok;
	}

	public void setWymusUrlopGodzPopRok(Double wymusUrlopGodzPopRok) {
		this.wymusUrlopGodzPopRok = wymusUrlopGodzPopRok;
	}

	public Double getPrognozUrlopGodzDod() {
		return prognozUrlopGodzDod;
	}

	public void setPrognozUrlopGodzDod(Double prognozUrlopGodzDod) {
		this.prognozUrlopGodzDod = prognozUrlopGodzDod;
	}

	public Double getWymusPrognozaUrlopGodzDod() {
		return wymusPrognozaUrlopGodzDod;
	}

	public void setWymusPrognozaUrlopGodzDod(Double wymusPrognozaUrlopGodzDod) {
		this.wymusPrognozaUrlopGodzDod = wymusPrognozaUrlopGodzDod;
	}

	public Angaz getAngaz() {
		return angaz;
	}

	public void setAngaz(Angaz angaz) {
		this.angaz = angaz;
	}

	public RokKal getRokKal() {
		return rokKal;
	}

	public void setRokKal(RokKal rokKal) {
		this.rokKal = rokKal;
	}

	public Integer getRok() {
		return rok;
	}

	public void setRok(Integer rok) {
		this.rok = rok;
	}
	
	/**
	 * Static, so callers can format any amount, not just this instance's. When the flag is true
	 * the value goes to DateUtil.convertWorkNumberToTime. Otherwise it is printed as a decimal.
	 */
	public static String convertUrlopToStr(Double doubleValue, boolean isGodzinowaPrezentacjaUrlopow) {
		if (isGodzinowaPrezentacjaUrlopow) {
			return DateUtil.convertWorkNumberToTime(doubleValue); 
		} else {
			// The pattern "0.#" always prints an integer digit and at most one fraction digit,
			// using half-even rounding. For example, 2.0 becomes "2", 0.5 becomes "0.5", 2.25
			// becomes "2.2" and 3.75 becomes "3.8". The decimal separator follows the default
			// locale. A fresh formatter is built on each call, so the static method shares no
			// formatter state.
			DecimalFormat format = new DecimalFormat("0.#");
			return format.format(doubleValue);
		}
	}
	
	/**
	 * No calculation happens here. A true flag returns prognozaUrlopDoWykorzystania and a false
	 * flag returns pozostalo, so the result is null if the chosen field was never set.
	 */
	public Double getDoWykorzystania(boolean isGodzinowaPrezentacjaUrlopow){
		if(isGodzinowaPrezentacjaUrlopow){
			return this.getPrognozaUrlopDoWykorzystania();
		}else {
			return this.getPozostalo();
		}
	}
	
	/**
	 * The same flag chooses both the field and the format, so an amount is never printed in the
	 * other field's presentation.
	 */
	public String getDoWykorzystaniaStr(boolean isGodzinowaPrezentacjaUrlopow) {
		return Urlop.convertUrlopToStr(this.getDoWykorzystania(isGodzinowaPrezentacjaUrlopow), isGodzinowaPrezentacjaUrlopow );
	}
	
}
