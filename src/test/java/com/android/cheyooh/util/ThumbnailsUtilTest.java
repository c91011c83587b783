/*
 * Checks both paths of ThumbnailsUtil.getThumbnail. A path the media store knows as a video
 * returns the store's thumbnail, and another image file is decoded scaled down. The video row is
 * inserted through the content resolver and its _data path read back. Robolectric's
 * ShadowMediaStore is given a stub bitmap to hand out as the thumbnail.
 */
package com.android.cheyooh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.cheyooh.StandInServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaStore;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailsUtilTest {

	@Test
	public void imageIsDecodedSmallAndVideoComesFromMediaStore() throws Exception {
		ContentResolver resolver = StandInServerRule.context().getContentResolver();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
		Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		Cursor cursor = resolver.query(uri, new String[] {"_data"}, null, null, null);
		cursor.moveToFirst();
		String video = cursor.getString(0);
		cursor.close();
		Bitmap frame = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
		ShadowMediaStore.setStubBitmapForThumbnails(frame);
		// an image that the media store does not hold is decoded to about 80 pixels high
		File image = File.createTempFile("photo", ".png");
		// The 100×800 PNG comes back as 10×80: both sides shrink by ten, so the aspect ratio is
		// kept.
		ImageIO.write(new BufferedImage(100, 800, BufferedImage.TYPE_INT_RGB), "png", image);

		ThumbnailsUtil util = ThumbnailsUtil.getInstance(StandInServerRule.context());
		Bitmap thumb = util.getThumbnail(image.getPath());
		assertEquals(10, thumb.getWidth());
		assertEquals(80, thumb.getHeight());
		// assertSame shows the video's thumbnail is the stub bitmap object itself, not a decoded
		// copy.
		assertSame(frame, util.getThumbnail(video));
	}
}
