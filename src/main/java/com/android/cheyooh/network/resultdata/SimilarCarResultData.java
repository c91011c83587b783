/*
 * Reuses UsedCarResultData parsing for replies with page type uc_similar_car.
 */
package com.android.cheyooh.network.resultdata;

public class SimilarCarResultData extends UsedCarResultData {

    public SimilarCarResultData(){
        mExpectPageType = "uc_similar_car";
    }
}
