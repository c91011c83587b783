/*
 * Reuses UsedCarResultData parsing for replies with page type uc_searchresult.
 */
package com.android.cheyooh.network.resultdata;

public class SearchResultData extends UsedCarResultData {

    public SearchResultData(){
        mExpectPageType = "uc_searchresult";
    }
}
