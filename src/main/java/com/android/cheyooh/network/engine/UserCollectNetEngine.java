/*
 * Fetches one page of the user's collection list of a given type by GET, adding type and pageIndex
 * to the base URL.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.UserCollectResultData;

/**
 * 用户收藏列表接口
 *
 */
public class UserCollectNetEngine extends BaseNetEngine {

	private String mType;
	private int mPageIndex;

	public UserCollectNetEngine(String type, int pageIndex) {
		super();
		mHttpMethod = 0;
		mResultData = new UserCollectResultData();

		mType = type;
		mPageIndex = pageIndex;
	}

	@Override
	protected String getCommand() {
		return "user_collect_v3";
	}

	@Override
	protected String getHttpUrl(Context context) {
		String url = super.getHttpUrl(context);

		// An empty or null base URL yields null. Otherwise both parameters are added with &
		// directly, without checking for a ?.
		if(TextUtils.isEmpty(url)){
			return null;
		}

		url += "&type=" + mType;
		url += "&pageIndex=" + mPageIndex;

		return url;
	}
}
