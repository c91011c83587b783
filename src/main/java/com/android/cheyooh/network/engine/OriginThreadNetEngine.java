/*
 * Fetches the original-post details of a comment under the command child_comments, adding
 * comment_id to the base URL.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.CommontsResultData;

/**
 * 获取评论楼主信息.
 */
public class OriginThreadNetEngine extends BaseNetEngine {
    private String mCommentId;
    
    public OriginThreadNetEngine(String comment_id) {
        mCommentId = comment_id;
        // Unlike its siblings, this constructor never sets mHttpMethod, so the base class's value
        // applies. The result data is named by calling getCommand.
        mResultData = new CommontsResultData(getCommand());
    }


    @Override
    protected String getCommand() {
        return "child_comments";
    }
    
    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        if (url == null) {
            return null;
        }
        // The separator is "&" if a "?" appears after the first character, else "?".
        if(url.indexOf("?")>0){
            url += "&comment_id=" + mCommentId;
        }else{
            url += "?comment_id=" + mCommentId;
        }
        
        return url;
    }

}
