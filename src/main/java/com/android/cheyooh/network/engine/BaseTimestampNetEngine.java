/*
 * Loads a command's data from the server when a network is available, and falls back to the cache
 * file when there is none or when the downloaded data fails to parse. A successful download is
 * stored through mCacheStrategy. A per-command timestamp from preferences goes into the URL while
 * a cache file exists, and it is reset to "0" when the cache cannot be parsed. getNetData must run
 * first: it needs a cache strategy already set, and it sets mContext and mTimestamp for the other
 * methods.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.util.IOTools;
import com.android.cheyooh.util.NetTools;
import com.android.cheyooh.util.PrefTools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BaseTimestampNetEngine extends BaseNetEngine {

    private static final String TAG = "BaseTimestampNetEngine";

    protected String mTimestamp = "0";

    /**
     * Set by getNetData; the private helpers read it.
     */
    private Context mContext;

    @Override
    public boolean getNetData(Context context) {

        this.mContext = context;

        if (mCacheStrategy == null) {
            throw new RuntimeException("mCacheStrategy is null, you should init it first");
        }

        File file = mCacheStrategy.getCacheFile();
        // The stored timestamp is only used while a cache file exists; without one "0" is sent,
        // so the request is not tied to a cache that is gone.
        if (null != file && file.exists()) {
            mTimestamp = PrefTools.getTimestamp(context, getCommand());
        } else {
            mTimestamp = "0";
        }

        if (NetTools.isNetworkAvailable(context)) {
            return getServerData();
        } else {
            return getCacheData();
        }
    }

    @Override
    protected String getHttpUrl(Context context) {

        String url = super.getHttpUrl(context);
        if (url != null) {
            // Example: "a?b=1" becomes "a?b=1&timestamp=0" and "a" becomes "a?timestamp=0"; a null
            // base URL stays null.
            if (url.indexOf("?") > 0) {
                url += ("&timestamp=" + mTimestamp);
            } else {
                url += ("?timestamp=" + mTimestamp);
            }
        }

        return url;
    }

    private boolean getServerData() {

        boolean success = false;
        // A null stream means the download failed, and false is returned without trying the cache.
        InputStream httpStream = doHttpDownload(mContext);
        if (httpStream != null) {
            // If copying fails, the raw stream is parsed directly; byteArrayStream then stays null
            // and nothing is cached.
            InputStream byteStream = httpStream;
            ByteArrayOutputStream byteArrayStream = null;
            try {
                byteArrayStream = IOTools.copyStream(httpStream);
                byteStream = new ByteArrayInputStream(byteArrayStream.toByteArray());
            } catch (IOException exp) {
                exp.printStackTrace();
            }

            success = mResultData.parseData(byteStream);
            if (!success) {
                closeStream(byteStream);
                // A reply the parser rejects falls back to the cache, so data from an earlier good
                // reply can still be used.
                success = getCacheData();
            } else if (byteArrayStream != null) { // 解析服务器数据成功后缓存文件
                try {
                    InputStream cacheStream = new ByteArrayInputStream(byteArrayStream
                            .toByteArray());
                    mCacheStrategy.saveContentToCacheFile(cacheStream);
                } catch (IOException exp) {
                    exp.printStackTrace();
                }
            }
        }

        return success;
    }

    private boolean getCacheData() {

        // Stays true unless parsing fails.
        boolean success = true;

        // 读取缓存文件
        InputStream in = null;
        // When the strategy is not cacheable, no file is opened and parseData receives null.
        if (mCacheStrategy.isCacheable()) {
            try {
                in = mCacheStrategy.getInputStreamFromCahceFile();
            } catch (FileNotFoundException exp) {
                exp.printStackTrace();
            }
        }

        // 解析
        if (!mResultData.parseData(in)) {
            // Resetting the timestamp and deleting the file together make the next getNetData send
            // "0" instead of the timestamp of data that could not be parsed.
            PrefTools.setTimestamp(mContext, getCommand(), "0");
            mCacheStrategy.deleteCahceFile();
            success = false;
        }

        closeStream(in);

        return success;
    }

    /**
     * Ignores null and swallows IOException, so closing does not change the returned result.
     */
    private void closeStream(InputStream inputStream) {
        if (null != inputStream) {
            try {
                inputStream.close();
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }
}
