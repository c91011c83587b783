/*
 * Tests the sync service, which uploads local cars and notes and merges the server's answer back.
 * setUp empties the tables, registers, and seeds two cars and one note; each test sets the
 * server's sync_cars and backup_note replies. syncResult polls for notification 1, reads its text,
 * then runs eight seconds of main-looper time to see the notice removed and the service stopped by
 * itself. Cases cover a full sync reached from the home screen entry, server errors, a note reply
 * without notes, and a note that cannot be saved.
 */
package com.android.cheyooh.service;

import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.network.AccountTest.car;
import static com.android.cheyooh.network.AccountTest.note;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.cheyooh.Models.AccountingModel;
import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.activity.HomePageActivity;
import com.android.cheyooh.database.AccountingDatabase;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.network.AccountTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SynDataInfoServiceTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Before
	public void setUp() {
		AccountTest.emptyTables();
		registered();
		// The two cars differ in their second argument, which the first test later reads back
		// through getLocal.
		UserCarInfo.insertCarList(context(), Arrays.asList(car("粤A11111", "0"), car("粤B22222", "1")));
		// One note exists before each sync, so the note counts below start from one.
		AccountingDatabase.instance(context()).save(note("2016-02-03", 10, null));
	}

	/** Starts the service and returns the text of the result notification it shows. */
	private String syncResult(SynDataInfoService service) throws InterruptedException {
		NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
		// Polls at most 200 times at 50 ms, about ten seconds, since the sync runs off the main
		// thread; each pass idles the main looper so posted work is delivered.
		for (int i = 0; i < 200 && shadowOf(nm).getNotification(1) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Throws if no notice appeared within the wait.
		String text = shadowOf(nm).getNotification(1).extras.getString(Notification.EXTRA_TEXT);
		// Eight seconds of looper time is enough for the service to cancel the notice and stop
		// itself, as the two assertions check.
		shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
		assertNull(shadowOf(nm).getNotification(1));
		assertTrue(shadowOf(service).isStoppedBySelf());
		return text;
	}

	@Test
	public void syncReplacesCarsThenNotesAndNotifies() throws Exception {
		// The reply keeps 粤A11111 and adds 粤C33333, leaving 粤B22222 out.
		server.reply("sync_cars", "<info type=\"sync_cars\" error=\"0\"/><cars>"
				+ "<car lpn=\"粤A11111\" buytime=\"2015-06-01\" city_id=\"20\" brand_id=\"7\"/>"
				+ "<car lpn=\"粤C33333\" buytime=\"2015-06-01\" city_id=\"20\" brand_id=\"7\"/></cars>");
		// s1 has the same amount and date as the seeded note; s2 is a new note from another month.
		server.reply("backup_note", "<info type=\"backup_note\" error=\"0\"/><notes>"
				+ "<note amount=\"10\" type=\"0\" date=\"2016-02-03\" remark=\"r\" server_id=\"s1\"/>"
				+ "<note amount=\"30\" type=\"1\" date=\"2016-01-09\" remark=\"p\" server_id=\"s2\"/></notes>");
		// started from the home screen's entry
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		ViewGroup entries = (ViewGroup) home.findViewById(android.R.id.content);
		ArrayList<View> found = new ArrayList<View>();
		entries.findViewsWithText(found, context().getString(R.string.syn_data), View.FIND_VIEWS_WITH_TEXT);
		// Clicks the first view whose text equals the sync entry's label.
		found.get(0).performClick();
		Intent start = shadowOf(home).getNextStartedService();
		assertEquals(SynDataInfoService.class.getName(), start.getComponent().getClassName());
		// The recorded Intent is run by hand, since Robolectric does not start services itself.
		SynDataInfoService service = Robolectric.buildService(SynDataInfoService.class, start).create().startCommand(0, 1).get();

		assertEquals(context().getString(R.string.syn_successful), syncResult(service));
		assertEquals("粤A11111", server.request("sync_cars").param("lpn")); // the local car is sent
		List<UserCarInfo> cars = UserCarInfo.getUserCarInfoList(context());
		// The reply replaces the car list: the two cars left are the kept one and the new one, and
		// 粤B22222 is gone.
		assertEquals(2, cars.size());
		assertEquals("1", cars.get(1).getLocal());
		assertEquals("粤C33333", cars.get(1).getLpn());
		// Only s2 falls in the queried month, so it comes first.
		List<AccountingModel> notes = AccountingDatabase.instance(context()).findOfMonth("2016-01-01");
		assertEquals("s2", notes.get(0).getServerId());
		assertEquals("1000", notes.get(0).getUid());
		// A total of two shows s1 was merged with the seeded note rather than added beside it.
		assertEquals(2, AccountingDatabase.instance(context()).getCount());
	}

	@Test
	public void serverErrorsStillEndInFailureNotice() throws Exception {
		server.reply("sync_cars", "<info type=\"sync_cars\" error=\"1\"/>");
		server.reply("backup_note", "<info type=\"backup_note\" error=\"1\"/>");
		SynDataInfoService service = Robolectric.buildService(SynDataInfoService.class).create().startCommand(0, 1).get();

		assertEquals(context().getString(R.string.syn_fail), syncResult(service));
		// With both replies in error nothing local changes: two cars and one note remain.
		assertEquals(2, UserCarInfo.getUserCarInfoList(context()).size());
		assertEquals(1, AccountingDatabase.instance(context()).getCount());
	}

	@Test
	public void noteReplyWithoutNotesKeepsLocalOnesAndAFailedSaveIsReported() throws Exception {
		// An empty cars element, and a note reply with no notes element below it.
		server.reply("sync_cars", "<info type=\"sync_cars\" error=\"0\"/><cars/>");
		server.reply("backup_note", "<info type=\"backup_note\" error=\"0\"/>");
		SynDataInfoService service = Robolectric.buildService(SynDataInfoService.class).create().startCommand(0, 1).get();
		assertEquals(context().getString(R.string.syn_successful), syncResult(service));
		// The local note survives a reply that lists none.
		assertEquals(1, AccountingDatabase.instance(context()).getCount());

		// a note of a type this app does not know cannot be saved
		server.reply("backup_note", "<info type=\"backup_note\" error=\"0\"/><notes>"
				+ "<note amount=\"5\" type=\"9\" date=\"2016-02-04\" remark=\"x\" server_id=\"s3\"/></notes>");
		// A new service instance, now answered with a note of type 9.
		service = Robolectric.buildService(SynDataInfoService.class).create().startCommand(0, 1).get();
		// The failed note save lowers the result to the car-only success text.
		assertEquals(context().getString(R.string.syn_car_successful), syncResult(service));
	}
}
