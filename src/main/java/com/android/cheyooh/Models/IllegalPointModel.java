package com.android.cheyooh.Models;

import java.util.List;
import java.util.Map;

/**
 * A place where violations are often recorded, with the violation types seen there.
 */
public class IllegalPointModel {
	private String id;
	private String name;
	private String illegalCount;
	private String latitude;
	private String longitude;
	private List<IllegalType> illegalTypeList;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIllegalCount() {
		return illegalCount;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public List<IllegalType> getIllegalTypeList() {
		return illegalTypeList;
	}

	public void setIllegalTypeList(List<IllegalType> illegalTypeList) {
		this.illegalTypeList = illegalTypeList;
	}

	public static IllegalPointModel createIllegalPointModel(Map<String, String> map) {
		IllegalPointModel model = new IllegalPointModel();
		model.id = map.get("id");
		model.name = map.get("name");
		model.illegalCount = map.get("illegal_count");
		model.latitude = map.get("latitude");
		model.longitude = map.get("longitude");
		return model;
	}
}
