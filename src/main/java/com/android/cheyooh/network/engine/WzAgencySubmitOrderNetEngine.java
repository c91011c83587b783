/*
 * Submits an agency order as a POST. The body holds the phone number, name and order id taken from
 * the WzAgencyOrderReq given to the constructor.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.Models.WzAgencyOrderReq;
import com.android.cheyooh.network.resultdata.WzAgencySubmitOrderResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 提交订单
 */
public class WzAgencySubmitOrderNetEngine extends BaseNetEngine {


    private WzAgencyOrderReq req;

    public WzAgencySubmitOrderNetEngine(
            WzAgencyOrderReq req) {
        super();
        // 1 marks this engine as POST, matching the body built in getHttpPostData.
        mHttpMethod = 1;
        this.req = req;
        mResultData = new WzAgencySubmitOrderResultData(getCommand());
    }

    @Override
    protected String getCommand() {
        return "submit_agency_order";
    }

    @Override
    protected String getHttpPostData(Context context){
        StringBuffer buf = new StringBuffer();
        // A null request gives an empty body.
        if(req !=  null){
            // The typed values are URL-encoded (a null one still goes as "null"); orderId comes
            // from the server and is sent as it is.
            try {
                // For example, a name such as a b is sent as a+b, and an ampersand inside it
                // becomes %26.
                buf.append("phoneNumber=").append(URLEncoder.encode(String.valueOf(req.phoneNumber), "UTF-8"));
                buf.append("&name=").append(URLEncoder.encode(String.valueOf(req.name), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported by Java, so this branch is not reached in practice.
                e.printStackTrace();
            }
            buf.append("&orderId=").append(req.orderId);
        }
        return buf.toString();
    }
}
