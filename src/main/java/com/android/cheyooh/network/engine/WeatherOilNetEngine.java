/*
 * Requests the same weatherandoil_v3 command with s_city as WeatherNetEngine. Here the response
 * goes into WeatherOilResultData, and a CacheByDayStrategy is set as the cache strategy.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.engine.NetCacheStrategy.CacheByDayStrategy;
import com.android.cheyooh.network.resultdata.WeatherOilResultData;

public class WeatherOilNetEngine extends BaseNetEngine {

	private String mCityCode = null;
	
	public WeatherOilNetEngine(String cityCode) {
		super();
		mHttpMethod = 0;
		// The strategy is assigned straight to the inherited field, not through setCacheStrategy.
		mCacheStrategy = new CacheByDayStrategy();
		mCityCode = cityCode;
		mResultData = new WeatherOilResultData();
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
		// s_city starts the query with ? when the base URL has none, otherwise it is joined with
		// &. A null city code is sent as the text null.
		if (url.indexOf("?") > 0) {
			url += "&s_city=" + mCityCode;
		} else {
			url += "?s_city=" + mCityCode;
		}
		return url;
	}
}
