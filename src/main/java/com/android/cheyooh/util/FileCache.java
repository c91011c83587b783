package com.android.cheyooh.util;

import android.content.Context;

import java.io.File;

/**
 * Files of downloaded images in Config.CACHE_DIR, one per URL.
 */
public class FileCache {

	private File mCacheDir;

	public FileCache(Context context) {
		mCacheDir = new File(Config.CACHE_DIR);
		if (!mCacheDir.exists()) {
			mCacheDir.mkdirs();
		}
	}

	/** The cache file of the URL; it does not exist until the image was saved. */
	public File getFile(String url) {
		// The file name is the URL's hashCode in decimal and may be negative, e.g. "-1234".
		return new File(mCacheDir, String.valueOf(url.hashCode()));
	}
}
