/*
 * Checks that EditTextWatcher cuts the text to 500 characters, keeps the cursor at the end, and
 * switches the send view between its active background and color when there is text and its normal
 * ones when the box is empty.
 */
package com.android.cheyooh.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditTextWatcherTest {

	@Test
	public void capsAt500AndStylesSendButton() {
		Context context = RuntimeEnvironment.getApplication();
		EditText box = new EditText(context);
		TextView send = new TextView(context);
		box.addTextChangedListener(new EditTextWatcher(context, box, send));

		// 501 characters in, one dropped, and the cursor is left at 500.
		box.setText("好".repeat(501));
		assertEquals(500, box.getText().length());
		assertEquals(500, box.getSelectionStart());
		// The shadow reports which drawable resource the background was built from.
		assertEquals(R.drawable.comment_send_bg, shadowOf(send.getBackground()).getCreatedFromResId());
		assertEquals(context.getResources().getColor(R.color.list_item_txt_color_normal), send.getCurrentTextColor());

		box.setText("");
		assertEquals(R.drawable.comment_send_bg_normal, shadowOf(send.getBackground()).getCreatedFromResId());
		assertEquals(context.getResources().getColor(R.color.color_828282), send.getCurrentTextColor());
	}
}
