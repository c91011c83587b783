/*
 * Carries one message-centre entry built from a parsed attribute map and can hand itself to
 * MessageCentreDatabase for storage; the read flag lives on the object and is left out of
 * toString.
 */
package com.android.cheyooh.Models;

import android.content.Context;

import com.android.cheyooh.database.MessageCentreDatabase;
import com.android.cheyooh.util.LogUtil;

import java.io.Serializable;
import java.util.Map;

public class MessageCentreData implements Serializable {

	private static final long serialVersionUID = 1198231480146851068L;

	private static final String TAG = MessageCentreData.class.getSimpleName();
	
	private String msgId;
	private String title;
	private String content;
	private String datetime;
	/**
	 * Starts false, is set to false again by parserXml, and changes only through setReaded.
	 */
	private boolean isReaded;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String toString() {
		String str = "msgId:" + msgId;
		str += " title:" + title;
		str += " content:" + content;
		str += " datetime:" + datetime;
		return str;
	}

	/**
	 * Maps msgid, time, title and content into a new entry marked unread; the detail value is only
	 * logged, not stored. kvp must be non-null.
	 */
	public static MessageCentreData parserXml(Map<String, String> kvp) {
		MessageCentreData msg = new MessageCentreData();
		msg.setMsgId(kvp.get("msgid"));
		msg.setDatetime(kvp.get("time"));
		msg.setTitle(kvp.get("title"));
		msg.setContent(kvp.get("content"));
		msg.setReaded(false);
		LogUtil.i(TAG, "DetailKeyWords:" + kvp.get("detail"));
		return msg;
	}

	/**
	 * Passes this object to the database object returned by
	 * MessageCentreDatabase.instance(context); how it is stored is decided there.
	 */
	public void saveToDatabase(Context context) {
		MessageCentreDatabase.instance(context).saveMessageCentreData(this);
	}

	public boolean isReaded() {
		return isReaded;
	}

	public void setReaded(boolean isReaded) {
		this.isReaded = isReaded;
	}
	
	
}
