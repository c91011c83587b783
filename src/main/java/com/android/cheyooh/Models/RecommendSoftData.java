/*
 * Holds one recommended-software entry built from an XML attribute map, with a toString that
 * prints all five fields.
 */
package com.android.cheyooh.Models;

import java.util.Map;

public class RecommendSoftData {

	private String id;
	private String title;
	private String desc;
	private String picUrl;
	private String dlUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getDlUrl() {
		return dlUrl;
	}

	public void setDlUrl(String dlUrl) {
		this.dlUrl = dlUrl;
	}

	@Override
	public String toString() {
		return "RecommendSoftData [id=" + id + ", title=" + title + ", desc=" + desc + ", picUrl=" + picUrl + ", dlUrl=" + dlUrl
				+ "]";
	}

	public static RecommendSoftData buildFromXmlMap(Map<String, String> attrMap) {
		// A null map yields null instead of an empty object; keys missing from the map leave their
		// fields null.
		if(attrMap == null){
			return null;
		}
		RecommendSoftData soft = new RecommendSoftData();
		// Keys are read exactly as written, including the camel-case picUrl and dlUrl.
		soft.setId(attrMap.get("id"));
		soft.setTitle(attrMap.get("title"));
		soft.setDesc(attrMap.get("desc"));
		soft.setPicUrl(attrMap.get("picUrl"));
		soft.setDlUrl(attrMap.get("dlUrl"));
		return soft;
	}
}
