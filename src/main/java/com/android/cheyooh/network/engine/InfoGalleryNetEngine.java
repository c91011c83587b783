/*
 * Fetches the gallery of one information item with command "information_gallery" over mHttpMethod
 * 0 and parses it into GalleryResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.GalleryResultData;

public class InfoGalleryNetEngine extends BaseNetEngine {

    public InfoGalleryNetEngine(String id) {
        mHttpMethod = 0;
        mResultData = new GalleryResultData(COMMAND);

        mInfoId = id;
    }

    @Override
    protected String getCommand() {
        return COMMAND;
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            // information_id is added only for a non-empty id, after '?' or '&' depending on
            // whether the base URL already has a query.
            if (!TextUtils.isEmpty(mInfoId)) {
                if (url.indexOf("?") > 0) {
                    url += ("&information_id=" + mInfoId);
                } else {
                    url += ("?information_id=" + mInfoId);
                }
            }
        }

        return url;
    }

    private String mInfoId;

    /**
     * One constant feeds both the result data and getCommand, which keeps the two names equal.
     */
    private static final String COMMAND = "information_gallery";
}
