/*
 * Serializable holder of an Integer id, a name string and an Integer kodGus with plain accessors.
 * It defines no equals, so instances compare by identity.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

public class Wojewodztwo implements Serializable {
	private Integer idWojewodztwo;
	private String nazwaWojew;
	private Integer kodGus;
	
	public Integer getIdWojewodztwo() {
		return idWojewodztwo;
	}
	public void setIdWojewodztwo(Integer idWojewodztwo) {
		this.idWojewodztwo = idWojewodztwo;
	}
	public String getNazwaWojew() {
		return nazwaWojew;
	}
	public void setNazwaWojew(String nazwaWojew) {
		this.nazwaWojew = nazwaWojew;
	}
	public Integer getKodGus() {
		return kodGus;
	}
	public void setKodGus(Integer kodGus) {
		this.kodGus = kodGus;
	}
}
