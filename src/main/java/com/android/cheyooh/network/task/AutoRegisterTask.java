/*
 * Runs the one-time automatic registration through a single shared instance. doAutoRegisteAction
 * checks the stored registration while holding a one-permit semaphore, so concurrent callers go
 * one at a time, and each re-checks after waiting. The engine of the latest request is kept in a
 * field so cancelAutoRegiste, called from another thread, can reach it.
 */
package com.android.cheyooh.network.task;

import android.content.Context;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.network.engine.AutoRegisterNetEngine;
import com.android.cheyooh.network.resultdata.AutoRegisterResultData;
import com.android.cheyooh.util.LogUtil;

import java.util.concurrent.Semaphore;

public class AutoRegisterTask {
	private static final String TAG = "AutoRegisterTask";
	private static AutoRegisterTask sInstance = null;
	private AutoRegisterNetEngine mNetEngine = null;
	/**
	 * One permit, so only one thread at a time checks and performs registration.
	 */
	private Semaphore mSemaphore = new Semaphore(1);

	private AutoRegisterTask() {
	}

	public static AutoRegisterTask getInstance() {
		if (null == sInstance) {
			synchronized (AutoRegisterTask.class) {
				if (null == sInstance) {
					sInstance = new AutoRegisterTask();
				}
			}
		}
		return sInstance;
	}

	/**
	 * Does nothing before the first request has created an engine.
	 */
	public void cancelAutoRegiste() {
		if (null != mNetEngine) {
			mNetEngine.cancelGetNetData();
		}
	}

	public boolean doAutoRegisteAction(Context context) {
		boolean res = true;
		LogUtil.e(TAG, Thread.currentThread().getName() + ":want to auto reg..");
		try {
			// If interrupted, the permit is not held, so the thread keeps its interrupt and
			// registers nothing.
			mSemaphore.acquire();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
			return false;
		}
		// Checked only after the permit is held, so a caller that waited sees whatever the
		// previous holder saved.
		if (UserInfo.hasRegister(context)) {
			mSemaphore.release();
			res = true;
			LogUtil.e(TAG, Thread.currentThread().getName()
					+ ":no need to auto reg..");
		} else {
			// Stored before the request starts so a concurrent cancel can stop it.
			mNetEngine = new AutoRegisterNetEngine();
			LogUtil.e(TAG, Thread.currentThread().getName()
					+ ":start to auto reg..");
			res = mNetEngine.getNetData(context);
			if (res) {
				// the registration counts as done once the request succeeded, whatever the error code
				AutoRegisterResultData resData = (AutoRegisterResultData) mNetEngine
						.getResultData();
				String uid = resData.getUserAutoRegisterId();
				UserInfo.saveRegisterId(context, uid);
			}
			mSemaphore.release();
		}
		return res;
	}
}
