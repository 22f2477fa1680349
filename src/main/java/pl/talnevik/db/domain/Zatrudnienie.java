/*
 * An employment record that groups an id with its history list, its contracts, its classification
 * and its organisational units, each stored exactly as set. getNajnowszaUmowa returns the first
 * contract in the list, so it depends on the order used by whoever filled umowaAngaz.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class Zatrudnienie implements Serializable
{
    
    private Integer idAngaz;
    /**
     * ArrayList fields and setters require that concrete type, so callers must pass an ArrayList
     * rather than another List.
     */
    private ArrayList<PrzebZatrud> przebZatrud;
    private Angaz angaz;
    private ArrayList<UmowaAngaz> umowaAngaz;
    private Zaszereg zaszereg;
    private JednKadr jednKadr;
    private JednOrg jednOrg;

    public Integer getIdAngaz()
    {
        return idAngaz;
    }

    public void setIdAngaz( Integer iDAngaz )
    {
        this.idAngaz = iDAngaz;
    }

    public ArrayList<PrzebZatrud> getPrzebZatrud()
    {
        return przebZatrud;
    }

    public void setPrzebZatrud( ArrayList<PrzebZatrud> przebZatrud )
    {
        this.przebZatrud = przebZatrud;
    }

    public Angaz getAngaz()
    {
        return angaz;
    }

    public void setAngaz( Angaz angaz )
    {
        this.angaz = angaz;
    }

	public ArrayList<UmowaAngaz> getUmowaAngaz() {
		return umowaAngaz;
	}

	public void setUmowaAngaz(ArrayList<UmowaAngaz> umowaAngaz) {
		this.umowaAngaz = umowaAngaz;
	}

    public Zaszereg getZaszereg() {
        return zaszereg;
    }

    public void setZaszereg(Zaszereg zaszereg) {
        this.zaszereg = zaszereg;
    }

    public JednKadr getJednKadr() {
        return jednKadr;
    }

    public void setJednKadr(JednKadr jednKadr) {
        this.jednKadr = jednKadr;
    }

    public JednOrg getJednOrg() {
        return jednOrg;
    }

    public void setJednOrg(JednOrg jednOrg) {
        this.jednOrg = jednOrg;
    }

    /**
     * Returns element 0 without sorting, or null when the list is null or empty, for example null
     * for a new record with no contracts set.
     */
    public UmowaAngaz getNajnowszaUmowa() {
        if(getUmowaAngaz()!=null && getUmowaAngaz().size()>0){
        	return getUmowaAngaz().get(0);
        }
        return null;
    }
}
