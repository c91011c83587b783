/*
 * Parses one order's details from an XML response into an OrderDetailData created up front. Once
 * the base class parse succeeds, the info element is validated and the order_detail element's
 * attributes fill the order fields and its status. Each wz element is turned into a
 * TrafficViolation and collected in a local list. That list is attached to the order when the
 * order_detail end tag is reached, so the violations are expected to be nested inside that
 * element.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.OrderDetailData;
import com.android.cheyooh.Models.TrafficViolation;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class OrderDetailResultData extends BaseResultData {
    /**
     * Status codes as read from the order_status attribute. DEALING is also the fallback when that
     * attribute cannot be parsed.
     */
    public static final int ORDER_STATUS_DEALING = 1;// 处理中
    public static final int ORDER_STATUS_FINISHED = 2;// 已完成
    public static final int ORDER_STATUS_PAYING = 3;// 待付款
    public static final int ORDER_STATUS_CANCELED = 4;// 已取消

    private static final String TAG = OrderDetailResultData.class
            .getSimpleName();

    /**
     * Created in the constructor and never reassigned, so getOrderDetail never returns null, even
     * after a failed parse; fields absent from the response keep whatever OrderDetailData starts
     * with.
     */
    private OrderDetailData mOrderDetail;

    public OrderDetailData getOrderDetail() {
        return mOrderDetail;
    }

    public OrderDetailResultData() {
        super();

        mOrderDetail = new OrderDetailData();
        mExpectPageType = "order_detail";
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
            // Local to one call. It is created only when the first wz element arrives, and each wz
            // element adds to it.
            List<TrafficViolation> tlist = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                eventType = xmlParser.next();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlParser.getName();
                    // Attributes are read for every start tag up front; the order_detail and wz
                    // branches use this map directly.
                    Map<String, String> map = getXmlAttributes(xmlParser);

                    if ("info".equals(tagName)) {
                        map = getXmlAttributes(xmlParser);
                        if (!parseInfoTag(map)) {
                            LogUtil.w(TAG, "parseInfoTag error...");
                            return false;
                        }
                    } else if ("order_detail"
                            .equals(tagName)) {
                        mOrderDetail.setOrderNo(map
                                .get("order_no"));
                        mOrderDetail.setTotalFee(map
                                .get("total_fee"));
                        mOrderDetail.setLpn(map
                                .get("lpn"));
                        mOrderDetail.setTrafficViolationCount(map
                                .get("wz_num"));
                        mOrderDetail.setOrderTime(map
                                .get("order_time"));
                        mOrderDetail.setApplicant(map
                                .get("applicant"));
                        mOrderDetail.setGender(map
                                .get("gender"));
                        mOrderDetail.setPhoneNo(map
                                .get("phone_no"));
                        mOrderDetail.setPostInfo(map
                                .get("post_info"));
                        mOrderDetail.setInvoiceTitle(map
                                .get("invoice_title"));
                        mOrderDetail.setFinishTime(map
                                .get("finish_time"));
                        mOrderDetail.setResult(map
                                .get("result"));
                        int status;
                        // An absent or non-numeric order_status falls back to ORDER_STATUS_DEALING
                        // instead of failing the parse. For example, "3" gives PAYING and "" gives
                        // DEALING.
                        try {
                            status = Integer.parseInt(map
                                    .get("order_status"));
                        } catch (Exception e) {
                            status = ORDER_STATUS_DEALING;
                        }
                        mOrderDetail.setOrderStatus(status);
                        mOrderDetail.setPostage(map
                                .get("postage"));
                    } else if ("wz".equals(tagName)) {
                        if (tlist == null) {
                            tlist = new ArrayList<TrafficViolation>();
                        }
                        TrafficViolation data = TrafficViolation.parseXml(map);
                        tlist.add(data);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Among end tags, only order_detail is acted on. If no wz element came before
                    // it, the list passed on is null.
                    tagName = xmlParser.getName();
                    if ("order_detail".equals(tagName)) {
                        mOrderDetail.setList(tlist);
                    }
                    break;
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
