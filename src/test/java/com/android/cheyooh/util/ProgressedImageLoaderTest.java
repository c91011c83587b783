/*
 * Runs ProgressedImageLoader end to end against the rule's server. The progress view shows while
 * loading, and a finished image comes next from the memory cache and then from the file cache
 * without a new request. A failure shows an error that retries on tap, a download cut off halfway
 * leaves no cache file, and a view reused for a second URL ends with that URL's image. png and
 * waitUntil are shared with AsyncImageLoaderTest.
 */
package com.android.cheyooh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.view.ProgressImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ProgressedImageLoaderTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	private final Context context = StandInServerRule.context();
	private final ProgressedImageLoader loader = ProgressedImageLoader.getInstance(context);

	/**
	 * A fresh TYPE_INT_RGB image is all black, so test images differ only by size, which is what
	 * the assertions compare.
	 */
	public static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/** Runs the main looper until done, for up to ten seconds. */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; !done.getAsBoolean(); i++) {
			if (i == 500) {
				fail("timed out");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static Bitmap bitmap(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void imageShowsProgressAndComesFromTheCachesNextTime() throws Exception {
		server.file("car.png", png(40, 30));
		String url = server.url() + "car.png";
		ImageView image = new ImageView(context);
		ProgressImageView progress = new ProgressImageView(context);

		// Right after the call, the progress view is shown and the image hidden. The image turns
		// visible only once its bitmap is set, by which time progress reads 100% and is hidden.
		loader.displayImage(url, image, progress);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(View.GONE, image.getVisibility());
		waitUntil(() -> image.getVisibility() == View.VISIBLE);
		assertEquals("100%", progress.getText().toString());
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(40, bitmap(image).getWidth());
		// The download is also stored in FileCache under its URL.
		assertTrue(new FileCache(context).getFile(url).isFile());

		// the memory cache answers at once
		ImageView again = new ImageView(context);
		loader.displayImage(url, again, new ProgressImageView(context));
		// The second view gets the very same Bitmap object, with no looper idling, so it came from
		// the memory cache.
		assertSame(bitmap(image), bitmap(again));

		// without it, the file cache answers
		ImageCacheUtil.getLruCacheImageUtil(context).clearCache();
		ImageView third = new ImageView(context);
		loader.displayImage(url, third, new ProgressImageView(context));
		waitUntil(() -> third.getVisibility() == View.VISIBLE);
		assertEquals(30, bitmap(third).getHeight());
		assertEquals(1, server.requests().size());
	}

	@Test
	public void failedImageShowsErrorAndATapRetries() throws Exception {
		// No file is registered for late.png yet, so the load fails and the error state puts a
		// click listener on the progress view.
		String url = server.url() + "late.png";
		ImageView image = new ImageView(context);
		ProgressImageView progress = new ProgressImageView(context);

		loader.displayImage(url, image, progress);
		waitUntil(progress::hasOnClickListeners);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(R.drawable.progress_view_error, shadowOf(progress.getBackground()).getCreatedFromResId());

		// Once the file is registered, a tap on the progress view sends a second request, which
		// now succeeds.
		server.file("late.png", png(20, 20));
		progress.performClick();
		waitUntil(() -> image.getVisibility() == View.VISIBLE);
		assertEquals(20, bitmap(image).getWidth());
		assertEquals(2, server.requests().size());
	}

	@Test
	public void droppedDownloadLeavesNoCacheFile() throws Exception {
		byte[] png = png(200, 200);
		// A raw socket on loopback, on a port the system picks, lets the test cut the response
		// midway.
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		String url = "http://127.0.0.1:" + socket.getLocalPort() + "/drop.png";
		File cached = new FileCache(context).getFile(url);
		// The thread reads the request and sends headers announcing the full length. It sends half
		// the body, waits until the cache file holds that half, then closes with linger 0 so the
		// connection resets instead of ending normally.
		Thread drop = new Thread(() -> {
			try (Socket s = socket.accept()) {
				s.getInputStream().read(new byte[8192]);
				OutputStream out = s.getOutputStream();
				out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + png.length + "\r\n\r\n").getBytes("US-ASCII"));
				out.write(png, 0, png.length / 2);
				out.flush();
				// Waiting for the partial file proves the loader created it, so its absence at the
				// end shows the loader removed it.
				while (cached.length() < png.length / 2) {
					Thread.sleep(20);
				}
				s.setSoLinger(true, 0); // the connection drops halfway
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		drop.start();
		ProgressImageView progress = new ProgressImageView(context);

		loader.displayImage(url, new ImageView(context), progress);
		waitUntil(progress::hasOnClickListeners);
		// join ensures the server thread has finished, and any exception it threw ended it, before
		// the socket is closed and the file checked.
		drop.join();
		socket.close();
		assertFalse(cached.exists());
	}

	@Test
	public void reusedViewKeepsTheImageOfItsNewUrl() throws Exception {
		server.file("old.png", png(10, 10));
		server.file("new.png", png(50, 50));
		String oldUrl = server.url() + "old.png";
		String newUrl = server.url() + "new.png";
		ImageCacheUtil cache = ImageCacheUtil.getLruCacheImageUtil(context);
		// The memory cache is keyed by the URL's hashCode. Preloading newUrl lets the second
		// displayImage answer at once while oldUrl is still loading.
		loader.displayImage(newUrl, new ImageView(context), new ProgressImageView(context));
		waitUntil(() -> cache.getBitmapFromCache(newUrl.hashCode()) != null);
		ImageView image = new ImageView(context);
		ProgressImageView progress = new ProgressImageView(context);

		loader.displayImage(oldUrl, image, progress);
		loader.displayImage(newUrl, image, progress); // reused before the old load ends
		// After the old load has finished and its posted result has had time to run, the view must
		// still hold the 50-pixel new image, not the 10-pixel old one.
		waitUntil(() -> cache.getBitmapFromCache(oldUrl.hashCode()) != null);
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(50, bitmap(image).getWidth());
	}
}
