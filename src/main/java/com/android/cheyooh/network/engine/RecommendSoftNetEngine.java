/*
 * Fetches one page of recommended software under the command pub_recommend_soft, appending
 * pageIndex with "?" or "&" depending on whether the base URL already has a query.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.RecommendSoftResultData;

/**
 * 推荐软件
 */
public class RecommendSoftNetEngine extends BaseNetEngine {
    /**
     * Always overwritten by the constructor's argument and sent verbatim.
     */
    private int mPageIndex = 0;
    public RecommendSoftNetEngine(int pageIndex) {
    	mPageIndex = pageIndex;
        mHttpMethod = 0;
        mResultData = new RecommendSoftResultData();
    }

	@Override
	protected String getCommand() {
		return "pub_recommend_soft";
	}

	@Override
	 protected String getHttpUrl(Context context) {
		 String url = super.getHttpUrl(context);
		 if (url == null) {
			return null;
		}
		if(url.indexOf("?")>0){
        	url += "&pageIndex=" + (mPageIndex);
        }else{
        	url += "?pageIndex=" + (mPageIndex);
        }
		 return url;
	}
}
