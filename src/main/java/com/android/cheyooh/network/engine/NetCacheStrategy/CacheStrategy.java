package com.android.cheyooh.network.engine.NetCacheStrategy;

import android.text.TextUtils;

import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.IOTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * How an engine caches its response: a file in Config.CACHE_DIR named after the cache name's hash
 * code. A strategy made without a name gets the request URL as its name from the engine.
 */
public class CacheStrategy {

    private boolean mCacheable;
    /** Seconds a cache stays fresh; 0 means it never saves a request. */
    private long mCacheTime;
    private String mUrl;

    public CacheStrategy(boolean cacheable) {
        this(cacheable, 0, null);
    }

    public CacheStrategy(boolean cacheable, String name) {
        this(cacheable, 0, name);
    }

    public CacheStrategy(boolean cacheable, long seconds, String name) {
        mCacheable = cacheable;
        mCacheTime = seconds;
        mUrl = name;
    }

    public CacheStrategy(String name) {
        this(true, 0, name);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setCacheTime(long seconds) {
        mCacheTime = seconds;
    }

    public boolean isCacheable() {
        return mCacheable;
    }

    public File getCacheFile() {
        // The file name is the name's String hashCode in decimal, which may be negative; an empty
        // name means there is no cache file.
        return TextUtils.isEmpty(mUrl) ? null : new File(Config.CACHE_DIR + File.separator + mUrl.hashCode());
    }

    /**
     * True unless a cache file younger than the cache time exists.
     */
    public boolean isNeedToDoNetWork() {
        File file = getCacheFile();
        // A strategy that is not cacheable, or a file that is absent, always goes to the network.
        if (!mCacheable || file == null || !file.exists()) {
            return true;
        }
        // Age in milliseconds against seconds times 1000: with 60 a file stays fresh for a minute,
        // and with 0 it is always stale.
        return System.currentTimeMillis() - file.lastModified() >= mCacheTime * 1000;
    }

    public InputStream getInputStreamFromCahceFile() throws FileNotFoundException {
        File file = getCacheFile();
        if (file == null) {
            // FileNotFoundException is an IOException, so parseCache treats a missing name as a
            // cache miss.
            throw new FileNotFoundException("no cache name");
        }
        return new FileInputStream(file);
    }

    public void saveContentToCacheFile(InputStream in) throws IOException {
        File file = getCacheFile();
        // A strategy that is not cacheable never writes.
        if (!mCacheable || file == null) {
            return;
        }
        // Creates Config.CACHE_DIR on the first save.
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            IOTools.copyStream(in, out);
        } finally {
            out.close();
        }
    }

    public void deleteCahceFile() {
        File file = getCacheFile();
        if (file != null) {
            file.delete();
        }
    }
}
