package com.android.cheyooh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.cheyooh.service.RemindService;
import com.android.cheyooh.util.RemindUtil;

/**
 * The launcher screen: records the entry, arms the come-back reminder, goes on to the home
 * screen and finishes.
 */
public class LoadingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RemindUtil.saveLastEnterTime(this);
		RemindService.startRemindService(this);
		startActivity(new Intent(this, HomePageActivity.class));
		// finish() takes the launcher screen off the back stack, so Back from the home screen
		// leaves the app instead of returning here.
		finish();
	}
}
