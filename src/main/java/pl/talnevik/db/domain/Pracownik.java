/*
 * A serializable bean that adds many scalar attributes, child lists and one Zaszereg object to
 * PracownikBasic. Most members are plain get/set pairs that store and return references as given,
 * with no validation and no copying of lists. A few accessors do more. The birth-date getter turns
 * a Date into text. Several lookups turn codes into labels through the static maps in
 * DataServiceConst. getTypAdresuMap folds the address list into a label-to-type map. Two pairs of
 * property names share one field each, and getTypAdresuMap needs adresy to be set before it is
 * called.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.talnevik.business.DataServiceConst;

/**
 * The class implements Serializable while PracownikBasic does not. Under standard Java
 * serialization, only the fields declared here are written. On deserialization the inherited
 * fields start from PracownikBasic's no-argument constructor.
 */
public class Pracownik extends PracownikBasic implements Serializable {

    private Integer idBank;
    private UrzSkarb urzSkarb;
    private Integer idKontrah;
    /**
     * Held as a Date but read back only as formatted text through getDataUrodzenia.
     */
    private Date dataUrodzenia;
    private String miejsceUrodzenia;
    private String nazwiskoRodowe;
    private String imieOjca;
    private String imieMatki;
    private String nazwiskoRodoweMatki;
    private String nip;
    private String nipw;
    private String dowodOsobistyNr;
    private String dowodOsobistyData;
    private String dowodOsobistyWydal;
    private String paszportNr;
    private String stanCywilny;
    private String telefon;
    private String kontoBankowe;
    private String uwagi;
    private String wArchiwum;
    private String kodKasyChorych;
    private Date dataKasyChorych;
    private Integer kodPokrzPrac;
    private Integer wspolneGosp;
    private Integer nrUnik;
    private Integer idBank2;
    private Integer idSlownik;
    private String kontoBankowe2;
    private String kalNazwiskoImie;
    private Integer aktywnyWKkh;
    private String nrRenty;
    private String nrAktNiepelnosprawnosci;
    private Integer wskazanieDoPracyChoronionej;
    private Integer jestPielegnacyjny;
    private Integer inneDaneKonta;
    private String danekonta;
    private String adresKonta1;
    private String adresKonta2;
    private String wyksztalcenie;
    private Integer nrrcp;
    private String osobaKontaktowa;
    private Integer nieWysylajDoPfron;
    private String szkola; // nazwa szkoły
    private Date zakSzkolaData;
    private Date dowodOsobistyDataWaz;
    private Date paszportDataWaz;
    private Integer wyslijDowodPlatnik;
    private String obywatelstwo;
    private Integer nipDoPit;
    private Date dataObowWyksztalcenia;
    private Integer uzyjGodzinowejOpieki;

    /**
     * Must be non-null before getTypAdresuMap is called, because that method iterates it without a
     * null check.
     */
    private List<Adres> adresy;
    private List<CzlRodziny> czlonkowieRodziny;
    private List<ObowWojsk> obowiazekWojskowy;
    private List<PrzebZatrud> przebiegZatrudnienia;
    private List<BadOkres> badaniaOkresowe;
    private List<UczestnictwoWKursie> kursy;
    private List<PosiadanieKwalifikacji> kwalifikacje;
    private List<SpraKomor> sprawyKomornicze;
    
    private Zaszereg zaszeregowanie;
    
    /**
     * Separate from the private field of the same name in PracownikBasic. The overriding accessors
     * below read and write only this one.
     */
    private boolean jestZastepujacym;
    /**
     * The leading "is" stays in the field only. Bean tools see the property as fullResources
     * through isFullResources and setFullResources.
     */
    private boolean isFullResources;
    
    public Integer getIdBank() {
        return idBank;
    }

    public void setIdBank(Integer idBank) {
        this.idBank = idBank;
    }

    public Integer getIdKontrah() {
        return idKontrah;
    }

    public void setIdKontrah(Integer idKontrah) {
        this.idKontrah = idKontrah;
    }

