/*
 * Mutable Serializable bean for one record bounded by dataOd and dataDo. It holds its own key
 * idAbsencjaOkresy and three other keys, each paired with the matching Angaz, SymEwidCP or MiesObr
 * object. The pairs are independent fields, so a caller that changes a key must also update the
 * object that goes with it.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.util.Date;

public class AbsencjaOkresy implements Serializable {

	private Integer idAbsencjaOkresy;
	private Integer idAngaz;
	private Integer idSymEwidCP;
	private Integer idMiesObr;
	/**
	 * Nothing ties the two dates together: dataDo may come before dataOd, and either may be null.
	 */
	private Date dataOd;
	private Date dataDo;

	private Angaz angaz;
	private SymEwidCP symEwidCP;
	private MiesObr miesObr;
	
	
	public Integer getIdAbsencjaOkresy() {
		return idAbsencjaOkresy;
	}
	public void setIdAbsencjaOkresy(Integer idAbsencjaOkresy) {
		this.idAbsencjaOkresy = idAbsencjaOkresy;
	}
	public Integer getIdAngaz() {
		return idAngaz;
	}
	public void setIdAngaz(Integer idAngaz) {
		this.idAngaz = idAngaz;
	}
	public Integer getIdSymEwidCP() {
		return idSymEwidCP;
	}
	public void setIdSymEwidCP(Integer idSymEwidCP) {
		this.idSymEwidCP = idSymEwidCP;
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
	public Angaz getAngaz() {
		return angaz;
	}
	public void setAngaz(Angaz angaz) {
		this.angaz = angaz;
	}
	public SymEwidCP getSymEwidCP() {
		return symEwidCP;
	}
	public void setSymEwidCP(SymEwidCP symEwidCP) {
		this.symEwidCP = symEwidCP;
	}
    public Integer getIdMiesObr() {
        return idMiesObr;
    }
    public void setIdMiesObr(Integer idMiesObr) {
        this.idMiesObr = idMiesObr;
    }
    /**
     * Returns the reference last given to setMiesObr, which may be null even when idMiesObr holds
     * a key.
     */
    public MiesObr getMiesObr() {
        return miesObr;
    }
    public void setMiesObr(MiesObr miesObr) {
        this.miesObr = miesObr;
    }

	
}
