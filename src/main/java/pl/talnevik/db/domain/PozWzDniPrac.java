/*
 * Serializable bean that stores an id, two foreign ids, a Date, and the WzorDniPrac and
 * SymbDniaWzorca objects those ids refer to. Getters and setters only store and return values, and
 * the ids are never derived from the objects or the objects from the ids.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.util.Date;

public class PozWzDniPrac implements Serializable {

    /**
     * ID pozycji wzorca dni pracy
     */
	private Integer idPozWzDniPrac;

	public Integer getIdPozWzDniPrac() {
		return idPozWzDniPrac;
	}
	public void setIdPozWzDniPrac(Integer idPozWzDniPrac) {
		this.idPozWzDniPrac = idPozWzDniPrac;
	}

    /**
     * ID wzorca dni pracy
     */
	private Integer idWzorDniPrac;

	public Integer getIdWzorDniPrac() {
		return idWzorDniPrac;
	}
	public void setIdWzorDniPrac(Integer idWzorDniPrac) {
		this.idWzorDniPrac = idWzorDniPrac;
	}

    /**
     * ID symbolu dnia wzorca dni pracy
     */
	private Integer idSymbDniaWzorca;

	public Integer getIdSymbDniaWzorca() {
		return idSymbDniaWzorca;
	}
	public void setIdSymbDniaWzorca(Integer idSymbDniaWzorca) {
		this.idSymbDniaWzorca = idSymbDniaWzorca;
	}

    /**
     * Data
     */
	private Date data;

    /**
     * The Date is kept as the same mutable instance the caller passed in, so later changes to that
     * instance show through this getter.
     */
    public Date  getData() {
        return data;
    }
    public void setData(Date data) {
        this.data = data;
    }

    
    /**
     * This reference and idWzorDniPrac are separate fields, so setting one leaves the other
     * unchanged and they can disagree.
     */
    private WzorDniPrac wzorDniPrac;

	public WzorDniPrac getWzorDniPrac() {
		return wzorDniPrac;
	}
	public void setWzorDniPrac(WzorDniPrac wzorDniPrac) {
		this.wzorDniPrac = wzorDniPrac;
	}
    
    
    /**
     * Like wzorDniPrac, this reference is independent of idSymbDniaWzorca. Code that reads both
     * must not assume they match.
     */
    private SymbDniaWzorca symbDniaWzorca;

	public SymbDniaWzorca getSymbDniaWzorca() {
		return symbDniaWzorca;
	}
	public void setSymbDniaWzorca(SymbDniaWzorca symbDniaWzorca) {
		this.symbDniaWzorca = symbDniaWzorca;
	}
    
}
