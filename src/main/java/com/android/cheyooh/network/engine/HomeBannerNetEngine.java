/*
 * Fetches the home banners for one city with command "home_banner_v3" over mHttpMethod 0 and
 * parses them into HomeBannerResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.HomeBannerResultData;

public class HomeBannerNetEngine extends BaseNetEngine {

    public HomeBannerNetEngine(String cityCode) {
        mCityCode = cityCode;

        mHttpMethod = 0;
        mResultData = new HomeBannerResultData();
    }

    @Override
    protected String getCommand() {
        return CMD;
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            // The city code is added raw: after '?' when the base URL has no query yet, and after
            // '&' otherwise. A null base URL stays null.
            if (url.indexOf("?") > 0) {
                url += ("&city=" + mCityCode);
            } else {
                url += ("?city=" + mCityCode);
            }
        }

        return url;
    }

    private String mCityCode;

    private static final String CMD = "home_banner_v3";
}
