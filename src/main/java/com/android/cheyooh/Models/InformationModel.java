package com.android.cheyooh.Models;

/**
 * One item of an information page, filled from an information tag's attributes.
 */
public class InformationModel {

	private String id;
	private String title;
	private String date;
	private String pic;
	private String comments;
	private int type;
	private String advertisinUrl;

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public void setType(int type) {
		this.type = type;
	}

	public void setAdvertisinUrl(String advertisinUrl) {
		this.advertisinUrl = advertisinUrl;
	}
}
