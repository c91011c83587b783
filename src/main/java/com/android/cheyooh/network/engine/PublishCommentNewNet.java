/*
 * Posts a comment under a command chosen by the caller. The command decides whether the id names
 * an information item or a parent comment. getHttpUrl encodes the text and appends both values as
 * query parameters.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.PublishCommentNewResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 发布评论
 */
public class PublishCommentNewNet extends BaseNetEngine {
    private String mId;

    private String mComment;
    private String mCommand;

    public PublishCommentNewNet(String id, String comment, String cmd) {
        mHttpMethod = 0;
        mId = id;
        mComment = comment;
        mCommand = cmd;
        // mCommand is assigned before this line, so the result data is named after the caller's
        // command.
        mResultData = new PublishCommentNewResultData(mCommand);
    }

    @Override
    protected String getCommand() {
        return mCommand;
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);

        if (url == null) {
            return null;
        } else {
            try {
                mComment = URLEncoder.encode(mComment, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Only the exact command information_pub_comment_new maps to information_id. Any other
            // command maps to father_comment_id.
            String id_type = mCommand.equals("information_pub_comment_new")?"information_id":"father_comment_id";
            // With an empty id, neither the id nor content is added, and the base URL is returned
            // unchanged.
            if (!TextUtils.isEmpty(mId)) {
                if (url.indexOf("?") > 0) {
                    url += "&"+id_type+"=" + mId;
                    url += "&content=" + mComment;
                } else {
                    url += "?"+id_type+"=" + mId;
                    url += "&content=" + mComment;
                }
            }
        }

        return url;
    }
}
