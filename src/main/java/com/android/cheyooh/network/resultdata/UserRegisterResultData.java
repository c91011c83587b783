/*
 * Parses a user_register reply into a UserInfo. The inherited parseData runs first. The loop then
 * scans start tags: info goes to parseInfoTag, whose failure returns false, and a user_register
 * element's uid, user_name and nick_name attributes fill a fresh UserInfo. Cancellation and any
 * exception also return false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class UserRegisterResultData extends BaseResultData {

    private static final String TAG = "UserRegisterResultData";

    /**
     * Null until a user_register element is parsed; a second such element replaces the first
     * rather than merging with it.
     */
    private UserInfo mUserInfo;

    public UserRegisterResultData() {
        mExpectPageType = "user_register";
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(dataInput, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (isParseDataCanceled) {
                    return false;
                }
                eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if (name.equals("info")) {
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            if (!parseInfoTag(xmlMap)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if (name.equals("user_register")) {
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            // Created only after the attribute map is read, so a throw from
                            // getXmlAttributes leaves any earlier UserInfo in place.
                            mUserInfo = new UserInfo();
                            mUserInfo.setUserLogInId(xmlMap.get("uid"));
                            mUserInfo.setUserName(xmlMap.get("user_name"));
                            mUserInfo.setAlias(xmlMap.get("nick_name"));
                        }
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
