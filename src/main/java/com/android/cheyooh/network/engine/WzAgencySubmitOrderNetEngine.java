package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.Models.WzAgencyOrderReq;
import com.android.cheyooh.network.resultdata.WzAgencySubmitOrderResultData;

/**
 * 提交订单
 */
public class WzAgencySubmitOrderNetEngine extends BaseNetEngine {


    private WzAgencyOrderReq req;

    public WzAgencySubmitOrderNetEngine(
            WzAgencyOrderReq req) {
        super();
        // Order fields are posted in the form body.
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
        // A null request posts an empty body rather than failing.
        if(req !=  null){
            // Values are not URL-encoded, so a name holding "&" or "=" would break the form
            // fields.
            buf.append("phoneNumber=").append(req.phoneNumber);
            buf.append("&name=").append(req.name);
            buf.append("&orderId=").append(req.orderId);
        }
        return buf.toString();
    }
}
