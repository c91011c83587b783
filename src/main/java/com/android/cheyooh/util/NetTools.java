package com.android.cheyooh.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.android.cheyooh.netlib.NetLib;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server settings, device identity and network state for the network layer.
 */
public class NetTools {

	private static final String TAG = "NetTools";
	/** Name of the manifest meta-data that holds the channel number. */
	private static final String CHANNEL_META_DATA = "CHANNEL";

	public static String getServerUrl() {
		return NetLib.getServerUrl();
	}

	public static String getSecrectKey() {
		return NetLib.getSecrectKey();
	}

	public static String getVersionName(Context context) {
		try {
			// Returns "" rather than null, so callers can append it directly.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.w(TAG, "no package info: " + e);
			return "";
		}
	}

	/**
	 * The channel number from the manifest meta-data; never null.
	 */
	public static String getChannelNumber(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest has no meta-data. A numeric value is stored as a
			// number, not as a String, so String.valueOf turns an integer 1001 into "1001".
			if (info.metaData != null && info.metaData.get(CHANNEL_META_DATA) != null) {
				return String.valueOf(info.metaData.get(CHANNEL_META_DATA));
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.w(TAG, "no application info: " + e);
		}
		return "";
	}

	/**
	 * The device id, or null when the device gives none.
	 */
	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId can throw SecurityException without the phone-state permission; any
			// exception gives null.
			return tm == null ? null : tm.getDeviceId();
		} catch (Exception e) {
			LogUtil.w(TAG, "no device id: " + e);
			return null;
		}
	}

	public static String getLocalMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		// Null when there is no wifi service or no connection info.
		return info == null ? null : info.getMacAddress();
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// With no active network, the result is false.
		return info != null && info.isConnected();
	}

	/**
	 * True when the active network is mobile data.
	 */
	public static boolean isMobileState(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// Mobile counts only while connected; a disconnected mobile network gives false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/**
	 * True when the active network is mobile data on a CMWAP access point, which needs the proxy.
	 */
	public static boolean isCmwap(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// Unlike isMobileState, there is no check for the connected state here. For a mobile
		// network, getExtraInfo gives the access point name, compared without regard to case.
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE
				&& "cmwap".equalsIgnoreCase(info.getExtraInfo());
	}

	/**
	 * Opens the URL through the proxy the system gives for the access point.
	 */
	public static HttpURLConnection getCmwapConnect(String url) throws IOException {
		String host = Proxy.getDefaultHost();
		int port = Proxy.getDefaultPort();
		// With no system proxy host or a port of 0 or less, the connection is opened directly.
		if (host == null || port <= 0) {
			return (HttpURLConnection) new URL(url).openConnection();
		}
		java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(host, port));
		return (HttpURLConnection) new URL(url).openConnection(proxy);
	}

	public static void setCommonHttpHeader(HttpURLConnection conn) {
		conn.setRequestProperty("Accept", "*/*");
		conn.setRequestProperty("Accept-Charset", "UTF-8");
		// Asking for "identity" stops HttpURLConnection on Android from requesting gzip by itself,
		// so the bytes read are the bytes sent.
		conn.setRequestProperty("Accept-Encoding", "identity");
	}

	/**
	 * The response headers, keys in lower case, the first value of each.
	 */
	public static Map<String, String> getHttpResponseHeader(HttpURLConnection conn) {
		Map<String, String> header = new HashMap<String, String>();
		for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
			// getHeaderFields lists the status line under a null key; it is skipped, as are
			// headers with no value.
			if (entry.getKey() != null && !entry.getValue().isEmpty()) {
				header.put(entry.getKey().toLowerCase(), entry.getValue().get(0));
			}
		}
		return header;
	}
}
