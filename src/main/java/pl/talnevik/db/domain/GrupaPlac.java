/*
 * Holds one GrupaPlac row: its id, an idDefDok reference, name, code and the Integer
 * Maks12MiesDlaUrlopu, with plain accessors and no checks.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

public class GrupaPlac implements Serializable {

	private Integer idGrupaPlac;
	private Integer idDefDok;
	/**
	 * Nazwa, Kod and Maks12MiesDlaUrlopu start with capitals, yet the accessors are getNazwa and
	 * so on, so bean tools see the property names the accessors give.
	 */
	private String Nazwa;
	private String Kod;
	private Integer Maks12MiesDlaUrlopu;
	
	public Integer getIdGrupaPlac() {
		return idGrupaPlac;
	}
	public void setIdGrupaPlac(Integer idGrupaPlac) {
		this.idGrupaPlac = idGrupaPlac;
	}
	public Integer getIdDefDok() {
		return idDefDok;
	}
	public void setIdDefDok(Integer idDefDok) {
		this.idDefDok = idDefDok;
	}
	public String getNazwa() {
		return Nazwa;
	}
	public void setNazwa(String nazwa) {
		// No this. is needed because the lowercase parameter differs from the capitalised field;
		// giving both the same name would assign the parameter to itself.
		Nazwa = nazwa;
	}
	public String getKod() {
		return Kod;
	}
	public void setKod(String kod) {
		Kod = kod;
	}
	public Integer getMaks12MiesDlaUrlopu() {
		return Maks12MiesDlaUrlopu;
	}
	public void setMaks12MiesDlaUrlopu(Integer maks12MiesDlaUrlopu) {
		Maks12MiesDlaUrlopu = maks12MiesDlaUrlopu;
	}
}
