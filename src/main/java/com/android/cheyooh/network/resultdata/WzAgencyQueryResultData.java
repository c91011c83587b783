/*
 * Parses a reply for a caller-named command into a list of TrafficViolation records. The inherited
 * parseData must accept the stream first. The info element is then checked by parseInfoTag, and
 * each wz_agency element's attribute map is turned into a record by TrafficViolation.parseXml. The
 * loop does not consult the cancel flag, and its log messages use the tag "BaseResultData".
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.TrafficViolation;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class WzAgencyQueryResultData extends BaseResultData {

    /**
     * Public and created up front, so it is empty rather than null when no wz_agency element
     * appears; entries keep document order.
     */
    public List<TrafficViolation> mTrafficViolationList = new ArrayList<TrafficViolation>();

    public WzAgencyQueryResultData(String commond) {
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
                        } else if ("wz_agency".equals(name)) {
                            // Only takes effect if outside code has set the public field to null.
                            if (mTrafficViolationList == null) {
                                mTrafficViolationList = new ArrayList<TrafficViolation>();
                            }
                            // Whatever parseXml returns is added as is, and an exception from it
                            // ends the parse with false, keeping any earlier records.
                            TrafficViolation data = TrafficViolation.parseXml(getXmlAttributes(parser));
                            mTrafficViolationList.add(data);
                        }
                        break;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("BaseResultData", "parseXml error:" + e.toString());
            return false;
        }
    }

}
