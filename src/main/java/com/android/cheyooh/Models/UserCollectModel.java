package com.android.cheyooh.Models;

/**
 * A favourite from the user's list on the server: a NewsFavoriteModel with its author and reply
 * count.
 */
public class UserCollectModel extends NewsFavoriteModel {
	private String author;
	/**
	 * The reply count is kept as text; nothing converts it to a number here.
	 */
	private String replies;

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setReplies(String replies) {
		this.replies = replies;
	}
}
