package com.android.cheyooh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;

/**
 * Stands in for an image while it loads: shows the download percent, or the error image, which
 * the loader makes clickable to retry.
 */
public class ProgressImageView extends TextView {

	public ProgressImageView(Context context) {
		this(context, null);
	}

	public ProgressImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	/** percent 0 to 100 */
	public void setProgress(int percent) {
		// The value is not clamped; whatever is passed is shown.
		setText(percent + "%");
	}

	public void showError(boolean error) {
		setText("");
		// Resource 0 removes the background, so showError(false) leaves the view blank.
		setBackgroundResource(error ? R.drawable.progress_view_error : 0);
	}
}
