/*
 * Requests one page of the "user_reply_list" command by GET, adding the page index to the base URL
 * and parsing the reply into a ReplyResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.ReplyResultData;

public class ReplyNetEngine extends BaseNetEngine {

	private int mPageIndex = 0;

	public ReplyNetEngine(int pageIndex) {
		super();
		mHttpMethod = 0;
		mPageIndex = pageIndex;
		mResultData = new ReplyResultData();
	}

	@Override
	protected String getCommand() {
		return "user_reply_list";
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
