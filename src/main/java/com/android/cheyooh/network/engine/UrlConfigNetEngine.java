/*
 * Downloads the server configuration file into the app's root directory. getHttpUrl builds the
 * request URL itself rather than extending the base URL: it uses the server address, the uid, the
 * app version name and the channel, and signs them with an md5 key. getNetData fetches that URL
 * through httpGet and streams the response into the file given by UrlConfigInfo.getConfigFile. Its
 * boolean result tells whether the file was fully written.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.Models.UrlConfigInfo;
import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.IOTools;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.NetTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 配置文件更新接口
 */
public class UrlConfigNetEngine extends BaseNetEngine {

    private static final String TAG = "UrlConfigNetEngine";

    @Override
    protected String getCommand() {
        return "config";
    }

    @Override
    protected String getHttpUrl(Context context) {

        String tmpUid = UserInfo.getUid(context);

        // The uid is needed both in the query and in the key, so while it is null the method
        // returns null instead of a URL.
        if (tmpUid == null) {
            LogUtil.w(TAG, "has not auto register..");
            return null;
        }

        String url = NetTools.getServerUrl();

        // indexOf greater than 0 means the server URL already has a query string, so m is joined
        // with & rather than starting one with ?.
        if (url.indexOf("?") > 0) {
            url += "&m=" + getCommand();
        } else {
            url += "?m=" + getCommand();
        }

        // Concatenating the int gives the text version=-1.
        url += "&version=" + -1;

        url += "&uid=" + tmpUid;
        String version = NetTools.getVersionName(context);
        url += "&ver=" + version;
        String channel = NetTools.getChannelNumber(context);
        String channelEncode;
        try {
            channelEncode = URLEncoder.encode(channel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform supports, so this fallback to the raw channel
            // is not reached in practice.
            channelEncode = channel;
        }
        url += "&channel=" + channelEncode;
        // 生成校验码（使用未编码的渠道号）
        StringBuilder sb = new StringBuilder();
        sb.append(tmpUid).append(NetTools.getSecrectKey()).append(version).append(channel);
        // The key is the md5 of uid, the getSecrectKey value, version name and raw channel, joined
        // with no separator.
        String key = md5(sb.toString());
        url += "&key=" + key;

        url += "&tagversion=va";

        return url;
    }

    @Override
    public boolean getNetData(Context context) {

        File dstDir = new File(Config.ROOT_DIR);
        if (!dstDir.exists()) {
            // mkdir creates only the last directory level, so this needs the parent of
            // Config.ROOT_DIR to exist already.
            dstDir.mkdir();
        }

        File dstFile = UrlConfigInfo.getConfigFile(context);
        // The old file is removed before the request, so a network failure below leaves no config
        // file at all.
        if (dstFile.exists()) {
            dstFile.delete();
        }

        InputStream in = httpGet(context);
        if (in == null) {
            LogUtil.w(TAG, "net error....");
            return false;
        }

        // true is returned only if the whole stream is copied; any exception deletes the partial
        // file and returns false.
        boolean rc = true;
        try {
            OutputStream out = new FileOutputStream(dstFile);
            try {
                IOTools.copyStream(in, out);
            } finally {
                out.close();
            }
        } catch (Exception ex) {
            rc = false;
            if (dstFile.exists()) {
                dstFile.delete();
            }
            ex.printStackTrace();
        }

        return rc;
    }

}
