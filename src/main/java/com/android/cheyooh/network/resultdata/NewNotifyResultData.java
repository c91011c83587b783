/*
 * Reads notification counters from an XML response: new replies, new articles and three
 * agency-payment order counts, each taken from one attribute of its own element. Once the base
 * class parse succeeds, the loop checks for cancellation before every event and validates the info
 * element through parseInfoTag. It then parses each counter element's attribute as an int. A
 * counter whose element is absent keeps 0.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class NewNotifyResultData extends BaseResultData {

    private static final String TAG = "NewReplyResultData";

    /**
     * Set from the has_article attribute of the article element; 0 when that element is missing.
     */
    private int newArticleNum;
    private int newReplyNum;

    /**
     * These three are read from the agency_payent, agency_complete and agency_wait_pay elements;
     * each stays 0 unless its element appears.
     */
    private int hasAleadyPay = 0;
    private int hasPayComplete = 0;
    private int hasWaitPayOrder = 0;
    
    public NewNotifyResultData(String pageType) {
        super();

        mExpectPageType = pageType;
    }

    public int getNewReply() {
        return newReplyNum;
    }

    public int getNewArticle() {
        return newArticleNum;
    }

    public int getHasAleadyPay() {
        return hasAleadyPay;
    }

    public int getHasPayComplete() {
        return hasPayComplete;
    }

    public int getHasWaitPayOrder() {
        return hasWaitPayOrder;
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
                // A cancel seen before the next event makes the call return false, and counters
                // parsed so far are left in place.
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
                            if (!parseInfoTag(map)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if (tagName.equals("user")) {
                            map = getXmlAttributes(xmlParser);
                            // Integer.parseInt throws on a missing or non-numeric attribute, so
                            // one bad counter fails the whole parse through the outer catch. For
                            // example, has_reply="2" gives 2, but an absent has_reply makes
                            // parseData return false.
                            newReplyNum = Integer.parseInt(map.get("has_reply"));
                        } else if (tagName.equals("article")) {
                            map = getXmlAttributes(xmlParser);
                            newArticleNum = Integer.parseInt(map.get("has_article"));
                        } else if (tagName.equals("agency_payent")) {
                            map = getXmlAttributes(xmlParser);
                            hasAleadyPay = Integer.parseInt(map.get("has_agency_payent"));
                        } else if (tagName.equals("agency_complete")) {
                            map = getXmlAttributes(xmlParser);
                            hasPayComplete = Integer.parseInt(map.get("has_complete"));
                        } else if (tagName.equals("agency_wait_pay")) {
                            map = getXmlAttributes(xmlParser);
                            hasWaitPayOrder = Integer.parseInt(map.get("has_wait_pay"));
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
