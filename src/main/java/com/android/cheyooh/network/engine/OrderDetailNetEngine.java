/*
 * Fetches one order's details under the command order_detail by adding the order number given to
 * the constructor to the base URL.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.OrderDetailResultData;

/**
 * 订单详情
 * 
 */
public class OrderDetailNetEngine extends BaseNetEngine{

    private String mOrderNo;
    
    public OrderDetailNetEngine(String orderNo) {
        mOrderNo = orderNo;
        mHttpMethod = 0;
        mResultData = new OrderDetailResultData();
    }

    @Override
    protected String getCommand() {
        return "order_detail";
    }
    
    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        
        if (url == null) {
            return null;
        }
        // "&order_num=" is used when a "?" appears after the first character. Otherwise
        // "?order_num=" starts the query.
        if(url.indexOf("?")>0){
            url += "&order_num=" + mOrderNo;
        }else{
            url += "?order_num=" + mOrderNo;
        }
        return url;
    }
}
