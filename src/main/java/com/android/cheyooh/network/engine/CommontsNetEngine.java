/*
 * Fetches one page of comments for an information item with command "info_comments" and parses it
 * into CommontsResultData. setPageIndex changes the page on the same engine, and getHttpUrl reads
 * the current value each time it builds a URL.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.CommontsResultData;

public class CommontsNetEngine extends BaseNetEngine{
    
    public CommontsNetEngine(String id, int pageIndex){
        mInfoId = id;
        mPageIndex = pageIndex;
        
        mResultData = new CommontsResultData(getCommand());
    }
    
    public void setPageIndex(int pageIndex){
        mPageIndex = pageIndex;
    }
    
    @Override
    protected String getCommand() {
        return "info_comments";
    }
    
    @Override
    protected String getHttpUrl(Context context){
        String url = super.getHttpUrl(context);
        if (url == null) {
            url = null;
        } else {
            if (url.indexOf("?") > 0) {
                // Both parameters are always added; for example, id "7" and page 2 give
                // "&info_id=7&pageIndex=2".
                url += ("&info_id=" + mInfoId + "&pageIndex=" + mPageIndex);
            } else {
                url += ("?info_id=" + mInfoId + "&pageIndex=" + mPageIndex);
            }
        }

        return url;
    }
    
    private String mInfoId;
    private int mPageIndex;
}
