/*
 * Runs one request for a subclass that supplies the command, the HTTP method and any body, and
 * parses the reply into mResultData. getNetData first consults the CacheStrategy. A fresh cache
 * file is parsed instead of going to the network, and a fresh file that fails to parse is deleted.
 * Otherwise doHttpDownload sends a GET, a form POST or a multipart POST, each over a connection to
 * getHttpUrl with shared timeouts and headers, and returns the body only on HTTP 200. The open
 * connection is kept in mConnection so cancelGetNetData can disconnect it.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.Models.UrlConfigInfo;
import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.network.engine.NetCacheStrategy.CacheStrategy;
import com.android.cheyooh.network.resultdata.BaseResultData;
import com.android.cheyooh.util.IOTools;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.NetTools;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Base of every network engine: builds the signed request for getCommand(), downloads it by
 * mHttpMethod (0 GET, 1 POST of getHttpPostData, 2 multipart POST written by
 * writeHttpPostBoundaryData), honours the cache strategy and parses the reply into mResultData.
 */
public class BaseNetEngine {

    private static final String TAG = "BaseNetEngine";
    /**
     * This is the multipart separator: writeHttpPostBoundaryData writes the parts, and
     * httpBoundaryPost closes the body with the final delimiter.
     */
    private static final String BOUNDARY = "----WebKitFormBoundaryMUvOZK7PK9dJE0vy";
    /**
     * The value is in milliseconds and is used for both connecting and reading, so each phase
     * gives up after 30 seconds.
     */
    private static final int TIME_OUT = 30000;

    protected int mHttpMethod = 0;
    protected BaseResultData mResultData;
    protected CacheStrategy mCacheStrategy;

    /**
     * The field is volatile so that a cancel made on another thread sees the latest connection.
     */
    private volatile HttpURLConnection mConnection;

    /**
     * Subclasses override this. The value is both the key for the server lookup and the m
     * parameter.
     */
    protected String getCommand() {
        return null;
    }

