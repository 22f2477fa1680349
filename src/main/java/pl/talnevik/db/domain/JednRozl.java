/*
 * Holds one JednRozl record: Integer ids named after Kraj, UrzSkarb, Wojewodztwo and Bank, then
 * text fields for NIP, regon, kodJednostki and nazwaSkrocona, address parts, telefon, fax, uwagi,
 * kontoBankowe and three podpis fields. Each field has a plain getter and setter with no checks,
 * so any may be null and text is kept exactly as set.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

public class JednRozl implements Serializable {

	/**
	 * Own id of this record; nothing here generates or checks it.
	 */
	private Integer idJednostkaRozliczeniowa;
	/**
	 * Only ids are held, not the related objects; idKraj has the same name and type as
	 * Kraj.idKraj, and matching them is left to callers.
	 */
	private Integer idKraj;
	private Integer idUrzSkarb;
	private Integer idWojewodztwo;
	private Integer idBank;
	/**
	 * Named in capitals, while its setter takes nIP; bean tools see the property through getNIP
	 * and setNIP.
	 */
	private String NIP;
	private String regon;
	private String kodJednostki;
	private String nazwaSkrocona;
	private String powiat;
	private String gmina;
	private String miejscowosc;
	private String ulica;
	private String nrDomu;
	private String nrLokolu;
	/**
	 * Held as text, so leading zeros, spaces and dashes survive as entered; the same holds for
	 * telefon, fax and kontoBankowe, and none of them is format-checked.
	 */
	private String kodPocztowy;
	private String poczta;
	private String telefon;
	private String fax;
	private String uwagi;
	private String kontoBankowe;
	/**
	 * The three podpis fields are independent; setting one leaves the others as they were.
	 */
	private String podpisImie;
	private String podpisNazwisko;
	private String podpisTelefon;
	
	
	public Integer getIdJednostkaRozliczeniowa() {
		return idJednostkaRozliczeniowa;
	}
	public void setIdJednostkaRozliczeniowa(Integer idJednostkaRozliczeniowa) {
		this.idJednostkaRozliczeniowa = idJednostkaRozliczeniowa;
	}
	public Integer getIdKraj() {
		return idKraj;
	}
	public void setIdKraj(Integer idKraj) {
		this.idKraj = idKraj;
	}
	public Integer getIdUrzSkarb() {
		return idUrzSkarb;
	}
	public void setIdUrzSkarb(Integer idUrzSkarb) {
		this.idUrzSkarb = idUrzSkarb;
	}
	public Integer getIdWojewodztwo() {
		return idWojewodztwo;
	}
	public void setIdWojewodztwo(Integer idWojewodztwo) {
		this.idWojewodztwo = idWojewodztwo;
	}
	public Integer getIdBank() {
		return idBank;
	}
	public void setIdBank(Integer idBank) {
		this.idBank = idBank;
	}
	public String getNIP() {
		return NIP;
	}
	/**
	 * Works without this. because nIP differs in case from NIP; giving both the same name would
	 * assign the parameter to itself.
	 */
	public void setNIP(String nIP) {
		NIP = nIP;
	}
	public String getRegon() {
		return regon;
	}
	public void setRegon(String regon) {
		this.regon = regon;
	}
	public String getKodJednostki() {
		return kodJednostki;
	}
	public void setKodJednostki(String kodJednostki) {
		this.kodJednostki = kodJednostki;
	}
	public String getNazwaSkrocona() {
		return nazwaSkrocona;
	}
	public void setNazwaSkrocona(String nazwaSkrocona) {
		this.nazwaSkrocona = nazwaSkrocona;
	}
	public String getPowiat() {
		return powiat;
	}
	public void setPowiat(String powiat) {
		this.powiat = powiat;
	}
	public String getGmina() {
		return gmina;
	}
	public void setGmina(String gmina) {
		this.gmina = gmina;
	}
	public String getMiejscowosc() {
		return miejscowosc;
	}
	public void setMiejscowosc(String miejscowosc) {
		this.miejscowosc = miejscowosc;
	}
	public String getUlica() {
		return ulica;
	}
	public void setUlica(String ulica) {
		this.ulica = ulica;
	}
	public String getNrDomu() {
		return nrDomu;
	}
	public void setNrDomu(String nrDomu) {
		this.nrDomu = nrDomu;
	}
	public String getNrLokolu() {
		return nrLokolu;
	}
	public void setNrLokolu(String nrLokolu) {
		this.nrLokolu = nrLokolu;
	}
	public String getKodPocztowy() {
		return kodPocztowy;
	}
	public void setKodPocztowy(String kodPocztowy) {
		this.kodPocztowy = kodPocztowy;
	}
	public String getPoczta() {
		return poczta;
	}
	public void setPoczta(String poczta) {
		this.poczta = poczta;
	}
	public String getTelefon() {
		return telefon;
	}
	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getUwagi() {
		return uwagi;
	}
	public void setUwagi(String uwagi) {
		this.uwagi = uwagi;
	}
	public String getKontoBankowe() {
		return kontoBankowe;
	}
	public void setKontoBankowe(String kontoBankowe) {
		this.kontoBankowe = kontoBankowe;
	}
	public String getPodpisImie() {
		return podpisImie;
	}
	public void setPodpisImie(String podpisImie) {
		this.podpisImie = podpisImie;
	}
	public String getPodpisNazwisko() {
		return podpisNazwisko;
	}
	public void setPodpisNazwisko(String podpisNazwisko) {
		this.podpisNazwisko = podpisNazwisko;
	}
	public String getPodpisTelefon() {
		return podpisTelefon;
	}
	public void setPodpisTelefon(String podpisTelefon) {
		this.podpisTelefon = podpisTelefon;
	}
}
