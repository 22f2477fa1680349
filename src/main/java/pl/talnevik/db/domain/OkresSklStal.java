/*
 * Serializable bean that pairs two integer ids with two BigDecimal values, an Integer flag value
 * and a SkladStazasz reference. Getters and setters only store and return values, and no method
 * computes or compares them.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OkresSklStal implements Serializable {

	private Integer idZaszereg;

	public Integer getIdZaszereg() {
		return idZaszereg;
	}

	public void setIdZaszereg(Integer idZaszereg) {
		this.idZaszereg = idZaszereg;
	}

	private Integer idSkladStazasz;

	public Integer getIdSkladStazasz() {
		return idSkladStazasz;
	}

	public void setIdSkladStazasz(Integer idSkladStazasz) {
		this.idSkladStazasz = idSkladStazasz;
	}

	private BigDecimal wartosc;

	public BigDecimal getWartosc() {
		return wartosc;
	}

	public void setWartosc(BigDecimal wartosc) {
		this.wartosc = wartosc;
	}

	/**
	 * wymuszony is an Integer and may be null, so comparing it to a primitive number through
	 * unboxing throws NullPointerException while it is unset.
	 */
	private Integer wymuszony;

	public Integer getWymuszony() {
		return wymuszony;
	}

	public void setWymuszony(Integer wymuszony) {
		this.wymuszony = wymuszony;
	}

	/**
	 * pierwotnaWartosc is kept apart from wartosc, and neither setter copies into or checks
	 * against the other.
	 */
	private BigDecimal pierwotnaWartosc;

	public BigDecimal getPierwotnaWartosc() {
		return pierwotnaWartosc;
	}

	public void setPierwotnaWartosc(BigDecimal pierwotnaWartosc) {
		this.pierwotnaWartosc = pierwotnaWartosc;
	}

	// relacja
	private SkladStazasz skladStazasz;

	/**
	 * The reference and idSkladStazasz are set independently, so they can point to different
	 * records unless the caller keeps them aligned.
	 */
	public SkladStazasz getSkladStazasz() {
		return skladStazasz;
	}

	public void setSkladStazasz(SkladStazasz skladStazasz) {
		this.skladStazasz = skladStazasz;
	}

}
