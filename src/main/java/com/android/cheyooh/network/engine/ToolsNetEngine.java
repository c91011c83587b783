/*
 * Requests "tools_v2" by GET with no extra parameters and parses the reply into ToolsResultData;
 * getHttpUrl only delegates to the base class.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.ToolsResultData;

/**
 * 工具网络访问
 */
public class ToolsNetEngine extends BaseNetEngine {

	private static final String CMD = "tools_v2";
	
	public ToolsNetEngine() {
		mHttpMethod = 0;
		mResultData = new ToolsResultData();
	}

	@Override
	protected String getCommand() {
		return CMD;
	}
	
	@Override
	protected String getHttpUrl(Context c) {
		return super.getHttpUrl(c);
	}

}
