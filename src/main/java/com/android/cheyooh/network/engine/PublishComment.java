/*
 * Posts a comment on an information item under the command information_pub_comment. The item id
 * and the URL-encoded text are sent as query parameters.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.PublishCommentResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 发布评论
 */
public class PublishComment extends BaseNetEngine {
    private String mId;

    private String mComment;

    public PublishComment(String id, String comment) {
        mHttpMethod = 0;
        mId = id;
        mComment = comment;
        // getCommand returns a constant, so calling it from the constructor needs no field to be
        // set first.
        mResultData = new PublishCommentResultData(getCommand());
    }

    @Override
    protected String getCommand() {
        return "information_pub_comment";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);

        if (url == null) {
            return null;
        } else {
            try {
                // The encoded text replaces mComment, so after this call the field holds the
                // encoded form. If encoding fails, the trace is printed and the raw text is used.
                mComment = URLEncoder.encode(mComment, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // With an empty id, neither information_id nor content is added, and the base URL is
            // returned unchanged.
            if (!TextUtils.isEmpty(mId)) {
                if (url.indexOf("?") > 0) {
                    url += "&information_id=" + mId;
                    url += "&content=" + mComment;
                } else {
                    url += "?information_id=" + mId;
                    url += "&content=" + mComment;
                }
            }
        }

        return url;
    }
}
