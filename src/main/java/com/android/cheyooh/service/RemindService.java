/*
 * Decides on a timer whether to post a reminder notification to users who have stayed away for
 * thirty days. startRemindService sets a wakeup alarm that starts this service 30 minutes after
 * the call and then every hour. Each start reads the last enter time, checks the 30-day gap and
 * RemindUtil.isQueryWZSuccess, then applies an hour-of-day window before showing the notification.
 * Tapping the notification sends LAUNCH_BROADCAST, which NetworkReceiver handles. Dismissing it
 * restarts this service with DELETE_ACTION, which cancels the notification, sends an event and
 * saves the enter time.
 */
package com.android.cheyooh.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.util.RemindUtil;

import java.util.Calendar;
import java.util.Random;

/**
 * 推送服务
 * 
 */
public class RemindService extends Service {

	public static final String LAUNCH_BROADCAST = "com.android.cheyooh.action.launch";
	public static final boolean DEBUG = false;
	/**
	 * Repeat period of the alarm: one hour in milliseconds.
	 */
	private static final long INTERVAL = 60 * 60 * 1000L;
	private static final long THIRTY_DAYS = 30L * 24 * 60 * 60 * 1000; // 一个月
	private static final String DELETE_ACTION = "com.android.cheyooh.action.DELETENOTIFICATION";
	private static final int NOTIFICATION_ID = 10241024;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
		
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			String action = intent.getAction();
			// This action only comes from the delete intent that showNotify attaches to the
			// notification.
			if (action != null && action.equals(DELETE_ACTION)) {
				NotificationManager nm = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
				nm.cancel(NOTIFICATION_ID);
				RemindUtil.sendClickOrRemoveEvent(getApplicationContext());
				RemindUtil.saveLastEnterTime(this);
			} else {
				long now = System.currentTimeMillis();
				long lastEnter = RemindUtil
						.getLastEnterTime(getApplicationContext());
				// -1 means no enter time has been recorded, so no reminder is considered and the
				// service stops at once.
				if (lastEnter == -1) {
					stopSelf(startId);
					return super.onStartCommand(intent, flags, startId);
				}
				if (now - lastEnter >= THIRTY_DAYS
						&& RemindUtil
								.isQueryWZSuccess(getApplicationContext())) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(now);
					int hour = cal.get(Calendar.HOUR_OF_DAY);	
					// HOUR_OF_DAY 12–13 covers 12:00 to 13:59. A start at 13:30 shows the
					// notification with a 50% chance, while any start from 20:00 to 22:59 always
					// shows it.
					if (hour >= 12 && hour <= 13) {
						Random rnd = new Random();
						boolean run = rnd.nextBoolean();
						if (run) {
							showNotify();
						}
					} else if (hour >= 20 && hour <= 22) {
						showNotify();
					}
				}
			}
		}
		// The check is done, so the service does not stay running until the next alarm.
		stopSelf(startId);
		return super.onStartCommand(intent, flags, startId);
	}

	private void showNotify() {
		// 发送Show的统计事件
		RemindUtil.sendShowEvent(getApplicationContext());
		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The implicit broadcast is what NetworkReceiver matches against LAUNCH_BROADCAST to open
		// the app.
		Intent startbroadcast = new Intent(LAUNCH_BROADCAST);
		PendingIntent launchpi = PendingIntent.getBroadcast(this, 0,
				startbroadcast, PendingIntent.FLAG_UPDATE_CURRENT);
		Intent deleteIntent = new Intent(this, getClass());
		deleteIntent.setAction(DELETE_ACTION);
		PendingIntent deletepi = PendingIntent.getService(this, 0, deleteIntent,
				PendingIntent.FLAG_UPDATE_CURRENT); 
		// Auto-cancel removes the notification on tap, and the delete intent fires when the user
		// swipes it away.
		Notification noti = new NotificationCompat.Builder(this)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.remind_tip))
				.setContentIntent(launchpi)
				.setSmallIcon(R.drawable.ic_launcher_new).setDeleteIntent(deletepi).setAutoCancel(true).build();
		nm.notify(NOTIFICATION_ID, noti);
	}

	public static void startRemindService(Context context) {
		RemindUtil.log("startRemindService");
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, RemindService.class);
		PendingIntent pi = PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// The first run comes 30 minutes after the call. Because the PendingIntent has the same
		// request code and intent each time, calling this again replaces the existing alarm rather
		// than adding a second one.
		final long time = 30 * 60 * 1000L;
		long triggerAtTime = SystemClock.elapsedRealtime() + time;
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				triggerAtTime, INTERVAL, pi);
	}
}
