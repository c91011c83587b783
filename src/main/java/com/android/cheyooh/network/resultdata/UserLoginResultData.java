/*
 * Parses a user_login response into a UserInfo after the inherited parse succeeds. The info tag
 * goes through parseInfoTag. A user_login tag's attributes fill a new UserInfo for getUserInfo;
 * without that tag the field stays null. A set cancel flag or any exception returns false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class UserLoginResultData extends BaseResultData {
	private static final String TAG = "UserLoginResultData";
	private UserInfo mUserInfo;

	/**
	 * 构造方法
	 */
	public UserLoginResultData() {
		super();

		mExpectPageType = "user_login";
	}

	public UserInfo getUserInfo() {
		return mUserInfo;
	}

	@Override
	public boolean parseData(InputStream dataInput) {
		if (!super.parseData(dataInput))
			return false;

		try {
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(dataInput, "UTF-8");

			int event = xmlPullParser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {
				if (isParseDataCanceled)
					return false;

				event = xmlPullParser.next();

				switch (event) {

				case XmlPullParser.START_TAG:
					String name = xmlPullParser.getName();

					if (name.equals("info")) {
						Map<String, String> infoAttributes = getXmlAttributes(xmlPullParser);
						if (!parseInfoTag(infoAttributes)) {
							LogUtil.w(TAG,"parseInfoTag error...");
							return false;
						}

					} else if (name.equals("user_login")) {
						Map<String, String> userAttributes = getXmlAttributes(xmlPullParser);

						// mUserInfo is assigned before its fields are filled, so if a later step
						// throws, getUserInfo returns a partly filled object while parseData
						// returns false.
						mUserInfo = new UserInfo();
						
						mUserInfo.setUserLogInId(userAttributes.get("uid"));
						mUserInfo.setName(userAttributes.get("name"));
						mUserInfo.setAlias(userAttributes.get("nick_name"));
						mUserInfo.setEmail(userAttributes.get("email"));
						mUserInfo.setUserName(userAttributes.get("user_name"));
						// Neither edit_nick_name nor gender has a local catch, so a missing or
						// non-numeric value throws NumberFormatException and fails the whole
						// parse.
						mUserInfo.setAliasEditable(Integer.parseInt(userAttributes.get("edit_nick_name")));
						mUserInfo.setGender(Integer.parseInt(userAttributes.get("gender")));
						LogUtil.e("test parse : ", mUserInfo.toString());
					}
					break;

				default:
					break;
				}
			}

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
			return false;
		}
	}

}
