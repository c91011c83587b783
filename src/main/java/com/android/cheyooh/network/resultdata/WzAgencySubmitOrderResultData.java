/*
 * Reads the serial number from a submit_agency_order reply for a caller-named command. The info
 * element goes to parseInfoTag, whose failure returns false. A submit_agency_order element's
 * serial_no attribute is stored in the public serialNo field. The loop does not check for
 * cancellation.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class WzAgencySubmitOrderResultData extends BaseResultData {

    /**
     * Stays null if no submit_agency_order element is seen; a repeated element overwrites the
     * earlier value.
     */
    public String serialNo;

    public WzAgencySubmitOrderResultData(String commond) {
        mExpectPageType = commond;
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
                eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if ("info".equals(name)) {
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            if (!parseInfoTag(xmlMap)) {
                                LogUtil.w("BaseResultData", "parseInfoTag error...");
                                return false;
                            }
                        } else if ("submit_agency_order".equals(name)) {
                            serialNo = getXmlAttributes(parser).get("serial_no");
                        }
                        break;
                }
            }
            // Returned even when no submit_agency_order element was found, so a true result does
            // not by itself mean serialNo is set.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("BaseResultData", "parseXml error:" + e.toString());
            return false;
        }
    }

}
