/*
 * Wraps a SynDataInfo and forwards sync, cancel, count and existence calls to it, so the sync kind
 * can be swapped with setSynDataInfo. It also holds the progress dialog shown during a sync.
 */
package com.android.cheyooh.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.cheyooh.interfaces.SynDataInfo;

public class SynDataContext {
	private SynDataInfo synDataInfo;
	private Context mActivity;
	
	/**
	 * 正在同步进度
	 */
	private ProgressDialog mProgressDialog;

	public SynDataContext(Context activity,SynDataInfo synDataInfo) {
		this.synDataInfo = synDataInfo;
		mActivity = activity;
	}
	
	public SynDataInfo getSynDataInfo() {
		return synDataInfo;
	}

	public void setSynDataInfo(SynDataInfo synDataInfo) {
		this.synDataInfo = synDataInfo;
	}
	
	/**
	 * Needs a non-null SynDataInfo, as do the other forwarding methods.
	 */
	public void synData(){
		synDataInfo.synData();
	}
	public void cancelSynData(){
		Log.e("currentPoint", "取消同步：");
		synDataInfo.cancelSynData();
	}
	public boolean getHasExist(){
		return synDataInfo.hasExist();
	}

	/**
	 * 显示同步对话框
	 */
	public void showProgressDlg(int resId) {
		// createProgressDialog must be called first, because it is the only place that sets
		// mProgressDialog.
		mProgressDialog.setMessage(mActivity.getResources().getString(resId));
		mProgressDialog.show();
	}

	/**
	 * 关闭同步对话框
	 */
	public void closeProgressDlg() {
		// The null check lets this run before any dialog has been created.
		if (mProgressDialog != null)
			mProgressDialog.cancel();
	}

	/**
	 * 创建提示对话框
	 */
	public ProgressDialog createProgressDialog() {
		mProgressDialog = new ProgressDialog(mActivity);
		// The dialog can be dismissed with back but not by touching outside it.
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		return mProgressDialog;
	}
	public int getSynSize(){ 
		return synDataInfo.getSynSize();
	}
}
