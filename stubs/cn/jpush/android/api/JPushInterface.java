package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the JPush SDK's entry point (the push service is not part of this project).
 */
public class JPushInterface {

	// The broadcasts the push service sends to the app's receiver, and their extras; the values are
	// this stand-in's own.
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.standin.REGISTRATION_ID";
	public static final String ACTION_UNREGISTER = "cn.jpush.standin.UNREGISTER";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.standin.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.standin.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.standin.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.standin.RICHPUSH_CALLBACK";

	public static final String EXTRA_REGISTRATION_ID = "standin.registration_id";
	public static final String EXTRA_MESSAGE = "standin.message";
	public static final String EXTRA_TITLE = "standin.title";
	public static final String EXTRA_NOTIFICATION_ID = "standin.notification_id";
	public static final String EXTRA_EXTRA = "standin.extra";
	public static final String EXTRA_CONTENT_TYPE = "standin.content_type";

	public static void setDebugMode(boolean debugMode) {
	}

	/**
	 * Empty here, unlike JPush, whose init starts the push service; nothing is registered or
	 * received.
	 */
	public static void init(Context context) {
	}

	/** The alias and tags last set, kept as the push service would hold them. */
	public static String alias;
	public static Set<String> tags;

	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		JPushInterface.alias = alias;
		JPushInterface.tags = new HashSet<String>(tags);
	}
}
