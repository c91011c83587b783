/*
 * Keeps decoded bitmaps in one process-wide LRU cache keyed by int, with a budget of one eighth of
 * the VM heap counted in kilobytes. Callers get the single instance through the synchronized
 * static accessor, whose first call builds the cache; the context argument is never read. Adding
 * skips keys already present and null bitmaps. Reading reports recycled bitmaps as misses.
 * Removing recycles the bitmap before dropping the entry.
 */
package com.android.cheyooh.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.util.Log;

public class ImageCacheUtil {
	private String tag = "LruCacheImageUtil";
	private static ImageCacheUtil lruCacheImageUtil = null;
	private static LruCache<Integer, Bitmap> mMemoryCache;
	private final Object mCacheLock = new Object();

	protected ImageCacheUtil(Context context) {
		// Get max available VM memory, exceeding this amount will throw an
		// OutOfMemory exception. Stored in kilobytes as LruCache takes an
		// int in its constructor.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// Use 1/8th of the available memory for this memory cache.
		final int cacheSize = maxMemory / 8;

		// LruCache通过构造函数传入缓存值，以KB为单位。
		mMemoryCache = new LruCache<Integer, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(Integer key, Bitmap bitmap) {

				// The cache size will be measured in kilobytes rather than
				// number of items.
				int size = getBitmapSize(bitmap) / 1024;
				// Bitmaps under 1 KB count as 1, so every entry uses some budget; a 100x100
				// ARGB_8888 bitmap is 40000 bytes, which counts as 39.
				return size == 0 ? 1 : size;
			}

			@Override
			protected void entryRemoved(boolean evicted, Integer key,
					Bitmap oldValue, Bitmap newValue) {
				Log.e(tag, "移除图片：" + key + "  " + String.valueOf(mMemoryCache.get(key)) );
				removeBitmapToMemoryCache(key);
			}
		};
	}

	public synchronized static ImageCacheUtil getLruCacheImageUtil(
			Context context) {
		if (lruCacheImageUtil == null) {
			lruCacheImageUtil = new ImageCacheUtil(context);
		}
		return lruCacheImageUtil;
	}

	public void addBitmapToMemoryCache(int key, Bitmap bitmap) {
		if (mMemoryCache.get(key) == null && bitmap != null) {
			Log.i(tag, "addBitmapToMemoryCache:" + key);
			mMemoryCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromCache(int key) {
		Bitmap bitmap = null;
		bitmap = mMemoryCache.get(key);
		
		if (bitmap != null){
			// A bitmap recycled elsewhere can still sit in the cache but cannot be drawn, so it is
			// returned as null.
			if(bitmap.isRecycled()){
				bitmap = null;
			}
		}
			
		return bitmap;
	}

	public void removeBitmapToMemoryCache(int key) {
		// This lock serialises removals only; put and get rely on LruCache's own locking.
		synchronized (mCacheLock) {
			Bitmap bitmap = mMemoryCache.get(key);
			if (bitmap != null) {
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
					System.gc();
					mMemoryCache.remove(key);
					Log.i(tag, "removeBitmapToMemoryCache:" + key);
				}
			}
		}
	}

	public void clearCache() {
		if (mMemoryCache != null) {
			mMemoryCache.evictAll();
		}
	}

	private boolean hasHoneycombMR1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	@SuppressLint("NewApi")
	private int getBitmapSize(Bitmap bitmap) {
		// getByteCount exists from API 12; on older releases rowBytes times height gives the same
		// byte count.
		return hasHoneycombMR1() ? bitmap.getByteCount() : bitmap.getRowBytes()
				* bitmap.getHeight();
	}
}
