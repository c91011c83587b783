/*
 * Formats an epoch-millisecond time with a caller-supplied SimpleDateFormat pattern, using US
 * locale and the default time zone; an invalid pattern throws IllegalArgumentException.
 */
package com.android.cheyooh.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeTools {

	public static String formatDateTime(String dateFormat, long time) {
		Date date = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);
		String datetime = format.format(date);
		return datetime;
	}
}
