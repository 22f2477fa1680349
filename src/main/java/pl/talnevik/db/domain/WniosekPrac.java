/*
 * Serializable record holding ids, integer codes for type, status and circumstances, dates, person
 * text fields and optional extras. Equality and hashing rest only on idWniosekPrac. Two helpers
 * turn the stored integer codes into enum constants through the getById lookups of TypyWnioskow
 * and OkolicznosciUzasadniajace. The name fields, idPracownik and the pracownik reference are set
 * independently, and nothing keeps them in agreement.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import pl.com.talnevik.db.enum_utils.OkolicznosciUzasadniajace;
import pl.com.talnevik.db.enum_utils.TypyWnioskow;

public class WniosekPrac implements Serializable {
	private Integer idWniosekPrac;
	private Integer idPracownik;
	private Integer idOsobaAkceptWniosek;
	/**
	 * Kept as a raw Integer code, and getTypWnioskuById resolves it to a TypyWnioskow constant on
	 * each call.
	 */
	private Integer typWniosku;
	/**
	 * All Date fields are stored and returned as the same mutable objects, so changing a returned
	 * Date changes this record.
	 */
	private Date dataZlozenia;
	private Date dataAkceptacji;
	private Integer status;
	private Date dataPoczatkowaUrlopu;
	private Date dataKoncowaUrlopu;
	/**
	 * Raw Integer code that getNazwaSzczegolyNieobecnosci resolves through
	 * OkolicznosciUzasadniajace.getById.
	 */
	private Integer okolicznosciUzasadniajace;
	private String pracownikImie;
	private String pracownikNazwisko;
	private String pracownikPesel;
	private String uwagi;
	/**
	 * liczba nadgodzin jaka ma być wybrana.
	 */
	private Long iloscNadgodzin;
	
	/**
	 * dla wniosku zmiana konta
	 */
	private String nowyNumerKonta;
	private Integer idUrzSkarb;
	
	/**
	 * Held alongside idPracownik and the copied name fields. Setting one does not update the
	 * others.
	 */
	private PracownikBasic pracownik;
	
	/**
	 * A boxed Boolean, so it is null until set, unlike the primitive wniosekZastepczy below, which
	 * starts false.
	 */
	private Boolean innyAdresZamieszkania;
	
	private Integer niepelnosprawnosc;
	
	private boolean wniosekZastepczy;

	public Integer getIdWniosekPrac() {
		return idWniosekPrac;
	}

	public void setIdWniosekPrac(Integer idWniosekPrac) {
		this.idWniosekPrac = idWniosekPrac;
	}

	public Integer getIdPracownik() {
		return idPracownik;
	}

	public void setIdPracownik(Integer idPracownik) {
		this.idPracownik = idPracownik;
	}

	public Integer getTypWniosku() {
		return typWniosku;
	}

	public void setTypWniosku(Integer typWniosku) {
		this.typWniosku = typWniosku;
	}

	public Date getDataZlozenia() {
		return dataZlozenia;
	}

	public void setDataZlozenia(Date dataZlozenia) {
		this.dataZlozenia = dataZlozenia;
	}

	public Date getDataPoczatkowaUrlopu() {
		return dataPoczatkowaUrlopu;
	}

	public void setDataPoczatkowaUrlopu(Date dataPoczatkowaUrlopu) {
		this.dataPoczatkowaUrlopu = dataPoczatkowaUrlopu;
	}

	public Date getDataKoncowaUrlopu() {
		return dataKoncowaUrlopu;
	}

	public void setDataKoncowaUrlopu(Date dataKoncowaUrlopu) {
		this.dataKoncowaUrlopu = dataKoncowaUrlopu;
	}

	public Integer getOkolicznosciUzasadniajace() {
		return okolicznosciUzasadniajace;
	}

	public void setOkolicznosciUzasadniajace(Integer okolicznosciUzasadniajace) {
		this.okolicznosciUzasadniajace = okolicznosciUzasadniajace;
	}

	public String getPracownikImie() {
		return pracownikImie;
	}

	public void setPracownikImie(String pracownikImie) {
		this.pracownikImie = pracownikImie;
	}

	public String getPracownikNazwisko() {
		return pracownikNazwisko;
	}

	public void setPracownikNazwisko(String pracownikNazwisko) {
		this.pracownikNazwisko = pracownikNazwisko;
	}

	public String getPracownikPesel() {
		return pracownikPesel;
	}

	public void setPracownikPesel(String pracownikPesel) {
		this.pracownikPesel = pracownikPesel;
	}

	public String getUwagi() {
		return uwagi;
	}

	public void setUwagi(String uwagi) {
		this.uwagi = uwagi;
	}

	public Date getDataAkceptacji() {
		return dataAkceptacji;
	}

	public void setDataAkceptacji(Date dataAkceptacji) {
		this.dataAkceptacji = dataAkceptacji;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getIdOsobaAkceptWniosek() {
		return idOsobaAkceptWniosek;
	}

	public void setIdOsobaAkceptWniosek(Integer idOsobaAkceptWniosek) {
		this.idOsobaAkceptWniosek = idOsobaAkceptWniosek;
	}

	/**
	 * Equality rests only on idWniosekPrac, so two instances with the same id are equal whatever
	 * their other fields hold. An instance of a subclass with the same id also counts as equal. An
	 * instance without an id equals only itself.
	 */
	@Override
	public boolean equals(Object obj){
		if(obj == this)
			return true;
		if(obj == null)
			return false;

		if(obj instanceof WniosekPrac)
		{
			WniosekPrac otherWniosekPrac = (WniosekPrac) obj;
			if(this.idWniosekPrac != null && this.idWniosekPrac.equals(otherWniosekPrac.idWniosekPrac))
				return true;
		}
		return false;
	}

	/**
	 * Objects.hashCode gives 0 for a null id, so unsaved records share one hash. Assigning the id
	 * after the record is in a HashSet or used as a HashMap key moves its hash and leaves it in
	 * the wrong bucket.
	 */
	@Override
	public int hashCode(){
		return Objects.hashCode(idWniosekPrac);
	}

	public Long getIloscNadgodzin() {
		return iloscNadgodzin;
	}

	public void setIloscNadgodzin(Long iloscNadgodzin) {
		this.iloscNadgodzin = iloscNadgodzin;
	}

	public String getNowyNumerKonta() {
		return nowyNumerKonta;
	}

	public void setNowyNumerKonta(String nowyNumerKonta) {
		this.nowyNumerKonta = nowyNumerKonta;
	}

	public Integer getIdUrzSkarb() {
		return idUrzSkarb;
	}

	public void setIdUrzSkarb(Integer idUrzSkarb) {
		this.idUrzSkarb = idUrzSkarb;
	}

	public PracownikBasic getPracownik() {
		return pracownik;
	}

	public void setPracownik(PracownikBasic pracownik) {
		this.pracownik = pracownik;
	}
	
	/**
	 * A no-argument get method, so bean introspection sees a read-only property
	 * nazwaSzczegolyNieobecnosci. Each read repeats the lookup and calls getNazwaOkoliczUzasad on
	 * whatever getById returns, adding no check of its own.
	 */
	public String getNazwaSzczegolyNieobecnosci() {
		return OkolicznosciUzasadniajace.getById(okolicznosciUzasadniajace).getNazwaOkoliczUzasad();
	}

	public Boolean getInnyAdresZamieszkania() {
		return innyAdresZamieszkania;
	}

	public void setInnyAdresZamieszkania(Boolean innyAdresZamieszkania) {
		this.innyAdresZamieszkania = innyAdresZamieszkania;
	}

	public Integer getNiepelnosprawnosc() {
		return niepelnosprawnosc;
	}

	public void setNiepelnosprawnosc(Integer niepelnosprawnosc) {
		this.niepelnosprawnosc = niepelnosprawnosc;
	}

	public boolean isWniosekZastepczy() {
		return wniosekZastepczy;
	}

	public void setWniosekZastepczy(boolean wniosekZastepczy) {
		this.wniosekZastepczy = wniosekZastepczy;
	}
	
	/**
	 * Also a read-only bean property, typWnioskuById. It passes the stored code to
	 * TypyWnioskow.getById on every call and caches nothing.
	 */
	public TypyWnioskow getTypWnioskuById(){
		return TypyWnioskow.getById(this.getTypWniosku());
	}
	
	
}
