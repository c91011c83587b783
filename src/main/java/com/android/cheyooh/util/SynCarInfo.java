/*
 * Syncs the user's car list from the server and reports the result to a SynDataInfoRes. synData
 * starts a NetTask with SyncUserCarNetEngine on a new thread. When the reply's error code is 0,
 * all local cars are replaced with the server list, the count is recorded and, if a car was given,
 * it checks whether any listed car has the same getLpn() value. Each outcome, whether success,
 * error or cancel, ends in notifySynRes; callers then read getSynSize and hasExist.
 */
package com.android.cheyooh.util;

import android.app.Activity;
import android.content.Context;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.database.UserCarDatabase;
import com.android.cheyooh.interfaces.SynDataInfo;
import com.android.cheyooh.interfaces.SynDataInfoRes;
import com.android.cheyooh.network.engine.BaseNetEngine;
import com.android.cheyooh.network.engine.SyncUserCarNetEngine;
import com.android.cheyooh.network.resultdata.SyncUserCarResultData;
import com.android.cheyooh.network.task.NetTask;

import java.util.List;

public class SynCarInfo implements SynDataInfo {
    private static final String TAG = "SynDataUtil";

    private Context mActivity;

    /**
     * 同步结果返回
     */
    private SynDataInfoRes mSynDataInfoRes;

    /**
     * 要添加的车辆，用于判断其在同步的列表里是否存在
     */
    private UserCarInfo mCar;

    /**
     * 车辆同步任务
     */
    private NetTask mSynCarNetTask;
    /**
     * 车辆同步是否成功
     */
    private boolean mSynCarSuccessful = false;

    /**
     * Stays 0 unless a successful reply carries a non-null list.
     */
    private int mSyncCarSize = 0;

    /**
     * Only set when a car was passed to the constructor and the reply holds a non-null list.
     */
    private boolean mHasExsist = false;

    public SynCarInfo(Context activity, SynDataInfoRes synDataInfoRes) {
        mActivity = activity;
        mSynDataInfoRes = synDataInfoRes;
    }

    /**
     * Only this constructor sets mCar and so enables the hasExist check.
     */
    public SynCarInfo(Activity activity, SynDataInfoRes synDataInfoRes, UserCarInfo car) {
        this(activity, synDataInfoRes);
        mCar = car;
    }

    @Override
    public void synData() {
        synCarData();
    }

    /**
     * 同步车辆数据
     */
    private void synCarData() {
        SyncUserCarNetEngine engine = new SyncUserCarNetEngine();
        // Tag 0 is passed to the listener callbacks, and none of them read it.
        mSynCarNetTask = new NetTask(mActivity, engine, 0);
        mSynCarNetTask.setListener(netTaskListener);
        new Thread(mSynCarNetTask).start();
    }

    private NetTask.NetTaskListener netTaskListener = new NetTask.NetTaskListener() {
        @Override
        public void onTaskRunSuccessful(int tag, BaseNetEngine engine) {
            SyncUserCarResultData result = (SyncUserCarResultData) engine.getResultData();
            int err = result.getErrorCode();

            if (err != 0) {
                mSynCarSuccessful = false;
            } else {
                mSynCarSuccessful = true;
                // 替换本地车辆数据
                UserCarInfo.deleteCarByType(mActivity, UserCarDatabase.DELETE_ALL);
                List<UserCarInfo> cars = result.getCarList();
                if (cars != null) {
                    UserCarInfo.insertCarList(mActivity, cars);
                    mSyncCarSize = cars.size();
                    if (mCar != null) {
                        // Stops at the first match with the flag true; with no match it ends
                        // false, and an empty list leaves the earlier value.
                        for (UserCarInfo car : cars) {
                            if (mCar.getLpn().equals(car.getLpn())) {
                                mHasExsist = true;
                                break;
                            } else {
                                mHasExsist = false;
                            }
                        }
                    }
                }
            }
            notifySynRes();
        }

        @Override
        public void onTaskRunError(int tag) {
            mSynCarSuccessful = false;
            notifySynRes();
        }

        @Override
        public void onTaskRunCanceled(int tag) {
            mSynCarSuccessful = false;
            notifySynRes();
        }
    };

    @Override
    public void notifySynRes() {
        // Only the success flag is passed; the count and the match result are read through
        // getSynSize and hasExist.
        mSynDataInfoRes.synDataResult(mSynCarSuccessful);
    }

    @Override
    public int getSynSize() {
        return mSyncCarSize;
    }

    @Override
    public void cancelSynData() {
        // The listener is detached and the task dropped, so a second cancel finds null and does
        // nothing.
        if (mSynCarNetTask != null) {
            mSynCarNetTask.cancel();
            mSynCarNetTask.setListener(null);
            mSynCarNetTask = null;
        }
    }

    @Override
    public boolean hasExist() {
        return mHasExsist;
    }

}
