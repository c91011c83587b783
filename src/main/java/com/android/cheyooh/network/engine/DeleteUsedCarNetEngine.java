/*
 * Deletes a used-car listing by id with command "uc_deletecar" over mHttpMethod 0 and parses the
 * reply with SimpleResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.SimpleResultData;

// 删除二手车
public class DeleteUsedCarNetEngine extends BaseNetEngine {

    public DeleteUsedCarNetEngine(String carId) {
        mHttpMethod = 0;
        mCarId = carId;

        mResultData = new SimpleResultData(getCommand());
    }

    @Override
    protected String getCommand() {
        return "uc_deletecar";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            // car_id follows '?' when the base URL has no query yet, and '&' otherwise; a null
            // base URL is returned as null.
            if (url.indexOf("?") > 0) {
                url += ("&car_id=" + mCarId);
            } else {
                url += ("?car_id=" + mCarId);
            }
        }

        return url;
    }

    private String mCarId;
}
