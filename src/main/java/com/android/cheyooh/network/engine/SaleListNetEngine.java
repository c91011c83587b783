/*
 * Requests one page of the "uc_salelist" list by GET, appending pageIndex to the base URL and
 * parsing the reply into SaleListResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.SaleListResultData;

/**
 * 出售列表
 */
public class SaleListNetEngine extends BaseNetEngine {

	private int mPageIndex = 0;
	
	public SaleListNetEngine(int pageIndex) {
		super();
		mPageIndex = pageIndex;
		mHttpMethod = 0;
		mResultData = new SaleListResultData();
	}
	
	@Override
	protected String getCommand() {
		return "uc_salelist";
	}
	
	@Override
	protected String getHttpUrl(Context c) {
		String url = super.getHttpUrl(c);
		if(url == null) {
			url = null;
		} else if (url.indexOf("?") > 0){
			url += "&pageIndex=" + mPageIndex;
		} else {
			url += "?pageIndex=" + mPageIndex;
		}
		return url;
	}

}
