/*
 * Holds one named, coded record with a type number, a description, an ordering number and two
 * Integer switches, as a plain serializable bean with getters and setters.
 */
package pl.talnevik.db.domain;

public class SkladStazasz implements java.io.Serializable {

     private Integer idSkladStazasz;
     /**
      * Keeps only the id of the related record; no object is loaded or checked here.
      */
     private Integer idStalaPlacowa;
     private String nazwa;
     private Integer typ;
     private String kod;
     private String opis;
     /**
      * nieDrukuj and aktywny are Integers rather than booleans, so they may be null or hold any
      * value, and callers decide how a non-zero or null value is read.
      */
     private Integer nieDrukuj;
     private Integer aktywny;
     /**
      * lp is only stored; this class neither sorts nor compares by it.
      */
     private Integer lp;

    public Integer getIdSkladStazasz() {
        return this.idSkladStazasz;
    }
    
    public void setIdSkladStazasz(Integer idSkladStazasz) {
        this.idSkladStazasz = idSkladStazasz;
    }
    public Integer getIdStalaPlacowa() {
        return this.idStalaPlacowa;
    }
    
    public void setIdStalaPlacowa(Integer idStalaPlacowa) {
        this.idStalaPlacowa = idStalaPlacowa;
    }
    public String getNazwa() {
        return this.nazwa;
    }
    
    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }
    public Integer getTyp() {
        return this.typ;
    }
    
    public void setTyp(Integer typ) {
        this.typ = typ;
    }
    public String getKod() {
        return this.kod;
    }
    
    public void setKod(String kod) {
        this.kod = kod;
    }
    public String getOpis() {
        return this.opis;
    }
    
    public void setOpis(String opis) {
        this.opis = opis;
    }
    public Integer getNieDrukuj() {
        return this.nieDrukuj;
    }
    
    public void setNieDrukuj(Integer nieDrukuj) {
        this.nieDrukuj = nieDrukuj;
    }
    public Integer getAktywny() {
        return this.aktywny;
    }
    
    public void setAktywny(Integer aktywny) {
        this.aktywny = aktywny;
    }
    public Integer getLp() {
        return this.lp;
    }
    
    public void setLp(Integer lp) {
        this.lp = lp;
    }




}
