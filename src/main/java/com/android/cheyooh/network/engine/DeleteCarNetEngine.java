/*
 * Deletes a saved car, identified by its plate number, with command "delete_car" and reads the
 * reply through SimpleResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.SimpleResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeleteCarNetEngine extends BaseNetEngine {
    
    public DeleteCarNetEngine(String lpn){
        mLpn = lpn;
        
        mResultData = new SimpleResultData(getCommand());
    }

    @Override
    protected String getCommand() {
        return "delete_car";
    }
    
    @Override
    protected String getHttpUrl(Context context){
        String url = super.getHttpUrl(context);
        
        try {
            // The plate is UTF-8 encoded before appendUrlParam adds it under key "lpn"; if
            // encoding throws, the base URL is returned unchanged.
            url = appendUrlParam(url, "lpn", URLEncoder.encode(mLpn, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        return url;
    }
    
    private String mLpn;
}
