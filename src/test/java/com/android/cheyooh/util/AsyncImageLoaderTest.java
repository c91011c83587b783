/*
 * Checks that AsyncImageLoader puts the given resource placeholder on the ImageView at once and
 * later swaps in the downloaded bitmap. The PNG is served by the rule's server, and the test pumps
 * the main looper through ProgressedImageLoaderTest.waitUntil until the decoded bitmap arrives.
 */
package com.android.cheyooh.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.guangzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageLoaderTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void placeholderShowsUntilTheImageLoads() throws Exception {
		server.file("same.png", ProgressedImageLoaderTest.png(24, 16));
		ImageView image = new ImageView(StandInServerRule.context());

		AsyncImageLoader.getInstance(StandInServerRule.context())
				.displayImage(server.url() + "same.png", image, R.drawable.ic_launcher_new, false);
		// displayImage must set the placeholder before it returns, since no looper idling has
		// happened yet; shadowOf reports which resource id the drawable was created from.
		assertEquals(R.drawable.ic_launcher_new, shadowOf(image.getDrawable()).getCreatedFromResId());
		// A width of 24 tells the served image apart from the placeholder, and the height of 16
		// then shows the whole 24×16 PNG was decoded.
		ProgressedImageLoaderTest.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 24);
		assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
	}
}
