/*
 * Four Integer counters with plain getters and setters, and no logic between them.
 */
package pl.talnevik.db.domain;

public class UrlopyIlosc {
	
	/**
	 * Each counter starts at 0, so a new instance reads zero rather than null. A setter can still
	 * store null, though, and then unboxing it would fail.
	 */
	private Integer urlopy = 0;
	private Integer urlopyNaZadanie = 0;
	private Integer urlopyChorobowe= 0;
	private Integer urlopyInne = 0;
	
	public Integer getUrlopy() {
		return urlopy;
	}

	public void setUrlopy(Integer urlopy) {
		this.urlopy = urlopy;
	}

	public Integer getUrlopyNaZadanie() {
		return urlopyNaZadanie;
	}

	public void setUrlopyNaZadanie(Integer urlopyNaZadanie) {
		this.urlopyNaZadanie = urlopyNaZadanie;
	}

	public Integer getUrlopyChorobowe() {
		return urlopyChorobowe;
	}

	public void setUrlopyChorobowe(Integer urlopyChorobowe) {
		this.urlopyChorobowe = urlopyChorobowe;
	}

	public Integer getUrlopyInne() {
		return urlopyInne;
	}

	public void setUrlopyInne(Integer urlopyInne) {
		this.urlopyInne = urlopyInne;
	}

}
