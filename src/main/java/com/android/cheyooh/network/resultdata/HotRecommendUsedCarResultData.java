/*
 * Inherits all parsing from UsedCarResultData and only sets the expected page type.
 */
package com.android.cheyooh.network.resultdata;

public class HotRecommendUsedCarResultData extends UsedCarResultData {

    public HotRecommendUsedCarResultData() {
        mExpectPageType = "uc_hotrecommand";
    }

}
