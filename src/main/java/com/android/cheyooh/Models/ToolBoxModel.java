package com.android.cheyooh.Models;

import java.util.Map;

/**
 * One entry of the tools box; fields stay null for any key absent from the source map.
 */
public class ToolBoxModel {

	private String id;
	private String title;
	private String icon;
	private String url;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Returns null for a null map; otherwise reads the tool tag's "id", "title", "icon" and "url".
	 */
	public static ToolBoxModel buildFromXmlMap(Map<String, String> attrMap) {
		if (attrMap == null) {
			return null;
		}
		ToolBoxModel tool = new ToolBoxModel();
		tool.id = attrMap.get("id");
		tool.title = attrMap.get("title");
		tool.icon = attrMap.get("icon");
		tool.url = attrMap.get("url");
		return tool;
	}
}
