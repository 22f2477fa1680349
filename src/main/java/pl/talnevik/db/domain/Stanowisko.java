/*
 * Describes one record with a name, a long text, three Integer indicators, five further text
 * fields and the id of a parent record of the same type. It is a plain serializable bean, and
 * values pass through setters and getters with no checks. Any hierarchy exists only as ids,
 * because no parent or child objects are held.
 */
package pl.talnevik.db.domain;

public class Stanowisko implements java.io.Serializable {

     private Integer idStanowisko;
     private String nazwa;
     private String charakterystyka;
     /**
      * These indicators are Integers, so null and any number are allowed; no code here limits them
      * to 0 or 1.
      */
     private Integer ciezkieWarunki;
     private Integer robotnicze;
     private Integer warunkiZagrozenia;
     /**
      * These text fields are stored as given, so both null and empty strings can occur, and this
      * class treats them no differently.
      */
     private String czynnikiFizyczne;
     private String pyly;
     private String czynnikiChemiczne;
     private String czynnikiBiologiczne;
     private String czynnikiInne;
     /**
      * Links to the parent by id only. Nothing checks that the id exists, that it differs from
      * idStanowisko, or that following the chain of ids ever ends.
      */
     private Integer idStanowiskoNadrzedne;

    public Integer getIdStanowisko() {
        return this.idStanowisko;
    }
    
    public void setIdStanowisko(Integer idStanowisko) {
        this.idStanowisko = idStanowisko;
    }
    public String getNazwa() {
        return this.nazwa;
    }
    
    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }
    public String getCharakterystyka() {
        return this.charakterystyka;
    }
    
    public void setCharakterystyka(String charakterystyka) {
        this.charakterystyka = charakterystyka;
    }
    public Integer getCiezkieWarunki() {
        return this.ciezkieWarunki;
    }
    
    public void setCiezkieWarunki(Integer ciezkieWarunki) {
        this.ciezkieWarunki = ciezkieWarunki;
    }
    public Integer getRobotnicze() {
        return this.robotnicze;
    }
    
    public void setRobotnicze(Integer robotnicze) {
        this.robotnicze = robotnicze;
    }
    public Integer getWarunkiZagrozenia() {
        return this.warunkiZagrozenia;
    }
    
    public void setWarunkiZagrozenia(Integer warunkiZagrozenia) {
        this.warunkiZagrozenia = warunkiZagrozenia;
    }
    public String getCzynnikiFizyczne() {
        return this.czynnikiFizyczne;
    }
    
    public void setCzynnikiFizyczne(String czynnikiFizyczne) {
        this.czynnikiFizyczne = czynnikiFizyczne;
    }
    public String getPyly() {
        return this.pyly;
    }
    
    public void setPyly(String pyly) {
        this.pyly = pyly;
    }
    public String getCzynnikiChemiczne() {
        return this.czynnikiChemiczne;
    }
    
    public void setCzynnikiChemiczne(String czynnikiChemiczne) {
        this.czynnikiChemiczne = czynnikiChemiczne;
    }
    public String getCzynnikiBiologiczne() {
        return this.czynnikiBiologiczne;
    }
    
    public void setCzynnikiBiologiczne(String czynnikiBiologiczne) {
        this.czynnikiBiologiczne = czynnikiBiologiczne;
    }
    public String getCzynnikiInne() {
        return this.czynnikiInne;
    }
    
    public void setCzynnikiInne(String czynnikiInne) {
        this.czynnikiInne = czynnikiInne;
    }
    public Integer getIdStanowiskoNadrzedne() {
        return this.idStanowiskoNadrzedne;
    }
    
    public void setIdStanowiskoNadrzedne(Integer idStanowiskoNadrzedne) {
        this.idStanowiskoNadrzedne = idStanowiskoNadrzedne;
    }




}
