/*
 * Feeds the push receiver broadcasts shaped like the push service's and checks what results.
 * Results include messages saved in PushDatabase, notices posted to the NotificationManager, a
 * follow-up broadcast, and the screens a tapped notice opens. push() addresses each broadcast to
 * the app's package and, when an id is given, adds a JSON extra holding msg_id, msg_time and url.
 * It then idles the main looper so the receiver has finished before any assertion. stored() reads
 * the store afresh after each push.
 */
package com.android.cheyooh.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.android.cheyooh.activity.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void emptyStore() {
		// the store is a process-wide singleton that outlives each test's application
		PushDatabase.instance(app).deleteAll();
	}

	/** Sends a push as the push service would, and lets the receiver run. */
	private void push(String action, String id, String title, String message, String type) {
		// The app's package name is added as the category of the broadcast.
		Intent intent = new Intent(action).addCategory(app.getPackageName());
		intent.putExtra(JPushInterface.EXTRA_TITLE, title);
		intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
		intent.putExtra(JPushInterface.EXTRA_CONTENT_TYPE, type);
		// Without an id no extra is attached at all, which is the case the last test uses for a
		// push that is not stored.
		if (id != null) {
			intent.putExtra(JPushInterface.EXTRA_EXTRA,
					"{\"msg_id\":\"" + id + "\",\"msg_time\":\"2024-05-01\",\"url\":\"http://127.0.0.1/" + id + "\"}");
		}
		app.sendBroadcast(intent);
		// Broadcasts are delivered on the main looper, so idling it runs the receiver before the
		// caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ArrayList<PushModel> stored() {
		return PushDatabase.instance(app).findAll();
	}

	@Test
	public void customMessageIsStoredNotifiedAndAnnounced_unlessPushIsOff() {
		// A null content type still gets the message stored, notified and announced.
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, "m1", "Title one", "Text one", null);
		assertEquals(1, stored().size());
		assertEquals("Title one", stored().get(0).getTitle());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Title one", shadowOf(notification).getContentTitle());
		assertEquals("Text one", shadowOf(notification).getContentText());
		// Index 0 is the push itself, so index 1 is the broadcast the receiver sent after handling
		// it.
		assertEquals(PushReceiver.BROADCAST_ACTION, shadowOf(app).getBroadcastIntents().get(1).getAction());

		// Cleared so the emptiness check below sees only what the second push might add.
		manager.cancelAll();
		// With push turned off, the second message is neither stored nor notified, so the count
		// stays at one.
		PushReceiver.setPushEnable(app, false);
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, "m2", "Title two", "Text two", "1");
		assertEquals(1, stored().size());
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}

	@Test
	public void systemNotificationIsStored() {
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "n1", "Shown", "By the system", "2");
		assertEquals("n1", stored().get(0).getExtras().getMsg_id());
		// The content type arrives as the string 2 and is stored as the int 2.
		assertEquals(2, stored().get(0).getContentType());
	}

	@Test
	public void tappingOwnNotificationOpensMessageOrPageAndMarksRead() throws Exception {
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, "t1", "Text", "Body", "1");
		// Sending the notice's PendingIntent acts as the user's tap; idling lets the resulting
		// work run.
		shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(MsgContentActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Body", opened.getStringExtra(MsgContentActivity.KEY_CONTENT));
		assertTrue(stored().get(0).isRead());

		// Content type 2 with empty text opens the url from the extras in BrowserActivity rather
		// than the text screen.
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, "t2", "Page", "", "2");
		shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		opened = shadowOf(app).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
		BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, opened).setup().get();
		// The WebView is read as the second child of the layout's root view.
		ViewGroup content = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://127.0.0.1/t2", shadowOf((WebView) content.getChildAt(1)).getLastLoadedUrl());
		// Both stored messages must now be read, t1 from the first tap and t2 from this one.
		for (PushModel model : stored()) {
			assertTrue(model.isRead());
		}

		// a push without extras is not stored, yet its notification still opens it
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, null, "Bare", "No extras", "1");
		shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("No extras", shadowOf(app).getNextStartedActivity().getStringExtra(MsgContentActivity.KEY_CONTENT));
		// Only t1 and t2 are stored; the bare push added nothing.
		assertEquals(2, stored().size());
	}
}
