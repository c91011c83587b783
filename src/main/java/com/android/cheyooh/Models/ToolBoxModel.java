package com.android.cheyooh.Models;

import java.util.Map;

/**
 * One entry of the tools box; fields stay null for any key absent from the source map.
 */
public class ToolBoxModel {

	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Returns null for a null map; otherwise reads the tool tag's "title" and "url".
	 */
	public static ToolBoxModel buildFromXmlMap(Map<String, String> attrMap) {
		// A null map yields null rather than an empty tool, so callers must check the result.
		if (attrMap == null) {
			return null;
		}
		ToolBoxModel tool = new ToolBoxModel();
		tool.title = attrMap.get("title");
		tool.url = attrMap.get("url");
		return tool;
	}
}
