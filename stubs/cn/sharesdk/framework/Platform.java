package cn.sharesdk.framework;

/**
 * Stand-in for a ShareSDK platform (the share service is not part of this project): a named
 * target that OnekeyShare hands to the customize callback.
 */
public abstract class Platform {

	public abstract String getName();

	/** What is sent to one platform. */
	public static class ShareParams {
		public String text;
	}
}
