/*
 * Fetches illegal points near a coordinate with command "near_illegal_point". setLat and setLng
 * update the position used by the next URL that is built.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.IllegalPointResultData;

public class IllegalPointNetEngine extends BaseNetEngine {

    private String lng;
    private String lat;

    public IllegalPointNetEngine(String lng, String lat) {
        super();
        this.lng = lng;
        this.lat = lat;
        mResultData = new IllegalPointResultData(getCommand());
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    protected String getCommand() {
        return "near_illegal_point";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            // Without a base URL, no coordinates are added.
            return null;
        }

        String longitude = "&longitude=";
        String latitude = "&latitude=";

        if (url.indexOf("?") > 0) {
            url += (longitude + lng + latitude + lat);
        } else {
            // substring(1) drops the leading '&' so the first parameter follows '?'; for example,
            // lng "113.2" and lat "23.1" give "?longitude=113.2&latitude=23.1".
            url += ("?" + longitude.substring(1) + lng + latitude + lat);
        }

        return url;
    }
}
