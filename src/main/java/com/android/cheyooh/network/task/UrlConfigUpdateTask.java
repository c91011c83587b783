/*
 * Downloads the URL configuration through a single shared instance, with a one-permit semaphore
 * letting one thread at a time run the request. After waiting, a caller re-checks whether an
 * update is still due and returns true without a request if not. Otherwise it returns the engine's
 * result.
 */
package com.android.cheyooh.network.task;

import android.content.Context;

import com.android.cheyooh.Models.UrlConfigInfo;
import com.android.cheyooh.network.engine.UrlConfigNetEngine;
import com.android.cheyooh.util.LogUtil;

import java.util.concurrent.Semaphore;

public class UrlConfigUpdateTask {
	private static final String TAG = "UrlConfigUpdateTask";
	private static UrlConfigUpdateTask sInstance = null;
	private UrlConfigNetEngine mNetEngine = null;
	private Semaphore mSemaphore = new Semaphore(1);

	private UrlConfigUpdateTask() {
	}

	public static UrlConfigUpdateTask getInstance() {
		if (null == sInstance) {
			synchronized (UrlConfigUpdateTask.class) {
				if (null == sInstance) {
					sInstance = new UrlConfigUpdateTask();
				}
			}
		}
		return sInstance;
	}

	public boolean doUrlConfigUpdate(Context context) {
		boolean res = true;
		LogUtil.w(TAG,
				Thread.currentThread().getName()
						+ ":want to upload url config...");
		try {
			mSemaphore.acquire();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Re-checked while holding the permit so threads queued behind a finished update skip the
		// request.
		if (!UrlConfigInfo.shouldUrlConfigUpdate(context)) {
			mSemaphore.release();
			res = true;
			LogUtil.w(TAG, Thread.currentThread().getName()
					+ ":no need to upload url config...");
		} else {
			LogUtil.w(TAG, Thread.currentThread().getName()
					+ ":start to upload url config...");
			mNetEngine = new UrlConfigNetEngine();
			res = mNetEngine.getNetData(context);
			mSemaphore.release();
		}
		return res;
	}
}
