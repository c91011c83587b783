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

	/** The alias and tags last set, kept as the push service would hold them. */
	public static String alias;
	public static java.util.Set<String> tags;

	public static void setAliasAndTags(Context context, String alias, java.util.Set<String> tags) {
		JPushInterface.alias = alias;
		JPushInterface.tags = new java.util.HashSet<String>(tags);
	}
}
