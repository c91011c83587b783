/*
 * Checks the reply to publishing a comment. Once the base class parse succeeds, only the info
 * element is examined. parseData returns false if parseInfoTag rejects it, if the parse is
 * canceled, or on any exception, and returns true otherwise.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class PublishCommentResultData extends BaseResultData {
    private static final String TAG = "PublishCommentResultData";

    public PublishCommentResultData(String pageType) {
        super();

        mExpectPageType = pageType;
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }

        try {
            int eventType;
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Cancellation is checked before each pull event; once it is set, the call reports
                // failure without reading any further.
                if (isParseDataCanceled) {
                    return false;
                }
                eventType = xmlParser.next();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlParser.getName();
                    Map<String, String> map;
                    if (tagName.equals("info")) {
                        // 解析info标签
                        map = getXmlAttributes(xmlParser);
                        // Other elements are ignored, so the result carries no data beyond what
                        // the base class and parseInfoTag keep.
                        if (!parseInfoTag(map)) {
                            LogUtil.w(TAG, "parseInfoTag error...");
                            return false;
                        }
                    }
                case XmlPullParser.END_TAG:
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }
        return true;
    }
}
