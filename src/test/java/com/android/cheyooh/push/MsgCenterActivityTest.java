/*
 * Checks the message center screen built over the PushDatabase store. store() saves push models
 * dated a given number of days back. The activity then lists them under day headers in a
 * PinnedHeaderListView. Rows are inflated through the adapter to read their texts and title
 * colours. The first test also scrolls with a header of its own, taps a row to open
 * MsgContentActivity, and pauses and resumes to see that row's colour change. The second checks
 * the hint an empty store shows.
 */
package com.android.cheyooh.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.view.PinnedHeaderListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {

	/**
	 * The same store the activity reads, since instance hands out one per process; hence the wipe
	 * before each test.
	 */
	private final PushDatabase database = PushDatabase.instance(RuntimeEnvironment.getApplication());

	@Before
	public void emptyStore() {
		// the store is a process-wide singleton that outlives each test's application
		database.deleteAll();
	}

	/**
	 * Formats the day that lies daysAgo before now as yyyy-MM-dd, the form msg_time carries; with
	 * 400 it yields a day over a year back, which the header shows as that plain date.
	 */
	private static String day(int daysAgo) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -daysAgo);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}

	private void store(String id, int daysAgo, String title) {
		PushModel model = new PushModel();
		model.setTitle(title);
		model.setMessage("text of " + title);
		model.setContentType(1);
		PushExtrasModel extras = new PushExtrasModel();
		extras.setMsg_id(id);
		extras.setMsg_time(day(daysAgo));
		model.setExtras(extras);
		database.save(model);
	}

	private static String text(ListView list, int position, int id) {
		// Asks the adapter for a new row with no view to recycle, so the result reflects the
		// adapter's data at that position rather than what is on screen.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int titleColor(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.msg_center_item_title_tv)).getCurrentTextColor();
	}

	@Test
	public void listsMessagesUnderDayHeadersWithPinnedHeaderAndOpensTapped() {
		store("a", 0, "Today's");
		store("b", 2, "Older");
		store("c", 400, "Oldest one");
		store("d", 400, "Oldest two");
		// Marks b as read before the screen opens, so its title gets the second colour.
		database.updateState("b", true);
		ActivityController<MsgCenterActivity> controller = Robolectric.buildActivity(MsgCenterActivity.class).setup();
		PinnedHeaderListView list = controller.get().findViewById(R.id.msg_center_pinned_header_listview);

		// Four messages over three days give three headers plus four rows in the order header, a,
		// header, b, header, c, d, which puts headers at positions 0, 2 and 4.
		assertEquals(7, list.getCount());
		assertEquals("今天", text(list, 0, R.id.car_model_list_header_text));
		assertEquals("前天", text(list, 2, R.id.car_model_list_header_text));
		assertEquals(day(400), text(list, 4, R.id.car_model_list_header_text));
		// Row 1 is the unread a and row 3 the read b, so the two colours separate unread from
		// read.
		assertEquals(0xff292929, titleColor(list, 1));
		assertEquals(0xff757575, titleColor(list, 3));

		// the pinned header is drawn, not attached, so watch one of our own while scrolling
		View header = controller.get().getLayoutInflater().inflate(R.layout.car_model_list_section, list, false);
		list.setPinnedHeaderView(header);
		list.getLayoutParams().height = 60; // room for a row or two, so the list scrolls
		// Position 5 is the first row under the oldest header, so the pinned header has to show
		// that day.
		list.setSelection(5);
		// Lets the queued layout and scroll run, which is when the pinned header text is updated.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(day(400), ((TextView) header.findViewById(R.id.car_model_list_header_text)).getText().toString());

		// Position 1 is message a; the id argument is given the same value.
		list.performItemClick(null, 1, 1);
		Intent opened = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(MsgContentActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Today's", opened.getStringExtra(MsgContentActivity.KEY_TITLE));
		// Pausing and resuming reloads the list, and row 1 now shows the read colour because
		// opening a marked it read.
		controller.pause().resume();
		assertEquals(0xff757575, titleColor(list, 1));
	}

	@Test
	public void emptyStoreShowsHint() {
		// The store is empty here thanks to emptyStore, so the activity shows its wait layout in
		// place of the list.
		MsgCenterActivity activity = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
		TextView hint = activity.findViewById(R.id.wait_view_layout_textview);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.wait_view_layout).getVisibility());
		assertEquals(activity.getString(R.string.no_message_hint), hint.getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.msg_center_pinned_header_listview).getVisibility());
	}
}
