/*
 * Parses one page of the agency order list. The caller passes the expected page type. parseData
 * clears the previous orders, validates the info tag against that type, reads currentPage and
 * totalPage from the agency_order_list tag, and appends one AgencyOrderModel per agency_order tag
 * in document order. getAgencyOrders, getCurrentPage and getTotalPages read the result afterwards.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.AgencyOrderModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 代办订单列表的解析对象
 *
 */
public class AgencyOrderResultData extends BaseResultData {

    private List<AgencyOrderModel> mAgencyOrderList;
    private int mTotalPages;
    private int mCurrentPage;

    /**
     * 初始期望的页面类型
     */
    public AgencyOrderResultData(String pageType) {
        mAgencyOrderList = new ArrayList<AgencyOrderModel>();
        mTotalPages = 0;
        mCurrentPage = 0;
        mExpectPageType = pageType;
    }

    public List<AgencyOrderModel> getAgencyOrders() {
        return mAgencyOrderList;
    }

    /**
     * 根据返回的返回值，解析相关的类型
     *
     * @param dataInput
     * @return
     */
    public boolean parseData(InputStream dataInput) {
        boolean result = false;
        if (!super.parseData(dataInput)) {
            return false;
        }

        // The same list object is cleared rather than replaced, so a reference obtained earlier
        // from getAgencyOrders shows the new page and no orders pile up across parses.
        if ((mAgencyOrderList != null) && (mAgencyOrderList.size() > 0)) {
            mAgencyOrderList.clear();
        }
        try {
            XmlPullParser parse = Xml.newPullParser();
            parse.setInput(dataInput, "UTF-8");
            int eventType = parse.getEventType();
            AgencyOrderModel ai;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // The cancel flag set through setParseCanceled is checked before each event;
                // stopping here returns false and keeps whatever orders were already added.
                if (isParseDataCanceled) {/**
                 * 如果本次的解析动作，被取消，则直接false返回
                 */
                    return false;
                }
                eventType = parse.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tagName = parse.getName();
                        Map<String, String> map = this.getXmlAttributes(parse);
                        if (tagName.equals("info")) {
                            map = this.getXmlAttributes(parse);
                            if (parseInfoTag(map) == false) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if (tagName.equals("agency_order_list")) {
                            if (mAgencyOrderList == null) {
                                mAgencyOrderList = new ArrayList<AgencyOrderModel>();
                            }
                            // A missing or non-numeric page attribute makes Integer.parseInt throw
                            // NumberFormatException, which the catch below turns into a false
                            // result.
                            mCurrentPage = Integer.parseInt(map.get("currentPage"));
                            mTotalPages = Integer.parseInt(map.get("totalPage"));
                        } else if (tagName.equals("agency_order")) {
                            ai = AgencyOrderModel.createAgencyOrderModel(map);
                            mAgencyOrderList.add(ai);
                        }
                        break;
                }
            }
            // True only when END_DOCUMENT is reached with no exception; a page with zero
            // agency_order tags still succeeds with an empty list.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("CommontsResultData", "parseXml error:" + e.toString());
        }
        return result;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getTotalPages() {
        return mTotalPages;
    }
}
