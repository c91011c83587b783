/*
 * Lists the user's orders under the command order_list, filtered by the status given to the
 * constructor, which goes into the URL as order_status.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.OrderResultData;

/**
 * 我的订单
 * 
 * 
 */
public class OrderNetEngine extends BaseNetEngine{
    
    private String mStatus;
    public OrderNetEngine(String status) {
        mStatus = status;
        mHttpMethod = 0;
        mResultData = new OrderResultData();
    }

    @Override
    protected String getCommand() {
        return "order_list";
    }
    
    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        
        if (url == null) {
            return null;
        }
        // The separator is "&" if a "?" appears after the first character, else "?".
        if(url.indexOf("?")>0){
            url += "&order_status=" + mStatus;
        }else{
            url += "?order_status=" + mStatus;
        }
        return url;
    }
}
