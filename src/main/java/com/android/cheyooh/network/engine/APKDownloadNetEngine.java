/*
 * getNetData runs the whole download synchronously. getHttpUrl signs the URL, and
 * getDownloadFileInfo makes a first request for the status and length and sets mFileName. A
 * second, ranged request then streams bytes into the temp file. cancelGetNetData may be called
 * from another thread, and the volatile flag stops the copy loop before its next read. After a
 * true return, getSaveFilePath names the finished file.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.NetTools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Downloads a file to Config.DOWNLOAD_DIR, resuming from a ".temp" partial file through a Range
 * request. It renames the file only when the download finishes whole, without being cancelled; a
 * stream that ends short of the length leaves the partial file to resume.
 */
public class APKDownloadNetEngine extends BaseNetEngine {
    private static final String TAG = "APKDownloadNetEngine";
    private DownloadProgressListener mListener;
    private final String TEMP_SUFFIX = ".temp";
    
    private String mFileName;
    /**
     * It is set only by cancelGetNetData and never cleared, so a cancelled engine stays cancelled.
     */
    private volatile boolean mIsStopDownload = false;
    /**
     * This is the content length from the first request, and it serves as the range end, the
     * progress base and the completion test.
     */
    private int mFileLength;
    private String mUrlStr;
    
    public APKDownloadNetEngine(String url, DownloadProgressListener listener) {
        mUrlStr = url;
        mListener = listener;
    }
    public static interface DownloadProgressListener {
        public void downloadProgress(int progress);
    }
    
    @Override
    public void cancelGetNetData() {
        mIsStopDownload = true;
    }
    
    public String getSaveFilePath() {
        return Config.DOWNLOAD_DIR + File.separator + mFileName;
    }
    
    @Override
    protected String getHttpUrl(Context context) {
        // Appends the signing parameters to mUrlStr itself, so each call lengthens the stored URL;
        // getNetData calls it once. Returns null when mUrlStr is empty or no uid exists.
        String url = null;
        if (!TextUtils.isEmpty(mUrlStr)) {
            String uid = UserInfo.getUid(context);
            if (uid == null) {
                LogUtil.w(TAG, "has not auto register..");
            } else {
                if (mUrlStr.indexOf("?") > 0) {
                    mUrlStr += "&uid=" + uid;
                } else {
                    mUrlStr += "?uid=" + uid;
                }
                
                String version = NetTools.getVersionName(context);
                mUrlStr += "&ver=" + version;

                String channel = NetTools.getChannelNumber(context);
                String channelEncode;
                try {
                    channelEncode = URLEncoder.encode(channel, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    channelEncode = channel;
                }
                mUrlStr += "&" + "channel=" + channelEncode;

                // The key is the md5 of uid, secret key, version and the raw channel, joined in
                // that order.
                String key = uid + NetTools.getSecrectKey() + version + channel;
                key = md5(key);
                mUrlStr += "&key=" + key;

                mUrlStr += "&tagversion=va";
                
                url = mUrlStr;
            }
        }
        return url;
    }
    
    private HttpURLConnection getConnection(String urlStr) {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout of 10 s is set here, and the request goes out when a
            // response code or stream is first asked for.
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            return conn;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 获取下载文件相关信息
     * @param url
     * @return
     */
    private boolean getDownloadFileInfo(String url) {
        // Succeeds only on HTTP 200 with a positive Content-Length; a missing header gives -1 and
        // fails. This connection is always closed, and the download opens its own.
        boolean ret = false;
        
        HttpURLConnection conn = getConnection(url);

        if (conn != null) {
            mFileName = getFilename(url);
            
            try {
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    LogUtil.w(TAG, "http code error:" + code);
                } else {
                    mFileLength = conn.getContentLength();
                    if (mFileLength <= 0) {
                        LogUtil.e(TAG, "download file is not find....");
                    } else {
                        ret = true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            conn.disconnect();
            
        }
        
        return ret;
    }
    
    @Override
    public boolean getNetData(Context context) {
        File rootDir = new File(Config.DOWNLOAD_DIR);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        String url = getHttpUrl(context);
        if (getDownloadFileInfo(url)) {
            try {
                // Partial data is kept under the ".temp" name, so getSaveFilePath never names an
                // incomplete file.
                String saveFilePath = Config.DOWNLOAD_DIR + File.separator + mFileName + TEMP_SUFFIX;
                File saveFile = new File(saveFilePath);
                long startSize = 0l;
                if (!saveFile.exists()) {
                    saveFile.createNewFile();
                } else {
                    startSize = saveFile.length();
                }
                // A partial file not shorter than the server's file has no bytes left to ask for,
                // so it is restarted from zero.
                if (startSize >= mFileLength) {//原来下载的文件长度已经达到或超过服务器的文件长度，则本文件无效，删除重新下载
                    saveFile.delete();
                    saveFile.createNewFile();
                    startSize = 0l;
                }
                
                HttpURLConnection conn = getConnection(url);
                // The range end is mFileLength, one past the last byte index.
                conn.setRequestProperty("Range", "bytes=" + startSize + "-" + mFileLength);
                
                // getInputStream sends the request and throws IOException on an error status,
                // which the outer catch turns into false.
                InputStream inputStream = conn.getInputStream();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {//服务器不支持断点续传，返回整个文件，从头写入
                    startSize = 0l;
                }
                byte[] buffer = new byte[1024];
                int len = -1;
                long downloadLength = startSize;
                // "rwd" writes each chunk's content through to storage synchronously, so a later
                // run that measures the temp file resumes from bytes actually written.
                RandomAccessFile accessFile = new RandomAccessFile(saveFile, "rwd");
                try {
                    accessFile.seek(startSize);
                    while (!mIsStopDownload && (len = inputStream.read(buffer)) != -1) {
                        accessFile.write(buffer, 0, len);
                        downloadLength += len;
                        if (mListener != null) {
                            // Progress is a whole percent of mFileLength, so 512000 of 1024000
                            // bytes gives 50. A resumed download starts at the share already
                            // saved, not at 0.
                            int progress = (int)(((float)downloadLength / mFileLength)*100);
                            mListener.downloadProgress(progress);
                        }
                    }
                } finally {
                    accessFile.close();
                    conn.disconnect();
                }
                
                // A cancelled or short download returns false and keeps the temp file, whose
                // length becomes startSize on the next run.
                if (mIsStopDownload || downloadLength < mFileLength) {
                    return false;
                }
                
                File file = new File(getSaveFilePath());
                if (file.exists()) {//删除原来的文件名，重命名为下来的文件
                    file.delete();
                }
                saveFile.renameTo(file);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
    
    /** 
     * 通过URL获取文件名
     * @param path
     * @return
     */
    private String getFilename(String path) {
        return path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("?") == -1 ? path.length() : path.lastIndexOf("?"));
    }

}
