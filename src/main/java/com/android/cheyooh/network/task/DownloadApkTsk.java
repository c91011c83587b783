/*
 * Downloads one apk over HTTP GET on a background thread and reports its start, throttled progress
 * and result to an optional listener on the UI thread. doInBackground publishes a start marker,
 * then doHttpRequest streams the body into a new file under the apk download directory and leaves
 * its path in mApkCachePath. onPostExecute treats a null path as failure. publishProgress carries
 * only a type code, and onProgressUpdate reads the byte counters, which the background loop keeps
 * updating. Two tasks are equal when their download URLs are equal.
 */
package com.android.cheyooh.network.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.NetTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.regex.Pattern;

public class DownloadApkTsk extends AsyncTask<Void, Long, Void> {
    private static final String TAG = "DownloadApkTsk";

    /**
     * Read buffer of 256 KiB (262144 bytes), so one read writes at most that many bytes to the
     * file.
     */
    private static final int RECV_BUF_SIZE = 256 * 1024;
    /**
     * Used for both the connect and the read timeout, in milliseconds (30 seconds).
     */
    private static final int TIME_OUT = 30000;

    /**
     * Type codes sent as the only publishProgress value, so onProgressUpdate can tell the start
     * event from a progress event.
     */
    private static final long UPDATE_TYPE_STARTED = 0;
    private static final long UPDATE_TYPE_PROGRESS = 1;



    private String mApkDownloadUrl;// 下载 apk 文件的 url
    private String mApkName;// apk 的名字
    private int mSequenceNo;// 序号

    private OnDownloadApkListener mCallback;

    private long mTotalCount;// 将要收到的总字节数
    private long mDownloadedCount;// 已收到的总字节数

    private String mApkCachePath;

    private String mFileSuffix;
    private String mFileName;

    public DownloadApkTsk(Context context, String apkDownloadUrl,
                          String apkName, int sequenceNo) {
        mApkDownloadUrl = apkDownloadUrl;
        mApkName = apkName;
        mSequenceNo = sequenceNo;

        mDownloadedCount = 0;
        mTotalCount = 0;
    }

    public void setCallback(OnDownloadApkListener l) {
        mCallback = l;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Sent before any network work, so the listener hears the start even when the request then
        // fails.
        publishProgress(new Long[]{UPDATE_TYPE_STARTED});
        // Kept in a field rather than returned because onPostExecute reads it from there; null
        // means failure.
        mApkCachePath = doHttpRequest();
        return null;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);

        // Byte counts are read from the fields when this runs on the UI thread, so they can be
        // newer than at the publishProgress call.
        long type = values[0];
        if (type == UPDATE_TYPE_STARTED) {
            if (mCallback != null) {
                mCallback.onDownloadStarted(this, mApkName, mSequenceNo);
            }
        } else if (type == UPDATE_TYPE_PROGRESS) {
            if (mCallback != null) {
                mCallback.onDownloadProgress(this, mSequenceNo, mApkName,
                        mDownloadedCount, mTotalCount);
            }
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (mCallback != null) {
            // Every early return of doHttpRequest leaves the path null and ends here.
            if (mApkCachePath == null) {
                mCallback.onDownloadFail(this, mApkName, mSequenceNo);
            } else {
                mCallback.onDownloadSuccess(this, mApkName, mSequenceNo,
                        mApkCachePath);
            }

        }
    }

    public String getDownloadUrl() {
        return mApkDownloadUrl;
    }