    /**
     * The server for the command, then m, uid, ver, channel, key = md5(uid + secret + ver + raw
     * channel) and tagversion; null when no server is known.
     */
    protected String getHttpUrl(Context context) {
        String url = UrlConfigInfo.getInstance().getUrlByCommand(context, getCommand());
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // appendUrlParam chooses between ? and &, so m works whether or not the configured URL
        // already has a query. The parameters after it rely on a query now existing.
        url = appendUrlParam(url, "m", getCommand());

        String uid = UserInfo.getUid(context);
        url += "&uid=" + uid;
        String version = NetTools.getVersionName(context);
        url += "&ver=" + version;
        String channel = NetTools.getChannelNumber(context);
        String channelEncode;
        try {
            // Only the URL copy of the channel is encoded; the key below hashes the raw channel,
            // not this encoded form.
            channelEncode = URLEncoder.encode(channel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            channelEncode = channel;
        }
        url += "&channel=" + channelEncode;
        url += "&key=" + md5(uid + NetTools.getSecrectKey() + version + channel);
        url += "&tagversion=va";
        return url;
    }

    protected String getHttpPostData(Context context) {
        return null;
    }

    protected void writeHttpPostBoundaryData(Context context, DataOutputStream dos) throws Exception {
    }

    protected void setCacheStrategy(CacheStrategy strategy) {
        mCacheStrategy = strategy;
    }

    public BaseResultData getResultData() {
        return mResultData;
    }

    public boolean getNetData(Context context) {
        if (mResultData != null) {
            // Resets a cancel left over from an earlier run, so a reused engine parses again.
            mResultData.setParseCanceled(false);
        }
        boolean cacheable = mCacheStrategy != null && mCacheStrategy.isCacheable();
        if (cacheable) {
            // A strategy built without a name takes the full request URL, so each distinct URL
            // gets its own cache file.
            if (TextUtils.isEmpty(mCacheStrategy.getUrl())) {
                mCacheStrategy.setUrl(getHttpUrl(context));
            }
            // A fresh file is parsed, and if that fails the file is deleted and the network is
            // used. A stale file stays until a good download overwrites it.
            if (!mCacheStrategy.isNeedToDoNetWork()) {
                if (parseCache()) {
                    return true;
                }
                mCacheStrategy.deleteCahceFile();
            }
        }

        InputStream in = doHttpDownload(context);
        if (in == null) {
            return false;
        }
        try {
            // Uncached replies are parsed straight from the connection stream.
            if (!cacheable) {
                return mResultData.parseData(in);
            }
            // Cached replies are buffered in full so the same bytes can be both parsed and written
            // to the cache. A reply that fails to parse is not saved over the old cache.
            byte[] body = IOTools.copyStream(in).toByteArray();
            boolean res = mResultData.parseData(new ByteArrayInputStream(body));
            if (res) {
                mCacheStrategy.saveContentToCacheFile(new ByteArrayInputStream(body));
            }
            return res;
        } catch (IOException e) {
            LogUtil.w(TAG, "read error:" + e);
            return false;
        } finally {
            // This runs on every path after the download, closing the stream and dropping the
            // connection.
            close(in);
            disconnect();
        }
    }

    private boolean parseCache() {
        InputStream in = null;
        try {
            in = mCacheStrategy.getInputStreamFromCahceFile();
            return mResultData.parseData(in);
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
        }
    }

    /**
     * Aborts the request in flight and stops the parser at its next tag.
     */
    public void cancelGetNetData() {
        if (mResultData != null) {
            mResultData.setParseCanceled(true);
        }
        disconnect();
    }

    protected InputStream doHttpDownload(Context context) {
        // Any value other than 1 or 2 falls back to GET.
        switch (mHttpMethod) {
            case 1:
                return httpPost(context);
            case 2:
                return httpBoundaryPost(context);
            default:
                return httpGet(context);
        }
    }

    protected InputStream httpGet(Context context) {
        HttpURLConnection conn = openConnection(getHttpUrl(context));
        return conn == null ? null : getInputStream(conn);
    }

    protected InputStream httpPost(Context context) {
        HttpURLConnection conn = openConnection(getHttpUrl(context));
        if (conn == null) {
            return null;
        }
        try {
            String data = getHttpPostData(context);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // A null body is sent as an empty POST instead of failing.
            conn.getOutputStream().write(data == null ? new byte[0] : data.getBytes("UTF-8"));
            conn.getOutputStream().close();
        } catch (IOException e) {
            LogUtil.w(TAG, "post error:" + e);
            return null;
        }
        return getInputStream(conn);
    }

    private InputStream httpBoundaryPost(Context context) {
        HttpURLConnection conn = openConnection(getHttpUrl(context));
        if (conn == null) {
            return null;
        }
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            writeHttpPostBoundaryData(context, dos);
            // The closing delimiter is added here, so subclasses write only their parts.
            dos.writeBytes("--" + BOUNDARY + "--\r\n");
            dos.close();
        } catch (Exception e) {
            LogUtil.w(TAG, "multipart post error:" + e);
            return null;
        }
        return getInputStream(conn);
    }

    private HttpURLConnection openConnection(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT);
            NetTools.setCommonHttpHeader(conn);
            // The connection is stored before any request bytes go out, so cancelGetNetData can
            // reach it from this point on.
            mConnection = conn;
            return conn;
        } catch (IOException e) {
            LogUtil.w(TAG, "connect error:" + e);
            return null;
        }
    }

    private InputStream getInputStream(HttpURLConnection conn) {
        try {
            int code = conn.getResponseCode();
            // Any status other than 200, such as 204 or 206, counts as failure, and getNetData
            // then returns false.
            if (code != HttpURLConnection.HTTP_OK) {
                LogUtil.w(TAG, "http code error:" + code);
                return null;
            }
            return conn.getInputStream();
        } catch (IOException e) {
            LogUtil.w(TAG, "http error:" + e);
            return null;
        }
    }

    private void disconnect() {
        HttpURLConnection conn = mConnection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds name=value with "?" or "&"; a null url gives null.
     */
    protected String appendUrlParam(String url, String name, String value) {
        if (url == null) {
            return null;
        }
        // The check uses indexOf > 0, so a ? at index 0 does not count as an existing query. For
        // example, "path" plus m=x gives "path?m=x", while "path?b=1" gives "path?b=1&m=x".
        return url + (url.indexOf("?") > 0 ? "&" : "?") + name + "=" + value;
    }

    /**
     * Lowercase 32-character hex MD5 of the UTF-8 bytes.
     */
    protected String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints as ff. %02x pads to two
                // digits, so 0x0a prints as 0a and the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
