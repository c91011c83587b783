/*
 * Deletes one note on the server by GET with the delete_note_v3 command. The note is identified by
 * the server id given to the constructor.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.UserDelNoteResultData;

/**
 * 记事本删除 接口
 */
public class UserDelNoteNetEngine extends BaseNetEngine {

	private static final String CMD = "delete_note_v3";
	
	private String mServerId;

	public UserDelNoteNetEngine(String serverid) {
		super();
		mServerId = serverid;
		mHttpMethod = 0;
		mResultData = new UserDelNoteResultData();
	}
	
	@Override
	protected String getCommand() {
		return CMD;
	}

	@Override
	protected String getHttpUrl(Context context) {
		String url = super.getHttpUrl(context);
		
		if (url == null) {
			return null;
		}

		// note_server_id starts the query with ? when the base URL has none, otherwise it is
		// joined with &. The id is appended unencoded.
		if (url.indexOf("?") > 0) {
			url += "&note_server_id=" + mServerId;
		} else {
			url += "?note_server_id=" + mServerId;
		}
		
		return url;
	}
	
}
