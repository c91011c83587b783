package com.android.cheyooh.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.cheyooh.Models.AccountingModel;
import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.database.AccountingDatabase;
import com.android.cheyooh.interfaces.SynDataInfo;
import com.android.cheyooh.interfaces.SynDataInfoRes;
import com.android.cheyooh.network.engine.BaseNetEngine;
import com.android.cheyooh.network.engine.UserNoteBackupNetEngine;
import com.android.cheyooh.network.resultdata.UserNoteBackupResultData;
import com.android.cheyooh.network.task.NetTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the user's accounting notes and replaces the local records for the current uid with
 * them.
 */
public class SynNoteInfo implements SynDataInfo{
	/**
	 * 用户记账同步任务
	 */
	private NetTask mSynNoteNetTask;
	
	private Context activity;
	/**
	 * 同步结果返回
	 */
	private SynDataInfoRes synDataInfoRes;
	
	
	/**
	 * 用户记账同步是否成功
	 */
	private boolean mSynNoteSuccessful = false;
	
	private int mSyncNoteSize = 0;
	

	public SynNoteInfo(Context activity,SynDataInfoRes synDataInfoRes){
		this.activity = activity;
		this.synDataInfoRes = synDataInfoRes;
	}
	@Override
	public void synData() {
		synNoteData();
	}

	@Override
	public void notifySynRes() {
		synDataInfoRes.synDataResult(mSynNoteSuccessful);
	}

	/**
	 * 同步记账数据
	 */
	private void synNoteData() {
		UserNoteBackupNetEngine engine = new UserNoteBackupNetEngine();
		mSynNoteNetTask = new NetTask(activity, engine, 0); 
		mSynNoteNetTask.setListener(netTaskListener );
		new Thread(mSynNoteNetTask).start();
	}
	private NetTask.NetTaskListener netTaskListener = new NetTask.NetTaskListener() {
		@Override
		public void onTaskRunSuccessful(int tag, BaseNetEngine engine) {
			UserNoteBackupNetEngine backupEngine = (UserNoteBackupNetEngine) engine;
			int err = backupEngine.getResultData().getErrorCode();
			if (err == 0) {
				UserNoteBackupResultData userNotebackupInfo = (UserNoteBackupResultData) backupEngine
						.getResultData();
				List data =userNotebackupInfo.getDataList();
				Log.e("currentPoint", data+"");
				// A reply without a notes element carries nothing to replace the local records with,
				// so they are kept.
				if (data == null) {
					mSynNoteSuccessful = true;
					notifySynRes();
					return;
				}
				// Database writes run off the UI thread. The result is reported from onPostExecute
				// on the UI thread once the records are saved or a save has failed.
				new AsyncTask<ArrayList<AccountingModel>, Void, Boolean>(){

					private List<AccountingModel> data;

					@Override
					protected Boolean doInBackground(
							ArrayList<AccountingModel>... params) {
						data = params[0];
						// All records for this uid are deleted before the new ones are saved. A save
						// that throws ends the loop and is reported as a failed sync.
						AccountingDatabase.instance(activity.getApplicationContext()).deleteRecord(UserInfo.getUid(activity.getApplicationContext()));
						try {
							for(AccountingModel model :params[0]){
								// Each model is tagged with the current uid so it lands under the same
								// key that was just cleared.
								model.setUid(UserInfo.getUid(activity.getApplicationContext()));
								AccountingDatabase.instance(activity.getApplicationContext()).save(model);
							}
						} catch (Exception e) {
							e.printStackTrace();
							return false;
						}

						return true;
					}

					@Override
					protected void onPostExecute(Boolean result) {
						mSyncNoteSize = data.size();
						mSynNoteSuccessful = result;
						notifySynRes();
					}
				}.execute((ArrayList<AccountingModel>) data);

			} else {
				mSynNoteSuccessful = false;
				notifySynRes();
			}
		}

		@Override
		public void onTaskRunError(int tag) {
			mSynNoteSuccessful = false;
			notifySynRes();
		}

		@Override
		public void onTaskRunCanceled(int tag) {
			mSynNoteSuccessful = false;
			notifySynRes();
		}
	};
	
	@Override
	public int getSynSize() {
		return mSyncNoteSize;
	}

	@Override
	public void cancelSynData() {
		if (mSynNoteNetTask != null) {
			mSynNoteNetTask.cancel();
			mSynNoteNetTask.setListener(null);
			mSynNoteNetTask = null;
		}
	}
	@Override
	public boolean hasExist() {
		return false;
	}

}
