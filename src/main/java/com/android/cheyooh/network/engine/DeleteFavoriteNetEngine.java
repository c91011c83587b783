/*
 * Removes one favorite with command "user_delete_collect", identified by a kind and an id sent in
 * the URL. The TYPE_ constants are the kind values that callers pass in.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.SimpleResultData;

public class DeleteFavoriteNetEngine extends BaseNetEngine {

    public static final String TYPE_CARBRAND = "cartype";

    public static final String TYPE_INFORMATION = "information";

    public static final String TYPE_POST = "bbs_thread";

    public static final String TYPE_FORUM = "bbs_forum";

    public DeleteFavoriteNetEngine(String type, String id) {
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
        String url = super.getHttpUrl(context);
        if (TextUtils.isEmpty(url)) {
            url = null;
        } else {
            // type and id are joined with '&' and are not encoded; for example, TYPE_POST and "9"
            // add "&type=bbs_thread&id=9".
            url += "&type=";
            url += mType;
            url += "&id=";
            url += mId;
        }

        return url;
    }

    private String mType;

    private String mId;

    /**
     * Shared by the constructor and getCommand, so both use the same command name.
     */
    private static final String COMMAND = "user_delete_collect";
}
