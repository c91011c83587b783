/*
 * Builds a top-level comment from a parsed attribute map and holds its replies and the author's
 * gender beside the values set through the inherited setters.
 */
package com.android.cheyooh.Models;

import java.util.List;
import java.util.Map;

public class FatherCommontsModel extends BaseCommentsModel {
	private List<SubCommontsModel> subCommonts ;
	private String gender;

	public List<SubCommontsModel> getSubCommonts() {
		return subCommonts;
	}

	public void setSubCommonts(List<SubCommontsModel> subCommonts) {
		this.subCommonts = subCommonts;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
	/**
	 * A null map yields an empty model; a non-null map without is_like throws NullPointerException
	 * at the equals call, and any value other than "0" counts as liked. Replies are not filled
	 * here.
	 */
	public static FatherCommontsModel createFatherCommontsModel(Map<String, String> map) {
		FatherCommontsModel model = new FatherCommontsModel();
		if (map != null) { 
			model.setName(map.get("name"));
			model.setCommentId(map.get("father_comment_id"));
			model.setIcon(map.get("icon"));
			model.setContent(map.get("text"));
			model.setTime(map.get("time"));
			model.setLikeNum(map.get("like_num"));
			String is_like = map.get("is_like");
			model.setLike(!is_like.equals("0"));
			model.setGender(map.get("gender"));
		}
		return model;
	}
}
