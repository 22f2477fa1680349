/*
 * Every reference is set and read on its own, and nothing ties its EwidencjaRCP to its DzienPracy
 * or checks that any of them is set, so each getter may return null.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

/**
 * Groups one DzienPracy, one Nadgodziny and a single EwidencjaRCP.
 */
@Deprecated
public class EwidencjaCP implements Serializable {

	private DzienPracy dzienPracy;
	private Nadgodziny nadgodziny;
	private EwidencjaRCP ewidencjaRCP;
	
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
	public EwidencjaRCP getEwidencjaRCP() {
		return ewidencjaRCP;
	}
	public void setEwidencjaRCP(EwidencjaRCP ewidencjaRCP) {
		this.ewidencjaRCP = ewidencjaRCP;
	}
}
