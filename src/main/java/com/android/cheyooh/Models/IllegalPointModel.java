package com.android.cheyooh.Models;

import java.util.List;
import java.util.Map;

/**
 * A place where violations are often recorded, with the violation types seen there.
 */
public class IllegalPointModel {
	private String name;
	/**
	 * Null until setIllegalTypeList runs; the factory below never fills it.
	 */
	private List<IllegalType> illegalTypeList;

	public String getName() {
		return name;
	}

	public List<IllegalType> getIllegalTypeList() {
		return illegalTypeList;
	}

	public void setIllegalTypeList(List<IllegalType> illegalTypeList) {
		this.illegalTypeList = illegalTypeList;
	}

	/**
	 * Reads only the "name" key; a missing key leaves name null.
	 */
	public static IllegalPointModel createIllegalPointModel(Map<String, String> map) {
		IllegalPointModel model = new IllegalPointModel();
		model.name = map.get("name");
		return model;
	}
}
