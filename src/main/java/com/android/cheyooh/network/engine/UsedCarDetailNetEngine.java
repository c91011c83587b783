/*
 * Requests the details of one used car by GET. The URL is the base engine's URL plus the car id
 * and the from value given to the constructor, and UsedCarDetailResultData is set as the holder
 * for the response.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.UsedCarDetailResultData;

/**
 * 二手车详情
 */
public class UsedCarDetailNetEngine extends BaseNetEngine {

    private String mCarId;
    private int mFrom;

    public UsedCarDetailNetEngine(String carId, int from) {
        super();
        mHttpMethod = 0;
        mResultData = new UsedCarDetailResultData();

        mCarId = carId;
        mFrom = from;
    }

    @Override
    protected String getCommand() {
        return "uc_car_detail";
    }

    @Override
    public String getHttpUrl(Context context) {

        String url = super.getHttpUrl(context);
        // car_id starts the query with ? when the base URL has none, otherwise it is joined with
        // &; from always follows with &.
        if (url.indexOf("?") > 0) {
            url += "&car_id=" + mCarId;
        } else {
            url += "?car_id=" + mCarId;
        }
        url += "&from=" + mFrom;

        return url;
    }

}
