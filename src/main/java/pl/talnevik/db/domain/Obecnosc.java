/*
 * Groups three related objects in one serializable holder: a PozWzDniPrac, a list of WzorDniPrac
 * and a SymbDniaWzorca. It holds no logic of its own, and nothing links or checks the three values
 * against each other.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
*
* Dane do wyznaczania obecności pracownika.
*/
public class Obecnosc implements Serializable {

    /**
     * Pozycja wzorca dni pracy.
     */
	private PozWzDniPrac pozWzDniPrac;

    /**
     * Lista definicji wzorców dni pracy.
     */
	private ArrayList<WzorDniPrac> wzoryDniPrac;

    /**
     * Symbol dnia wzorca.
     */
	private SymbDniaWzorca symbDniaWzorca;

	public PozWzDniPrac getPozWzDniPrac() {
		return pozWzDniPrac;
	}
	public void setPozWzDniPrac(PozWzDniPrac pozWzDniPrac) {
		this.pozWzDniPrac = pozWzDniPrac;
	}
	/**
	 * The getter returns the same ArrayList passed to the setter, so adding or removing elements
	 * through either reference changes the list this object holds.
	 */
	public ArrayList<WzorDniPrac> getWzoryDniPrac() {
		return wzoryDniPrac;
	}
	public void setWzoryDniPrac(ArrayList<WzorDniPrac> wzoryDniPrac) {
		this.wzoryDniPrac = wzoryDniPrac;
	}
	public SymbDniaWzorca getSymbDniaWzorca() {
		return symbDniaWzorca;
	}
	public void setSymbDniaWzorca(SymbDniaWzorca symbDniaWzorca) {
		this.symbDniaWzorca = symbDniaWzorca;
	}
}
