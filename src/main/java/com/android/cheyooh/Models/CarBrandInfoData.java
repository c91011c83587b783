package com.android.cheyooh.Models;

/**
 * One row of the flat brand list: a header (type 0), a sub-category (1) or a brand (2); belongTo
 * is the index of the row's header.
 */
public class CarBrandInfoData {
	/**
	 * type and belongTo default to 0, which reads as a header row that belongs to row 0 until set.
	 */
	private String name;
	private int type;
	private String brandId;
	private int belongTo;
	private String picUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public int getBelongTo() {
		return belongTo;
	}

	/**
	 * An index into the flat list, so reordering or filtering the list makes it point at the wrong
	 * header.
	 */
	public void setBelongTo(int belongTo) {
		this.belongTo = belongTo;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
