/*
 * Extends PracownikBasic with a list of subordinate PracownikECP objects, so instances can form a
 * tree in which each node holds its own children. The copying constructor turns a PracownikBasic
 * into this type. hasPodwladni lets callers test for children before descending.
 */
package pl.talnevik.db.domain;

import java.util.List;

public class PracownikECP extends PracownikBasic{
    
    public PracownikECP(){
        
    }
    
    private List<PracownikECP> podwladni;
    
    /**
     * Copies each listed property through its getter and setter, so the argument must be non-null
     * or the first getter call throws NullPointerException. podwladni is not copied and starts as
     * null. Any PracownikBasic property missing from this list keeps its default value.
     */
    public PracownikECP( PracownikBasic pracownikBasic)
    {
        this.setIdPracownik(pracownikBasic.getIdPracownik());
        this.setNazwisko(pracownikBasic.getNazwisko());
        this.setPlec(pracownikBasic.getPlec());
        this.setImie(pracownikBasic.getImie());
        this.setImie2(pracownikBasic.getImie2());
        this.setZdjecie(pracownikBasic.getZdjecie());
        this.setZdjecieBlob(pracownikBasic.getZdjecieBlob());
        this.setWnioskiPrac(pracownikBasic.getWnioskiPrac());
        this.setIdStanowisko(pracownikBasic.getIdStanowisko());
        this.setEwidencjaCzasuPracy(pracownikBasic.getEwidencjaCzasuPracy());
        this.setWzorzecObecnosci(pracownikBasic.getWzorzecObecnosci());
        this.setEwidencjaNieobecnosci(pracownikBasic.getEwidencjaNieobecnosci());
        this.setZaplanowaneUrlopy(pracownikBasic.getZaplanowaneUrlopy());
        this.setUrlop(pracownikBasic.getUrlop());
        this.setUrlopyIlosc(pracownikBasic.getUrlopyIlosc());
        this.setJestAbsencja(pracownikBasic.isJestAbsencja());
        this.setAktulanyAngazId(pracownikBasic.getAktulanyAngazId());
        this.setZaszeregowanieBasic(pracownikBasic.getZaszeregowanieBasic());
        this.setModelNieobecnosci(pracownikBasic.getModelNieobecnosci());
        this.setZatrudnienie(pracownikBasic.getZatrudnienie());
        this.setNrAkt(pracownikBasic.getNrAkt());
        this.setPesel(pracownikBasic.getPesel());
        this.setEmailSluzbowy(pracownikBasic.getEmailSluzbowy());
        this.setJestZastepujacym(pracownikBasic.isJestZastepujacym());
    }
    
    public List<PracownikECP> getPodwladni() {
        return podwladni;
    }

    public void setPodwladni(List<PracownikECP> podwladni) {
        this.podwladni = podwladni;
    }        

    /**
     * Returns true only for a non-null, non-empty list: null and an empty list both give false,
     * while a list holding a single null element gives true.
     */
    public boolean hasPodwladni()
    {
        boolean result = false;
        
        if(podwladni!=null && podwladni.size()>0)
        {
            result = true;
        }
        
        return result;        
    }

}
