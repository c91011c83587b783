/*
 * Exercises the return reminder. Entering through LoadingActivity records the entry time and arms
 * a repeating alarm that starts RemindService. The service posts notice NOTICE only when enough
 * days have passed since entry (29 is too soon, 31 is enough), a violation query has succeeded,
 * and the hour is not too late (20 and 21 pass, 23 does not). Helpers move Robolectric's clock,
 * fire the armed alarm, and run the queued service start by hand. The last test covers the
 * notice's tap and delete intents and re-arming on another broadcast.
 */
package com.android.cheyooh.service;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.activity.LoadingActivity;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.network.engine.TrafficViolationQueryNetEngine;
import com.android.cheyooh.util.RemindUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RemindServiceTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	/**
	 * One day in milliseconds, used by advanceTo to step whole days.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;
	/**
	 * The id RemindService posts its notice under, as read back by fire().
	 */
	private static final int NOTICE = 10241024;

	private final Application app = (Application) context();
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	private final ShadowAlarmManager alarms = shadowOf(alarmManager);

	/** Starts the app, as the launcher does, and returns the time of the entry. */
	private long enter() {
		// Read before building the activity so the returned time equals what the launch records,
		// since the clock does not move in between.
		long now = ShadowSystem.currentTimeMillis();
		Robolectric.buildActivity(LoadingActivity.class).setup();
		return now;
	}

	/** Runs a violation query that the stand-in server answers with a reply of the given type. */
	private void query(String type) throws Exception {
		registered();
		// Only the reply's type varies; a reply typed other than wz_query does not count as a
		// successful query.
		server.reply("wz_query", "<info type=\"" + type + "\" error=\"0\"/>");
		UserCarInfo car = new UserCarInfo();
		car.setVao("粤");
		car.setLpn("粤A12345");
		// The engine run succeeds either way; what differs is whether the reply type marks the
		// query as successful.
		assertEquals(SUCCESS, run(new TrafficViolationQueryNetEngine(car, 0, 0)));
	}

	/** Moves the clock on to the given hour of the day that lies the given days after from. */
	private static void advanceTo(long from, int days, int hour) {
		Calendar cal = Calendar.getInstance();
		// Example: from an entry at 9:15, days 31 and hour 21 give 21:15 thirty-one days later,
		// since minutes and seconds are kept.
		cal.setTimeInMillis(from + days * DAY);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		// Advances by the difference from the current clock, so the target must lie ahead of now,
		// as every call here arranges.
		ShadowSystemClock.advanceBy(Duration.ofMillis(cal.getTimeInMillis() - ShadowSystem.currentTimeMillis()));
	}

	/** Fires the armed alarm and runs the service that it starts; returns the notice shown, if any. */
	private Notification fire() {
		// Firing sends the alarm's PendingIntent, which only queues a service start; that Intent
		// is then built and run here.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		Intent started = shadowOf(app).getNextStartedService();
		Robolectric.buildService(RemindService.class, started).create().startCommand(0, 1);
		// Null means the service chose not to show the notice.
		return shadowOf(manager).getNotification(NOTICE);
	}

	@Test
	public void startRecordsEntryAndArmsHourlyAlarm() {
		// Taken before entering, so the expected first trigger is this time plus thirty minutes.
		long elapsed = SystemClock.elapsedRealtime();
		assertEquals(enter(), RemindUtil.getLastEnterTime(app));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		// First trigger half an hour after entry, then once an hour.
		assertEquals(elapsed + 30 * 60 * 1000L, alarm.getTriggerAtMs());
		assertEquals(60 * 60 * 1000L, alarm.getIntervalMs());
		assertEquals(RemindService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void noticeShowsAfterThirtyDaysOnceAQuerySucceeded() throws Exception {
		long entered = enter();
		// A reply typed param_error does not unlock the notice, so the first fire after 31 days
		// shows nothing.
		query("param_error");
		advanceTo(entered, 31, 21);
		assertNull(fire());

		// After a successful query the same alarm, still on day 31 at 21:00, shows the notice.
		query("wz_query");
		Notification notice = fire();
		assertEquals(app.getString(R.string.app_name), notice.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(app.getString(R.string.remind_tip), notice.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void noNoticeOnFreshInstallBeforeThirtyDaysOrLateAtNight() throws Exception {
		query("wz_query");
		// Arms the alarm without entering the app, so no entry time is recorded, and no notice
		// shows even 31 days later.
		RemindService.startRemindService(app);
		advanceTo(ShadowSystem.currentTimeMillis(), 31, 21);
		assertNull(fire());

		long entered = enter();
		// Day 29 at 21:00 is too soon.
		advanceTo(entered, 29, 21);
		assertNull(fire());
		// Day 31 at 23:00 is too late in the day.
		advanceTo(entered, 31, 23);
		assertNull(fire());
	}

	@Test
	public void tapRelaunchesSwipeResetsClockOtherBroadcastRearms() throws Exception {
		long entered = enter();
		query("wz_query");
		advanceTo(entered, 31, 20);
		Notification notice = fire();

		notice.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue(opened.getBooleanExtra("from_notification", false));

		// The delete intent starts RemindService again; running it removes the notice and stamps
		// the entry time with now, restarting the count.
		notice.deleteIntent.send();
		Robolectric.buildService(RemindService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
		assertNull(shadowOf(manager).getNotification(NOTICE));
		assertEquals(ShadowSystem.currentTimeMillis(), RemindUtil.getLastEnterTime(app));

		// Cleared so the next check proves that the connectivity broadcast armed a new alarm.
		alarmManager.cancelAll();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(alarms.peekNextScheduledAlarm());
	}
}
