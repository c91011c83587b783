package com.android.cheyooh.push;

import java.io.Serializable;

/**
 * One push message, or a day header row of the message centre (type 1) whose belongTo is its own
 * position; a message row's belongTo is the position of its day header.
 */
public class PushModel implements Serializable {

	private String title;
	private String message;
	// 1 text, 2 web page
	private int contentType;
	/**
	 * A new model is unread and, since ints default to 0, is a message row with no content type.
	 */
	private boolean read;
	// 0 message, 1 day header
	private int type;
	/**
	 * Holds list positions, so it must be reset whenever rows before it are added or removed.
	 */
	private int belongTo;
	private PushExtrasModel extras;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getBelongTo() {
		return belongTo;
	}

	public void setBelongTo(int belongTo) {
		this.belongTo = belongTo;
	}

	public PushExtrasModel getExtras() {
		return extras;
	}

	public void setExtras(PushExtrasModel extras) {
		this.extras = extras;
	}
}
