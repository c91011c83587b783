/*
 * Holds one banner item's picture URL, description, type, id, order and click URL as plain fields
 * with getters, setters and a debug toString.
 */
package com.android.cheyooh.Models;

public class HomeBanner {

	/**
	 * Values meant for mType; setType accepts any int and nothing here checks it against these
	 * constants.
	 */
	public static final int TYPE_WEATHER = 1;
	public static final int TYPE_OIL = 2;
	public static final int TYPE_APK = 3;
	public static final int TYPE_CLICK_AD = 4;
	
	private String mPicUrl;
	private String mDesc;
	private int mType;
	private String mId;
	/**
	 * Stored as given; nothing in this class sorts by it.
	 */
	private int mOrder;
	private String mClickUrl;

	public String getPicUrl() {
		return mPicUrl;
	}
	public void setPicUrl(String mPicUrl) {
		this.mPicUrl = mPicUrl;
	}
	
	public String getDesc() {
		return mDesc;
	}
	public void setDesc(String mDesc) {
		this.mDesc = mDesc;
	}
	public int getType() {
		return mType;
	}
	public void setType(int mType) {
		this.mType = mType;
	}
	public String getId() {
		return mId;
	}
	public void setId(String mId) {
		this.mId = mId;
	}
	public int getOrder() {
		return mOrder;
	}
	public void setOrder(int mOrder) {
		this.mOrder = mOrder;
	}
	public String getClickUrl() {
		return mClickUrl;
	}
	public void setClickUrl(String mClickUrl) {
		this.mClickUrl = mClickUrl;
	}

	@Override
	public String toString() {
		return "HomeBanner [mPicUrl=" + mPicUrl + ", mDesc=" + mDesc
				+ ", mType=" + mType + ", mId=" + mId + ", mOrder=" + mOrder
				+ ", mClickUrl=" + mClickUrl + "]";
	}

}
