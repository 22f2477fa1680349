/*
 * Represents one case record: a date, a case number, remarks, two BigDecimal amounts, two Integer
 * fields and an account string, all kept through plain getters and setters. getDataStr renders the
 * date for display. The static format helper turns a double into locale-specific currency text and
 * works without any instance.
 */
package pl.talnevik.db.domain;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SpraKomor implements java.io.Serializable {

     private Integer idSprakomor;
     private Date data;
     private String nrSprawy;
     private String uwagi;
     /**
      * BigDecimal keeps these decimal values exact. No setter derives kwotaPozostala from
      * kwotaZajecia, so both amounts are stored as supplied.
      */
     private BigDecimal kwotaZajecia;
     private BigDecimal kwotaPozostala;
     private Integer alimenty;
     private Integer alimentyMies;
     private String kontoKomornika;
   
    /**
     * Returns dd.MM.yyyy text from a new formatter built on each call, or an empty string when no
     * date is set.
     */
    public String getDataStr(){
        if(data!=null){
            return new SimpleDateFormat("dd.MM.yyyy").format(data);
        }
        return "";
    }
    
    public Integer getIdSprakomor() {
        return this.idSprakomor;
    }
    
    public void setIdSprakomor(Integer idSprakomor) {
        this.idSprakomor = idSprakomor;
    }
    public Date getData() {
        return this.data;
    }
    
    public void setData(Date data) {
        this.data = data;
    }
    public String getNrSprawy() {
        return this.nrSprawy;
    }
    
    public void setNrSprawy(String nrSprawy) {
        this.nrSprawy = nrSprawy;
    }
    public String getUwagi() {
        return this.uwagi;
    }
    
    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }
    public BigDecimal getKwotaZajecia() {
        return this.kwotaZajecia;
    }
    
    public void setKwotaZajecia(BigDecimal kwotaZajecia) {
        this.kwotaZajecia = kwotaZajecia;
    }
    public BigDecimal getKwotaPozostala() {
        return this.kwotaPozostala;
    }
    
    public void setKwotaPozostala(BigDecimal kwotaPozostala) {
        this.kwotaPozostala = kwotaPozostala;
    }
    public Integer getAlimenty() {
        return this.alimenty;
    }
    
    public void setAlimenty(Integer alimenty) {
        this.alimenty = alimenty;
    }
    public Integer getAlimentyMies() {
        return this.alimentyMies;
    }
    
    public void setAlimentyMies(Integer alimentyMies) {
        this.alimentyMies = alimentyMies;
    }
    public String getKontoKomornika() {
        return this.kontoKomornika;
    }
    
    public void setKontoKomornika(String kontoKomornika) {
        this.kontoKomornika = kontoKomornika;
    }

    /**
     * Takes a double, so a BigDecimal amount must be converted first and may lose precision. A new
     * currency formatter is built on each call; with Locale.US, an amount of 1234.5 gives
     * "$1,234.50".
     */
    static  public String format( Locale language, double amount )
    {
        NumberFormat cfLocal = NumberFormat.getCurrencyInstance( language );
        return (cfLocal.format( amount ));
    }
}
