/*
 * Builds the home screen in code as a vertical column of buttons and sets it as the content view.
 * Each button holds a prepared Intent and, when tapped, starts it either as an activity or as a
 * service, as chosen by the flag given to addEntry. While the screen exists it is published in
 * CheyoohApp.activity, and onDestroy sets that field back to null.
 */
package com.android.cheyooh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.cheyooh.CheyoohApp;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.push.MsgCenterActivity;
import com.android.cheyooh.service.SynDataInfoService;

/**
 * The home screen: one plain entry for each screen or service that nothing else starts.
 */
public class HomePageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CheyoohApp.activity = this;
		LinearLayout entries = new LinearLayout(this);
		entries.setOrientation(LinearLayout.VERTICAL);
		addEntry(entries, R.string.msg_center, new Intent(this, MsgCenterActivity.class), false);
		// The only entry with the service flag set: SynDataInfoService is a service, so it has to
		// go through startService rather than startActivity.
		addEntry(entries, R.string.syn_data, new Intent(this, SynDataInfoService.class), true);
		addEntry(entries, R.string.accident_record, new Intent(this, EditRecordActivity.class), false);
		setContentView(entries);
	}

	/**
	 * Adds a button that starts the given activity, or the given service when asked to.
	 */
	private void addEntry(LinearLayout entries, int titleId, final Intent intent, final boolean service) {
		Button button = new Button(this);
		button.setText(titleId);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// intent and service are final so the anonymous listener can capture them, which
				// gives each button its own pair.
				if (service) {
					startService(intent);
				} else {
					startActivity(intent);
				}
			}
		});
		entries.addView(button);
	}

	@Override
	protected void onDestroy() {
		// This is cleared before super.onDestroy, so the static field does not keep pointing at a
		// destroyed screen.
		CheyoohApp.activity = null;
		super.onDestroy();
	}
}
