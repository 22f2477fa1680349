/*
 * Holds one numbered parameter with its value as a String, so callers parse the value; unlike the
 * classes around it, it is not Serializable.
 */
package pl.talnevik.db.domain;

public class KonfFirmy {

	private Integer numerParametru;
	private String wartosc;
	
	public Integer getNumerParametru() {
		return numerParametru;
	}
	public void setNumerParametru(Integer numerParametru) {
		this.numerParametru = numerParametru;
	}
	public String getWartosc() {
		return wartosc;
	}
	public void setWartosc(String wartosc) {
		this.wartosc = wartosc;
	}
	
}
