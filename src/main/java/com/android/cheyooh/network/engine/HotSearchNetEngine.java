/*
 * Fetches the used-car hot search list with command "uc_hotsearch" over mHttpMethod 0, with no
 * extra parameters.
 */
package com.android.cheyooh.network.engine;

import com.android.cheyooh.network.resultdata.HotSearchResultData;

public class HotSearchNetEngine extends BaseNetEngine {

    public HotSearchNetEngine() {
        mHttpMethod = 0;
        mResultData = new HotSearchResultData();
    }

    @Override
    protected String getCommand() {
        return "uc_hotsearch";
    }

}
