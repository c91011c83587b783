/*
 * Describes a road segment with an id, a name, a count kept as text and three map points for
 * start, centre and end, built from an attribute map by createIllegalRoadModel.
 */
package com.android.cheyooh.Models;

import com.amap.api.maps.model.LatLng;

import java.util.Map;

public class IllegalRoadModel {
	private String id;
	private String roadName;
	/**
	 * Kept as the raw string from the map, not parsed to a number.
	 */
	private String illegalCount;
	private LatLng startLatLng;
	private LatLng centerLatLng;
	private LatLng endLatLng;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getIllegalCount() {
		return illegalCount;
	}

	public void setIllegalCount(String illegalCount) {
		this.illegalCount = illegalCount;
	}

	public LatLng getStartLatLng() {
		return startLatLng;
	}

	public void setStartLatLng(LatLng startLatLng) {
		this.startLatLng = startLatLng;
	}
	public LatLng getCenterLatLng() {
		return centerLatLng;
	}

	public void setCenterLatLng(LatLng centerLatLng) {
		this.centerLatLng = centerLatLng;
	}
	public LatLng getEndLatLng() {
		return endLatLng;
	}

	public void setEndLatLng(LatLng endLatLng) {
		this.endLatLng = endLatLng;
	}

	/**
	 * Each point is read as latitude then longitude from the matching *_latitude and *_longitude
	 * keys and parsed with Double.parseDouble, so a missing key throws NullPointerException and
	 * non-numeric text throws NumberFormatException, aborting the whole build. A null map returns
	 * a model with every field null.
	 */
	public static IllegalRoadModel createIllegalRoadModel(Map<String, String> map) {
		IllegalRoadModel model = new IllegalRoadModel();
		if (map != null) { 
			model.setId(map.get("id"));
			model.setIllegalCount(map.get("illegal_count"));
			model.setRoadName(map.get("name"));
			model.setStartLatLng(new LatLng(Double.parseDouble(map.get("start_latitude")), Double.parseDouble(map.get("start_longitude")))); 
			model.setCenterLatLng(new LatLng(Double.parseDouble(map.get("center_latitude")), Double.parseDouble(map.get("center_longitude")))); 
			model.setEndLatLng(new LatLng(Double.parseDouble(map.get("end_latitude")), Double.parseDouble(map.get("end_longitude")))); 
		}
		return model;
	}
}
