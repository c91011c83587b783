package com.android.cheyooh.Models;

/**
 * One picture of an item's gallery: the full picture and its thumbnail.
 */
public class PicModel {
	private String url;
	/**
	 * Both stay null until set, and nothing ties thumb to url.
	 */
	private String thumb;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}
