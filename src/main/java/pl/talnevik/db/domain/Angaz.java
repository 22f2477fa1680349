/*
 * Mutable Serializable bean for one record with many settings, most stored as boxed Integer and
 * several as Date. Two keys, idPracownik and idCecha, sit beside the Pracownik and Cecha objects
 * they refer to. Each setter writes only its own field, so the two sides of a pair can disagree
 * unless the caller sets both. Getters and setters pass the same Date and object references in and
 * out, with no copy and no validation.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.util.Date;

public class Angaz implements Serializable {

	/**
	 * Every field is a wrapper type, so any of them can be null, and unboxing an unset one into an
	 * int throws NullPointerException.
	 */
	private Integer idAngaz;
	private Integer idPracownik;
	private Pracownik pracownik;
	private Integer idCecha;
	private Cecha cecha;
	/**
	 * No check keeps dataZwolnienia after dataZatrudnienia; either one may be null.
	 */
	private Date dataZatrudnienia;
	private Date dataZwolnienia;
	private String kodZawodu;
	private Date dataObSpolecznego;
	private Date dataObZdrowotnego;
	/**
	 * The Integer fields from here on accept any value, including null, zero and negative numbers;
	 * no setter limits the range.
	 */
	private Integer ileMiesChor;
	private Integer ileMiesUrl;
	private Integer urlopWKazdyDzien;
	private Integer aktywny;
	private Integer liczUrlop;
	private Integer wliczDoJubil;
	private Integer wliczDoStazu;
	private Integer nauczycielAkademicki;
	private Integer glowneMiejsce;
	private Integer pierwszaPraca;
	/**
	 * Date is mutable and the setter keeps the caller's object, so changing that Date later also
	 * changes what this bean returns.
	 */
	private Date dataZmianyUrlopu;
	private Integer zatrJakoPomocNiep;
	private Integer chorobowePoprzZaklad;
	private Integer urlopPoprzZaklad;
	private Integer nauczycielZwykly;
	private Integer urlopZadaniePoprzZaklad;
	private Integer wliczDoEmerytury;
	private Integer wyczekiwanie;
	/**
	 * Stored and exposed under the name ulopDoWykorzystania, the same spelling its getter and
	 * setter use.
	 */
	private Integer ulopDoWykorzystania;
	
	public Integer getIdAngaz() {
		return idAngaz;
	}
	public void setIdAngaz(Integer idAngaz) {
		this.idAngaz = idAngaz;
	}
	public Integer getIdPracownik() {
		return idPracownik;
	}
	public void setIdPracownik(Integer idPracownik) {
		this.idPracownik = idPracownik;
	}
	public Integer getIdCecha() {
		return idCecha;
	}
	public void setIdCecha(Integer idCecha) {
		this.idCecha = idCecha;
	}
	public Date getDataZatrudnienia() {
		return dataZatrudnienia;
	}
	public void setDataZatrudnienia(Date dataZatrudnienia) {
		this.dataZatrudnienia = dataZatrudnienia;
	}
	public Date getDataZwolnienia() {
		return dataZwolnienia;
	}
	public void setDataZwolnienia(Date dataZwolnienia) {
		this.dataZwolnienia = dataZwolnienia;
	}
	public String getKodZawodu() {
		return kodZawodu;
	}
	public void setKodZawodu(String kodZawodu) {
		this.kodZawodu = kodZawodu;
	}
	public Date getDataObSpolecznego() {
		return dataObSpolecznego;
	}
	public void setDataObSpolecznego(Date dataObSpolecznego) {
		this.dataObSpolecznego = dataObSpolecznego;
	}
	public Date getDataObZdrowotnego() {
		return dataObZdrowotnego;
	}
	public void setDataObZdrowotnego(Date dataObZdrowotnego) {
		this.dataObZdrowotnego = dataObZdrowotnego;
	}
	public Integer getIleMiesChor() {
		return ileMiesChor;
	}
	public void setIleMiesChor(Integer ileMiesChor) {
		this.ileMiesChor = ileMiesChor;
	}
	public Integer getIleMiesUrl() {
		return ileMiesUrl;
	}
	public void setIleMiesUrl(Integer ileMiesUrl) {
		this.ileMiesUrl = ileMiesUrl;
	}
	public Integer getUrlopWKazdyDzien() {
		return urlopWKazdyDzien;
	}
	public void setUrlopWKazdyDzien(Integer urlopWKazdyDzien) {
		this.urlopWKazdyDzien = urlopWKazdyDzien;
	}
	public Integer getAktywny() {
		return aktywny;
	}
	public void setAktywny(Integer aktywny) {
		this.aktywny = aktywny;
	}
	public Integer getLiczUrlop() {
		return liczUrlop;
	}
	public void setLiczUrlop(Integer liczUrlop) {
		this.liczUrlop = liczUrlop;
	}
	public Integer getWliczDoJubil() {
		return wliczDoJubil;
	}
	public void setWliczDoJubil(Integer wliczDoJubil) {
		this.wliczDoJubil = wliczDoJubil;
	}
	public Integer getWliczDoStazu() {
		return wliczDoStazu;
	}
	public void setWliczDoStazu(Integer wliczDoStazu) {
		this.wliczDoStazu = wliczDoStazu;
	}
	public Integer getNauczycielAkademicki() {
		return nauczycielAkademicki;
	}
	public void setNauczycielAkademicki(Integer nauczycielAkademicki) {
		this.nauczycielAkademicki = nauczycielAkademicki;
	}
	public Integer getGlowneMiejsce() {
		return glowneMiejsce;
	}
	public void setGlowneMiejsce(Integer glowneMiejsce) {
		this.glowneMiejsce = glowneMiejsce;
	}
	public Integer getPierwszaPraca() {
		return pierwszaPraca;
	}
	public void setPierwszaPraca(Integer pierwszaPraca) {
		this.pierwszaPraca = pierwszaPraca;
	}
	public Date getDataZmianyUrlopu() {
		return dataZmianyUrlopu;
	}
	public void setDataZmianyUrlopu(Date dataZmianyUrlopu) {
		this.dataZmianyUrlopu = dataZmianyUrlopu;
	}
	public Integer getZatrJakoPomocNiep() {
		return zatrJakoPomocNiep;
	}
	public void setZatrJakoPomocNiep(Integer zatrJakoPomocNiep) {
		this.zatrJakoPomocNiep = zatrJakoPomocNiep;
	}
	public Integer getChorobowePoprzZaklad() {
		return chorobowePoprzZaklad;
	}
	public void setChorobowePoprzZaklad(Integer chorobowePoprzZaklad) {
		this.chorobowePoprzZaklad = chorobowePoprzZaklad;
	}
	public Integer getUrlopPoprzZaklad() {
		return urlopPoprzZaklad;
	}
	public void setUrlopPoprzZaklad(Integer urlopPoprzZaklad) {
		this.urlopPoprzZaklad = urlopPoprzZaklad;
	}
	public Integer getNauczycielZwykly() {
		return nauczycielZwykly;
	}
	public void setNauczycielZwykly(Integer nauczycielZwykly) {
		this.nauczycielZwykly = nauczycielZwykly;
	}
	public Integer getUrlopZadaniePoprzZaklad() {
		return urlopZadaniePoprzZaklad;
	}
	public void setUrlopZadaniePoprzZaklad(Integer urlopZadaniePoprzZaklad) {
		this.urlopZadaniePoprzZaklad = urlopZadaniePoprzZaklad;
	}
	public Integer getWliczDoEmerytury() {
		return wliczDoEmerytury;
	}
	public void setWliczDoEmerytury(Integer wliczDoEmerytury) {
		this.wliczDoEmerytury = wliczDoEmerytury;
	}
	public Integer getWyczekiwanie() {
		return wyczekiwanie;
	}
	public void setWyczekiwanie(Integer wyczekiwanie) {
		this.wyczekiwanie = wyczekiwanie;
	}
	/**
	 * Returns the stored reference, which is null until setPracownik is called, whatever
	 * idPracownik holds.
	 */
	public Pracownik getPracownik() {
		return pracownik;
	}
	/**
	 * Does not update idPracownik; set both when the link changes.
	 */
	public void setPracownik(Pracownik pracownik) {
		this.pracownik = pracownik;
	}
	/**
	 * Returns the stored reference, which is null until setCecha is called, whatever idCecha
	 * holds.
	 */
	public Cecha getCecha() {
		return cecha;
	}
	/**
	 * Does not update idCecha; set both when the link changes.
	 */
	public void setCecha(Cecha cecha) {
		this.cecha = cecha;
	}
	public Integer getUlopDoWykorzystania() {
		return ulopDoWykorzystania;
	}
	public void setUlopDoWykorzystania(Integer ulopDoWykorzystania) {
		this.ulopDoWykorzystania = ulopDoWykorzystania;
	}
}
