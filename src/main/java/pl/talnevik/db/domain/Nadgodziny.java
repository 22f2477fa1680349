/*
 * Serializable bean that holds a record id, a linked id and the matching Angaz object, one Date,
 * and a set of BigDecimal quantities. Every member is a plain getter and setter pair with no
 * validation, defaults or computed values. Callers fill it field by field through the setters, and
 * any field left unset reads back as null.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Nadgodziny implements Serializable {


	private Integer idNadgodziny;

    public Integer getIdNadgodziny() {
		return idNadgodziny;
	}
	public void setIdNadgodziny(Integer idNadgodziny) {
		this.idNadgodziny = idNadgodziny;
	}

	/**
	 * idAngaz and the angaz field further down are stored separately and neither setter updates
	 * the other, so whoever loads or edits this object has to keep the id and the reference in
	 * step.
	 */
	private Integer idAngaz;

    public Integer  getIdAngaz() {
        return idAngaz;
    }
    public void setIdAngaz(Integer idAngaz) {
        this.idAngaz = idAngaz;
    }

	/**
	 * All BigDecimal quantities start as null rather than zero, so code that adds them up must
	 * check for null before calling arithmetic methods.
	 */
	private BigDecimal iloscNaDg50;

    public BigDecimal  getIloscNaDg50() {
        return iloscNaDg50;
    }
    public void setIloscNaDg50(BigDecimal iloscNaDg50) {
        this.iloscNaDg50 = iloscNaDg50;
    }

	private BigDecimal iloscNaDg100;

    public BigDecimal  getIloscNaDg100() {
        return iloscNaDg100;
    }
    public void setIloscNaDg100(BigDecimal iloscNaDg100) {
        this.iloscNaDg100 = iloscNaDg100;
    }

	private BigDecimal iloscSzkodliweI;

    public BigDecimal  getIloscSzkodliweI() {
        return iloscSzkodliweI;
    }
    public void setIloscSzkodliweI(BigDecimal iloscSzkodliweI) {
        this.iloscSzkodliweI = iloscSzkodliweI;
    }

	private BigDecimal iloscSzkodliweII;

    public BigDecimal  getIloscSzkodliweII() {
        return iloscSzkodliweII;
    }
    public void setIloscSzkodliweII(BigDecimal iloscSzkodliweII) {
        this.iloscSzkodliweII = iloscSzkodliweII;
    }

	private BigDecimal iloscSzkodliweIII;

    public BigDecimal  getIloscSzkodliweIII() {
        return iloscSzkodliweIII;
    }
    public void setIloscSzkodliweIII(BigDecimal iloscSzkodliweIII) {
        this.iloscSzkodliweIII = iloscSzkodliweIII;
    }

	private BigDecimal iloscGodzinNocnych;

    public BigDecimal  getIloscGodzinNocnych() {
        return iloscGodzinNocnych;
    }
    public void setIloscGodzinNocnych(BigDecimal iloscGodzinNocnych) {
        this.iloscGodzinNocnych = iloscGodzinNocnych;
    }

	/**
	 * The Date is stored and returned as the same mutable instance, so changing it through the
	 * getter also changes this object's state.
	 */
	private Date data;

    public Date  getData() {
        return data;
    }
    public void setData(Date data) {
		this.data = data;
    }

	private BigDecimal iloscSzkodliweIV;

    public BigDecimal  getIloscSzkodliweIV() {
        return iloscSzkodliweIV;
    }
    public void setIloscSzkodliweIV(BigDecimal iloscSzkodliweIV) {
        this.iloscSzkodliweIV = iloscSzkodliweIV;
    }

	private BigDecimal iloscSzkodliweV;

    public BigDecimal  getIloscSzkodliweV() {
        return iloscSzkodliweV;
    }
    public void setIloscSzkodliweV(BigDecimal iloscSzkodliweV) {
        this.iloscSzkodliweV = iloscSzkodliweV;
    }

	private BigDecimal iloscSzkodliweVI;

    public BigDecimal  getIloscSzkodliweVI() {
        return iloscSzkodliweVI;
    }
    public void setIloscSzkodliweVI(BigDecimal iloscSzkodliweVI) {
        this.iloscSzkodliweVI = iloscSzkodliweVI;
    }
    
    
    //relacje
    private Angaz angaz;    
    /**
     * Java serialization of this object also writes the referenced Angaz, so serialization works
     * only if that object graph is serializable or the field is null.
     */
    public Angaz getAngaz() {
        return angaz;
    }
    public void setAngaz(Angaz angaz) {
        this.angaz = angaz;
    }

}
