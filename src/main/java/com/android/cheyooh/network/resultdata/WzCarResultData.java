/*
 * Checks only the info block of a reply whose page type the caller supplies. The inherited
 * parseData must accept the stream first. Every start tag is then scanned: info goes to
 * parseInfoTag and all other elements are ignored, so the result carries no payload of its own. It
 * returns true at the end of the document unless parseInfoTag rejects the block or an exception
 * occurs.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class WzCarResultData extends BaseResultData {

    private static final String TAG = "WzCarResultData";

    public WzCarResultData(String type) {
        mExpectPageType = type;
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
            // The loop does not check for cancellation, so it reads the whole document unless
            // parseInfoTag fails or an exception is thrown.
            while (eventType != XmlPullParser.END_DOCUMENT) {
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
                        }
                        break;
                }
            }
            return true;
        } catch (Exception e) {
            // Exceptions are printed to the stack trace only and are not sent to LogUtil.
            e.printStackTrace();
            return false;
        }
    }


}
