/*
 * Reads an insurance-estimate URL from an XML response. Once the base class parse succeeds, the
 * info element is validated by parseInfoTag and the url attribute of the auto_insurance_url
 * element is kept for getUrl.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class InsuranceEstimateResultData extends BaseResultData {

    private static final String TAG = InsuranceEstimateResultData.class
            .getSimpleName();

    /**
     * Null until an auto_insurance_url element is parsed. A later element of that name overwrites
     * an earlier one, and one without a url attribute sets it to null.
     */
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public InsuranceEstimateResultData() {
        super();

        mExpectPageType = "auto_insurance_url";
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
                eventType = xmlParser.next();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlParser.getName();
                    // Attributes are read for every start tag before the name is checked, so each
                    // branch below works on this same map.
                    Map<String, String> map = getXmlAttributes(xmlParser);
                    if ("info".equals(tagName)) {
                        if (!parseInfoTag(map)) {
                            LogUtil.w(TAG, "parseInfoTag error...");
                            return false;
                        }
                    } else if ("auto_insurance_url"
                            .equals(tagName)) {

                        mUrl = map.get("url");
                    }
                case XmlPullParser.END_TAG:
                default:
                    break;
                }
            }
        } catch (Exception e) {
            // Any parser or I/O exception ends the parse with false; mUrl keeps whatever was set
            // before the failure.
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }
        return true;
    }

}
