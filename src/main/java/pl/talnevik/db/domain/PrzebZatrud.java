/*
 * Carries one employment-history entry as a serializable bean: two dates, two text fields, several
 * Integer fields in groups of three, a remark and an optional Cecha object. Every field is a
 * nullable wrapper or reference that changes only through its setter. No setter validates its
 * value or recalculates another field, so all counts are returned exactly as supplied. Two extra
 * getters render the start and end dates as dd.MM.yyyy text for display, giving an empty string
 * when the date is unset.
 */
package pl.talnevik.db.domain;

import java.text.SimpleDateFormat;

public class PrzebZatrud implements java.io.Serializable {

    private Integer idPrzebZatrud;
    private Integer idSymbPracy;
    /**
     * idCecha and cecha are kept separately: setting one never updates the other, so callers must
     * keep them consistent themselves.
     */
    private Integer idCecha;
    private Cecha cecha;
    private java.util.Date dataPracyOd;
    private java.util.Date dataPracyDo;
    private String zakladPracy;
    private String stanowiskoPracy;
    /**
     * These Integer fields accept any value, including null. Nothing here restricts their range,
     * and null stays distinct from 0.
     */
    private Integer wliczDoUrlopu;
    private Integer wliczDoStazowego;
    private Integer wliczDoJubilueuszu;
    private String uwagi;
    /**
     * Each count is stored on its own, and no getter combines or normalises them, so a stored
     * value of 45 is returned as 45 even where a neighbouring field could absorb it.
     */
    private Integer pracaLata;
    private Integer pracaMies;
    private Integer pracaDni;
    private Integer urBezLata;
    private Integer urBezMies;
    private Integer urBezDni;
    private Integer wliczaneLata;
    private Integer wliczaneMies;
    private Integer wliczaneDni;
    private Integer wliczDoEmerytury;
    private Integer przejeciePrac;

    public Integer getIdPrzebZatrud() {
        return this.idPrzebZatrud;
    }

    public void setIdPrzebZatrud(Integer idPrzebZatrud) {
        this.idPrzebZatrud = idPrzebZatrud;
    }

    public Integer getIdSymbPracy() {
        return this.idSymbPracy;
    }

    public void setIdSymbPracy(Integer idSymbPracy) {
        this.idSymbPracy = idSymbPracy;
    }

    public Integer getIdCecha() {
        return this.idCecha;
    }

    public void setIdCecha(Integer idCecha) {
        this.idCecha = idCecha;
    }

    public java.util.Date getDataPracyOd() {
        return this.dataPracyOd;
    }
    
    /**
     * Builds a new SimpleDateFormat on each call because that class is not thread-safe, and a
     * shared instance could garble concurrent output. The default time zone applies. Day 1 of
     * month 3 renders as 01.03 followed by the four-digit year. A null date yields an empty string
     * rather than null, so views can print the result directly.
     */
    public String getDataPracyOdStr() {
        if (dataPracyOd != null) {
            return new SimpleDateFormat("dd.MM.yyyy").format(dataPracyOd);
        }
        return "";
    }    

    /**
     * Stores the reference as given, so later changes made to the same Date object also show up in
     * getDataPracyOdStr.
     */
    public void setDataPracyOd(java.util.Date dataPracyOd) {
        this.dataPracyOd = dataPracyOd;
    }

    public java.util.Date getDataPracyDo() {
        return this.dataPracyDo;
    }
    
    /**
     * Applies the same pattern as getDataPracyOdStr to the end date, so an entry with no end date
     * shows as an empty string.
     */
    public String getDataPracyDoStr() {
        if (dataPracyDo != null) {
            return new SimpleDateFormat("dd.MM.yyyy").format(dataPracyDo);
        }
        return "";
    }

    public void setDataPracyDo(java.util.Date dataPracyDo) {
        this.dataPracyDo = dataPracyDo;
    }

    public String getZakladPracy() {
        return this.zakladPracy;
    }

    public void setZakladPracy(String zakladPracy) {
        this.zakladPracy = zakladPracy;
    }

    public String getStanowiskoPracy() {
        return this.stanowiskoPracy;
    }

    public void setStanowiskoPracy(String stanowiskoPracy) {
        this.stanowiskoPracy = stanowiskoPracy;
    }

    public Integer getWliczDoUrlopu() {
        return this.wliczDoUrlopu;
    }

    public void setWliczDoUrlopu(Integer wliczDoUrlopu) {
        this.wliczDoUrlopu = wliczDoUrlopu;
    }

    public Integer getWliczDoStazowego() {
        return this.wliczDoStazowego;
    }

    public void setWliczDoStazowego(Integer wliczDoStazowego) {
        this.wliczDoStazowego = wliczDoStazowego;
    }

    public Integer getWliczDoJubilueuszu() {
        return this.wliczDoJubilueuszu;
    }

    public void setWliczDoJubilueuszu(Integer wliczDoJubilueuszu) {
        this.wliczDoJubilueuszu = wliczDoJubilueuszu;
    }

    public String getUwagi() {
        return this.uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public Integer getPracaLata() {
        return this.pracaLata;
    }

    public void setPracaLata(Integer pracaLata) {
        this.pracaLata = pracaLata;
    }

    public Integer getPracaMies() {
        return this.pracaMies;
    }

    public void setPracaMies(Integer pracaMies) {
        this.pracaMies = pracaMies;
    }

    public Integer getPracaDni() {
        return this.pracaDni;
    }

    public void setPracaDni(Integer pracaDni) {
        this.pracaDni = pracaDni;
    }

    public Integer getUrBezLata() {
        return this.urBezLata;
    }

    public void setUrBezLata(Integer urBezLata) {
        this.urBezLata = urBezLata;
    }

    public Integer getUrBezMies() {
        return this.urBezMies;
    }

    public void setUrBezMies(Integer urBezMies) {
        this.urBezMies = urBezMies;
    }

    public Integer getUrBezDni() {
        return this.urBezDni;
    }

    public void setUrBezDni(Integer urBezDni) {
        this.urBezDni = urBezDni;
    }

    public Integer getWliczaneLata() {
        return this.wliczaneLata;
    }

    public void setWliczaneLata(Integer wliczaneLata) {
        this.wliczaneLata = wliczaneLata;
    }

    public Integer getWliczaneMies() {
        return this.wliczaneMies;
    }

    public void setWliczaneMies(Integer wliczaneMies) {
        this.wliczaneMies = wliczaneMies;
    }

    public Integer getWliczaneDni() {
        return this.wliczaneDni;
    }

    public void setWliczaneDni(Integer wliczaneDni) {
        this.wliczaneDni = wliczaneDni;
    }

    public Integer getWliczDoEmerytury() {
        return this.wliczDoEmerytury;
    }

    public void setWliczDoEmerytury(Integer wliczDoEmerytury) {
        this.wliczDoEmerytury = wliczDoEmerytury;
    }

    public Integer getPrzejeciePrac() {
        return this.przejeciePrac;
    }

    public void setPrzejeciePrac(Integer przejeciePrac) {
        this.przejeciePrac = przejeciePrac;
    }

    /**
     * Returns the object as it was set; nothing here loads it from idCecha.
     */
    public Cecha getCecha() {
        return cecha;
    }

    public void setCecha(Cecha cecha) {
        this.cecha = cecha;
    }

    
}
