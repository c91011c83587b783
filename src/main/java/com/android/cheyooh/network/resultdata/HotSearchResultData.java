/*
 * Same parsing as UsedCarResultData, expecting the uc_hotsearch page type instead.
 */
package com.android.cheyooh.network.resultdata;

/**
 * 返回结果
 *
 */
public class HotSearchResultData extends UsedCarResultData {
    public HotSearchResultData() {
        mExpectPageType = "uc_hotsearch";
    }
}
