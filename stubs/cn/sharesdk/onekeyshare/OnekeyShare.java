package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's one-key share (the share service is not part of this project). It sends
 * nothing: show hands each platform it knows (Wechat, WechatMoments, QQ) with the text set here to
 * the customize callback and keeps what each would have been sent; the last share shown is kept
 * in {@link #lastShown}.
 */
public class OnekeyShare {

	public static OnekeyShare lastShown;

	public String title, titleUrl, text, url, comment, site, siteUrl, imageUrl;
	public int notificationIcon;
	public String notificationTitle;
	public boolean silent;
	public final Map<String, Platform.ShareParams> shared = new LinkedHashMap<String, Platform.ShareParams>();
	private ShareContentCustomizeCallback mCallback;

	public static OnekeyShare getInstance(Context context) {
		return new OnekeyShare();
	}

	public void setNotification(int icon, String title) {
		notificationIcon = icon;
		notificationTitle = title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		mCallback = callback;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	/**
	 * Shows no platform list and sends nothing, unlike ShareSDK, where the user picks one
	 * platform; here every platform goes through the callback.
	 */
	public void show(Context context) {
		Platform[] platforms = {new Wechat(), new WechatMoments(), new QQ()};
		for (Platform platform : platforms) {
			Platform.ShareParams params = platform instanceof QQ
					? new Platform.ShareParams() : new WechatHelper.ShareParams();
			params.text = text;
			if (mCallback != null) {
				mCallback.onShare(platform, params);
			}
			shared.put(platform.getName(), params);
		}
		lastShown = this;
	}
}
