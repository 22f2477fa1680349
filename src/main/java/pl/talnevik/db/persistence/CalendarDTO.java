/*
 * Holds one calendar entry: an id, a title, start and end times, the resource it belongs to, a
 * class name and three Integer codes for its type and symbol, all set and read as given.
 */
package pl.talnevik.db.persistence;

import java.util.Date;

/**
 * Zdarzenie kalendarza ECP jednego pracownika w jednym dniu.
 */
public class CalendarDTO {

	private Integer id;
	private String title;
	/**
	 * Start and end are kept by reference, so later changes to a Date passed in or taken out show
	 * in the entry.
	 */
	private Date start;
	private Date end;
	/**
	 * resourceId is a String while the other ids are Integer, so callers turn a numeric id into
	 * text before setting it.
	 */
	private String resourceId;
	private String className;
	private Integer type;
	private Integer symbolId;
	private Integer symbolKind;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getSymbolId() {
		return symbolId;
	}

	public void setSymbolId(Integer symbolId) {
		this.symbolId = symbolId;
	}

	public Integer getSymbolKind() {
		return symbolKind;
	}

	public void setSymbolKind(Integer symbolKind) {
		this.symbolKind = symbolKind;
	}
}
