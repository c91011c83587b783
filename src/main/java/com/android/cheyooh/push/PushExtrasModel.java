package com.android.cheyooh.push;

import java.io.Serializable;

/**
 * The extras of a push message, filled by Gson from the push's JSON extra, so the field names are
 * its keys. msg_time is a day, "yyyy-MM-dd".
 */
public class PushExtrasModel implements Serializable {

	private String msg_id;
	/**
	 * Kept as text; strings in yyyy-MM-dd compare in date order.
	 */
	private String msg_time;
	private String url;
	private String content_id;

	public String getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public String getMsg_time() {
		return msg_time;
	}

	public void setMsg_time(String msg_time) {
		this.msg_time = msg_time;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent_id() {
		return content_id;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}
}
