/*
 * Mutable bean for one comment's author name, id, icon, content, time, like count and liked flag,
 * each read and written through getters and setters.
 */
package com.android.cheyooh.Models;

/**
 * Fields shared by a comment and its sub-comments; the like count stays text, as the server sends
 * it.
 */
public class BaseCommentsModel {
	private String name;
	private String commentId;
	/**
	 * Has a setter but no getter in this class.
	 */
	private String icon;
	private String content;
	private String time;
	private String likeNum;
	/**
	 * This flag is independent of likeNum: setLike does not change the count, so a caller toggling
	 * a like must update both.
	 */
	private boolean like;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	public boolean isLike() {
		return like;
	}

	public void setLike(boolean like) {
		this.like = like;
	}
}
