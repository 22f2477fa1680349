package pl.talnevik.db.domain;

import java.io.Serializable;

/**
 * Groups one DzienPracy, one Nadgodziny and a single EwidencjaRCP. The property name follows the
 * accessors, spelled ewicencjaRCP.
 */
@Deprecated
public class EwidencjaCP implements Serializable {

	private DzienPracy dzienPracy;
	private Nadgodziny nadgodziny;
	private EwidencjaRCP ewicencjaRCP;
	
	public DzienPracy getDzienPracy() {
		return dzienPracy;
	}
	public void setDzienPracy(DzienPracy dzienPracy) {
		this.dzienPracy = dzienPracy;
	}
	public Nadgodziny getNadgodziny() {
		return nadgodziny;
	}
	public void setNadgodziny(Nadgodziny nadgodziny) {
		this.nadgodziny = nadgodziny;
	}
	public EwidencjaRCP getEwicencjaRCP() {
		return ewicencjaRCP;
	}
	public void setEwicencjaRCP(EwidencjaRCP ewicencjaRCP) {
		this.ewicencjaRCP = ewicencjaRCP;
	}
}
