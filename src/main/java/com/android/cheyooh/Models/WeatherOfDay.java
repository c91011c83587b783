/*
 * Holds one day's weather for one city as plain fields: temperatures, description, icon id,
 * car-wash advice, restriction text, wind and PM2.5. Values are set and read through getters and
 * setters, with no checks and no derived values.
 */
package com.android.cheyooh.Models;

public class WeatherOfDay {
	/**
	 * Strings start as null and temperatures as 0, so an unset temperature cannot be told apart
	 * from a reading of zero.
	 */
	private String cityName = null;
	private String day = null;
	private int temperatureHight = 0;
	private int temperatureLow = 0;
	private String describe = null;
	private String picId = null;
	private String washCar = null;
	private String washDetail = null;
	private String restrict = null;
	private String wind = null;
	private String pm25;


	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public int getTemperatureHight() {
		return temperatureHight;
	}

	public void setTemperatureHight(int temperatureHight) {
		this.temperatureHight = temperatureHight;
	}

	public int getTemperatureLow() {
		return temperatureLow;
	}

	public void setTemperatureLow(int temperatureLow) {
		this.temperatureLow = temperatureLow;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	public String getWashCar() {
		return washCar;
	}

	public void setWashCar(String washCar) {
		this.washCar = washCar;
	}

	public String getWashDetail() {
		return washDetail;
	}

	public void setWashDetail(String washDetail) {
		this.washDetail = washDetail;
	}

	public String getRestrict() {
		return restrict;
	}

	public void setRestrict(String restrict) {
		this.restrict = restrict;
	}

	public String getPm25() {
		return pm25;
	}

	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}


	/**
	 * Lists only city, day, both temperatures, description, wash advice and restriction; picId,
	 * washDetail, wind and pm25 are left out.
	 */
	@Override
	public String toString() {
		String info = "cityName:" + cityName;
		info += " day:" + day;
		info += " temperatureHight:" + temperatureHight;
		info += " temperatureLow:" + temperatureLow;
		info += " describe:" + describe;
		info += " washCar:" + washCar;
		info += " restrict:" + restrict;
		return info;
	}
}
