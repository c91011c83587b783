/*
 * Sends a statistics event by GET "pub_statistic". The event name and each entry of an optional
 * parameter map are URL-encoded and appended to the base URL, and the reply is parsed as a
 * SimpleResultData. The constructor rejects a null or empty event with IllegalArgumentException.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.SimpleResultData;
import com.android.cheyooh.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class StatisticNetEngine extends BaseNetEngine{
	private String mEvent;
	private Map<String, String> mParams;
	private static final String TAG="StatisticNetEngine";
	
	public StatisticNetEngine(String event, Map<String, String> params) {
		if (TextUtils.isEmpty(event)) {
			throw new IllegalArgumentException("event can not be empty");
		}
		mEvent = event;
		// The map is held by reference, so entries changed before getHttpUrl runs appear in the
		// URL.
		mParams = params;
		mResultData = new SimpleResultData("pub_statistic"); 
	}

	@Override
	protected String getCommand() {
		return "pub_statistic";
	}
	
	@Override
	protected String getHttpUrl(Context c) {
		String url = super.getHttpUrl(c);
		if (url == null) {
			url = null;
		} else {
			try {
				url += "&event=" + URLEncoder.encode(mEvent, "UTF-8");
			} catch (Exception e) {
			}
			// A null or empty map adds nothing after event. Otherwise each entry becomes
			// "&key=value" in the map's iteration order; for example, {"from":"home"} gives
			// "...&event=open&from=home".
			if((mParams == null) || (mParams.size() == 0)){
			}else{			
				StringBuilder sb=new StringBuilder(url);
				for(Iterator<Map.Entry<String, String>> iter=mParams.entrySet().iterator();iter.hasNext();){
					Map.Entry<String, String> entry=iter.next();
					String key;
					String value;
					try {
						key=URLEncoder.encode(entry.getKey(),"UTF-8");
						value=URLEncoder.encode(entry.getValue(),"UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						// An encoding failure ends the loop, and the pairs appended before it are
						// kept.
						break;
					}
					sb.append("&").append(key).append("=").append(value);
				}
				LogUtil.d(TAG, "url:"+sb.toString());
				url=sb.toString();
			}
		}
		return url;
	}
}
