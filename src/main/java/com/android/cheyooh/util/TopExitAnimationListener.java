/*
 * Applies a stored visibility to a view when the animation it listens to ends.
 */
package com.android.cheyooh.util;

import android.view.View;
import android.view.animation.Animation;

public class TopExitAnimationListener implements Animation.AnimationListener {
	
	private View mView;
	private int mVisiable = View.GONE;
	
	public TopExitAnimationListener(View view, int visiable) {
		mView = view;
		mVisiable = visiable;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	/**
	 * 动画结束后设置Visibility
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// Runs only at the final end, after any repeats; the start and repeat callbacks do
		// nothing.
		mView.setVisibility(mVisiable);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
