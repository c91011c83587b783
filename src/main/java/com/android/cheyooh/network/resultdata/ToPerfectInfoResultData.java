/*
 * Checks the reply to a complete-profile request, which carries nothing beyond the info element.
 * After the base class's parseData succeeds, a pull parser walks the stream. The parse fails only
 * if parseInfoTag rejects an info element or an exception is thrown; every other element is
 * ignored.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * @brief 完善个人信息的回调类
 * 
 */
public class ToPerfectInfoResultData extends BaseResultData {
    private static final String TAG = "ToPerfectInfoResultData";

    public ToPerfectInfoResultData() {
        mExpectPageType = "user_complete_info_v3";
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
            // Advancing before the switch skips the initial START_DOCUMENT event, and reaching
            // END_DOCUMENT ends the loop with true.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                eventType = parser.next();
                switch (eventType) {
                // 开始 元素事件
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        if (tag.equals("info")) {
                            Map<String, String> map = getXmlAttributes(parser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
