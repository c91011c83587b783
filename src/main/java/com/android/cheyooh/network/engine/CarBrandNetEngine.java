/*
 * Fetches car brand data with command "carbrand" over mHttpMethod 0, optionally passing one brand
 * id, and parses the reply into CarBrandResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.CarBrandResultData;

public class CarBrandNetEngine extends BaseNetEngine {

    public CarBrandNetEngine(String brandId) {
        mHttpMethod = 0;
        mResultData = new CarBrandResultData();
        mBrandId = brandId;
    }

    @Override
    protected String getCommand() {
        return "carbrand";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            // A null or empty brand id sends the request with no brandid parameter; otherwise an
            // id such as "12" adds "brandid=12" after '?' or '&'.
            if (!TextUtils.isEmpty(mBrandId)) {
                if (url.indexOf("?") > 0) {
                    url += ("&brandid=" + mBrandId);
                } else {
                    url += ("?brandid=" + mBrandId);
                }
            }
        }

        return url;
    }

    private String mBrandId;
}
