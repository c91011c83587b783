/*
 * Runs a two-step sync as a started service: cars first, then notes, through one SynDataContext
 * whose SynDataInfo is swapped between steps. The car callback stores its result and starts the
 * note step. The note callback stores its result and posts a notification summing up both
 * outcomes. A delayed task then cancels that notification and stops the service after eight
 * seconds. The static Handler is bound to the looper of the thread that first loads the class.
 */
package com.android.cheyooh.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.interfaces.SynDataInfo;
import com.android.cheyooh.interfaces.SynDataInfoRes;
import com.android.cheyooh.util.SynCarInfo;
import com.android.cheyooh.util.SynDataContext;
import com.android.cheyooh.util.SynNoteInfo;

public class SynDataInfoService extends Service {	
	private SynDataInfo mSynCarInfo;
	private SynDataInfo mSynNoteInfo;
	private SynDataContext mSynDataContext;
	/**
	 * Result of the latest run of each step; only toastSynResult reads these flags.
	 */
	private boolean mSynCarSuccessful = false;
	private boolean mSynNoteSuccessful = false;
	private static Handler myHandler = new Handler();
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		initSynData();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start command syncs cars first, then notes, and drops the delayed stop of an earlier
		// run, which would otherwise end this one.
		myHandler.removeCallbacksAndMessages(null);
		mSynDataContext.setSynDataInfo(mSynCarInfo);
		mSynDataContext.synData();
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void initSynData() {
		// The callbacks passed here are field initializers, so they already exist when onCreate
		// calls initSynData.
		mSynCarInfo = new SynCarInfo(this, mSynCarInfoRes);
		mSynNoteInfo = new SynNoteInfo(this, mSynNoteInfoRes);
		mSynDataContext = new SynDataContext(this, mSynCarInfo);
	}
	
	/**
	 * Either result chains into the note step, so a failed car sync does not skip the notes.
	 */
	SynDataInfoRes mSynCarInfoRes = new SynDataInfoRes() {
		@Override
		public void synDataResult(boolean successful) {
			if (successful) {
				mSynCarSuccessful = true;
			} else {
				mSynCarSuccessful = false;
			}		
			mSynDataContext.setSynDataInfo(mSynNoteInfo);
			mSynDataContext.synData();
		}	
	};
	
	SynDataInfoRes mSynNoteInfoRes = new SynDataInfoRes() {
		@Override
		public void synDataResult(boolean successful) {
			if (successful) {
				mSynNoteSuccessful = true;
			} else {
				mSynNoteSuccessful = false;
			}
			toastSynResult();		
		}	
	};
	

	/**
	 * Exactly one of the four conditions is true, which picks the summary text. For example, car
	 * ok and notes failed gives syn_car_successful.
	 */
	private void toastSynResult() {
		String tip = "";
		if (mSynCarSuccessful && mSynNoteSuccessful) {
			tip = getResources().getString(R.string.syn_successful);
		}
		if (mSynCarSuccessful && !mSynNoteSuccessful) {
			tip = getResources().getString(R.string.syn_car_successful);
		}
		if (mSynNoteSuccessful && !mSynCarSuccessful) {
			tip = getResources().getString(R.string.syn_note_successful);
		}
		if (!mSynCarSuccessful && !mSynNoteSuccessful) {
			tip = getResources().getString(R.string.syn_fail);
		}
		showNotify(tip);
		// Cancels id 1, the one showNotify uses, 8000 ms after the summary. A new onStartCommand
		// removes this task so it cannot stop a later sync.
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				nm.cancel(1);
				stopSelf();
				
			}
		}, 8000);
	}
	
	@SuppressLint("InlinedApi")
	private void showNotify(String tip) {
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 1,
				new Intent(), 16);
		Notification noti = new NotificationCompat.Builder(this)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(tip)
				.setContentIntent(pendingIntent)
				.setSmallIcon(R.drawable.ic_launcher_new)
				.setPriority(Notification.PRIORITY_MAX)
				.setTicker(tip)
				.setAutoCancel(true)
				.build();
		// Replaces the small icon chosen by setSmallIcon, through the public icon field after
		// build.
		noti.icon = R.drawable.notify_cion;
		nm.notify(1, noti);
	}
	
}
