/*
 * An employee classification record that extends ZaszeregBasic with payroll and insurance
 * attributes. It is a plain bean: every getter returns the field as set and every setter stores
 * its argument unchanged, with no validation or defaults. Several related records are held twice,
 * once as an id and once as a loaded object (grupaPlac, jednKadr, jednOrg, jednRozl). Nothing here
 * keeps each id in step with its object, so whoever fills the bean must set both. Because
 * ZaszeregBasic does not implement Serializable, Java serialization writes only the fields
 * declared here; after deserialization the inherited fields are left at their defaults from
 * ZaszeregBasic's no-argument constructor.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

/**
 * Bean encji Zaszereg
 * 
 */
public class Zaszereg extends ZaszeregBasic implements Serializable
{
    
    /**
     * Held only as an id; no matching object field exists for it.
     */
    private Integer idNumeracja;
    
    /**
     * idJednostkaRozliczeniowa and jednRozl below are set by separate setters, so either one can
     * be null while the other is filled.
     */
    private Integer idJednostkaRozliczeniowa;
    private JednRozl jednRozl;
    
    private Integer idRokKal;
    
    /**
     * Pair with grupaPlac; a non-null GrupaPlac must itself be serializable, otherwise serializing
     * this bean throws NotSerializableException.
     */
    private Integer idGrupaPlac;
    private GrupaPlac grupaPlac;

    /**
     * idJedKadr pairs with jednKadr, and idJednOrg pairs with jednOrg; each pair is filled
     * independently.
     */
    private Integer idJedKadr;
    private JednKadr jednKadr;
    private JednOrg jednOrg;
    private Integer idJednOrg;
    
    /**
     * Six free-text codes held side by side; the class attaches no meaning to any of them and
     * accepts null.
     */
    private String kod1;
    private String kod2;
    private String kod3;
    private String kod4;
    private String kod5;
    private String kod6;
    /**
     * Stored as an Integer rather than a boolean, so null, 0 and other values all pass through
     * unchanged.
     */
    private Integer ostatnie;
    private String kodTytuluUb;
    
    /**
     * These Integer values are stored exactly as set; any rule about which values are allowed
     * lives in the code that fills or reads the bean.
     */
    private Integer podlChorobowemu;
    private Integer podlEmerytalnemu;
    private Integer podlRentowemu;
    private Integer podlWypadkowemu;
    private Integer podlZdrowotnemu;
    private Integer podlFp;
    private Integer podlFgsp;
    private Integer jestRownowazny;
    private Integer odliczajUlge;
    /**
     * Integer code kept as given; no mapping to cost amounts happens here.
     */
    private Integer rodzajKosztowUzyskania;
    /**
     * warunkiZatrudnienia, umowaZlecenie and numerUmowy are plain strings with no format check.
     */
    private String warunkiZatrudnienia;
    private String umowaZlecenie;
    private String numerUmowy;
    
    /**
     * przygDoZawodu, interwencyjny and podlFepom follow the same Integer pattern as the podl
     * fields above.
     */
    private Integer przygDoZawodu;
    private Integer interwencyjny;
    private Integer nr;
    private Integer podlFepom;
    /**
     * Held only as an id, like idNumeracja, with no loaded object beside it.
     */
    private Integer idKartaprGrupa;
    private String kodZawodu;
    private String miejscePracy;

    public Integer getIdNumeracja()
    {
        return idNumeracja;
    }

    /**
     * The parameter names in the older setters differ in case from the fields (iDNumeracja), but
     * each setter simply assigns its argument.
     */
    public void setIdNumeracja( Integer iDNumeracja )
    {
        this.idNumeracja = iDNumeracja;
    }

    public Integer getIdRokKal()
    {
        return idRokKal;
    }

    public void setIdRokKal( Integer iDRokKal )
    {
        this.idRokKal = iDRokKal;
    }

    public Integer getIdGrupaPlac()
    {
        return idGrupaPlac;
    }

    public void setIdGrupaPlac( Integer iDGrupaPlac )
    {
        this.idGrupaPlac = iDGrupaPlac;
    }

    public Integer getIdJedKadr()
    {
        return idJedKadr;
    }

    public void setIdJedKadr( Integer iDJedKadr )
    {
        this.idJedKadr = iDJedKadr;
    }

    public Integer getIdJednOrg() {
        return idJednOrg;
    }

    public void setIdJednOrg(Integer idJednOrg) {
        this.idJednOrg = idJednOrg;
    }
    
    public String getKod1()
    {
        return kod1;
    }

    public void setKod1( String kod1 )
    {
        this.kod1 = kod1;
    }

    public String getKod2()
    {
        return kod2;
    }

    public void setKod2( String kod2 )
    {
        this.kod2 = kod2;
    }

    public String getKod3()
    {
        return kod3;
    }

    public void setKod3( String kod3 )
    {
        this.kod3 = kod3;
    }

    public String getKod4()
    {
        return kod4;
    }

    public void setKod4( String kod4 )
    {
        this.kod4 = kod4;
    }

    public String getKod5(){
        return kod5;
    }

    public void setKod5( String kod5 )
    {
        this.kod5 = kod5;
    }

    public String getKod6()
    {
        return kod6;
    }

    public void setKod6( String kod6 )
    {
        this.kod6 = kod6;
    }

    public Integer getOstatnie()
    {
        return ostatnie;
    }

    public void setOstatnie( Integer ostatnie )
    {
        this.ostatnie = ostatnie;
    }

    public String getKodTytuluUb()
    {
        return kodTytuluUb;
    }

    public void setKodTytuluUb( String kodTytuluUb )
    {
        this.kodTytuluUb = kodTytuluUb;
    }

