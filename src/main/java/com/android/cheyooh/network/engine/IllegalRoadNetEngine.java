/*
 * Fetches roads near a coordinate with command "near_illegal_road" and parses them into
 * IllegalRoadResultData. setLat and setLng change the position used by the next URL that is built.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.IllegalRoadResultData;

public class IllegalRoadNetEngine extends BaseNetEngine {

    private String lng;
    private String lat;

    public IllegalRoadNetEngine(String lng, String lat) {
        super();
        this.lng = lng;
        this.lat = lat;
        mResultData = new IllegalRoadResultData(getCommand());
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    protected String getCommand() {
        return "near_illegal_road";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);

        if (url == null) {
            url = null;
        } else {
            String longitude = "&longitude=";
            String latitude = "&latitude=";

            if (url.indexOf("?") > 0) {
                url += (longitude + lng + latitude + lat);
            } else {
                // Removing the '&' from longitude puts it right after '?', giving
                // "?longitude=1&latitude=2" for lng "1" and lat "2"; with an existing query, both
                // parameters keep their '&'.
                url += ("?" + longitude.substring(1) + lng + latitude + lat);
            }
        }

        return url;
    }
}
