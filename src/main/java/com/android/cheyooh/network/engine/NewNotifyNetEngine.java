/*
 * Asks for unread notifications under the command has_notify_v3. getHttpUrl adds the timestamp
 * stored for the information feed's command and a login flag, so the request depends on state
 * saved elsewhere in the app.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.network.resultdata.NewNotifyResultData;
import com.android.cheyooh.util.PrefTools;

/**
 * 获取未读的评论信息.
 */
public class NewNotifyNetEngine extends BaseNetEngine {
    
    public NewNotifyNetEngine() {
        mHttpMethod = 0;
        mResultData = new NewNotifyResultData(getCommand());
    }

    @Override
    protected String getCommand() {
        return "has_notify_v3";
    }
    
    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        
        // For a null or empty base URL this returns null. Otherwise both timestamp and isLogined
        // are always appended, with isLogined=1 when logged in and 0 otherwise.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        //时间戳
        url += "&timestamp=" + PrefTools.getTimestamp(context, InformationNetEngine.COMMAND);
      //是否登陆标识
        url += "&isLogined=" + (UserInfo.isLogin(context) ? 1 : 0);
        
        return url;
    }
}