    public Integer getPodlChorobowemu()
    {
        return podlChorobowemu;
    }

    public void setPodlChorobowemu( Integer podlChorobowemu )
    {
        this.podlChorobowemu = podlChorobowemu;
    }

    public Integer getPodlEmerytalnemu()
    {
        return podlEmerytalnemu;
    }

    public void setPodlEmerytalnemu( Integer podlEmerytalnemu )
    {
        this.podlEmerytalnemu = podlEmerytalnemu;
    }

    public Integer getPodlRentowemu()
    {
        return podlRentowemu;
    }

    public void setPodlRentowemu( Integer podlRentowemu )
    {
        this.podlRentowemu = podlRentowemu;
    }

    public Integer getPodlWypadkowemu()
    {
        return podlWypadkowemu;
    }

    public void setPodlWypadkowemu( Integer podlWypadkowemu )
    {
        this.podlWypadkowemu = podlWypadkowemu;
    }

    public Integer getPodlZdrowotnemu()
    {
        return podlZdrowotnemu;
    }

    public void setPodlZdrowotnemu( Integer podlZdrowotnemu )
    {
        this.podlZdrowotnemu = podlZdrowotnemu;
    }

    public Integer getPodlFp()
    {
        return podlFp;
    }

    public void setPodlFp( Integer podlFp )
    {
        this.podlFp = podlFp;
    }

    public Integer getPodlFgsp()
    {
        return podlFgsp;
    }

    public void setPodlFgsp( Integer podlFgsp )
    {
        this.podlFgsp = podlFgsp;
    }

    public Integer getJestRownowazny()
    {
        return jestRownowazny;
    }

    public void setJestRownowazny( Integer jestRownowazny )
    {
        this.jestRownowazny = jestRownowazny;
    }

    public Integer getOdliczajUlge()
    {
        return odliczajUlge;
    }

    public void setOdliczajUlge( Integer odliczajUlge )
    {
        this.odliczajUlge = odliczajUlge;
    }

    public Integer getRodzajKosztowUzyskania()
    {
        return rodzajKosztowUzyskania;
    }

    public void setRodzajKosztowUzyskania( Integer rodzajKosztowUzyskania )
    {
        this.rodzajKosztowUzyskania = rodzajKosztowUzyskania;
    }

    public String getWarunkiZatrudnienia()
    {
        return warunkiZatrudnienia;
    }

    public void setWarunkiZatrudnienia( String warunkiZatrudnienia )
    {
        this.warunkiZatrudnienia = warunkiZatrudnienia;
    }

    public String getUmowaZlecenie()
    {
        return umowaZlecenie;
    }

    public void setUmowaZlecenie( String umowaZlecenie )
    {
        this.umowaZlecenie = umowaZlecenie;
    }

    public String getNumerUmowy()
    {
        return numerUmowy;
    }

    public void setNumerUmowy( String numerUmowy )
    {
        this.numerUmowy = numerUmowy;
    }

    public Integer getPrzygDoZawodu()
    {
        return przygDoZawodu;
    }

    public void setPrzygDoZawodu( Integer przygDoZawodu )
    {
        this.przygDoZawodu = przygDoZawodu;
    }

    public Integer getInterwencyjny()
    {
        return interwencyjny;
    }

    public void setInterwencyjny(Integer interwencyjny) {
        this.interwencyjny = interwencyjny;
    }
 
    public Integer getNr()
    {
        return nr;
    }

    public void setNr( Integer nr )
    {
        this.nr = nr;
    }

    public Integer getPodlFepom()
    {
        return podlFepom;
    }

    public void setPodlFepom( Integer podlFepom )
    {
        this.podlFepom = podlFepom;
    }

    public Integer getIdKartaprGrupa()
    {
        return idKartaprGrupa;
    }

    public void setIdKartaprGrupa( Integer idKartaprGrupa )
    {
        this.idKartaprGrupa = idKartaprGrupa;
    }

    public String getKodZawodu()
    {
        return kodZawodu;
    }

    public void setKodZawodu( String kodZawodu )
    {
        this.kodZawodu = kodZawodu;
    }

	/**
	 * Read together with getJednRozl; the two may disagree if only one of them was updated.
	 */
	public Integer getIdJednostkaRozliczeniowa() {
		return idJednostkaRozliczeniowa;
	}

	public void setIdJednostkaRozliczeniowa(Integer idJednostkaRozliczeniowa) {
		this.idJednostkaRozliczeniowa = idJednostkaRozliczeniowa;
	}

    /**
     * Returns the loaded object itself, so changes made to it by a caller are seen by every holder
     * of this bean.
     */
    public GrupaPlac getGrupaPlac() {
        return grupaPlac;
    }

    public void setGrupaPlac(GrupaPlac grupaPlac) {
        this.grupaPlac = grupaPlac;
    }

    /**
     * Not tied to getIdJedKadr; a caller wanting consistent data has to compare the two.
     */
    public JednKadr getJednKadr() {
        return jednKadr;
    }

    public void setJednKadr(JednKadr jednKadr) {
        this.jednKadr = jednKadr;
    }

    /**
     * Same object/id split as jednKadr, paired with getIdJednOrg.
     */
    public JednOrg getJednOrg() {
        return jednOrg;
    }

    public void setJednOrg(JednOrg jednOrg) {
        this.jednOrg = jednOrg;
    }

    public JednRozl getJednRozl() {
        return jednRozl;
    }

    public void setJednRozl(JednRozl jednRozl) {
        this.jednRozl = jednRozl;
    }

    /**
     * Free text with no length or format check.
     */
    public String getMiejscePracy() {
        return miejscePracy;
    }

    public void setMiejscePracy(String miejscePracy) {
        this.miejscePracy = miejscePracy;
    }
}
