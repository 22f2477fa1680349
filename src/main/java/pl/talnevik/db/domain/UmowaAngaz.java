/*
 * Plain serializable data holder with only getters and setters, keeping several Integer ids, the
 * matching angaz and cecha object references, two dates and an Integer wydruk; it runs no logic of
 * its own.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.util.Date;

public class UmowaAngaz implements Serializable {
	private Integer idUmowaAngaz;
	private Integer idAngaz;
	/**
	 * Both idAngaz and the angaz reference are stored, and the setters never keep them in step, so
	 * code that sets one must also set the other if both are read.
	 */
	private Angaz angaz;
	private Integer idCecha;
	private Cecha cecha;
	/**
	 * The dates are stored and returned as the same mutable objects, and nothing checks that
	 * dataOd comes before dataDo.
	 */
	private Date dataOd;
	private Date dataDo;
	private Integer wydruk;
	
	public Integer getIdUmowaAngaz() {
		return idUmowaAngaz;
	}
	public void setIdUmowaAngaz(Integer idUmowaAngaz) {
		this.idUmowaAngaz = idUmowaAngaz;
	}
	public Integer getIdAngaz() {
		return idAngaz;
	}
	public void setIdAngaz(Integer idAngaz) {
		this.idAngaz = idAngaz;
	}
	public Integer getIdCecha() {
		return idCecha;
	}
	public void setIdCecha(Integer idCecha) {
		this.idCecha = idCecha;
	}
	public Date getDataOd() {
		return dataOd;
	}
	public void setDataOd(Date dataOd) {
		this.dataOd = dataOd;
	}
	public Date getDataDo() {
		return dataDo;
	}
	public void setDataDo(Date dataDo) {
		this.dataDo = dataDo;
	}
	public Integer getWydruk() {
		return wydruk;
	}
	public void setWydruk(Integer wydruk) {
		this.wydruk = wydruk;
	}
	public Cecha getCecha() {
		return cecha;
	}
	public void setCecha(Cecha cecha) {
		this.cecha = cecha;
	}
	public Angaz getAngaz() {
		return angaz;
	}
	public void setAngaz(Angaz angaz) {
		this.angaz = angaz;
	}



}
