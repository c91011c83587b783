package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.UserLoginResultData;

/**
 * 用户登陆接口
 *
 */
public class UserLoginNetEngine extends BaseNetEngine {

	private String mUserName;
	private String mPassword;

	public UserLoginNetEngine(String userName, String password) {
		super();
		// Sent as POST so the credentials go in the body, not the URL.
		mHttpMethod = 1;
		mResultData = new UserLoginResultData();

		mUserName = userName;
		mPassword = password;
	}

	@Override
	protected String getCommand() {
		return "user_login";
	}

	@Override
	protected String getHttpPostData(Context context) {

		// Username and password are joined without URL encoding, so "&" or "=" in them would split
		// the form fields.
		String data = "";
		data += "un=" + mUserName;
		data += "&pw=" + mPassword;

		return data;
	}
	
}
