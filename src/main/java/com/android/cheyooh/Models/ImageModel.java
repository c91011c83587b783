package com.android.cheyooh.Models;

/**
 * One photo of a used car: the big picture and its small one.
 */
public class ImageModel {
	/**
	 * bigImageUrl is write-only in this class.
	 */
	private String bigImageUrl;
	private String smallImageUrl;

	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}
}
