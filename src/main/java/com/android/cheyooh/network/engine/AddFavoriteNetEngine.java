/*
 * Requests the user_collect_add command for one item by adding type and id to BaseNetEngine's URL.
 * The TYPE_ constants are values for the type argument, and a SimpleResultData receives the reply.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.SimpleResultData;

public class AddFavoriteNetEngine extends BaseNetEngine {
    private final static String COMMAND = "user_collect_add";
    public static final String TYPE_FORUM = "bbs_forum";
    public static final String TYPE_POST = "bbs_thread";
    public static final String TYPE_CARBRAND = "cartype";
    public static final String TYPE_INFORMATION = "information";
    private String mType;
    private String mId;
    
    public AddFavoriteNetEngine(String type, String id) {
        mHttpMethod = 0;
        mResultData = new SimpleResultData(COMMAND);
        mType = type;
        mId = id;
    }
    @Override
    protected String getCommand() {
        return COMMAND;
    }
    
    @Override
    protected String getHttpUrl(Context context) {
        // An empty or null base URL yields null. Otherwise both pairs are joined with "&", so the
        // base must already carry a query.
        String url = super.getHttpUrl(context);
        if (TextUtils.isEmpty(url)) {
            url = null;
        } else {
            url += "&type=" + mType;
            url += "&id=" + mId;
        }
        return url;
    }
}
