/*
 * Holds one dictionary entry, a symbol and a name plus a set of Integer fields, in a plain
 * serializable bean. No equals or hashCode is defined, so Object identity applies. Two instances
 * carrying the same idSymEwidCP are different keys in a HashSet or HashMap and are unequal under
 * equals.
 */
package pl.talnevik.db.domain;

public class SymEwidCP implements java.io.Serializable {

     private Integer idSymEwidCP;
     private String symbol;
     /**
      * kodZUS is an Integer, so leading zeros are lost: a code written as 0123 is stored as 123.
      */
     private Integer kodZUS;
     /**
      * predefinowany is only stored; no setter here refuses changes when it is set.
      */
     private Integer predefinowany;
     /**
      * kolorCzcionki and kolorTla are plain Integers, stored with no range check or conversion.
      */
     private Integer kolorCzcionki;
     private Integer kolorTla;
     private String nazwa;
     private Integer rodzaj;
     /**
      * These Integer fields accept null and any value; nothing here limits them to 0 or 1.
      */
     private Integer obnizenie25;
     private Integer niedofCzasuPracy;
     private Integer aktywny;
     private Integer wplWskZaTrNiep;

    public Integer getIdSymEwidCP() {
        return this.idSymEwidCP;
    }
    
    public void setIdSymEwidCP(Integer idSymEwidCP) {
        this.idSymEwidCP = idSymEwidCP;
    }
    public String getSymbol() {
        return this.symbol;
    }
    
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
    public Integer getKodZUS() {
        return this.kodZUS;
    }
    
    public void setKodZUS(Integer kodZUS) {
        this.kodZUS = kodZUS;
    }
    public Integer getPredefinowany() {
        return this.predefinowany;
    }
    
    public void setPredefinowany(Integer predefinowany) {
        this.predefinowany = predefinowany;
    }
    public Integer getKolorCzcionki() {
        return this.kolorCzcionki;
    }
    
    public void setKolorCzcionki(Integer kolorCzcionki) {
        this.kolorCzcionki = kolorCzcionki;
    }
    public Integer getKolorTla() {
        return this.kolorTla;
    }
    
    public void setKolorTla(Integer kolorTla) {
        this.kolorTla = kolorTla;
    }
    public String getNazwa() {
        return this.nazwa;
    }
    
    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }
    public Integer getRodzaj() {
        return this.rodzaj;
    }
    
    public void setRodzaj(Integer rodzaj) {
        this.rodzaj = rodzaj;
    }
    public Integer getObnizenie25() {
        return this.obnizenie25;
    }
    
    public void setObnizenie25(Integer obnizenie25) {
        this.obnizenie25 = obnizenie25;
    }
    public Integer getNiedofCzasuPracy() {
        return this.niedofCzasuPracy;
    }
    
    public void setNiedofCzasuPracy(Integer niedofCzasuPracy) {
        this.niedofCzasuPracy = niedofCzasuPracy;
    }
    public Integer getAktywny() {
        return this.aktywny;
    }
    
    public void setAktywny(Integer aktywny) {
        this.aktywny = aktywny;
    }
    public Integer getWplWskZaTrNiep() {
        return this.wplWskZaTrNiep;
    }
    
    public void setWplWskZaTrNiep(Integer wplWskZaTrNiep) {
        this.wplWskZaTrNiep = wplWskZaTrNiep;
    }




}
