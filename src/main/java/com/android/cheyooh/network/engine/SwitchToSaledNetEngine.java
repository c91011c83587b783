/*
 * Sends "uc_switchtosaled" by GET for one car id, adding car_id to the base URL and reading the
 * reply as a SimpleResultData tagged with the same command.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.SimpleResultData;

/**
 * 转为待售
 */
public class SwitchToSaledNetEngine extends BaseNetEngine {
	
	private String mCarId;
	
	public SwitchToSaledNetEngine(String carId) {
		super();
		mHttpMethod = 0;
		mCarId = carId;
		mResultData = new SimpleResultData("uc_switchtosaled");
	}

	@Override
	protected String getCommand() {
		return "uc_switchtosaled";
	}
	
	@Override
	protected String getHttpUrl(Context c) {
		String url = super.getHttpUrl(c);
		if(url == null) {
			url = null;
		} else {
			// "?" starts the query when the base URL has none after position 0, and "&" is used
			// otherwise. The id is appended without encoding.
			if (url.indexOf("?") > 0) {
				url += "&car_id=" + mCarId;
			} else {
				url += "?car_id=" + mCarId;
			}
		}
		return url;
	}

}
