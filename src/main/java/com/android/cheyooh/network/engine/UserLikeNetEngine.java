/*
 * Sends a like for one item by GET, adding its id and type to the base URL. The response is parsed
 * by a PublishCommentResultData built with this engine's command.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.PublishCommentResultData;

public class UserLikeNetEngine extends BaseNetEngine {
	
	private String mId;
	
	private int mType;

	public UserLikeNetEngine(String id, int type) {
		super();
		mHttpMethod = 0;
		mId = id;
		mType = type;
		
		// getCommand returns a constant, so it can be called here before the object is fully set
		// up.
		mResultData = new PublishCommentResultData(getCommand());
	}

	@Override
	protected String getCommand() {
		return "user_like";
	}
	
	@Override
	protected String getHttpUrl(Context context) {
		String url = super.getHttpUrl(context);
		
		if (url == null) {
			return null;
		}
		
		// With an empty or null id, the URL is returned without id or type.
		if (!TextUtils.isEmpty(mId)) {
			if (url.indexOf("?") > 0) {
				url += "&id=" + mId;
				url += "&type=" + mType;
			} else {
				url += "?id=" + mId;
				url += "&type=" + mType;
			}
		}
		
		return url;
	}

}
