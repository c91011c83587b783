/*
 * Fetches the user's detail info by GET with the base engine's URL unchanged; only the command and
 * the result holder are set here.
 */
package com.android.cheyooh.network.engine;

import com.android.cheyooh.network.resultdata.UserDetailInfoResultData;

/**
 * 用户详情接口
 *
 */
public class UserDetailInfoNetEngine extends BaseNetEngine {

	public UserDetailInfoNetEngine() {
		super();
		mHttpMethod = 0;
		mResultData = new UserDetailInfoResultData();
	}

	@Override
	protected String getCommand() {
		return "user_detail";
	}

}
