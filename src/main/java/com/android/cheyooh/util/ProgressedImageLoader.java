/*
 * Loads an image from an http or https URL, or from a local file path, into an ImageView, and
 * shows a ProgressImageView with download progress while it loads. displayImage first looks in the
 * shared memory cache and, on a miss, hides the image, shows the progress view and queues an
 * ImagesLoader on a fixed pool of ten threads. Each loader tries the file cache, then downloads
 * into that cache file while posting progress to mHandler, decodes the file, stores the bitmap in
 * memory and posts either a BitmapDisplayer or the error runnable. The ImageView's tag holds the
 * URL it is now meant to show, and both posted results check it, so a view reused for another URL
 * ignores stale results. One instance is shared through getInstance.
 */
package com.android.cheyooh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.android.cheyooh.view.ProgressImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ProgressedImageLoader {
    private static final String TAG = "ProgressedImageLoader";
    private static ProgressedImageLoader mInstance = null;
    /**
     * Created with no Looper argument, so it is bound to the thread that first initialises the
     * class, and every progress, display and error runnable runs on that thread.
     */
    private static Handler mHandler = new Handler();
    
    private Context mContext;
    private ImageCacheUtil mMemoryCache = null;
    private FileCache mFileCache = null;
    private ThreadPoolExecutor mExecutorService = null;
    
    private ProgressedImageLoader(Context context) {
        mContext = context;
        // Memory-cache entries are keyed by url.hashCode() rather than by the URL string, both
        // here and where bitmaps are added.
        mMemoryCache = ImageCacheUtil.getLruCacheImageUtil(context);
        mFileCache = new FileCache(context);
        // Ten worker threads run downloads in parallel; further requests wait in the pool's queue
        // until clearWaitQuque removes them.
        mExecutorService = (ThreadPoolExecutor) Executors.newFixedThreadPool(10);
    }
    
    /**
     * Synchronized so that concurrent first calls build a single instance; only the Context from
     * the first call is kept, and the Contexts of later calls are ignored.
     */
    public synchronized static ProgressedImageLoader getInstance(Context c) {
        if (mInstance==null) {
            mInstance = new ProgressedImageLoader(c);
        }
        return mInstance;
    }
    
    public void displayImage(String url,
                             ImageView imageView,
                             ProgressImageView progressView) {
        // An empty or null URL returns before any view is touched, so both views keep whatever
        // state they had.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Clears the retry listener and the error image that an earlier failed load may have left
        // on this progress view.
        progressView.setOnClickListener(null);
        progressView.showError(false);
        // The view keeps the URL it now shows, so a load for the URL it showed before does not land.
        imageView.setTag(url);
        // A cache hit is shown at once on the calling thread and queues nothing.
        Bitmap bitmap = mMemoryCache.getBitmapFromCache(url.hashCode());
        if (bitmap != null) {
            // here, image view will show.
            imageView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            imageView.setImageBitmap(bitmap);
        } else {
            // here, progress view will show
            imageView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            queuePhoto(url, imageView, progressView);
        }
    }
    
    private class PhotoToLoad {
        public String mUrl;
        public ImageView mImageView;
        public ProgressImageView mProgressView;
        public PhotoToLoad(String url, ImageView imageView, ProgressImageView progressView) {
            mUrl = url;
            mImageView = imageView;
            mProgressView = progressView;
        }
    }
    
    /**
     * Each call submits a new task, even if the same URL is already queued or running.
     */
    private void queuePhoto(String url, ImageView imageView, ProgressImageView progressView) {
        PhotoToLoad p = new PhotoToLoad(url, imageView, progressView);
        mExecutorService.submit(new ImagesLoader(p));
    }
    
    /**
     * Only tasks still waiting in the queue are removed; tasks already running go on and still
     * post their results.
     */
    public void clearWaitQuque() {
        while (mExecutorService.getQueue().size() > 0) {
            // Each pass peeks the head and removes it from the pool, so the loop ends once the
            // queue is empty.
            Runnable r = mExecutorService.getQueue().peek();
            mExecutorService.remove(r);
        }
        // Purge also drops any cancelled futures still left in the queue.
        mExecutorService.purge();
    }
    
    private class ImagesLoader implements Runnable {
        /**
         * Holds the request; the download counters below belong to this task alone, so parallel
         * tasks do not share progress.
         */
        PhotoToLoad mPhotoToLoad = null;
        
        ImagesLoader(PhotoToLoad photoToLoad) {
            mPhotoToLoad = photoToLoad;
        }
        
        /**
         * Returns null when the file is missing, when BitmapFactory cannot decode it, or when
         * reading fails or runs out of memory; the stream is closed in every case.
         */
        private Bitmap decodeFile(File file) {
            if (!file.exists()) {
                return null;
            }
            
            try {
                InputStream is = new FileInputStream(file);
                try {
                    Bitmap b = BitmapFactory.decodeStream(is);
                    return b;
                } finally {
                    is.close();
                }
            } catch (Exception erro) {
                LogUtil.w(TAG, "decodeFile erro.." + erro.toString());
            } catch (OutOfMemoryError oom) {
                LogUtil.w(TAG, "decodeFile OOM Happend.." + oom.toString());
            }
            return null;
        }
        
        private long mContentLength = 0;
        private long mDownloadedLen = 0;
        /**
         * Turns the byte counts into a percentage: 51200 of 204800 bytes gives 25. It does nothing
         * while the length is 0, so it cannot divide by zero.
         */
        private Runnable mUpdateProgressRunnable = new Runnable() {
            
            @Override
            public void run() {
                if (mContentLength != 0) {
                    int progress =
                            (int) ((float) mDownloadedLen / (float) mContentLength * 100);
                    mPhotoToLoad.mProgressView.setProgress(progress);
                }
            }
            
        };
        
        /**
         * Any read or write failure, or an interrupt during the sleep, ends the copy and is thrown
         * to the caller.
         */
        private void copyStream(InputStream is, OutputStream os) throws Exception {
            // Reset so the progress shown starts from zero for each copy.
            mDownloadedLen = 0;
            // Reads in chunks of up to 100 KiB; each chunk is written before the next read and
            // adds to the downloaded count.
            int buff_len = 100 * 1024;
            byte[] bytes = new byte[buff_len];
            for (;;) {
                int count = is.read(bytes, 0, buff_len);
                if (count == -1) {
                    break;
                }
                os.write(bytes, 0, count);
                mDownloadedLen += count;
                // 稍作延迟后刷新进度
                Thread.sleep(50);
                // The same runnable is posted after every chunk and reads the latest count when it
                // runs.
                mHandler.post(mUpdateProgressRunnable);
            }
        }
        
        private Runnable mDownloadImageErrorRunnable = new Runnable() {
            @Override
            public void run() {
                // A view that has moved on to another URL keeps its current state, so the error
                // image never covers a newer load.
                if (!mPhotoToLoad.mUrl.equals(mPhotoToLoad.mImageView.getTag())) {
                    return;
                }
                mPhotoToLoad.mProgressView.showError(true);
                mPhotoToLoad.mProgressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is removed before re-queuing, so a second click cannot
                        // queue the same request twice.
                        mPhotoToLoad.mProgressView.setOnClickListener(null);
                        mPhotoToLoad.mProgressView.showError(false);
                        queuePhoto(mPhotoToLoad.mUrl, mPhotoToLoad.mImageView,
                                mPhotoToLoad.mProgressView);
                    }
                });
            }
        };
        
        private Bitmap getBitmap(String url, Context c) {
            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                // The cache file for the URL serves as both the lookup and the download target.
                File f = mFileCache.getFile(url);
                
                // A cached file that decodes is returned at once, without a network request.
                Bitmap b = decodeFile(f);
                if (b != null) {
                    return b;
                }
                
                try {
                    URL imageUrl = new URL(url);
                    HttpURLConnection conn = NetTools.isCmwap(c)
                            ? NetTools.getCmwapConnect(url)
                            : (HttpURLConnection) imageUrl.openConnection();
                    
                    // Connect and read each time out after 30 seconds; a timeout throws and is
                    // handled in the catch below.
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    conn.setInstanceFollowRedirects(true);
                    NetTools.setCommonHttpHeader(conn);
                    
                    int code = conn.getResponseCode();
                    // Any status other than 200, including one left over after redirects, gives
                    // null and leads to the error state.
                    if (code != HttpURLConnection.HTTP_OK) {
                        LogUtil.w(TAG, "http code error:" + code);
                        return null;
                    }
                    
                    // get the content length.
                    String contentLengthStr =
                            NetTools.getHttpResponseHeader(conn).get("content-length");
                    if (contentLengthStr != null) {
                        mContentLength = (int) Long.parseLong(contentLengthStr);
                    }
                    // With no usable length, progress cannot be computed, so a missing, zero or
                    // negative Content-Length gives null without downloading.
                    if (mContentLength <= 0) {
                        return null;
                    }
                    
                    InputStream is = conn.getInputStream();
                    // The download overwrites the cache file in place; a failed copy deletes it
                    // below, so the next attempt downloads again.
                    OutputStream os = new FileOutputStream(f);
                    
                    try {
                        copyStream(is, os);
                    } finally {
                        os.close();
                        is.close();
                    }
                    
                    // The bitmap is decoded from the saved file, not from the stream, so later
                    // requests can reuse the same file.
                    b = decodeFile(f);
                    return b;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtil.w(TAG, "url:" + url);
                    f.delete();
                    return null;
                }
            } else {
                // local file path
                File f = new File(url);
                Bitmap b = decodeFile(f);
                return b;
            }
        }
        
        @Override
        public void run() {
            // The ImageView's own Context is used for the connection-type check.
            Bitmap bmp =
                    getBitmap(mPhotoToLoad.mUrl, mPhotoToLoad.mImageView.getContext());
            // When loading fails, the progress view shows the error image and a click retries;
            // nothing is cached for the URL.
            if (bmp != null) {
                // cache it.
                mMemoryCache.addBitmapToMemoryCache(mPhotoToLoad.mUrl.hashCode(), bmp);
                // Results are posted rather than applied here, because this runs on a pool thread
                // and the views may only be touched on the handler's thread.
                mHandler.post(new BitmapDisplayer(mPhotoToLoad, bmp));
            } else {
                // set error status.
                mHandler.post(mDownloadImageErrorRunnable);
            }
        }
    }
    
    /**
     * Runs on the handler thread. It shows nothing when the ImageView has since been reused for
     * another URL.
     */
    private class BitmapDisplayer implements Runnable {
        private PhotoToLoad mPhoto = null;
        private Bitmap mBitmap = null;
        
        public BitmapDisplayer(PhotoToLoad p, Bitmap b) {
            mPhoto = p;
            mBitmap = b;
        }
        
        @Override
        public void run() {
            if (!mPhoto.mUrl.equals(mPhoto.mImageView.getTag())) {
                return;
            }
            // Same view state as a memory-cache hit in displayImage: image shown, progress view
            // hidden.
            mPhoto.mImageView.setVisibility(View.VISIBLE);
            mPhoto.mProgressView.setVisibility(View.GONE);
            mPhoto.mImageView.setImageBitmap(mBitmap);
        }
    }
}
