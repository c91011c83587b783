/*
 * The header view is measured and laid out along with the list, and configureHeaderView asks the
 * adapter for the state of a position. When that state is not gone, the adapter fills the header
 * and it moves up by its overlap with the first row. dispatchDraw paints the header after the
 * rows, so it sits on top. The header stays hidden until a layout pass or a configureHeaderView
 * call sets mHeaderVisible.
 */
package com.android.cheyooh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list that draws a header view pinned over its top, filled by the adapter for the first
 * visible row; the next header pushes it up and out.
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        /**
         * 0 gone, 1 pinned at the top, 2 pushed up by the next row's header.
         */
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    private boolean mHeaderVisible;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for an adapter that does not implement
        // PinnedHeaderAdapter; a null adapter passes and keeps the header unconfigured.
        mAdapter = (PinnedHeaderAdapter) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderView.getMeasuredWidth(), mHeaderView.getMeasuredHeight());
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        int state = mAdapter.getPinnedHeaderState(position);
        mHeaderVisible = state != 0;
        if (!mHeaderVisible) {
            return;
        }
        int height = mHeaderView.getMeasuredHeight();
        int y = 0;
        View first = getChildAt(0);
        // Only in the pushed state, and only while the first child's bottom is above the header's
        // height, does the header shift up: with height 40 and a first bottom of 25, y becomes
        // -15.
        if (state == 2 && first != null && first.getBottom() < height) {
            y = first.getBottom() - height;
        }
        // Alpha follows the visible part of the header: height 40 and y -15 give 255 * 25 / 40 =
        // 159; a zero height gets full alpha rather than a division by zero.
        mAdapter.configurePinnedHeader(mHeaderView, position, height == 0 ? MAX_ALPHA : MAX_ALPHA * (height + y) / height);
        if (mHeaderView.getTop() != y) {
            mHeaderView.layout(0, y, mHeaderView.getMeasuredWidth(), height + y);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
