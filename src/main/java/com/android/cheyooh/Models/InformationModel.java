/*
 * Mutable bean for one information list entry: id, title, date, picture, comment count, an int
 * type and an advertising link.
 */
package com.android.cheyooh.Models;

/**
 * One entry of an information list page.
 */
public class InformationModel {
	private String id;
	private String title;
	private String date;
	/**
	 * pic and comments have setters but no getters in this class.
	 */
	private String pic;
	private String comments;
	/**
	 * Stays 0 until setType is called; no range is checked.
	 */
	private int type;
	private String advertisinUrl;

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

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAdvertisinUrl() {
		return advertisinUrl;
	}

	public void setAdvertisinUrl(String advertisinUrl) {
		this.advertisinUrl = advertisinUrl;
	}
}
