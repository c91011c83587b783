/*
 * Parses a user_detail response into one UserInfo after the inherited parse succeeds. The info tag
 * goes through parseInfoTag. The user tag's attributes fill a new UserInfo, which getUserInfo then
 * returns; with no user tag it stays null. A set cancel flag or any exception returns false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class UserDetailInfoResultData extends BaseResultData {
	private static final String TAG = "UserDetailInfoResultData";
	private static final String CMD = "user_detail";
	private UserInfo mUserInfo;

	/**
	 * 构造方法
	 */
	public UserDetailInfoResultData() {
		super();

		mExpectPageType = CMD;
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
							LogUtil.w(TAG, "parseInfoTag error...");
							return false;
						}

					} else if (name.equals("user")) {
						Map<String, String> userAttributes = getXmlAttributes(xmlPullParser);
						mUserInfo = new UserInfo();
						mUserInfo.setAlias(userAttributes.get("nick_name"));
						mUserInfo.setName(userAttributes.get("realname"));
						mUserInfo.setEmail(userAttributes.get("email"));
						// These two Integer.parseInt calls have no local catch. A missing or
						// non-numeric allow_edit_nick_name or has_new_reply throws, and the outer
						// catch makes the whole parse return false, leaving a partly filled
						// mUserInfo.
						mUserInfo.setAliasEditable(Integer.parseInt(userAttributes.get("allow_edit_nick_name")));
						mUserInfo.setNewReply(Integer.parseInt(userAttributes.get("has_new_reply")));
						// Gender alone has its own catch, so a missing or bad value falls back to
						// 0 and parsing continues.
						try {
							mUserInfo.setGender(Integer.parseInt(userAttributes.get("gender")));
						} catch (Exception e) {
							mUserInfo.setGender(0);
							e.printStackTrace();
						}
						mUserInfo.setAvatar(userAttributes.get("avatar"));
						// Logs the filled object at error level through its toString.
						LogUtil.e(TAG, " parseData  : mUserInfo : " + mUserInfo);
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
