package com.android.cheyooh.Models;

/**
 * The summary part of a used car's detail (the normal_info tag), kept as the text it was given.
 */
public class UsedCarDetailNormalInfo {
	/**
	 * All seven fields stay null until set.
	 */
	private String title; // 标题
	/**
	 * Price, registration date and completion are kept as the text given, so nothing here parses
	 * or checks their format or unit.
	 */
	private String prePrice; // 预计价格
	private String regDate; // 上牌时间
	private String cityName; // 所在城市
	private String origin; // 来源
	private String outhentication; // 认证
	private String completion; // 完整度

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrePrice() {
		return prePrice;
	}

	public void setPrePrice(String prePrice) {
		this.prePrice = prePrice;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setOuthentication(String outhentication) {
		this.outhentication = outhentication;
	}

	public String getCompletion() {
		return completion;
	}

	public void setCompletion(String completion) {
		this.completion = completion;
	}
}
