/*
 * Builds its three children in code: a back button that reports clicks to the listener, a title
 * TextView that takes the leftover width, and an empty horizontal LinearLayout for navigation. The
 * show methods switch between VISIBLE and GONE, so a hidden part gives its width to the title.
 */
package com.android.cheyooh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;

/**
 * A screen's title bar: a back button, the title and a right-hand navigation area.
 */
public class TitleBarLayout extends LinearLayout {

    public interface TitleBarListener {
        void onBackClick();

        void onNaviItemClick(int position);
    }

    private Button mBack;
    private TextView mTitle;
    private LinearLayout mNavigation;
    private TitleBarListener mListener;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mBack = new Button(context);
        mBack.setText(R.string.back);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be set late or never, and clicks before setTitleBarListener are
                // dropped.
                if (mListener != null) {
                    mListener.onBackClick();
                }
            }
        });
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mNavigation = new LinearLayout(context);
        addView(mBack);
        // Zero width with weight 1 makes the title fill whatever the button and the navigation
        // area leave.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mNavigation);
    }

    public void showBackIndicator(boolean show) {
        mBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void showNavigation(boolean show) {
        mNavigation.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitleBarListener(TitleBarListener listener) {
        mListener = listener;
    }

    public void setTitleText(int resId) {
        mTitle.setText(resId);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }
}
