/*
 * Mutable Serializable bean for one record with dates, an Integer okres, remarks and a nazwa. Two
 * extra getters turn dataOdbycia and dataDo into display text. They read the same fields the plain
 * setters write, so they always reflect the latest value set.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BadOkres implements Serializable{

	private Date dataOdbycia;
	private Integer okres;
	private String uwagi;
	private Integer idBadania;
	private Date dataDo;
	private Date dataWydaniaSkier;
	private Integer ostatnie;
	
	private String nazwa;
	
	/**
	 * Builds a new SimpleDateFormat on every call, so no formatter instance is shared between
	 * threads. The output is a two-digit day, a two-digit month and a four-digit year joined by
	 * dots, in the default time zone. An unset date gives an empty string rather than null.
	 */
	public String getDataOdbyciaStr(){
		if(dataOdbycia!=null){
			return new SimpleDateFormat("dd.MM.yyyy").format(dataOdbycia);
		}else{
			return "";
		}
	}
	
	/**
	 * Applies the same formatting and empty-string rule as getDataOdbyciaStr, but to dataDo.
	 */
	public String getDataDoStr(){
		if(dataDo!=null){
			return new SimpleDateFormat("dd.MM.yyyy").format(dataDo);
		}else{
			return "";
		}
	}
	
	public Date getDataOdbycia() {
		return dataOdbycia;
	}
	public void setDataOdbycia(Date dataOdbycia) {
		this.dataOdbycia = dataOdbycia;
	}
	public Integer getOkres() {
		return okres;
	}
	public void setOkres(Integer okres) {
		this.okres = okres;
	}
	public String getUwagi() {
		return uwagi;
	}
	public void setUwagi(String uwagi) {
		this.uwagi = uwagi;
	}
	public Integer getIdBadania() {
		return idBadania;
	}
	public void setIdBadania(Integer idBadania) {
		this.idBadania = idBadania;
	}
	public Date getDataDo() {
		return dataDo;
	}
	public void setDataDo(Date dataDo) {
		this.dataDo = dataDo;
	}
	public Date getDataWydaniaSkier() {
		return dataWydaniaSkier;
	}
	public void setDataWydaniaSkier(Date dataWydaniaSkier) {
		this.dataWydaniaSkier = dataWydaniaSkier;
	}
	public Integer getOstatnie() {
		return ostatnie;
	}
	public void setOstatnie(Integer ostatnie) {
		this.ostatnie = ostatnie;
	}
	public String getNazwa() {
		return nazwa;
	}
	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
	}
}
