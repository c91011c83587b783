/*
 * Requests one page of "user_thread_list" by GET, adding pageIndex to the base URL and parsing the
 * reply into ThreadsResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.ThreadsResultData;

/**
 * 我的主题
 */
public class ThreadsNetEngine extends BaseNetEngine {

	private int mPageIndex;
	
	
	public ThreadsNetEngine(int pageIndex) {
		super();
		mHttpMethod = 0;
		mPageIndex = pageIndex;
		mResultData = new ThreadsResultData();
	}

	@Override
	protected String getCommand() {
		return "user_thread_list";
	}
	
	@Override
	protected String getHttpUrl(Context c) {
		String url = super.getHttpUrl(c);
			// A null or empty base URL yields null. Otherwise pageIndex is joined with "&", so the
			// base URL must already carry a query.
			if (TextUtils.isEmpty(url)) {
				url = null;
			} else {
					url += "&pageIndex=" + mPageIndex;
			}
		return url;
	}
}
