/*
 * Shows the options in a plain ListView built in code; clicks reach the caller only through
 * setOptionsItemClickListener, which passes on the clicked position.
 */
package com.android.cheyooh.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A dialog that lists options to pick one from; an empty title shows no title bar.
 */
public class OptionDialog extends Dialog {

	private ListView mListView;

	public OptionDialog(Context context, String title, String[] options) {
		super(context);
		// The title is decided before setContentView because a window feature cannot be requested
		// once content is set.
		if (TextUtils.isEmpty(title)) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} else {
			setTitle(title);
		}
		mListView = new ListView(context);
		mListView.setId(android.R.id.list);
		mListView.setAdapter(new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, options));
		setContentView(mListView);
	}

	public void setOptionsItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}
}
