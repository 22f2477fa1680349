package pl.talnevik.lic.domain;

import java.util.Date;

/**
 * Stand-in for the licence library's License: what LicReader found in a licence file.
 */
public class License {

	private final Boolean b2e;
	private final Date dateTo;

	public License(Boolean b2e, Date dateTo) {
		this.b2e = b2e;
		this.dateTo = dateTo;
	}

	public Boolean getB2e() {
		return b2e;
	}

	public Date getDateTo() {
		return dateTo;
	}
}