    /**
     * Returns text, not a Date, so callers get a display-ready string and cannot read the stored
     * Date back through this getter.
     */
    public String getDataUrodzenia() {
        if (dataUrodzenia != null) {
            // A new SimpleDateFormat is built on every call because the class holds mutable parse
            // state and is not thread-safe to share. For example, a Date for 5 March 1990 yields
            // "05.03.1990".
            return new SimpleDateFormat("dd.MM.yyyy").format(dataUrodzenia);
        }
        // An unset date gives an empty string, never null.
        return "";
    }

    /**
     * The lower-case "u" makes bean introspection see a write-only Date property dataurodzenia,
     * distinct from the read-only String property dataUrodzenia. Callers must use this exact name
     * to set the date.
     */
    public void setDataurodzenia(Date dataurodzenia) {
        this.dataUrodzenia = dataurodzenia;
    }

    public String getMiejsceUrodzenia() {
        return miejsceUrodzenia;
    }

    /**
     * As with the birth date, the setter's lower-case "u" differs from getMiejsceUrodzenia, so the
     * read and write sides have different bean property names.
     */
    public void setMiejsceurodzenia(String miejsceurodzenia) {
        this.miejsceUrodzenia = miejsceurodzenia;
    }

    public String getNazwiskoRodowe() {
        return nazwiskoRodowe;
    }

    public void setNazwiskoRodowe(String nazwiskorodowe) {
        this.nazwiskoRodowe = nazwiskorodowe;
    }

    public String getImieOjca() {
        return imieOjca;
    }

    public void setImieOjca(String imieOjca) {
        this.imieOjca = imieOjca;
    }

    public String getImieMatki() {
        return imieMatki;
    }

    public void setImieMatki(String imieMatki) {
        this.imieMatki = imieMatki;
    }

    public String getNazwiskoRodoweMatki() {
        return nazwiskoRodoweMatki;
    }

    public void setNazwiskoRodoweMatki(String nazwiskoRodoweMatki) {
        this.nazwiskoRodoweMatki = nazwiskoRodoweMatki;
    }
    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getNipw() {
        return nipw;
    }

    public void setNipw(String nipw) {
        this.nipw = nipw;
    }

    public String getDowodOsobistyNr() {
        return dowodOsobistyNr;
    }

    public void setDowodOsobistyNr(String dowodOsobistyNr) {
        this.dowodOsobistyNr = dowodOsobistyNr;
    }

    public String getDowodOsobistyData() {
        return dowodOsobistyData;
    }

    public void setDowodOsobistyData(String dowodOsobistyData) {
        this.dowodOsobistyData = dowodOsobistyData;
    }

    public String getDowodOsobistyWydal() {
        return dowodOsobistyWydal;
    }

    public void setDowodOsobistyWydal(String dowodOsobistyWydal) {
        this.dowodOsobistyWydal = dowodOsobistyWydal;
    }

    public String getPaszportNr() {
        return paszportNr;
    }

    public void setPaszportNr(String paszportNr) {
        this.paszportNr = paszportNr;
    }

    public String getStanCywilny() {
        return stanCywilny;
    }

