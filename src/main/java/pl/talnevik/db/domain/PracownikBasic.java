/*
 * A plain base bean holding identity fields, a photo as raw bytes, absence and work-time lists,
 * leave data and a PrimeFaces TimelineModel. All of these are exposed through accessors that store
 * and return references unchanged. The only derived values are a name-and-surname string and two
 * photo helpers: one wraps the byte array as PrimeFaces StreamedContent, the other reports whether
 * a photo exists. Pracownik extends this class and relies on getImage for its isShowImage check.
 */
package pl.talnevik.db.domain;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.primefaces.model.timeline.TimelineModel;

public class PracownikBasic {

    private Integer idPracownik;
    private String nazwisko;
    private String plec;
    private String imie;
    private String imie2;
    private String zdjecie;
    /**
     * A null or zero-length array means no photo, both in getImage and in isImageForView.
     */
    private byte[] zdjecieBlob;
    private List<WniosekPrac> wnioskiPrac;
    private Integer idStanowisko;
    private List<EwidencjeNieobecnosci> ewidencjaNieobecnosci;
    private List<WzorzecObecnosci> wzorzecObecnosci;
    private List<EwidencjeCzasuPracy> ewidencjaCzasuPracy;
    private List<Date> zaplanowaneUrlopy;
    private Urlop urlop;
    private UrlopyIlosc urlopyIlosc;
    private boolean jestAbsencja;

    private Integer aktulanyAngazId;
    private ZaszeregBasic zaszeregowanieBasic;
    private TimelineModel modelNieobecnosci;
    private Zatrudnienie zatrudnienie;
    private String nrAkt;
    private String pesel;
    private String emailSluzbowy;
    
    private boolean jestZastepujacym;
    
    /**
     * Public and without arguments. This lets bean tools instantiate the class, and lets
     * deserialization of the Serializable subclass Pracownik rebuild this non-serializable
     * superclass part.
     */
    public PracownikBasic() {
    }

    public Integer getIdPracownik() {
        return idPracownik;
    }

    public void setIdPracownik(Integer idPracownik) {
        this.idPracownik = idPracownik;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko = nazwisko;
    }

    public String getPlec() {
        return plec;
    }

    public void setPlec(String plec) {
        this.plec = plec;
    }

    public String getImie() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public List<WniosekPrac> getWnioskiPrac() {
        return wnioskiPrac;
    }

    public void setWnioskiPrac(List<WniosekPrac> wnioskiPrac) {
        this.wnioskiPrac = wnioskiPrac;
    }

    public Integer getIdStanowisko() {
        return idStanowisko;
    }

    public void setIdStanowisko(Integer idStanowisko) {
        this.idStanowisko = idStanowisko;
    }

    public List<EwidencjeNieobecnosci> getEwidencjaNieobecnosci() {
        return ewidencjaNieobecnosci;
    }

    public void setEwidencjaNieobecnosci(List<EwidencjeNieobecnosci> ewidencjaNieobecnosci) {
        this.ewidencjaNieobecnosci = ewidencjaNieobecnosci;
    }

    public List<WzorzecObecnosci> getWzorzecObecnosci() {
        return wzorzecObecnosci;
    }

    public void setWzorzecObecnosci(List<WzorzecObecnosci> wzorzecObecnosci) {
        this.wzorzecObecnosci = wzorzecObecnosci;
    }

    public List<EwidencjeCzasuPracy> getEwidencjaCzasuPracy() {
        return ewidencjaCzasuPracy;
    }

    public void setEwidencjaCzasuPracy(List<EwidencjeCzasuPracy> ewidencjaCzasuPracy) {
        this.ewidencjaCzasuPracy = ewidencjaCzasuPracy;
    }

    public List<Date> getZaplanowaneUrlopy() {
        return zaplanowaneUrlopy;
    }

    public void setZaplanowaneUrlopy(List<Date> zaplanowaneUrlopy) {
        this.zaplanowaneUrlopy = zaplanowaneUrlopy;
    }

