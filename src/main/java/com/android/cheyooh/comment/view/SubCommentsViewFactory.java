/*
 * Builds one floor as a vertical pair of text views: a heading line and, beneath it, the
 * sub-comment's content.
 */
package com.android.cheyooh.comment.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cheyooh.Models.SubCommontsModel;
import com.android.cheyooh.guangzhou.R;

/**
 * Builds the view of one sub-comment floor: who wrote it (and to whom), when, its likes and its
 * text.
 */
public class SubCommentsViewFactory {

    public View buildSubCommentView(Context context, SubCommontsModel model) {
        LinearLayout floor = new LinearLayout(context);
        floor.setOrientation(LinearLayout.VERTICAL);

        // A null name becomes empty, so the reply_to format and the StringBuilder always get a
        // string.
        String name = model.getName() == null ? "" : model.getName();
        if (!TextUtils.isEmpty(model.getBeReplyName())) {
            name = context.getString(R.string.reply_to, name, model.getBeReplyName());
        }
        StringBuilder head = new StringBuilder(name);
        // Time and like count are appended only when non-empty, each after two spaces. A floor
        // with a name, no time and a like count of "5" reads as the name, two spaces, then 5.
        for (String part : new String[] { model.getTime(), model.getLikeNum() }) {
            if (!TextUtils.isEmpty(part)) {
                head.append("  ").append(part);
            }
        }
        TextView headView = new TextView(context);
        headView.setText(head);
        floor.addView(headView);

        TextView contentView = new TextView(context);
        contentView.setText(model.getContent());
        floor.addView(contentView);
        return floor;
    }
}
