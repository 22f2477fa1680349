package pl.talnevik.lic.business;

import pl.talnevik.lic.domain.License;

/**
 * Stand-in for the licence library's reader, which cannot be had: it always refuses, so no
 * licence file or setting enables the B2E programs.
 */
public class LicReader {

	public License getPrograms(String path) {
		return new License(Boolean.FALSE, null);
	}
}
