/*
 * Hosts a two-page pager that edits one accident record, exposed through getAccidentRecordData.
 * The record comes from the intent, or, when none is passed, is created with the current time and
 * a data directory named after that time under Config.RECORD_DIR. Each onPause writes the current
 * record to AccidentRecordDatabase, so edits are stored whenever the screen is covered or left.
 */
package com.android.cheyooh.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.android.cheyooh.Models.AccidentRecordData;
import com.android.cheyooh.database.AccidentRecordDatabase;
import com.android.cheyooh.fragment.AccidentResultFragment;
import com.android.cheyooh.fragment.SceneForensicsFragment;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.util.Config;

import java.io.File;

/**
 * The accident-record editor: the scene photos (page 0) and how the accident was handled
 * (page 1). It opens the record passed as EXTRA_RECORD, or a new one, and saves it on leaving.
 */
public class EditRecordActivity extends FragmentActivity {

	public static final String EXTRA_RECORD = "record";

	private AccidentRecordData mData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mData = (AccidentRecordData) getIntent().getSerializableExtra(EXTRA_RECORD);
		if (mData == null) {
			mData = new AccidentRecordData();
			// The time must be set before the path, because the path is built from it: a time of
			// 12345 gives RECORD_DIR, the separator, then 12345.
			mData.setTime(System.currentTimeMillis());
			mData.setRecordDataPath(Config.RECORD_DIR + File.separator + mData.getTime());
		}
		setContentView(R.layout.edit_record_layout);
		ViewPager pager = (ViewPager) findViewById(R.id.edit_record_pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Any position other than 0 gets the result page; the adapter only calls this when
				// it has no cached fragment for that position.
				return position == 0 ? new SceneForensicsFragment() : new AccidentResultFragment();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
	}

	public AccidentRecordData getAccidentRecordData() {
		return mData;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This also saves a newly created record in which nothing has been entered yet.
		AccidentRecordDatabase.instance(this).save(mData);
	}
}
