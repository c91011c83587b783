/*
 * Result for the channel_stats page type: parseData only logs the stream and returns the base
 * class's verdict, reading no elements of its own.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Log;

import java.io.InputStream;

public class ChannelStatsResultData extends BaseResultData {

    private static final String TAG = ChannelStatsResultData.class.getSimpleName();

    public ChannelStatsResultData() {
        mExpectPageType = "channel_stats";
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        Log.i(TAG, "ChannelStatsResultData parseData" + dataInput);
        return super.parseData(dataInput);
    }

}
