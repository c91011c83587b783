/*
 * Declares native methods (get, watchUninstall, getServerUrl, getSecrectKey) and offers Java
 * helpers beside them. The static block fills a browser package set and loads the native library,
 * so the first use of the class loads it. getAvailableBrowser picks a launchable browser from that
 * set. getUserSerial reads the Android user serial by reflection. getUninstallSurveryUrl builds a
 * signed survey URL from NetTools and UserInfo values and uses the local md5 for its key.
 */
package com.android.cheyooh.netlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.NetTools;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;

public class NetLib {

    private static final String TAG = "NetLib";
    private static String sBrowsers[] = {"com.UCMobile", //UC
        "com.tencent.mtt", //QQ
        "com.oupeng.mini.android", //欧朋
        "com.qihoo.browser", //360
        "com.baidu.browser.apps", //百度
        "org.mozilla.firefox", //火狐
        "com.dolphin.browser.xf", //海豚
        "com.android.chrome", //Google Chrome
        "com.android.browser", //系统
    };

    /**
     * Holds the sBrowsers names for constant-time lookup while scanning the installed packages.
     */
    static HashSet<String> sBrowserSet = new HashSet<String>();
    static {
        for (String browser: sBrowsers) {
            sBrowserSet.add(browser);
        }

        // Loading runs before any native method can be called; if the library is missing, class
        // initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("netlib");
    }

    public static native int get(String url);

    public native static void watchUninstall(String url, String server_url, String version,
            String channel);

    public static native String getServerUrl();

    public static native String getSecrectKey();

    /**
     * Returns "package/activityClass" for the first matching package that has a launch intent. The
     * order is the one getInstalledPackages gives, not the sBrowsers order. Matches without a
     * launcher entry are skipped, and the method returns null when none qualify.
     */
    public static String getAvailableBrowser(Context context) {
        String result = null;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfoList = pm.getInstalledPackages(0);
        if (pinfoList != null) {
            for (PackageInfo pinfo: pinfoList) {
                if (sBrowserSet.contains(pinfo.packageName)) {
                    Intent launchIntent = pm.getLaunchIntentForPackage(pinfo.packageName);
                    if (launchIntent == null) {
                        continue;
                    }

                    ComponentName component = launchIntent.getComponent();
                    result = component.getPackageName() + "/" + component.getClassName();
                    Log.d(TAG, result);
                    return result;
                }
            }
        }

        return result;
    }

    /**
     * Process.myUserHandle() gives the current handle, and the user service's
     * getSerialNumberForUser(handle) gives a long that is returned as text, such as "0". A missing
     * service or any reflection failure yields null.
     */
    public static String getUserSerial(Context ctx) {
        Object userManager = ctx.getSystemService("user");
        if (userManager == null) {
            Log.e(TAG, "userManager not exsit !!!");
            return null;
        }

        try {
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle",
                    (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class,
                    (Object[]) null);
            Method getSerialNumberForUser = userManager.getClass().getMethod(
                    "getSerialNumberForUser", myUserHandle.getClass());
            long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            return String.valueOf(userSerial);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends m, uid, ver, the URL-encoded channel, key and tagversion to NetTools' server URL.
     * Returns null when UserInfo has no uid yet.
     */
    public static String getUninstallSurveryUrl(Context context) {
        String surveyCommand = "uninstall_survey";
        String url = NetTools.getServerUrl();
        // A "?" after position 0 means a query already exists, so "&" joins the command; otherwise
        // "?" starts the query.
        if (url.indexOf("?") > 0) {
            url += "&m=" + surveyCommand;
        } else {
            url += "?m=" + surveyCommand;
        }

        String uid = UserInfo.getUid(context);
        if (uid == null) {
            LogUtil.w(TAG, "has not auto register..");
            url = null;
        } else {
            url += "&uid=" + uid;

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

            // The key hashes uid, secret key, version and the raw, unencoded channel, joined in
            // that order.
            String key = uid + NetTools.getSecrectKey() + version + channel;
            key = md5(key);
            url += "&key=" + key;

            url += "&tagversion=va";
        }

        return url;
    }

    private static String md5(String str) {
        return str == null ? null : md5(str, "utf-8");
    }

    /**
     * Hashes the string's bytes in encodingType, or in the platform default charset if that name
     * is unsupported. Returns null if MD5 is unavailable.
     */
    private static String md5(String str, String encodingType) {
        MessageDigest mdInst = null;
        try {
            mdInst = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            mdInst.update(str.getBytes(encodingType));
        } catch (UnsupportedEncodingException ex) {
            mdInst.update(str.getBytes());
        }
        byte md5bytes[] = mdInst.digest();

        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5bytes.length; i++) {
            // Masking maps a signed byte to 0..255, and values below 16 get a leading "0", so each
            // byte becomes two lowercase hex digits: -1 gives "ff", 10 gives "0a", and the 16-byte
            // digest becomes 32 characters.
            int val = md5bytes[i] & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }

            hexValue.append(Integer.toHexString(val));
        }

        return hexValue.toString();
    }
}
