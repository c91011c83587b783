/*
 * Builds the POST body for the "reset_pw" command from a user name, signed with an md5 key, and
 * parses the reply into a ResetPwdResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.ResetPwdResultData;
import com.android.cheyooh.util.NetTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ResetPwdNetEngine extends BaseNetEngine {
	private String mUserName;

	public ResetPwdNetEngine(String userName) {

		mHttpMethod = 1;
		mResultData = new ResetPwdResultData();
		this.mUserName = userName;
	}

	@Override
	protected String getCommand() {
		return "reset_pw";
	}
	
	@Override
	protected String getHttpPostData(Context c) {
		// The body reads "un=<encoded name>&pkey=<key>". The key is the md5 of the raw, unencoded
		// name followed by the value from NetTools.getSecrectKey().
		String content = "";
		try {
			content += "un=" + URLEncoder.encode(mUserName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String key = mUserName + NetTools.getSecrectKey();
		key = md5(key);
		content += "&pkey=" + key;
		return content;
	}
}
