package com.android.cheyooh.Models;

import java.util.Map;

/**
 * One row of a used-car list (list, search, hot and similar cars, collected cars): the text a row
 * shows, as the server or the collect table gives it.
 */
public class UsedCarListItemModel {

	/**
	 * Rows from the server and from the collect table share these seven text fields, filled
	 * through buildFromXmlMap or the setters.
	 */
	private String id;
	private String iconUrl;
	private String name;
	private String mile;
	private String registrationDate;
	private String price;
	private String completion;

	/**
	 * Reads the car tag's attributes of the same names as the fields; absent ones stay null.
	 */
	public static UsedCarListItemModel buildFromXmlMap(Map<String, String> attrMap) {
		// A null attrMap throws NullPointerException here, while ToolBoxModel.buildFromXmlMap
		// returns null instead.
		UsedCarListItemModel car = new UsedCarListItemModel();
		// Keys are case-sensitive and must match the tag's attribute names exactly, for example
		// "iconUrl", not "icon_url".
		car.id = attrMap.get("id");
		car.iconUrl = attrMap.get("iconUrl");
		car.name = attrMap.get("name");
		car.mile = attrMap.get("mile");
		car.registrationDate = attrMap.get("registrationDate");
		car.price = attrMap.get("price");
		car.completion = attrMap.get("completion");
		return car;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMile() {
		return mile;
	}

	public void setMile(String mile) {
		this.mile = mile;
	}

	public String getRegistrationDate() {
		return registrationDate;
	}

	public void setRegistrationDate(String registrationDate) {
		this.registrationDate = registrationDate;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCompletion() {
		return completion;
	}

	public void setCompletion(String completion) {
		this.completion = completion;
	}
}
