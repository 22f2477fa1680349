/*
 * Pairs a PracownikBasic with an Integer id as the data of one tree node. The constructor sets
 * both values, and the setters may replace either one later.
 */
package pl.talnevik.db.domain;

public class TimelineTreenodeData implements java.io.Serializable {

    /**
     * There is no no-argument constructor, so callers must pass both values, and either may be
     * null.
     */
    public TimelineTreenodeData(PracownikBasic pracownik,Integer idKierownik) {
        this.pracownik = pracownik;
        this.idKierownik = idKierownik;
    }
    
    private PracownikBasic pracownik;
    private Integer idKierownik; //ID kierownika w danym drzewie

    public PracownikBasic getPracownik() {
        return pracownik;
    }

    public void setPracownik(PracownikBasic pracownik) {
        this.pracownik = pracownik;
    }

    public Integer getIdKierownik() {
        return idKierownik;
    }

    public void setIdKierownik(Integer idKierownik) {
        this.idKierownik = idKierownik;
    }
    
    

}
