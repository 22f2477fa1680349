/*
 * Holds one symbol's settings in a serializable bean: a symbol, a BigDecimal amount, several Date
 * values and two Integer fields. Unlike the plain beans beside it, it defines equality by
 * idSymbDniaWzorca. equals compares only that id and hashCode hashes the same id, so lookups in
 * sets and maps depend on the id being set.
 */
package pl.talnevik.db.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

public class SymbDniaWzorca implements java.io.Serializable {

     private Integer idSymbDniaWzorca;
     private String symbol;
     /**
      * iloscGodzin is stored independently of the Date fields; nothing here derives it from them
      * or checks it against them.
      */
     private BigDecimal iloscGodzin;
     private Date godzPocz;
     private Date godzKon;
     private Integer typWzorca;
     private Integer jestPrzerwa;
     private Date przerwaOd;
     private Date przerwaDo;
     private Date czasPrzedObowiazkowy;

    public Integer getIdSymbDniaWzorca() {
        return this.idSymbDniaWzorca;
    }
    
    /**
     * Do not change the id while the object sits in a hash-based collection; the hash would change
     * and the entry could no longer be found.
     */
    public void setIdSymbDniaWzorca(Integer idSymbDniaWzorca) {
        this.idSymbDniaWzorca = idSymbDniaWzorca;
    }
    public String getSymbol() {
        return this.symbol;
    }
    
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
    public BigDecimal getIloscGodzin() {
        return this.iloscGodzin;
    }
    
    public void setIloscGodzin(BigDecimal iloscGodzin) {
        this.iloscGodzin = iloscGodzin;
    }
    public Date getGodzPocz() {
        return this.godzPocz;
    }
    
    public void setGodzPocz(Date godzPocz) {
        this.godzPocz = godzPocz;
    }
    public Date getGodzKon() {
        return this.godzKon;
    }
    
    public void setGodzKon(Date godzKon) {
        this.godzKon = godzKon;
    }
    public Integer getTypWzorca() {
        return this.typWzorca;
    }
    
    public void setTypWzorca(Integer typWzorca) {
        this.typWzorca = typWzorca;
    }
    public Integer getJestPrzerwa() {
        return this.jestPrzerwa;
    }
    
    public void setJestPrzerwa(Integer jestPrzerwa) {
        this.jestPrzerwa = jestPrzerwa;
    }
    public Date getPrzerwaOd() {
        return this.przerwaOd;
    }
    
    public void setPrzerwaOd(Date przerwaOd) {
        this.przerwaOd = przerwaOd;
    }
    public Date getPrzerwaDo() {
        return this.przerwaDo;
    }
    
    public void setPrzerwaDo(Date przerwaDo) {
        this.przerwaDo = przerwaDo;
    }

    public Date getCzasPrzedObowiazkowy() {
        return czasPrzedObowiazkowy;
    }

    public void setCzasPrzedObowiazkowy(Date czasPrzedObowiazkowy) {
        this.czasPrzedObowiazkowy = czasPrzedObowiazkowy;
    }


	/**
	 * Returns true for the same instance, and false for null or for any other runtime class,
	 * subclasses included. Otherwise two objects are equal only when both ids are non-null and
	 * equal. Ids 7 and 7 give true even when the symbols differ, while two distinct objects whose
	 * ids are both null give false, so id-less instances stay separate entries in a HashSet.
	 */
	@Override
	public boolean equals(Object obj) {
	    if (this == obj)
	        return true;
	    if (obj == null)
	        return false;
	    if (getClass() != obj.getClass())
	        return false;
	    SymbDniaWzorca other = (SymbDniaWzorca) obj;
	    if (idSymbDniaWzorca != null && other.idSymbDniaWzorca != null){
            if (!idSymbDniaWzorca.equals(other.idSymbDniaWzorca)) 
                return false;
            else
                return true;
        }else return false;
            
	      
	}

	/** Consistent with equals: the id's hash, and one value for every object without an id. */
	@Override
	public int hashCode() {
	    return Objects.hashCode(idSymbDniaWzorca);
	}



}