    public boolean isJestAbsencja() {
        return jestAbsencja;
    }

    public void setJestAbsencja(boolean jestAbsencja) {
        this.jestAbsencja = jestAbsencja;
    }

    /**
     * Pracownik overrides this pair with its own field, so on Pracownik instances this field is
     * not read or written through these accessors.
     */
    public boolean isJestZastepujacym() {
        return jestZastepujacym;
    }

    public void setJestZastepujacym(boolean jestZastepujacym) {
        this.jestZastepujacym = jestZastepujacym;
    }

    
    
    public Integer getAktulanyAngazId() {
        return aktulanyAngazId;
    }

    public void setAktulanyAngazId(Integer aktulanyAngazId) {
        this.aktulanyAngazId = aktulanyAngazId;
    }
    
    public Urlop getUrlop() {
        return urlop;
    }

    public void setUrlop(Urlop urlop) {
        this.urlop = urlop;
    }

    public UrlopyIlosc getUrlopyIlosc() {
        return urlopyIlosc;
    }

    public void setUrlopyIlosc(UrlopyIlosc urlopyIlosc) {
        this.urlopyIlosc = urlopyIlosc;
    }

    public ZaszeregBasic getZaszeregowanieBasic() {
        return zaszeregowanieBasic;
    }

    public void setZaszeregowanieBasic(ZaszeregBasic zaszeregowanieBasic) {
        this.zaszeregowanieBasic = zaszeregowanieBasic;
    }

    public TimelineModel getModelNieobecnosci() {
        return modelNieobecnosci;
    }

    public void setModelNieobecnosci(TimelineModel modelNieobecnosci) {
        this.modelNieobecnosci = modelNieobecnosci;
    }

    public Zatrudnienie getZatrudnienie() {
        return zatrudnienie;
    }

    public void setZatrudnienie(Zatrudnienie zatrudnienie) {
        this.zatrudnienie = zatrudnienie;
    }
    
    /**
     * Joins the two fields with one space by string concatenation. A null field is rendered as the
     * text "null" rather than skipped.
     */
    public String printNameAndSurname() {
        return this.imie + " " + this.nazwisko;
    }

    public String getImie2() {
        return imie2;
    }

    public void setImie2(String imie2) {
        this.imie2 = imie2;
    }

    public byte[] getZdjecieBlob() {
        return zdjecieBlob;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show up in
     * getImage and isImageForView.
     */
    public void setZdjecieBlob(byte[] zdjecieBlob) {
        this.zdjecieBlob = zdjecieBlob;
    }
    
    /**
     * Returns null for a missing or empty photo, so callers must null-check before use, as
     * Pracownik.isShowImage does.
     */
    public StreamedContent getImage() {
        if (zdjecieBlob == null || zdjecieBlob.length == 0) {
            return null;
        }       
        // A new stream is created on every call because a stream can be consumed only once.
        // ByteArrayInputStream reads zdjecieBlob directly rather than a copy.
        InputStream in = new ByteArrayInputStream(zdjecieBlob);
        // No content type or file name is passed, so DefaultStreamedContent is created with only
        // the stream.
        return new DefaultStreamedContent(in);
    }
    
        public boolean isImageForView() {
        // Applies the same null-or-empty test as getImage but builds no stream, so it can be
        // checked repeatedly at no cost.
        if (this.getZdjecieBlob() != null && this.getZdjecieBlob().length != 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getNrAkt() {
        return nrAkt;
    }

    public void setNrAkt(String nrAkt) {
        this.nrAkt = nrAkt;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String pesel) {
        this.pesel = pesel;
    }

    public String getZdjecie() {
        return zdjecie;
    }

    public void setZdjecie(String zdjecie) {
        this.zdjecie = zdjecie;
    }

    public String getEmailSluzbowy() {
        return emailSluzbowy;
    }

    public void setEmailSluzbowy(String emailSluzbowy) {
        this.emailSluzbowy = emailSluzbowy;
    }
    
    
}
