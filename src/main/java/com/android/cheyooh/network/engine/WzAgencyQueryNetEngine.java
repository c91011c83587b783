/*
 * Looks up agency information for one request id by GET. requestid is added to the base URL
 * through a StringBuffer, and the result data is built with this engine's command.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.WzAgencyQueryResultData;

/**
 * 按 requestid 查询代办信息
 */
public class WzAgencyQueryNetEngine extends BaseNetEngine {

    private static final String TAG = WzAgencyQueryNetEngine.class.getSimpleName();

    private String requestid;

    public WzAgencyQueryNetEngine(String requestId) {
        super();

        mHttpMethod = 0;
        requestid = requestId;

        mResultData = new WzAgencyQueryResultData(getCommand());
    }

    @Override
    protected String getCommand() {
        return "wz_agency";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);

        // An empty or null base URL makes this method return null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        StringBuffer buf = new StringBuffer(url);
        // The separator is chosen first: & when the base URL already has a query after position 0,
        // otherwise ?. For example, a base ending in ?m=wz_agency gets &requestid=42 appended for
        // the id 42.
        if (url.indexOf("?") > 0) {
            buf.append("&");
        } else {
            buf.append("?");
        }
        // The request id is appended unencoded.
        buf.append("requestid=").append(requestid);

        return buf.toString();
    }
}
