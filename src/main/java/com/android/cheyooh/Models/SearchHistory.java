package com.android.cheyooh.Models;

/**
 * A used-car search keyword and when it was searched (epoch milliseconds).
 */
public class SearchHistory {
	private String keyword;
	/**
	 * Stays 0 until set, so an unset entry reads as the epoch start.
	 */
	private long datetime;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setDatetime(long datetime) {
		this.datetime = datetime;
	}
}
