package com.android.cheyooh.Models;

/**
 * One used-car filter choice: its kind, the value sent for it and the title shown.
 */
public class FilterData {
	/**
	 * All three stay null until set; value is what gets sent, title what is shown.
	 */
	private String type;
	private String value;
	private String title;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
