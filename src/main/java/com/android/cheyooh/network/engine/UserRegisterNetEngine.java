/*
 * Registers a new account with a POST carrying the user name and password as the form fields un
 * and pw.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.UserRegisterResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 用户注册接口
 *
 */
public class UserRegisterNetEngine extends BaseNetEngine {
	
	private String mUserName;
	private String mPassword;

	public UserRegisterNetEngine(String userName, String password) {
		super();
		// Sent as POST; the credentials are URL-encoded, as in the login engine.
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
		try {
			// Both values must be non-null: URLEncoder.encode throws NullPointerException on null,
			// and only the encoding exception is caught.
			data += "un=" + URLEncoder.encode(mUserName, "UTF-8");
			data += "&pw=" + URLEncoder.encode(mPassword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported by Java, so this branch is not reached in practice.
			e.printStackTrace();
		}
		return data;
	}
	
}
