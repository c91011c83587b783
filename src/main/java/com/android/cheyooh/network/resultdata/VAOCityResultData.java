/*
 * Handles a reply whose page type the caller names, using only its info block and storing that
 * block's timestamp in preferences. The walk stops at the first info element. The result is
 * whether parseInfoTag accepted that element and getErrorCode() then reads 0. A document with no
 * info element, or one that throws, ends in false.
 */
package com.android.cheyooh.network.resultdata;

import android.content.Context;
import android.util.Xml;

import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.PrefTools;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class VAOCityResultData extends BaseResultData {

    private static final String TAG = "VAOCityResultData";

    private Context mContext;

    /**
     * pageType serves both as the expected page type and as the preference key the timestamp is
     * stored under.
     */
    public VAOCityResultData(Context context, String pageType) {
        mContext = context;
        mExpectPageType = pageType;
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
                            // Returns at the first info element, so nothing after it is read.
                            return getErrorCode() == 0;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
        }
        return false;
    }

    @Override
    protected boolean parseInfoTag(Map<String, String> xmlMap) {
        // Succeeds only when the inherited check passes and a timestamp is found. A null timestamp
        // gives false even though the base check passed, and nothing is stored.
        if (super.parseInfoTag(xmlMap)) {
            String time = parseTimestampTag(xmlMap);
            if (time != null) {
                PrefTools.setTimestamp(mContext, mExpectPageType, time);
                return true;
            }
        }
        return false;
    }

}
