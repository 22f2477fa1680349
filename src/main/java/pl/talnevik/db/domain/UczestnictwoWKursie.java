/*
 * Holds an idKursSzkol reference, two dates, an Integer and a description. Two getters render the
 * dates as dd.MM.yyyy text, or as an empty string when a date is unset.
 */
package pl.talnevik.db.domain;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UczestnictwoWKursie implements java.io.Serializable {

    private Integer idKursSzkol;
    private Date dataOdbycia;
    /**
     * ostatnie is stored as given; no code here relates it to the dates.
     */
    private Integer ostatnie;
    private String opis;
    private Date doKiedyWazne;

    public UczestnictwoWKursie() {
    }
    
    public String getDataOdbyciaStr() {
        if (dataOdbycia != null) {
            return new SimpleDateFormat("dd.MM.yyyy").format(dataOdbycia);
        }
        return "";
    }
    
    /**
     * Formats doKiedyWazne rather than a separate field, so this read-only text follows whatever
     * setDoKiedyWazne stored. Day 5 of month 3 renders as 05.03 followed by the four-digit year.
     */
    public String getDataWaznosci() {
        if (doKiedyWazne != null) {
            return new SimpleDateFormat("dd.MM.yyyy").format(doKiedyWazne);
        }
        return "";
    }

    public Integer getIdKursSzkol() {
        return this.idKursSzkol;
    }

    public void setIdKursSzkol(Integer idKursSzkol) {
        this.idKursSzkol = idKursSzkol;
    }
    
    public Date getDataOdbycia() {
        return this.dataOdbycia;
    }

    public void setDataOdbycia(Date dataOdbycia) {
        this.dataOdbycia = dataOdbycia;
    }

    public Integer getOstatnie() {
        return this.ostatnie;
    }

    public void setOstatnie(Integer ostatnie) {
        this.ostatnie = ostatnie;
    }

    public String getOpis() {
        return this.opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public Date getDoKiedyWazne() {
        return this.doKiedyWazne;
    }

    public void setDoKiedyWazne(Date doKiedyWazne) {
        this.doKiedyWazne = doKiedyWazne;
    }

}
