/*
 * Fetches one page of hot-recommended used cars for a city with command "uc_hotrecommand" and
 * parses it into HotRecommendUsedCarResultData; the caller supplies the cache strategy.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.engine.NetCacheStrategy.CacheStrategy;
import com.android.cheyooh.network.resultdata.HotRecommendUsedCarResultData;

public class HotRecommendUsedCarNetEngine extends BaseNetEngine {

    public HotRecommendUsedCarNetEngine(int pageIndex, String cityId,
            CacheStrategy cs) {
        mPageIndex = pageIndex;
        mCityId = cityId;
        // Stored as given; it may be null.
        mCacheStrategy = cs;

        mHttpMethod = 0;
        mResultData = new HotRecommendUsedCarResultData();
    }

    @Override
    protected String getCommand() {
        return "uc_hotrecommand";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            if (url.indexOf("?") > 0) {
                url += ("&cityId=" + mCityId);
            } else {
                url += ("?cityId=" + mCityId);
            }
            // After cityId the URL always holds a query, so pageIndex is joined with '&'; for
            // example, base "a", city "5" and page 2 give "a?cityId=5&pageIndex=2".
            url += ("&pageIndex=" + mPageIndex);
        }

        return url;
    }

    private String mCityId = null;

    private int mPageIndex = 0;
}
