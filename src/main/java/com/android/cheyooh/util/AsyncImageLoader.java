package com.android.cheyooh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image into an ImageView like ProgressedImageLoader, without a progress view: the
 * placeholder shows until the bitmap comes from the memory cache, the file cache or the network.
 */
public class AsyncImageLoader {
	private static final String TAG = "AsyncImageLoader";
	private static AsyncImageLoader mInstance = null;
	private static Handler mHandler = new Handler(Looper.getMainLooper());

	private Context mContext;
	private ImageCacheUtil mMemoryCache;
	private FileCache mFileCache;
	/**
	 * Five threads bound how many downloads and decodes run at once; further loads wait in the
	 * pool's queue.
	 */
	private ExecutorService mExecutorService = Executors.newFixedThreadPool(5);

	private AsyncImageLoader(Context context) {
		// The singleton holds the application context, so an Activity passed in is not kept alive
		// by it.
		mContext = context.getApplicationContext();
		mMemoryCache = ImageCacheUtil.getLruCacheImageUtil(context);
		mFileCache = new FileCache(context);
	}

	/**
	 * Synchronized so two first calls from different threads cannot both build an instance. Only
	 * the first caller's context is used.
	 */
	public synchronized static AsyncImageLoader getInstance(Context c) {
		if (mInstance == null) {
			mInstance = new AsyncImageLoader(c);
		}
		return mInstance;
	}

	/**
	 * The placeholder also covers the old image of a reused view; a view reused for another URL
	 * before its load ends keeps the newer image. The flag's meaning is not known and it is unused.
	 */
	public void displayImage(final String url, final ImageView imageView, int placeholder, boolean flag) {
		// The tag is set before anything else, because the main-thread post below compares it with
		// the URL it loaded.
		imageView.setTag(url);
		// Keyed by url.hashCode(), the same key FileCache uses for the file name.
		Bitmap bitmap = TextUtils.isEmpty(url) ? null : mMemoryCache.getBitmapFromCache(url.hashCode());
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(placeholder);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		mExecutorService.submit(new Runnable() {
			@Override
			public void run() {
				// Runs on a pool thread, so the network and the decode stay off the main thread.
				final Bitmap b = getBitmap(url);
				if (b == null) {
					return;
				}
				mMemoryCache.addBitmapToMemoryCache(url.hashCode(), b);
				// The view may only be touched on the main thread, hence the post to the
				// main-looper handler.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(b);
						}
					}
				});
			}
		});
	}

	/** The cached file, or the download saved into it first; null when either fails. */
	private Bitmap getBitmap(String url) {
		File f = mFileCache.getFile(url);
		if (!f.exists()) {
			// The download goes to a ".part" file that is renamed only after a full copy. A file
			// under the cache name is therefore always complete, and f.exists() can be trusted.
			File part = new File(f.getPath() + ".part");
			try {
				HttpURLConnection conn = NetTools.isCmwap(mContext)
						? NetTools.getCmwapConnect(url)
						: (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(30000);
				conn.setReadTimeout(30000);
				NetTools.setCommonHttpHeader(conn);
				// A non-200 reply writes nothing, so the next display of the URL tries again.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					LogUtil.w(TAG, "http code error:" + conn.getResponseCode());
					return null;
				}
				InputStream is = conn.getInputStream();
				OutputStream os = new FileOutputStream(part);
				IOTools.copyStream(is, os);
				os.close();
				is.close();
				part.renameTo(f);
			} catch (Exception e) {
				LogUtil.w(TAG, "url:" + url + " " + e);
				// Removes whatever part of the download was written.
				part.delete();
				return null;
			}
		}
		// Null when the file does not decode; the placeholder then stays and nothing is cached.
		return BitmapFactory.decodeFile(f.getPath());
	}
}
