/*
 * Fetches the illegal ranking for a city with command "illegal_sort". It runs through the
 * timestamp and cache logic of BaseTimestampNetEngine, using a cache strategy built from the
 * command name.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.engine.NetCacheStrategy.CacheStrategy;
import com.android.cheyooh.network.resultdata.IllegalRankResultData;

public class IllegalSortNetEngine extends BaseTimestampNetEngine {

    public IllegalSortNetEngine(Context context, String cityCode) {
        mCityCode = cityCode;

        String cmd = getCommand();
        mResultData = new IllegalRankResultData(context, cmd);
        // Set here because getNetData throws when no cache strategy exists.
        setCacheStrategy(new CacheStrategy(cmd));
    }

    @Override
    protected String getCommand() {
        return "illegal_sort";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            if (url.indexOf("?") > 0) {
                // The URL from super already carries the timestamp, so cityCode normally follows
                // with '&', as in "&timestamp=0&cityCode=X".
                url += ("&cityCode=" + mCityCode);
            } else {
                url += ("?cityCode=" + mCityCode);
            }
        }

        return url;
    }

    private String mCityCode;
}
