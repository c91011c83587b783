package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.UserRegisterResultData;

/**
 * 用户注册接口
 *
 */
public class UserRegisterNetEngine extends BaseNetEngine {
	
	private String mUserName;
	private String mPassword;

	public UserRegisterNetEngine(String userName, String password) {
		super();
		// Sent as POST; the credentials are not encoded, as in the login engine.
		mHttpMethod = 1;
		mResultData = new UserRegisterResultData();
		mUserName = userName;
		mPassword = password;
	}

	@Override
	protected String getCommand() {
		return "user_register";
	}

	@Override
	protected String getHttpPostData(Context context) {
		String data = "";
		data += "un=" + mUserName;
		data += "&pw=" + mPassword;
		return data;
	}
	
}
