/*
 * Represents one item of a list that mixes title rows and content rows, and sorts a parsed
 * attribute map into one of those two kinds.
 */
package com.android.cheyooh.Models;

import com.android.cheyooh.util.LogUtil;

import java.util.Map;

public class MaintenanceKnowledge {

	private static final String TAG = MaintenanceKnowledge.class
			.getSimpleName();

	/**
	 * Holds TYPE_TITLE or TYPE_CONTENT when built by buildFromXml; setType accepts any int.
	 */
	private int type;

	private String title;
	private String content;
	private String brandId;

	public static final int TYPE_TITLE = 0;

	public static final int TYPE_CONTENT = 1;

	public MaintenanceKnowledge() {
		this.type = TYPE_TITLE;
		this.title = null;
		this.content = null;
		this.brandId = null;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	/**
	 * Returns null when title is missing, or when brandid and content are both present or both
	 * absent. A map with title and brandid gives a TYPE_TITLE item; one with title and content
	 * gives TYPE_CONTENT. kvp must be non-null.
	 */
	public static MaintenanceKnowledge buildFromXml(Map<String, String> kvp) {
		MaintenanceKnowledge data = null;
		int type = TYPE_TITLE;
		String title = kvp.get("title");
		String brandId = kvp.get("brandid");
		String content = kvp.get("content");

		if (title == null) {
			LogUtil.w(TAG, "there is no title tag...");
			return data;
		}

		boolean tcase = (brandId != null) && (content == null);
		boolean ccase = (brandId == null) && (content != null);
		if (tcase) {
			type = TYPE_TITLE;
		} else if (ccase) {
			type = TYPE_CONTENT;
		} else {
			LogUtil.w(TAG, "type error....");
			return data;
		}
		data = new MaintenanceKnowledge();
		data.setTitle(title);
		data.setType(type);
		data.setBrandId(brandId);
		data.setContent(content);
		return data;
	}
}
