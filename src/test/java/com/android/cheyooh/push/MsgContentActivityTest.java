/*
 * Opens MsgContentActivity with a title and content in its Intent extras and checks both text
 * views; an empty content shows a fixed placeholder text instead.
 */
package com.android.cheyooh.push;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgContentActivityTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTitleAndText_orPlaceholderForEmptyText() {
		Activity activity = Robolectric.buildActivity(MsgContentActivity.class, new Intent()
				.putExtra(MsgContentActivity.KEY_TITLE, "A title").putExtra(MsgContentActivity.KEY_CONTENT, "The text")).setup().get();
		assertEquals("A title", text(activity, R.id.msg_content_title_tv));
		// Compared after trimming, so whitespace around the shown text does not matter.
		assertEquals("The text", text(activity, R.id.msg_content_tv).trim());

		// A second activity built from scratch, this time with an empty content extra.
		activity = Robolectric.buildActivity(MsgContentActivity.class, new Intent()
				.putExtra(MsgContentActivity.KEY_TITLE, "Empty").putExtra(MsgContentActivity.KEY_CONTENT, "")).setup().get();
		assertEquals("内容无效！", text(activity, R.id.msg_content_tv).trim());
	}
}
