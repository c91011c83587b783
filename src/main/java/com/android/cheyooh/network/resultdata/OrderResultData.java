/*
 * Builds a list of orders from an XML response. Once the base class parse succeeds, the info
 * element must pass parseInfoTag. Every order element's attributes then become one OrderData
 * through OrderData.buildFromXml, appended in document order.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.OrderData;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class OrderResultData extends BaseResultData {

    private static final String TAG = OrderResultData.class.getSimpleName();

    /**
     * Null until the first order element is seen, so a response with no orders leaves getOrderList
     * returning null.
     */
    private List<OrderData> mOrderList;

    public List<OrderData> getOrderList() {
        return mOrderList;
    }

    public OrderResultData() {
        super();

        mExpectPageType = "order_list";
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }

        try {
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");

            int eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                eventType = xmlParser.next();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlParser.getName();
                    Map<String, String> map;
                    if ("info".equals(tagName)) {
                        map = getXmlAttributes(xmlParser);
                        if (!parseInfoTag(map)) {
                            LogUtil.w(TAG, "parseInfoTag error...");
                            return false;
                        }
                    } else if ("order".equals(tagName)) {
                        map = getXmlAttributes(xmlParser);
                        if (mOrderList == null) {
                            mOrderList = new ArrayList<OrderData>();
                        }
                        // The raw attribute map is passed whole. An exception from the factory
                        // ends the parse with false through the outer catch, while orders already
                        // added stay in the list.
                        OrderData orderData = OrderData.buildFromXml(map);
                        mOrderList.add(orderData);
                    }
                default:
                    break;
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
