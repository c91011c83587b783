/*
 * Fetches the insurance link under the command auto_insurance_url, adds nothing beyond the base
 * URL, and parses the reply with InsuranceEstimateResultData.
 */
package com.android.cheyooh.network.engine;

import com.android.cheyooh.network.resultdata.InsuranceEstimateResultData;

/**
 * 保险试算
 */
public class InsuranceUrlNetEngine extends BaseNetEngine {

    /**
     * 获取保险链接
     */
    public InsuranceUrlNetEngine() {
        mHttpMethod = 0;
        mResultData = new InsuranceEstimateResultData();
    }

    @Override
    protected String getCommand() {
        return "auto_insurance_url";
    }
}
