/*
 * Holds one configuration parameter name and its value, both as strings; any conversion of the
 * value is left to the reader.
 */
package pl.talnevik.db.domain;

/**
 * Parametr konfiguracji modulu z tabeli konfiguracji.
 */
public class ConfigObject {

	private String parameter;
	private String value;

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
