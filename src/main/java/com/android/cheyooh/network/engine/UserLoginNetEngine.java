/*
 * Logs a user in with a POST whose body carries the user name and password as the form fields un
 * and pw.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.UserLoginResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 用户登陆接口
 *
 */
public class UserLoginNetEngine extends BaseNetEngine {

	private String mUserName;
	private String mPassword;

	public UserLoginNetEngine(String userName, String password) {
		super();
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

		// Username and password are URL-encoded, so "&", "=", "+" or "%" in them stay part of the
		// value.
		String data = "";
		try {
			// For example, the name a b&c is sent as a+b%26c, so the server reads it as one value.
			data += "un=" + URLEncoder.encode(mUserName, "UTF-8");
			data += "&pw=" + URLEncoder.encode(mPassword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform supports, so this branch is not reached in
			// practice.
			e.printStackTrace();
		}

		return data;
	}
	
}
