/*
 * Pairs a date with its name and a ready-made text form; formattedDate is set separately and is
 * not derived from date, so the two can differ.
 */
package pl.talnevik.db.domain;

import java.util.Date;

/**
 * Nazwany dzien, np. swieto w kalendarzu.
 */
public class DateObject {

	private Date date;
	private String name;
	private String formattedDate;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFormattedDate() {
		return formattedDate;
	}

	public void setFormattedDate(String formattedDate) {
		this.formattedDate = formattedDate;
	}
}
