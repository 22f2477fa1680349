/*
 * Base bean for a classification record: ids, a start and end date, the etat fields and a list of
 * pay components, each held exactly as set. Zaszereg extends it, and this class does not implement
 * Serializable.
 */
package pl.talnevik.db.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ZaszeregBasic {
	private Integer idZaszereg;
	private Integer idStanowisko;
	private Stanowisko stanowisko;
	private Integer idAngaz;
	/**
	 * Held only as an id; nothing here loads the matching pattern.
	 */
	private Integer idWzorDniPrac;
	/**
	 * Start and end are stored independently; nothing checks that the start comes before the end
	 * or that either is present.
	 */
	private Date dataRozpoczecia;
	private Date dataZakonczenia;
	/**
	 * etatLicznik and etatMianownik are stored apart from etat, so etat is never worked out from
	 * them and may disagree with their quotient.
	 */
	private Integer etatLicznik;
	private Integer etatMianownik;
	private BigDecimal etat;
	private BigDecimal wymiarPracy;
	/**
	 * The getter returns this same list and the setter keeps the caller's list, so changes made
	 * through either side are shared.
	 */
	private List<SkladnikPlac> skladnikiZaszeregowania;

	public Integer getIdZaszereg() {
		return idZaszereg;
	}

	public void setIdZaszereg(Integer idZaszereg) {
		this.idZaszereg = idZaszereg;
	}

	public Integer getIdStanowisko() {
		return idStanowisko;
	}

	public void setIdStanowisko(Integer idStanowisko) {
		this.idStanowisko = idStanowisko;
	}

	public Stanowisko getStanowisko() {
		return stanowisko;
	}

	public void setStanowisko(Stanowisko stanowisko) {
		this.stanowisko = stanowisko;
	}

	public Integer getIdAngaz() {
		return idAngaz;
	}

	public void setIdAngaz(Integer idAngaz) {
		this.idAngaz = idAngaz;
	}

	public Integer getIdWzorDniPrac() {
		return idWzorDniPrac;
	}

	public void setIdWzorDniPrac(Integer idWzorDniPrac) {
		this.idWzorDniPrac = idWzorDniPrac;
	}

	public Date getDataRozpoczecia() {
		return dataRozpoczecia;
	}

	public void setDataRozpoczecia(Date dataRozpoczecia) {
		this.dataRozpoczecia = dataRozpoczecia;
	}

	public Date getDataZakonczenia() {
		return dataZakonczenia;
	}

	public void setDataZakonczenia(Date dataZakonczenia) {
		this.dataZakonczenia = dataZakonczenia;
	}

	public Integer getEtatLicznik() {
		return etatLicznik;
	}

	public void setEtatLicznik(Integer etatLicznik) {
		this.etatLicznik = etatLicznik;
	}

	public Integer getEtatMianownik() {
		return etatMianownik;
	}

	public void setEtatMianownik(Integer etatMianownik) {
		this.etatMianownik = etatMianownik;
	}

	public BigDecimal getEtat() {
		return etat;
	}

	public void setEtat(BigDecimal etat) {
		this.etat = etat;
	}

	public BigDecimal getWymiarPracy() {
		return wymiarPracy;
	}

	public void setWymiarPracy(BigDecimal wymiarPracy) {
		this.wymiarPracy = wymiarPracy;
	}

	public List<SkladnikPlac> getSkladnikiZaszeregowania() {
		return skladnikiZaszeregowania;
	}

	public void setSkladnikiZaszeregowania(
			List<SkladnikPlac> skladnikiZaszeregowania) {
		this.skladnikiZaszeregowania = skladnikiZaszeregowania;
	}
}