    /**
     * Returns the saved file path, or null on a bad URL, connect error, non-200 status, missing or
     * zero content-length, file creation failure, or fewer bytes received than the content-length.
     */
    private String doHttpRequest() {
        String result = null;
        // create connection
        HttpURLConnection urlConn = null;
        try {
            URL url = new URL(mApkDownloadUrl);
            urlConn = (HttpURLConnection) url.openConnection();
        } catch (Exception e) {
            return result;
        }

        // set timeout
        try {
            urlConn.setConnectTimeout(TIME_OUT);
            urlConn.setReadTimeout(TIME_OUT);
            urlConn.setRequestMethod("GET");
            NetTools.setCommonHttpHeader(urlConn);
            urlConn.connect();
        } catch (SocketTimeoutException ste) {

            urlConn.disconnect();
            return result;
        } catch (Exception e) {

            urlConn.disconnect();
            return result;
        }

        // handle http status code
        try {
            int statusCode = urlConn.getResponseCode();
            // Only 200 continues; any other status closes the connection and fails.
            if (statusCode != HttpURLConnection.HTTP_OK) {

                urlConn.disconnect();
                return result;
            }

            Map<String, String> header = NetTools.getHttpResponseHeader(urlConn);
            String contentLengthStr = header.get("content-length");
            // A usable length is required: missing, blank or zero fails the download, since
            // completion is judged by matching it.
            if (contentLengthStr == null
                    || TextUtils.equals(contentLengthStr.trim(), "")) {
                mTotalCount = 0;
            } else {
                // A non-numeric value makes Long.valueOf throw, which the catch below turns into a
                // failure.
                mTotalCount = Long.valueOf(contentLengthStr);
            }

            if (mTotalCount == 0) {
                urlConn.disconnect();
                return result;
            }

        } catch (Exception e) {
            urlConn.disconnect();
            return result;
        }

        // read data
        InputStream is = null;

        FileOutputStream fos = null;
        try {
            is = urlConn.getInputStream();
            byte[] buffer = new byte[RECV_BUF_SIZE];
            long receivedNum;// 每次循环时收到的字节数
            // Created only after the status and length checks pass, so older copies of the apk are
            // deleted only once a usable response has arrived.
            File saveFile = createSaveFile();
            if (saveFile == null) {
                return result;
            } else {
                fos = new FileOutputStream(saveFile);

            }

            // Start of the 500 ms window used to throttle progress events.
            long timePrev = System.currentTimeMillis();
            long timeNow = 0;

            // Cancelling only stops the loop.
            while (!isCancelled()) {
                receivedNum = is.read(buffer);

                if (receivedNum == -1) {
                    break;

                }

                fos.write(buffer, 0, ((int) receivedNum));
                mDownloadedCount += receivedNum;

                timeNow = System.currentTimeMillis();
                // Publishes at most about every 500 ms, plus once when the count reaches the total
                // so the listener sees completion; with a total of 1000, the read that brings the
                // count to 1000 always publishes.
                if (timeNow - timePrev > 500 || mDownloadedCount == mTotalCount) {
                    timePrev = timeNow;
                    publishProgress(new Long[]{UPDATE_TYPE_PROGRESS});
                }
            }

            // A stream that ends before the content-length is a failed download.
            if (saveFile != null && mDownloadedCount == mTotalCount) {
                result = saveFile.getAbsolutePath();
            }

            return result;

        } catch (Exception e) {
            // On a read or write error the result stays null; the finally block still closes both
            // streams.
            urlConn.disconnect();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * Builds the target as name plus current milliseconds plus suffix, so each download gets a
     * fresh name such as app followed by 13 digits and .apk, and deletes earlier files of the same
     * pattern before returning it.
     */
    private File createSaveFile() {

        String dirPath = Config.APK_DOWNLOAD_DIR;
        trimApkFileName();

        File f = new File(dirPath, mFileName + System.currentTimeMillis() + mFileSuffix);
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        // remove earlier downloads of the same apk: its name, a 13-digit timestamp and its suffix
        File[] list = f.getParentFile().listFiles(new FilenameFilter() {

            @Override
            public boolean accept(File dir, String filename) {
                // Pattern.quote keeps characters such as the dot literal, so only exact name and
                // suffix matches are deleted.
                return filename.matches(Pattern.quote(mFileName) + "\\d{13}"
                        + Pattern.quote(mFileSuffix));
            }
        });
        if (list != null && list.length > 0) {
            for (File file : list) {
                file.delete();
            }
        }
        if (f.exists()) {
            f.delete();
        }
        return f;
    }

    /**
     * Splits the last URL path segment at its first dot. For app.v2.apk?x=1 the name is app and
     * the suffix .v2.apk once the query is cut at the question mark. A segment with no dot makes
     * substring throw, which the catch in doHttpRequest turns into a failure.
     */
    private void trimApkFileName() {
        int index = mApkDownloadUrl.lastIndexOf("/");
        String trim = mApkDownloadUrl.substring(index + 1);
        index = trim.indexOf(".");
        mFileName = trim.substring(0, index);
        mFileSuffix = trim.substring(index);
        index = mFileSuffix.indexOf("?");
        if (index != -1) {
            mFileSuffix = mFileSuffix.substring(0, index);
        }
    }

    /**
     * Each callback passes the task itself and its sequence number, so one listener can serve
     * several downloads.
     */
    public interface OnDownloadApkListener {
        // 下载开始的时候被调用
        void onDownloadStarted(DownloadApkTsk tsk, String apkName, int sequenceNo);

        // 下载的过程中被多次调用
        void onDownloadProgress(DownloadApkTsk tsk, int sequenceNo,
                                String apkName, long downloadedCount, long totalCount);

        // 下载失败时被调用
        void onDownloadFail(DownloadApkTsk tsk, String apkName, int sequenceNo);

        // 下载成功时被调用
        void onDownloadSuccess(DownloadApkTsk tsk, String apkName,
                               int sequenceNo, String downloadPath);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        DownloadApkTsk tsk = (DownloadApkTsk) o;
        return mApkDownloadUrl.equals(tsk.getDownloadUrl());

    }

}
