/*
 * Maps request command names to server URLs read from an XML file named config in the app's files
 * directory, and falls back to NetTools.getServerUrl when no mapping applies. A single shared
 * instance loads the file lazily on the first getUrlByCommand call and keeps the resulting map.
 * The static getNextUpdateTime reads only the header info element of the same file. Both readers
 * accept the file only when its info element has type config and error 0.
 */
package com.android.cheyooh.Models;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.android.cheyooh.network.resultdata.BaseResultData;
import com.android.cheyooh.util.NetTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class UrlConfigInfo {
	// ---------单例模式--------------------
	private static UrlConfigInfo sInstance = null;
	/**
	 * Guards creation of the single instance; the outer null check skips locking once the instance
	 * exists.
	 */
	static Object sLock = new Object();

	private UrlConfigInfo() {
	}

	public static UrlConfigInfo getInstance() {
		if (sInstance == null) {
			synchronized (sLock) {
				if (sInstance == null) {
					sInstance = new UrlConfigInfo();
				}
			}
		}
		return sInstance;
	}
	// --------------------------------------

	private HashMap<String, String> mUrlMap = null;

	/**
	 * Returns milliseconds since the epoch for text in yyyy-MM-dd HH:mm:ss, or -1 when it cannot
	 * be parsed; the context argument is not used.
	 */
	private static long parseTime(Context context, String szTime) {
		long nResult = -1;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

		try {
			Date date = formatter.parse(szTime);
			nResult = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return nResult;
	}

	/**
	 * Returns null for a null context; otherwise returns the path whether or not the file exists.
	 */
	public static File getConfigFile(Context context) {
		if (context == null) {
			return null;
		}

		File fileDir = context.getFilesDir();
		return new File(fileDir, "config");
	}

	/**
	 * Context must be non-null, since the File returned for it is dereferenced. Returns the parsed
	 * nexttime of the first info element, or -1 when the file is absent, holds no info element,
	 * has the wrong type or a non-zero error, or any read fails. A missing nexttime also gives -1,
	 * because parsing null throws into the catch below.
	 */
	public static long getNextUpdateTime(Context context) {
		File configFile = getConfigFile(context);
		if (!configFile.exists()) {
			return -1;
		}

		InputStream is = null;
		try {
			is = new FileInputStream(configFile);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");
			int event = parser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();

					if (tagName.equals("info")) {
						Map<String, String> attrs = BaseResultData.getXmlAttributes(parser);

						String szType = attrs.get("type");
						if (szType == null || !szType.equals("config")) {
							return -1;
						}

						String szError = attrs.get("error");
						if (szError == null || !szError.equals("0")) {
							return -1;
						}

						String szNextTime = attrs.get("nexttime");
						return parseTime(context, szNextTime);
					}
					break;
				}
				event = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every exit, including the early returns inside the loop, so the stream is
			// closed on each path.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return -1;

	}

	/**
	 * Returns false for every input.
	 */
	public static boolean shouldUrlConfigUpdate(Context context) {
		return false;
	}

	/**
	 * Fills mUrlMap from item elements, each giving a command in m and its URL in url. Pairs with
	 * either value empty are dropped, and a later duplicate command overwrites an earlier one.
	 * Returns false for a bad header or a read error, but items already added stay in the map. A
	 * file without an info element still returns true.
	 */
	private boolean praseUrlFromFile(Context context) {
		File configFile = getConfigFile(context);
		if (!configFile.exists()) {
			return false;
		}

		InputStream is = null;
		try {
			is = new FileInputStream(configFile);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");
			int event = parser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();

					if (tagName.equals("info")) {
						Map<String, String> attrs = BaseResultData.getXmlAttributes(parser);
						String szType = attrs.get("type");
						if (szType == null || !szType.equals("config")) {
							return false;
						}

						String szError = attrs.get("error");
						if (szError == null || !szError.equals("0")) {
							return false;
						}

					} else if (tagName.equals("item")) {
						if (mUrlMap == null) {
							mUrlMap = new HashMap<String, String>();
						}
						Map<String, String> attrs = BaseResultData.getXmlAttributes(parser);
						String szCmd = attrs.get("m");
						String szUrl = attrs.get("url");

						if (!TextUtils.isEmpty(szCmd) && !TextUtils.isEmpty(szUrl)) {
							mUrlMap.put(szCmd, szUrl);
						}

					}
					break;
				}
				event = parser.next();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Synchronized on the instance so the lazy load and the map reads do not interleave across
	 * threads. While mUrlMap is null, each call re-reads the file, so a failed or item-less load
	 * is tried again next time; once the map is set it is never reloaded. Example: an item with
	 * m="login" makes getUrlByCommand(ctx, "login") return that item's url, while an unknown
	 * command gets the default server URL.
	 */
	public synchronized String getUrlByCommand(Context context, String command) {
		if (command == null) {
			return NetTools.getServerUrl();
		}

		if (mUrlMap == null) {
			if (praseUrlFromFile(context)) {
				// a valid config may contain no item, leaving the map unset
				String url = mUrlMap == null ? null : mUrlMap.get(command);
				if (TextUtils.isEmpty(url)) {
					return NetTools.getServerUrl();
				}
				return url;
			} else {
				return NetTools.getServerUrl();
			}
		} else {
			String url = mUrlMap.get(command);
			if (TextUtils.isEmpty(url)) {
				return NetTools.getServerUrl();
			}
			return url;
		}
	}
}
