/*
 * Holds one favourite's id, uid, title, description, icon address and link address as plain
 * strings, with a getter and setter for each; UserCollectModel extends it with an author and a
 * reply count.
 */
package com.android.cheyooh.Models;

/**
 * A favourite item of a user, as the newsFavorite table keeps it.
 */
public class NewsFavoriteModel {
	/**
	 * No setter checks its argument, so any value, null included, is stored as given and returned
	 * unchanged by its getter.
	 */
	private String id;
	private String uid;
	private String title;
	private String desc;
	private String iconUrl;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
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

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
