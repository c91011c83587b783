package com.android.cheyooh.Models;

/**
 * An item's detail, filled by BaseResultData.fillChild: each field is named like the attribute of
 * the detail tag that it holds.
 */
public class InfoDetailData {
	/**
	 * These fields have no setters, so their names must stay equal to the detail tag's attribute
	 * names to be filled.
	 */
	private String title;
	private String shareurl;
	private String shareimage;
	private String sharedetail;

	public String getTitle() {
		return title;
	}

	public String getShareurl() {
		return shareurl;
	}

	public String getShareimage() {
		return shareimage;
	}

	public String getSharedetail() {
		return sharedetail;
	}
}
