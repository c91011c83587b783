/*
 * Turns comment-count strings into display strings. Input containing "万+" is taken as already
 * abbreviated, and only "评论" is swapped for "跟帖". Otherwise the last two characters are dropped
 * and the rest is parsed as an integer. Null input, or input of two characters or fewer, gives
 * "0跟帖".
 */
package com.android.cheyooh.util;

import android.content.Context;

import com.android.cheyooh.guangzhou.R;

public class CommentSizeUtils {
	
	
	public static String modifyComment(Context ctx, String comment) {
	    String result = "0跟帖";
		if (comment != null) {
			if (comment.contains("万+")) {
				result = comment.replace("评论", "跟帖");
			} else {
				int len = comment.length();
				if (len > 2) {
					// For "123评论" the count is "123", shown as 123 followed by the threads string.
					// A failed parse keeps the "0跟帖" default.
					String count = comment.substring(0, len -2);
					try {
						int num = Integer.valueOf(count);
						result = String.valueOf(num) + ctx.getString(R.string.threads);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}					
				}				
			}
		}

		return result;
	}
	
	public static String getAddCommontSize(Context ctx, String commentSize) {
		String result = "0跟帖";
		if (commentSize != null) {
			if (commentSize.contains("万+")) {
				result = commentSize.replace("评论", "跟帖");
			} else {
				int len = commentSize.length();
				if (len > 2) {
					String count = commentSize.substring(0, len -2);
					// Unlike modifyComment, a non-numeric prefix throws NumberFormatException to
					// the caller.
					int num = Integer.valueOf(count) + 1;
					// One is added for the new comment, so "9999评论" becomes 10000 and is shown as
					// "1.0万+跟帖".
					if (num >= 10000) {
						result = String.valueOf(num/10000f) + "万+跟帖"; 
					} else {
						result = String.valueOf(num) + ctx.getString(R.string.threads);
					}
				}
			}
		}
		return result;
	}
	
}
