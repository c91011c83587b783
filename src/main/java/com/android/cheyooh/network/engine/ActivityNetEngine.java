/*
 * Engine for the home_bottom_banner2 command, using method code 0 and an ActivityResultData as its
 * result holder.
 */
package com.android.cheyooh.network.engine;

import com.android.cheyooh.network.resultdata.ActivityResultData;

public class ActivityNetEngine extends BaseNetEngine {
    private static final String CMD = "home_bottom_banner2";
    public ActivityNetEngine() {
        mHttpMethod = 0;
        mResultData = new ActivityResultData();
    }
    @Override
    protected String getCommand() {
        return CMD;
    }

}
