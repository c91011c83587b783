package cn.sharesdk.wechat.utils;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WeChat helper (the share service is not part of this project): the share
 * parameters of both WeChat platforms.
 */
public class WechatHelper {

	public static class ShareParams extends Platform.ShareParams {
		/** What kind of message is sent; 4 is a web page. */
		public int shareType;
	}
}
