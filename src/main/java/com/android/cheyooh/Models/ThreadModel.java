/*
 * Holds one thread entry as plain strings, keeping counts unparsed; createThreadModel copies each
 * field from an attribute map by key.
 */
package com.android.cheyooh.Models;

import java.util.Map;

public class ThreadModel {
	private String id;
	private String commentId;
	private String title;
	private String likesNum;
	private String time;
	private String authorAlias;
	private String sourceContent;
	private String commentNum;
	private String conent;
	
	public void setSourceContent(String sourceContent) {
		this.sourceContent = sourceContent;
	}

	public String getSourceContent() {
		return sourceContent;
	}

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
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

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getLikesNum() {
		return likesNum;
	}

	public void setLikesNum(String likes) {
		this.likesNum = likes;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAuthorAlias() {
		return authorAlias;
	}

	public void setAuthorAlias(String alias) {
		this.authorAlias = alias;
	}

	public String getConent() {
		return conent;
	}

	public void setConent(String conent) {
		this.conent = conent;
	}
	
	/**
	 * A null map returns a new model with all fields null rather than null itself; absent keys
	 * likewise leave their fields null.
	 */
	public static ThreadModel createThreadModel(Map<String, String> map){
		ThreadModel m = new ThreadModel();
		if(map != null){
			m.setId(map.get("info_id"));
			m.setTitle(map.get("title"));
			// The comment count uses the key comments and the like count the key likes, the same
			// keys ReplyModel reads.
			m.setCommentNum(map.get("comments"));
			m.setLikesNum(map.get("likes"));
			m.setTime(map.get("time"));
			// The body comes from user_thread_text, while source_content is kept separately in
			// sourceContent.
			m.setConent(map.get("user_thread_text"));
			// authorAlias takes been_reply_name, the same key ReplyModel uses for its own
			// authorAlias.
			m.setAuthorAlias(map.get("been_reply_name"));
			m.setCommentId(map.get("comment_id"));
			m.setSourceContent(map.get("source_content"));
		}
		return m;
	}
}
