/*
 * Holds one Kraj row: its Integer id, name and code, each with a plain getter and setter and no
 * checks, so any may be null until set.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

public class Kraj implements Serializable {

	private Integer idKraj;
	private String nazwaKraju;
	private String kodKraju;
	
	public Integer getIdKraj() {
		return idKraj;
	}
	public void setIdKraj(Integer idKraj) {
		this.idKraj = idKraj;
	}
	public String getNazwaKraju() {
		return nazwaKraju;
	}
	public void setNazwaKraju(String nazwaKraju) {
		this.nazwaKraju = nazwaKraju;
	}
	public String getKodKraju() {
		return kodKraju;
	}
	public void setKodKraju(String kodKraju) {
		this.kodKraju = kodKraju;
	}
}
