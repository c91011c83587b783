package com.android.cheyooh.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.android.cheyooh.CheyoohApp;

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
		setContentView(entries);
	}

	@Override
	protected void onDestroy() {
		CheyoohApp.activity = null;
		super.onDestroy();
	}
}
