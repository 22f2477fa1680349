/*
 * Minimal holder pairing an idAngaz with a Date. Unlike the neighbouring holders, it is not
 * Serializable.
 */
package pl.talnevik.db.domain;

import java.util.Date;

public class UrlopPlanowany {
	Integer idAngaz;
	Date data;
	public Integer getIdAngaz() {
		return idAngaz;
	}
	public void setIdAngaz(Integer idAngaz) {
		this.idAngaz = idAngaz;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	
}
