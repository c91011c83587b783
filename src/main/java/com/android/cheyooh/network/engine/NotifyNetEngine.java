/*
 * Sends a read notice for one or more messages under the command notify. getHttpUrl joins the
 * stored ids with commas into a single msgid parameter.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.SimpleResultData;

/**
 * 发送消息读取通知
 */
public class NotifyNetEngine extends BaseNetEngine {
    private String[] mMsgIds;
    
    public NotifyNetEngine(String[] msgId) {
        mHttpMethod = 0;
        mResultData = new SimpleResultData("notify");
        mMsgIds = msgId;
    }

    @Override
    protected String getCommand() {
        return "notify";
    }
    
    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        
        if (url == null) {
            return null;
        }
        String param = "";
        // Every id except the last gets a trailing comma, and the last one is appended alone. So
        // {"a","b","c"} gives msgid=a,b,c and {"a"} gives msgid=a.
        for(int i=0; i<mMsgIds.length-1; i++){
            param += mMsgIds[i] + ",";
        }
        param += mMsgIds[mMsgIds.length-1];

        url += "&msgid=" + param;
        
        return url;
    }

}
