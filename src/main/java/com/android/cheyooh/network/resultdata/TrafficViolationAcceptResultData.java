/*
 * Reuses SimpleResultData with the expected page type fixed to wzaccept.
 */
package com.android.cheyooh.network.resultdata;

public class TrafficViolationAcceptResultData extends SimpleResultData {

    public TrafficViolationAcceptResultData() {
        super("wzaccept");
    }

}
