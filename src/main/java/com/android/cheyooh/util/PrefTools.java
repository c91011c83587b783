/*
 * Stores one timestamp string per command in the default shared preferences under the key cmd +
 * "_timestamp". The getter returns "0" if none was saved, and the setter's commit writes
 * synchronously.
 */
package com.android.cheyooh.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PrefTools {

	private static final String TIMESTAMP = "timestamp";

	public static String getTimestamp(Context c, String cmd) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString(
				cmd + "_" + TIMESTAMP, "0");
	}

	public static void setTimestamp(Context c, String cmd, String time) {
		PreferenceManager.getDefaultSharedPreferences(c).edit()
				.putString(cmd + "_" + TIMESTAMP, time).commit();
	}

}
