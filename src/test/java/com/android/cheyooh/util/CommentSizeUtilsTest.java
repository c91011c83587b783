/*
 * Checks that modifyComment turns a count ending in 评论 into one ending in 跟帖, and that
 * getAddCommontSize does the same after adding one.
 */
package com.android.cheyooh.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentSizeUtilsTest {

	@Test
	public void commentCountText() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("12跟帖", CommentSizeUtils.modifyComment(context, "12评论"));
		assertEquals("1.2万+跟帖", CommentSizeUtils.modifyComment(context, "1.2万+评论"));
		// A count that is not a number, such as 多, comes back as 0.
		assertEquals("0跟帖", CommentSizeUtils.modifyComment(context, "多评论"));
		// a published comment adds one
		assertEquals("13跟帖", CommentSizeUtils.getAddCommontSize(context, "12评论"));
		// 9999 plus one reaches ten thousand, so the result switches to 万 units with one decimal.
		assertEquals("1.0万+跟帖", CommentSizeUtils.getAddCommontSize(context, "9999评论"));
	}
}
