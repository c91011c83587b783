/*
 * Runs one network request on whatever thread executes it and reports the outcome through a static
 * Handler, which is bound to the looper of the thread that first loaded the class. Before the
 * engine's own request, run performs automatic registration if none is stored and a URL config
 * update if one is due. A failure in either ends the run with an error. The outcome goes into
 * mStatus. mCallbackRunnable, posted to the handler, maps cancel, 0 and -1 to the listener's three
 * callbacks.
 */
package com.android.cheyooh.network.task;

import android.content.Context;
import android.os.Handler;

import com.android.cheyooh.Models.UrlConfigInfo;
import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.network.engine.BaseNetEngine;
import com.android.cheyooh.util.LogUtil;

public class NetTask implements Runnable {
	private final static String TAG = "NetTask";
	private static Handler mHandler = new Handler();
	private BaseNetEngine mEngine = null;
	private int mTag = 0;
	private Context mContext = null;
	/**
	 * -1 until the engine succeeds; 0 means success, and the callback ignores any other value.
	 */
	private int mStatus = -1;
	private NetTaskListener mListener = null;
	private boolean mIsCancel = false;

	private AutoRegisterTask mAutoRegisterTask = null;
	private UrlConfigUpdateTask mUrlConfigUpdateTask = null;
	private boolean mIsTaskRunning = false;

	/**
	 * Cancel takes priority over the status, so a cancelled run reports only onTaskRunCanceled.
	 */
	private Runnable mCallbackRunnable = new Runnable() {
		@Override
		public void run() {
			mIsTaskRunning = false;
			if (null != mListener) {
				if (mIsCancel) {
					mListener.onTaskRunCanceled(mTag);
				} else {
					if (0 == mStatus) {
						mListener.onTaskRunSuccessful(mTag, mEngine);
					} else if (-1 == mStatus) {
						mListener.onTaskRunError(mTag);
					}
				}
			}
		}
	};

	public NetTask(Context context, BaseNetEngine engine, int tag) {
		super();
		mContext = context;
		mEngine = engine;
		mTag = tag;
	}

	public void setEngine(BaseNetEngine engine) {
		mEngine = engine;
	}

	public void setListener(NetTaskListener listener) {
		mListener = listener;
	}

	public void cancel() {
		mIsCancel = true;
		// mEngine must be non-null here. The shared auto-register engine is also stopped while
		// this task is in registration.
		mEngine.cancelGetNetData();
		if (null != mAutoRegisterTask) {
			mAutoRegisterTask.cancelAutoRegiste();
		}

	}

	public boolean isTaskRunning() {
		return mIsTaskRunning;
	}

	@Override
	public void run() {
		mIsTaskRunning = true;
		if (!UserInfo.hasRegister(mContext)) {
			LogUtil.i(TAG, "has not auto reg, do it first");
			mAutoRegisterTask = AutoRegisterTask.getInstance();
			if (!mAutoRegisterTask.doAutoRegisteAction(mContext)) {
				LogUtil.e(TAG, "auto reg failed..");
				mStatus = -1;
				mAutoRegisterTask = null;
				// A failed registration skips both the config update and the engine request.
				mHandler.post(mCallbackRunnable);
				return;
			} else {
				mAutoRegisterTask = null;
				LogUtil.i(TAG, "auto reg ok..");
			}
		} else {
			LogUtil.i(TAG, "has auto reg before..");
		}

		if (UrlConfigInfo.shouldUrlConfigUpdate(mContext)) {
			LogUtil.i(TAG, "should download url config");
			mUrlConfigUpdateTask = UrlConfigUpdateTask.getInstance();
			if (!mUrlConfigUpdateTask.doUrlConfigUpdate(mContext)) {
				LogUtil.e(TAG, "download url config failed");
				mStatus = -1;
				mUrlConfigUpdateTask = null;
				mHandler.post(mCallbackRunnable);
				return;
			} else {
				mUrlConfigUpdateTask = null;
				LogUtil.i(TAG, "upload url config ok..");
			}
		} else {
			LogUtil.i(TAG, "should not upload url config");
		}

		// Resetting the flag here means a cancel that arrived during registration or the config
		// update does not stop the engine request.
		mIsCancel = false;
		boolean res = mEngine.getNetData(mContext);

		if (res) {
			mStatus = 0;
		} else {
			mStatus = -1;
		}

		LogUtil.i(TAG, "engine work doing over..");
		mHandler.post(mCallbackRunnable);
	}

	public interface NetTaskListener {
		void onTaskRunCanceled(int tag);

		void onTaskRunError(int tag);

		void onTaskRunSuccessful(int tag, BaseNetEngine res);
	}

}
