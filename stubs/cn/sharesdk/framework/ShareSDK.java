package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK entry point (the share service is not part of this project).
 */
public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
