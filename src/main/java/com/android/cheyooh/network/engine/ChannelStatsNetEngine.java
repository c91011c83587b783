/*
 * Reports a usage statistic with command "channel_stats", sending the device IMEI, an event type
 * and, for car events, the plate number, all as URL parameters. The IMEI is read once, when the
 * engine is built. The one-argument constructor reports USER_COUNT with no plate.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.ChannelStatsResultData;
import com.android.cheyooh.util.NetTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChannelStatsNetEngine extends BaseNetEngine {
    /**
     * 用户数统计
     */
    public static final int USER_COUNT = 0;
    /**
     * 用户添加车辆统计
     */
    public static final int ADD_CAR = 1;
    /**
     * 用户成功查询到非0违章统计
     */
    public static final int CAR_QUERY_SUCCESS = 2;

    private String imei;
    /**
     * 0:用户数统计 1:用户添加车辆统计<br>
     * 2:用户成功查询到非0违章统计
     */
    private int type = 0;
    /**
     * 车牌号
     */
    private String lpn;

    public ChannelStatsNetEngine(Context context) {
        super();
        imei = NetTools.getIMEI(context);
        mResultData = new ChannelStatsResultData();
    }

    public ChannelStatsNetEngine(Context context, int type, String lpn) {
        super();
        mResultData = new ChannelStatsResultData();
        imei = NetTools.getIMEI(context);
        this.type = type;
        this.lpn = lpn;
    }

    @Override
    protected String getCommand() {
        return "channel_stats";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            StringBuffer buffer = new StringBuffer(url);

            // A '?' starts the query unless the base URL already has one after its first
            // character; in that case '&' joins the new parameters.
            if (url.indexOf("?") > 0) {
                buffer.append("&");
            } else {
                buffer.append("?");
            }

            // Example: type 1 with plate "A1" appends "imei=<imei>&type=1&lpn=A1" after the
            // separator.
            buffer.append("imei=").append(imei);
            buffer.append("&type=").append(type);
            // USER_COUNT adds nothing more, and neither does any other unlisted value. ADD_CAR and
            // CAR_QUERY_SUCCESS share one case that adds the UTF-8 encoded plate.
            switch (type) {
                case ADD_CAR:
                case CAR_QUERY_SUCCESS:
                    try {
                        buffer.append("&lpn=").append(URLEncoder.encode(lpn, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            url = buffer.toString();
        }

        return url;
    }
}
