/*
 * Holds one child comment, reusing the setters of BaseCommentsModel and adding beReplyName and
 * fatherInfoId.
 */
package com.android.cheyooh.Models;

import java.util.Map;

public class SubCommontsModel extends BaseCommentsModel {
	private String beReplyName;
	private String fatherInfoId;
	
	public String getBeReplyName() {
		return beReplyName;
	}
	public void setBeReplyName(String beReplyName) {
		this.beReplyName = beReplyName;
	}
	public String getFatherInfoId() {
		return fatherInfoId;
	}
	public void setFatherInfoId(String fatherInfoId) {
		this.fatherInfoId = fatherInfoId;
	}
	
	public static SubCommontsModel createSubCommontsModel(Map<String, String> map){
		SubCommontsModel s = new SubCommontsModel();
		if(map != null){
			s.setName(map.get("name"));
			// The child_comment_id key fills commentId; fatherInfoId is not read from the map and
			// stays null until it is set.
			s.setCommentId(map.get("child_comment_id"));
			s.setIcon(map.get("icon"));
			s.setContent(map.get("text"));
			s.setTime(map.get("time"));
			s.setBeReplyName(map.get("been_reply_name"));
			s.setLikeNum(map.get("like_num"));
			// is_like must be present in the map; any value other than "0" counts as liked.
			s.setLike(!map.get("is_like").equals("0"));
		}
		return s;
	}
}
