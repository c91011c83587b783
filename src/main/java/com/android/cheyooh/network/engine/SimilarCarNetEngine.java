/*
 * Fetches cars similar to one root car by GET "uc_similar_car". The caller picks price, level or
 * series with a SIMILAR_* constant, plus a page and a cache strategy. getHttpUrl adds car_id, type
 * and pageIndex to the base URL, and the results go into SimilarCarResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.engine.NetCacheStrategy.CacheStrategy;
import com.android.cheyooh.network.resultdata.SimilarCarResultData;

/**
 * 相似车型/价格信息网络访问类
 */
public class SimilarCarNetEngine extends BaseNetEngine {

	private int mPageIndex = 0;
	
	// 相近价位
	public static final int SIMILAR_PRICE = 0;
	
	// 相似级别
	public static final int SIMILAR_LEVEL = 1;
	
	// 相似车系
	public static final int SIMILAR_SERIES = 2;
	
	// 价格，级别，或车系
	private int mDataType = -1;
	
	// 根车型id
	private String mCarId = null;
	
	public SimilarCarNetEngine(int page, String carId, int type, 
			CacheStrategy cs) {
		super();
		mPageIndex = page;
		mCarId = carId;
		mDataType = type;
		// The strategy is stored in the base-class field instead of being fixed here, so each
		// caller passes its own.
		mCacheStrategy = cs;
		mHttpMethod = 0;
		mResultData = new SimilarCarResultData();
	}
	
	@Override
	protected String getCommand() {
		return "uc_similar_car";
	}
	
	@Override
	protected String getHttpUrl(Context c) {
		String url = super.getHttpUrl(c);
		if(url == null) {
			url = null;
		} else {
			// car_id carries the separator, and its value is appended without encoding. For base
			// "x", car "12", type 1 and page 0, the result is "x?car_id=12&type=1&pageIndex=0".
			if (url.indexOf("?") > 0) {
				url += "&car_id=" + mCarId;
			} else {
				url += "?car_id=" + mCarId;
			}
			url += "&type=" + mDataType;
			url += "&pageIndex=" + mPageIndex;
		}
		return url;
	}

}
