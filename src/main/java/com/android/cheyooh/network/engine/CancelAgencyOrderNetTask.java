/*
 * Cancels an agency order by sending command "cancel_agency_order" with the order id as the
 * orderId URL parameter; the reply is parsed by SimpleResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.SimpleResultData;

/**
 * 取消代办订单
 */
public class CancelAgencyOrderNetTask extends BaseNetEngine {
    private String orderId;

    public CancelAgencyOrderNetTask(String orderId) {
        super();
        this.orderId = orderId;

        // getCommand returns a constant, so the result data gets the same command name the request
        // uses.
        mResultData = new SimpleResultData(getCommand());
    }

    @Override
    protected String getCommand() {
        return "cancel_agency_order";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            if (url.indexOf("?") > 0) {
                url += ("&orderId=" + orderId);
            } else {
                url += ("?orderId=" + orderId);
            }
        }

        return url;
    }
}
