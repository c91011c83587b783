/*
 * Uploads the user's local notes as a POST body. getHttpPostData reads the accounting records for
 * the current uid from AccountingDatabase. It turns each record into a JSON object with amount,
 * type value, date, remark and server id, and sends the array as the single form field
 * local_notes.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.util.Log;

import com.android.cheyooh.Models.AccountingModel;
import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.database.AccountingDatabase;
import com.android.cheyooh.network.resultdata.UserNoteBackupResultData;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把本地记事本备份到云端
 */
public class UserNoteBackupNetEngine extends BaseNetEngine {

	private static final String CMD = "backup_note";
	
	private static final String P_LOCAL_NOTES = "local_notes";
	
	private static final String P_AMOUNT = "amount"; // 金额	
	private static final String P_TYPE = "type"; // 收入或支出
	private static final String P_DATE = "date"; // 时间
	private static final String P_REMARK = "remark"; // 备注

	private static final String P_SERVER_ID = "server_id";
	
	public UserNoteBackupNetEngine() {
		super();
		
		mResultData = new UserNoteBackupResultData();
		mHttpMethod = 1;
		
	}
	
	@Override
	protected String getCommand() {
		return CMD;
	}

	@Override
	protected String getHttpPostData(Context context) {
		
		StringBuilder sb = new StringBuilder();
		AccountingDatabase localdata = AccountingDatabase.instance(context);
		// Records are selected by the uid from UserInfo, so only notes stored under the current
		// user are backed up.
		ArrayList<AccountingModel> list = localdata.getRecordList(UserInfo.getUid(context));
		JSONArray array = new JSONArray();
		try {
			// A null or empty list sends local_notes=[]; the brackets are left unencoded.
			if(list == null || list.size() == 0){
				sb.append(P_LOCAL_NOTES).append("=").append(new JSONArray().toString());
				
			}else{
				for (int i = 0; i < list.size(); i++) {
					AccountingModel noteModel = list.get(i);
					JSONObject obj = new JSONObject();
					obj.put(P_AMOUNT, noteModel.getAmount());
					// The type is sent as the value returned by getValue, not as its name.
					obj.put(P_TYPE, noteModel.getType().getValue());
					obj.put(P_DATE, noteModel.getDate());
					obj.put(P_REMARK, noteModel.getRemark());
					obj.put(P_SERVER_ID, noteModel.getServerId());
					// Objects are added in the order the database returned them.
					array.put(obj);
				}
				// URL-encoded, so "&", "+" or "%" in a remark stay part of the JSON.
				sb.append(P_LOCAL_NOTES).append("=").append(URLEncoder.encode(array.toString(), "UTF-8"));
			}
		} catch (Exception e) {
			// JSON errors and encoding errors both end here, and the catch appends local_notes
			// with an empty array.
			Log.e("tttt", e.toString());
			sb.append("");
			sb.append(P_LOCAL_NOTES).append("=").append(new JSONArray().toString());
		}
		
		return sb.toString();
	}
}
