/*
 * Stacks the sub-comment floors of one comment vertically. Each floor is built by the
 * SubCommentsViewFactory and forwards taps to the CommentViewClickListener with its comment id,
 * parent id and name. Both the factory and the sub-comment list must be set before init() builds
 * all the floors at once. When folding applies, the middle floors are added hidden and remembered
 * in mHideViews, and a row after the first floor reveals them all and then hides itself.
 */
package com.android.cheyooh.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cheyooh.Models.SubCommontsModel;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.interfaces.CommentViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-comment floors under a comment, one view per floor from the factory. Unless the floors
 * are to be extended, more than FOLD_LIMIT floors show only the first and the last, with a row
 * that unfolds the hidden ones.
 */
public class FloorView extends LinearLayout {

    private static final int FOLD_LIMIT = 3;

    private SubCommentsViewFactory mFactory;
    private CommentViewClickListener mListener;
    private boolean mNeedExtendSubFloor;
    private List<SubCommontsModel> mSubCommonts;
    private final List<View> mHideViews = new ArrayList<View>();

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSubCommontsViewFactory(SubCommentsViewFactory factory) {
        mFactory = factory;
    }

    public void setCommontClickListener(CommentViewClickListener listener) {
        mListener = listener;
    }

    public void setNeedExtendSubFloor(boolean needExtend) {
        mNeedExtendSubFloor = needExtend;
    }

    public void setSubCommonts(List<SubCommontsModel> subCommonts) {
        mSubCommonts = subCommonts;
    }

    /**
     * init does not empty mHideViews, so a caller reusing this view for another comment clears it
     * first.
     */
    public void clearHideViews() {
        mHideViews.clear();
    }

    public void init() {
        int count = mSubCommonts.size();
        // Folding starts at four floors because FOLD_LIMIT is 3. A count of 3 shows every floor,
        // while a count of 5 folds unless extension was requested.
        boolean fold = !mNeedExtendSubFloor && count > FOLD_LIMIT;
        for (int i = 0; i < count; i++) {
            final SubCommontsModel sub = mSubCommonts.get(i);
            View floor = mFactory.buildSubCommentView(getContext(), sub);
            floor.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after init still receives the
                    // clicks.
                    if (mListener != null) {
                        mListener.onSubCommentClick(sub.getCommentId(), sub.getFatherInfoId(),
                                sub.getName());
                    }
                }
            });
            // Middle floors are added but hidden. With a count of 5, indices 1, 2 and 3 go GONE
            // and into mHideViews, while 0 and 4 stay visible.
            if (fold && i > 0 && i < count - 1) {
                floor.setVisibility(View.GONE);
                mHideViews.add(floor);
            }
            addView(floor);
            // The unfold row sits right after the first floor and states the hidden count, count -
            // 2, which is 3 for 5 floors.
            if (fold && i == 0) {
                addView(buildUnfoldView(count - 2));
            }
        }
    }

    private View buildUnfoldView(int hidden) {
        final TextView unfold = new TextView(getContext());
        unfold.setText(getContext().getString(R.string.show_hidden_floors, hidden));
        unfold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                for (View view : mHideViews) {
                    view.setVisibility(View.VISIBLE);
                }
                // Clearing the list drops the references once the floors are shown.
                mHideViews.clear();
                unfold.setVisibility(View.GONE);
            }
        });
        return unfold;
    }
}
