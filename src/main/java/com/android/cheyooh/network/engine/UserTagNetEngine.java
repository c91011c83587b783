/*
 * Fetches the user's tags by GET with the base URL unchanged; the context is handed to
 * UserTagResultData when the engine is built.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.UserTagResultData;

/**
 * 用户标签信息接口
 *
 */
public class UserTagNetEngine extends BaseNetEngine {

	public UserTagNetEngine(Context context) {
		super();
		mHttpMethod = 0;
		mResultData = new UserTagResultData(context);
	}

	@Override
	protected String getCommand() {
		return "user_tags";
	}

}
