/*
 * Requests weather and oil data for one city by GET, adding the city code as s_city to the base
 * URL.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.WeatherResultData;

public class WeatherNetEngine extends BaseNetEngine {

	private String mCityCode = null;
	
	public WeatherNetEngine(String cityCode) {
		super();
		mHttpMethod = 0;
		mResultData = new WeatherResultData();
		mCityCode = cityCode;
	}

	@Override
	protected String getCommand() {
		return "weatherandoil_v3";
	}
	
	@Override
	protected String getHttpUrl(Context context) {
		String url = super.getHttpUrl(context);
		if (url == null) {
			return null;
		}
		// If mCityCode is null, the text s_city=null is sent, because string concatenation turns
		// null into that text.
		if (url.indexOf("?") > 0) {
			url += "&s_city=" + mCityCode;
		} else {
			url += "?s_city=" + mCityCode;
		}
		return url;
	}
}
