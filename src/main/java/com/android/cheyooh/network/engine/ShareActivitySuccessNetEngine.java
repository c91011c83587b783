/*
 * Reports a successful share by GET "share_success", sending the shared link as an encoded url
 * parameter and parsing the reply as a SimpleResultData tagged with the same command.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.SimpleResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareActivitySuccessNetEngine extends BaseNetEngine {

	/**
	 * Used by both getCommand and the result data, so the two command names stay equal.
	 */
	private static final String CMD = "share_success";
	private String shareUrl;
	
	public ShareActivitySuccessNetEngine(String shareUrl) {
		this.shareUrl = shareUrl;
		mHttpMethod = 0;
		mResultData = new SimpleResultData(CMD);
	}

	@Override
	protected String getCommand() {
		return CMD;
	}
	
	@Override
	protected String getHttpUrl(Context c) {
		String url = super.getHttpUrl(c);
		if (url == null) {
			url = null;
		} else {
			try {
				// The link is joined with "&" only, so the base URL must already carry a query.
				// Encoding keeps any "?" or "&" inside the link from splitting the outer query.
				url +="&url=" + URLEncoder.encode(shareUrl, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return url;
	}
}
