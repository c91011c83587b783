/*
 * Holds one reply record as plain strings, keeping counts such as likes and comments unparsed.
 * createReplyModel copies each value from an attribute map using key names such as info_id and
 * reply_name.
 */
package com.android.cheyooh.Models;

import java.util.Map;

public class ReplyModel {
	private String id;
	private String commentId;
	private String title;
	private String likesNum;
	private String time;
	private String alias;
	private String authorAlias;
	private String commensNum;
	private String thread;
	private String conent;
	private String gender;

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGender() {
		return gender;
	}

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getCommensNum() {
		return commensNum;
	}

	public void setCommensNum(String commensNum) {
		this.commensNum = commensNum;
	}

	public String getLikesNum() {
		return likesNum;
	}

	public void setLikesNum(String likes) {
		this.likesNum = likes;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getConent() {
		return conent;
	}

	public void setConent(String conent) {
		this.conent = conent;
	}

	public String getThread() {
		return thread;
	}

	public void setThread(String thread) {
		this.thread = thread;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getAuthorAlias() {
		return authorAlias;
	}

	public void setAuthorAlias(String alias) {
		this.authorAlias = alias;
	}

	/**
	 * A null map still returns a new model with every field null, so callers never receive null
	 * from this factory.
	 */
	public static ReplyModel createReplyModel(Map<String, String> map) {
		ReplyModel m = new ReplyModel();
		if (map != null) {
			// Each get returns null for an absent key, which leaves that field null.
			m.setId(map.get("info_id"));
			m.setTitle(map.get("title"));
			m.setTime(map.get("time"));
			m.setLikesNum(map.get("likes"));
			// Mapping is crossed on purpose by key: "reply_text" goes to thread and "user_thread"
			// to conent.
			m.setThread(map.get("reply_text"));
			m.setConent(map.get("user_thread"));
			// alias takes reply_name and authorAlias takes been_reply_name.
			m.setAlias(map.get("reply_name"));
			m.setAuthorAlias(map.get("been_reply_name"));
			m.setCommensNum(map.get("comments"));
			// commentId and id come from separate keys, comment_id and info_id.
			m.setCommentId(map.get("comment_id"));
			m.setGender(map.get("gender"));
		}
		return m;
	}
}