    public void setStanCywilny(String stanCywilny) {
        this.stanCywilny = stanCywilny;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public String getKontoBankowe() {
        return kontoBankowe;
    }

    public void setKontoBankowe(String kontoBankowe) {
        this.kontoBankowe = kontoBankowe;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public String getwArchiwum() {
        return wArchiwum;
    }

    public void setwArchiwum(String wArchiwum) {
        this.wArchiwum = wArchiwum;
    }

    public String getKodKasyChorych() {
        return kodKasyChorych;
    }

    public void setKodKasyChorych(String kodKasyChorych) {
        this.kodKasyChorych = kodKasyChorych;
    }

    public Date getDataKasyChorych() {
        return dataKasyChorych;
    }

    public void setDataKasyChorych(Date dataKasyChorych) {
        this.dataKasyChorych = dataKasyChorych;
    }

    public Integer getKodPokrzPrac() {
        return kodPokrzPrac;
    }

    public void setKodPokrzPrac(Integer kodPokrzPrac) {
        this.kodPokrzPrac = kodPokrzPrac;
    }

    public Integer getWspolneGosp() {
        return wspolneGosp;
    }

    public void setWspolneGosp(Integer wspolneGosp) {
        this.wspolneGosp = wspolneGosp;
    }

    public Integer getNrUnik() {
        return nrUnik;
    }

    public void setNrUnik(Integer nrUnik) {
        this.nrUnik = nrUnik;
    }

    public Integer getIdBank2() {
        return idBank2;
    }

    public void setIdBank2(Integer idBank2) {
        this.idBank2 = idBank2;
    }

    public Integer getIdSlownik() {
        return idSlownik;
    }

    public void setIdSlownik(Integer idSlownik) {
        this.idSlownik = idSlownik;
    }

    public String getKontoBankowe2() {
        return kontoBankowe2;
    }

    public void setKontoBankowe2(String kontoBankowe2) {
        this.kontoBankowe2 = kontoBankowe2;
    }

    public String getKalNazwiskoImie() {
        return kalNazwiskoImie;
    }

    public void setKalNazwiskoImie(String kalNazwiskoImie) {
        this.kalNazwiskoImie = kalNazwiskoImie;
    }

    public Integer getAktywnyWKkh() {
        return aktywnyWKkh;
    }

    public void setAktywnyWKkh(Integer aktywnyWKkh) {
        this.aktywnyWKkh = aktywnyWKkh;
    }

    public String getNrRenty() {
        return nrRenty;
    }

    public void setNrRenty(String nrRenty) {
        this.nrRenty = nrRenty;
    }

    public String getNrAktNiepelnosprawnosci() {
        return nrAktNiepelnosprawnosci;
    }

    public void setNrAktNiepelnosprawnosci(String nrAktNiepelnosprawnosci) {
        this.nrAktNiepelnosprawnosci = nrAktNiepelnosprawnosci;
    }

    public Integer getWskazanieDoPracyChoronionej() {
        return wskazanieDoPracyChoronionej;
    }

    public void setWskazanieDoPracyChoronionej(Integer wskazanieDoPracyChoronionej) {
        this.wskazanieDoPracyChoronionej = wskazanieDoPracyChoronionej;
    }

    public Integer getJestPielegnacyjny() {
        return jestPielegnacyjny;
    }

    public void setJestPielegnacyjny(Integer jestPielegnacyjny) {
        this.jestPielegnacyjny = jestPielegnacyjny;
    }

    public Integer getInneDaneKonta() {
        return inneDaneKonta;
    }

    public void setInneDaneKonta(Integer inneDaneKonta) {
        this.inneDaneKonta = inneDaneKonta;
    }

    public String getDanekonta() {
        return danekonta;
    }

    public void setDanekonta(String danekonta) {
        this.danekonta = danekonta;
    }

    public String getAdreskonta1() {
        return adresKonta1;
    }

    public void setAdreskonta1(String adreskonta1) {
        this.adresKonta1 = adreskonta1;
    }

    public String getAdreskonta2() {
        return adresKonta2;
    }

    public void setAdreskonta2(String adreskonta2) {
        this.adresKonta2 = adreskonta2;
    }

    public Integer getNrrcp() {
        return nrrcp;
    }

    public void setNrrcp(Integer nrrcp) {
        this.nrrcp = nrrcp;
    }

    public String getOsobaKontaktowa() {
        return osobaKontaktowa;
    }

    public void setOsobaKontaktowa(String osobaKontaktowa) {
        this.osobaKontaktowa = osobaKontaktowa;
    }

    public Integer getNieWysylajDoPfron() {
        return nieWysylajDoPfron;
    }

    public void setNieWysylajDoPfron(Integer nieWysylajDoPfron) {
        this.nieWysylajDoPfron = nieWysylajDoPfron;
    }

    public String getSzkola() {
        return szkola;
    }

    public void setSzkola(String szkola) {
        this.szkola = szkola;
    }

    public Date getZakszkoladata() {
        return zakSzkolaData;
    }

    public void setZakszkoladata(Date zakszkoladata) {
        this.zakSzkolaData = zakszkoladata;
    }

    public Date getDowodosobistydatawaz() {
        return dowodOsobistyDataWaz;
    }

    public void setDowodosobistydatawaz(Date dowodosobistydatawaz) {
        this.dowodOsobistyDataWaz = dowodosobistydatawaz;
    }

    public Date getPaszportdatawaz() {
        return paszportDataWaz;
    }

    public void setPaszportdatawaz(Date paszportdatawaz) {
        this.paszportDataWaz = paszportdatawaz;
    }

    public Integer getWyslijDowodPlatnik() {
        return wyslijDowodPlatnik;
    }

    public void setWyslijDowodPlatnik(Integer wyslijDowodPlatnik) {
        this.wyslijDowodPlatnik = wyslijDowodPlatnik;
    }

    public Integer getNipDoPit() {
        return nipDoPit;
    }

    public void setNipDoPit(Integer nipDoPit) {
        this.nipDoPit = nipDoPit;
    }

    public Date getDataObowWyksztalcenia() {
        return dataObowWyksztalcenia;
    }

    public void setDataObowWyksztalcenia(Date dataObowWyksztalcenia) {
        this.dataObowWyksztalcenia = dataObowWyksztalcenia;
    }

    public Integer getUzyjGodzinowejOpieki() {
        return uzyjGodzinowejOpieki;
    }

    public void setUzyjGodzinowejOpieki(Integer uzyjGodzinowejOpieki) {
        this.uzyjGodzinowejOpieki = uzyjGodzinowejOpieki;
    }
    
    public List<Adres> getAdresy() {
        return adresy;
    }

    public void setAdresy(List<Adres> adresy) {
        this.adresy = adresy;
    }

    /**
     * An alias for getCzlonkowieRodziny. Both property names read the same czlonkowieRodziny list,
     * so a change through either is seen by the other.
     */
    public List<CzlRodziny> getCzlRodziny() {
        return getCzlonkowieRodziny();
    }

    /**
     * Writes through setCzlonkowieRodziny, so the czlRodziny and czlonkowieRodziny properties
     * always hold the same reference.
     */
    public void setCzlRodziny(List<CzlRodziny> czlRodziny) {
        this.setCzlonkowieRodziny(czlRodziny);
    }

    /**
     * An alias for getPrzebiegZatrudnienia backed by the przebiegZatrudnienia field. The same
     * sharing holds for setPrzebZatrud below.
     */
    public List<PrzebZatrud> getPrzebZatrud() {
        return getPrzebiegZatrudnienia();
    }

    public void setPrzebZatrud(List<PrzebZatrud> przebZatrud) {
        this.setPrzebiegZatrudnienia(przebZatrud);
    }

    public List<ObowWojsk> getObowiazekWojskowy() {
        return obowiazekWojskowy;
    }

    public void setObowiazekWojskowy(List<ObowWojsk> obowiazekWojskowy) {
        this.obowiazekWojskowy = obowiazekWojskowy;
    }

    /**
     * Returns the same badaniaOkresowe reference as getBadaniaOkresowe, under the property name
     * dataDo.
     */
    public List<BadOkres> getDataDo() {
        return badaniaOkresowe;
    }

    public List<BadOkres> getBadaniaOkresowe() {
        return badaniaOkresowe;
    }

    public void setBadaniaOkresowe(List<BadOkres> badaniaOkresowe) {
        this.badaniaOkresowe = badaniaOkresowe;
    }

    public List<UczestnictwoWKursie> getKursy() {
        return kursy;
    }

    public void setKursy(List<UczestnictwoWKursie> kursy) {
        this.kursy = kursy;
    }

    public List<PosiadanieKwalifikacji> getKwalifikacje() {
        return kwalifikacje;
    }

    public void setKwalifikacje(List<PosiadanieKwalifikacji> kwalifikacje) {
        this.kwalifikacje = kwalifikacje;
    }

    public List<SpraKomor> getSprawyKomornicze() {
        return sprawyKomornicze;
    }

    public void setSprawyKomornicze(List<SpraKomor> sprawyKomornicze) {
        this.sprawyKomornicze = sprawyKomornicze;
    }

    public UrzSkarb getUrzSkarb() {
        return urzSkarb;
    }

    public void setUrzSkarb(UrzSkarb urzSkarb) {
        this.urzSkarb = urzSkarb;
    }
    
    public String getObywatelstwo() {
        return obywatelstwo;
    }

    public void setObywatelstwo(String obywatelstwo) {
        this.obywatelstwo = obywatelstwo;
    }

    public String getWyksztalcenie() {
        return wyksztalcenie;
    }

    public void setWyksztalcenie(String wyksztalcenie) {
        this.wyksztalcenie = wyksztalcenie;
    }

    public List<PrzebZatrud> getPrzebiegZatrudnienia() {
        return przebiegZatrudnienia;
    }

    public void setPrzebiegZatrudnienia(List<PrzebZatrud> przebiegZatrudnienia) {
        this.przebiegZatrudnienia = przebiegZatrudnienia;
    }

    public List<CzlRodziny> getCzlonkowieRodziny() {
        return czlonkowieRodziny;
    }

    public void setCzlonkowieRodziny(List<CzlRodziny> czlonkowieRodziny) {
        this.czlonkowieRodziny = czlonkowieRodziny;
    }
    
    /**
     * Looks the code up in DataServiceConst.POKREWIENSTWO. Only an exception thrown by the lookup
     * is turned into an empty string. A code with no entry gives whatever the lookup itself
     * returns.
     */
    public String getTypPokrewienstwaStr(Integer id) {
        String result;
        try {
            result = DataServiceConst.POKREWIENSTWO.get(id);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }
    
    /**
     * Builds a map from address-type label to type code, covering each element of adresy. A fresh
     * HashMap is built on every call, so its iteration order is not the list order.
     */
    public Map<String, Integer> getTypAdresuMap() {
        Map<String, Integer> result = new HashMap<String, Integer>();

        // A null adresy list throws NullPointerException here. An empty list returns an empty map.
        for (Adres adres : adresy) {
            if (DataServiceConst.TYP_ADRESU.containsKey(adres.getTypAdresu())) {
                // Labels act as keys, so two addresses of the same known type produce one entry. A
                // later address overwrites the earlier one with the same code.
                result.put(DataServiceConst.TYP_ADRESU.get(adres.getTypAdresu()), adres.getTypAdresu());
            } else {
                // Every type with no entry in TYP_ADRESU shares the key "inny", so only the last
                // unknown type survives. For example, unknown types 8 then 9 leave "inny" mapped
                // to 9.
                result.put("inny", adres.getTypAdresu());
            }
        }

        return result;
    }

    /**
     * Unlike the other lookups, this one has no try/catch, so any exception from TYP_ADRESU
     * reaches the caller.
     */
    public String getTypAdresuStr(Integer key) {
        return DataServiceConst.TYP_ADRESU.get(key);
    }
    
    /**
     * This lookup takes a String key, while the relationship and civil-status lookups take
     * Integer. Any exception from DataServiceConst.PLEC becomes an empty string.
     */
    public String getPlecById(String id) {
        String result;
        try {
            result = DataServiceConst.PLEC.get(id);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }
    
    /**
     * Translates a code through DataServiceConst.STAN_CYWILNY. It is separate from the stanCywilny
     * field, which stores a String and is not used here.
     */
    public String getStanCywilnyById(Integer id) {
        String result;
        try {
            result = DataServiceConst.STAN_CYWILNY.get(id);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }
    
    /**
     * True exactly when PracownikBasic.getImage returns non-null, that is when the photo bytes are
     * present and non-empty. Each call builds and discards a new StreamedContent; isImageForView
     * makes the same test without that allocation.
     */
    public boolean isShowImage() {
        return this.getImage() != null;
    }

    /**
     * Overrides the base accessor so the flag lives in this class's field. On a Pracownik, the
     * base-class field keeps its default of false.
     */
    @Override
    public boolean isJestZastepujacym() {
        return jestZastepujacym;
    }

    @Override
    public void setJestZastepujacym(boolean jestZastepujacym) {
        this.jestZastepujacym = jestZastepujacym;
    }

    public boolean isFullResources() {
        return isFullResources;
    }

    public void setFullResources(boolean isFullResources) {
        this.isFullResources = isFullResources;
    }

    public Zaszereg getZaszeregowanie() {
        return zaszeregowanie;
    }

    public void setZaszeregowanie(Zaszereg zaszeregowanie) {
        this.zaszeregowanie = zaszeregowanie;
    }
}
