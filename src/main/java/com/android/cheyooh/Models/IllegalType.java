package com.android.cheyooh.Models;

import java.util.Map;

/**
 * One violation type of a violation point or ranking: its description and its share in percent.
 */
public class IllegalType {
	private String des;
	/**
	 * Percent stays text, as given in the map.
	 */
	private String percent;

	public String getDes() {
		return des;
	}

	public String getPercent() {
		return percent;
	}

	/**
	 * Each missing key leaves its field null; other keys are ignored.
	 */
	public static IllegalType createIllegalType(Map<String, String> map) {
		IllegalType type = new IllegalType();
		type.des = map.get("des");
		type.percent = map.get("percent");
		return type;
	}
}
