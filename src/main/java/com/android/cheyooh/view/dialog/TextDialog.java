/*
 * Inflates dialog_text and keeps its title, content and two buttons. Each setter returns this so
 * calls can chain, and showButton1 and showButton2 share showButton, which sets the text and the
 * listener and then shows the button.
 */
package com.android.cheyooh.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;

/**
 * A dialog with a text, an optional title and up to two buttons, each shown once it is set.
 */
public class TextDialog extends Dialog {

	private TextView mTitle;
	private TextView mContent;
	private Button mButton1;
	private Button mButton2;

	public TextDialog(Context context) {
		super(context);
		// Has to come before setContentView, because a window feature cannot be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_text);
		mTitle = (TextView) findViewById(R.id.dialog_title);
		mContent = (TextView) findViewById(R.id.dialog_content);
		mButton1 = (Button) findViewById(R.id.dialog_button1);
		mButton2 = (Button) findViewById(R.id.dialog_button2);
	}

	public TextDialog setContent(String content) {
		mContent.setText(content);
		return this;
	}

	public TextDialog showTitle(int resId) {
		mTitle.setText(resId);
		mTitle.setVisibility(View.VISIBLE);
		return this;
	}

	public TextDialog showButton1(String text, View.OnClickListener listener) {
		return showButton(mButton1, text, listener);
	}

	public TextDialog showButton2(String text, View.OnClickListener listener) {
		return showButton(mButton2, text, listener);
	}

	private TextDialog showButton(Button button, String text, View.OnClickListener listener) {
		button.setText(text);
		// The new listener replaces any earlier one; nothing here dismisses the dialog, so a
		// listener that should close it must call dismiss itself.
		button.setOnClickListener(listener);
		button.setVisibility(View.VISIBLE);
		return this;
	}
}
