/*
 * Identifies the device by IMEI instead of a uid and builds the register URL itself from
 * NetTools.getServerUrl, adding version, encoded channel, key and tagversion, with method code 0
 * and an AutoRegisterResultData for the reply.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.AutoRegisterResultData;
import com.android.cheyooh.util.NetTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 向服务端注册的网络访问模块
 */
public class AutoRegisterNetEngine extends BaseNetEngine {
    public AutoRegisterNetEngine() {
        mHttpMethod = 0;
        mResultData = new AutoRegisterResultData();
    }
    @Override
    protected String getCommand() {
        return "register";
    }
    @Override
    protected String getHttpUrl(Context context) {
        String url = NetTools.getServerUrl();
        if (url.indexOf("?") > 0) {
            url += "&m=" + getCommand();
        } else {
            url += "?m=" + getCommand();
        }

        // Falls back to the local MAC address when no IMEI is available; if that is null too, the
        // text "null" goes into the URL and the key.
        String imei = NetTools.getIMEI(context);
        if (imei == null) {
            imei = NetTools.getLocalMacAddress(context);
        }
        
        url += "&imei=" + imei;

        String version = NetTools.getVersionName(context);
        url += "&ver=" + version;

        String channel = NetTools.getChannelNumber(context);
        String channelEncode;
        try {
            channelEncode = URLEncoder.encode(channel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            channelEncode = channel;
        }
        url += "&channel=" + channelEncode;

        // The key is the md5 of the identifier, secret key, version and raw channel, joined in
        // that order.
        String key = imei + NetTools.getSecrectKey() + version + channel;
        key = md5(key);
        url += "&key=" + key;

        url += "&tagversion=va";
        return url;
    }
}
