/*
 * Fetches one information article with command "information_detail" over mHttpMethod 0 and parses
 * it into InfoDetailResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.InfoDetailResultData;

public class InfoDetailNetEngine extends BaseNetEngine {

    public InfoDetailNetEngine(String id) {
        mHttpMethod = 0;
        mResultData = new InfoDetailResultData();

        mInfoId = id;
    }

    @Override
    protected String getCommand() {
        return "information_detail";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            // An empty id adds no parameters at all. Otherwise id and page_type=autoloadnext are
            // added together, for example "?id=5&page_type=autoloadnext" when the base URL had no
            // query.
            if (!TextUtils.isEmpty(mInfoId)) {
                if (url.indexOf("?") > 0) {
                    url += ("&id=" + mInfoId);
                    url += "&page_type=autoloadnext";
                } else {
                    url += ("?id=" + mInfoId);
                    url += "&page_type=autoloadnext";
                }
            }
        }

        return url;
    }

    private String mInfoId;
}
