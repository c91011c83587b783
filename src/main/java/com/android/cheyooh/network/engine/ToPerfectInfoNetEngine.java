/*
 * Sends profile completion data by GET "user_complete_info_v3". getHttpUrl URL-encodes gender,
 * email and an optional nickname and adds each to the base URL through appendUrlParam. The reply
 * is parsed into ToPerfectInfoResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.ToPerfectInfoResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 完善资料
 */
public class ToPerfectInfoNetEngine extends BaseNetEngine {

	private int mGender;
	private String mEmail, mAlias;
	
	public ToPerfectInfoNetEngine(int gender, String email, String alias) {
		super();
		mHttpMethod = 0;
		mResultData = new ToPerfectInfoResultData();
		this.mGender = gender;
		this.mEmail = email;
		this.mAlias = alias;
	}
	
	@Override
	protected String getCommand() {
		return "user_complete_info_v3";
	}
	
	@Override
	protected String getHttpUrl(Context c) {
		String url = super.getHttpUrl(c);
		// Parameters are added in the order gender, email, nickname. Gender is sent as the int's
		// decimal text, email is always added, and nickname only when alias is non-null.
		try {
			url = appendUrlParam(url, "gender", 
					URLEncoder.encode(String.valueOf(mGender), "UTF-8"));
			url = appendUrlParam(url, "email",
					URLEncoder.encode(mEmail, "UTF-8"));
			if(mAlias != null) {
				url = appendUrlParam(url, "nickname",
						URLEncoder.encode(mAlias, "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

}
