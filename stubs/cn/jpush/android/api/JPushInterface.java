package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's entry point (the push service is not part of this project).
 */
public class JPushInterface {

	public static void setDebugMode(boolean debugMode) {
	}

	public static void init(Context context) {
	}
}
