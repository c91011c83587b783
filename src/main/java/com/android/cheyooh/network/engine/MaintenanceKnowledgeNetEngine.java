/*
 * Requests maintenance knowledge under the command urgency, optionally filtered by brand, and sets
 * the cache time to UPDATE_TIME. getHttpUrl appends brandId to the base URL only when a brand was
 * given.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.engine.NetCacheStrategy.CacheStrategy;
import com.android.cheyooh.network.resultdata.MaintenanceKnowledgeResultData;
import com.android.cheyooh.util.LogUtil;

/**
 * 养护畅卖知识
 * 
 * 
 */
public class MaintenanceKnowledgeNetEngine extends BaseNetEngine{
    /**
     * 3600*24*60 = 5,184,000.
     */
    private static final int UPDATE_TIME = 3600*24*60; //60天
    private String mBrandId;
    public MaintenanceKnowledgeNetEngine() {
        // A null brand means getHttpUrl adds no brandId.
        this(null);
    }

    /**
     * 养护畅卖知识接口
     */
    public MaintenanceKnowledgeNetEngine(String brandId) {
        mHttpMethod = 0;
        mBrandId = brandId;
        mResultData = new MaintenanceKnowledgeResultData();
        // setCacheTime applies to the strategy just assigned here, so it must follow this
        // assignment.
        mCacheStrategy = new CacheStrategy(true);
        mCacheStrategy.setCacheTime(UPDATE_TIME);
    }

    @Override
    protected String getCommand() {
        return "urgency";
    }
    
    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        // The URL is logged before the null check, so a null URL is logged as well.
        LogUtil.e("test----", "url="+url);
        if (url == null) {
            return null;
        }

        if(mBrandId != null){
            // "&" is used when a "?" appears after the first character; otherwise "?" starts the
            // query.
            if(url.indexOf("?")>0){
                url += "&brandId=" + mBrandId;
            }else{
                url += "?brandId=" + mBrandId;
            }
        }
        return url;
    }
}
