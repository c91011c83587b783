/*
 * Makes every direct child a tab. On attach, the children are collected into mViewList with this
 * layout as their click listener, and a click selects the clicked child and unselects all others.
 * mIndex holds the current tab: a click reports onTabChange only when a listener is set and the
 * index differs, and mIndex changes only then, while setCurTab always reports. mViewList exists
 * only between attach and detach.
 */
package com.android.cheyooh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签栏控件：子视图作为标签，点击时切换选中状态并通知 OnTabChangeListener
 */
public class TabbarLayout extends LinearLayout implements View.OnClickListener {

    /**
     * -1 means no tab chosen; calling setCurTab before attach lets initChildView mark that child
     * selected.
     */
    private int mIndex = -1;
    private OnTabChangeListener mListener;

    private List<View> mViewList;

    public interface OnTabChangeListener {
        public abstract void onTabChange(View view, int index);
    }

    public TabbarLayout(Context context) {
        this(context, null);
    }

    public TabbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initChildView() {
        int count = getChildCount();
        if (mViewList != null) {
            mViewList.clear();
            mViewList = null;
        }
        mViewList = new ArrayList<View>();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            // Only the stored tab is marked selected here; other children keep whatever state they
            // already had.
            if (mIndex == i) {
                childView.setSelected(true);
            }
            mViewList.add(childView);
            childView.setOnClickListener(this);
        }
    }

    private void clearSelected(View selectedView) {
        selectedView.setSelected(true);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != selectedView) {
                view.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        clearSelected(v);
        int index = mViewList.indexOf(v);
        if (mListener != null) {
            // Without a listener, mIndex is not updated on click, so a listener set later compares
            // against the older index.
            if (mIndex != index) {
                mListener.onTabChange(v, index);
                mIndex = index;
            }
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener l) {
        mListener = l;
    }

    @Override
    protected void onAttachedToWindow() {
        initChildView();
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        mViewList.clear();
        mViewList = null;
        super.onDetachedFromWindow();
    }

    public void setCurTab(int index) {
        // mIndex is set before selecting, and the listener is notified even when the index is
        // already current.
        this.mIndex = index;
        View childView = getChildAt(index);
        clearSelected(childView);
        if (mListener != null) {
            mListener.onTabChange(childView, index);
        }
    }
}
