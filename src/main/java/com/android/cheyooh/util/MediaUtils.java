package com.android.cheyooh.util;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Files for media taken by the camera.
 */
public class MediaUtils {

	/**
	 * A new file in dir for the given media type (1 = image), made with the folder if absent;
	 * null for any other type.
	 * @throws IOException when the folder cannot be made
	 */
	public static Uri getOutputMediaFileUri(String dir, int type) throws IOException {
		File mediaDir = new File(dir);
		// An existing folder is not remade. mkdirs returns false only when the folder cannot be
		// created.
		if (!mediaDir.isDirectory() && !mediaDir.mkdirs()) {
			throw new IOException("failed to create " + dir);
		}
		// The folder is made even for a type other than 1.
		if (type != 1) {
			return null;
		}
		// Named from the current milliseconds, so two calls within the same millisecond give the
		// same name.
		return Uri.fromFile(new File(mediaDir, "IMG_" + System.currentTimeMillis() + ".jpg"));
	}
}
