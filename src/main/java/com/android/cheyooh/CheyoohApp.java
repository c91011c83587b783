/*
 * Runs once per process start, setting up ShareSDK and JPush, installing a default
 * uncaught-exception handler and creating the app's storage directories, in that order. After
 * startup the instance acts as a process-wide holder that other components set and read: three
 * order flags, ad models, banner models and activity result data. The three flags combine into one
 * answer for whether the order red point should show. The public static activity field is shared
 * directly by any class, without going through the Application instance.
 */
package com.android.cheyooh;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.android.cheyooh.Models.HomeBanner;
import com.android.cheyooh.Models.ToolBoxModel;
import com.android.cheyooh.activity.HomePageActivity;
import com.android.cheyooh.network.resultdata.ActivityResultData;
import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.LogUtil;

import java.io.File;
import java.util.List;

public class CheyoohApp extends Application {

    private static final String TAG = "CheyoohApp";
    private boolean hasAgencyNewPay = false;
    private boolean hasAgencyComplete = false;
    private boolean hasWaitPayOrder = false;
    private List<ToolBoxModel> mAdModels;
    private List<HomeBanner> mBannerModels;
    private ActivityResultData mActivityResultData;
    /**
     * Public and static, so any class can assign or read it without a reference to the
     * Application; nothing in this class sets it.
     */
    public static HomePageActivity  activity;

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDKs are initialized before the exception handler is installed, so a failure inside
        // their setup is not seen by the custom handler.
        ShareSDK.initSDK(this);
        JPushInterface.setDebugMode(false);
        // JPush debug mode is turned off before init, so initialization already runs with logging
        // quiet.
        JPushInterface.init(this);

        // From here on, any uncaught throwable on a thread with no handler of its own goes to the
        // custom handler.
        initExceptionHandler();
        initAppDir();
    }

    /**
     * Creates the root directory and then the download directory. mkdirs also creates missing
     * parents, and the exists checks skip work on later starts. The boolean from mkdirs is
     * ignored, so a failed creation goes unnoticed. Any exception is printed and swallowed so
     * startup continues.
     */
    private void initAppDir() {
        try {
            File rootDir = new File(Config.ROOT_DIR);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            File downloadDir = new File(Config.APK_DOWNLOAD_DIR);
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.w(TAG, "app onTerminate");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.w(TAG, "app onLowMemory");
    }

    private void initExceptionHandler() {
        // setDebuggable returns the handler itself, which allows the chained call; the handler
        // gets this Application as its context.
        CustomThreadExceptionHandler handler = new CustomThreadExceptionHandler(
                this).setDebuggable(true);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    public boolean isHasAgencyNewPay() {
        return this.hasAgencyNewPay;
    }

    public void setHasAgencyNewPay(boolean hasAgencyNewPay) {
        this.hasAgencyNewPay = hasAgencyNewPay;
    }

    public boolean isHasAgencyComplete() {
        return this.hasAgencyComplete;
    }

    public void setHasAgencyComplete(boolean hasAgencyComplete) {
        this.hasAgencyComplete = hasAgencyComplete;
    }

    public void setAdModels(List<ToolBoxModel> models) {
        this.mAdModels = models;
    }

    public List<ToolBoxModel> getAdModels() {
        return this.mAdModels;
    }

    public boolean isHasWaitPayOrder() {
        return hasWaitPayOrder;
    }

    public void setHasWaitPayOrder(boolean hasWaitPayOrder) {
        this.hasWaitPayOrder = hasWaitPayOrder;
    }

    /**
     * True as soon as any one of the three flags is set. All three start false, so the red point
     * stays hidden until a setter raises one.
     */
    public boolean isOrderRedPointVisiable() {
        return this.hasAgencyComplete || this.hasAgencyNewPay || hasWaitPayOrder;
    }

    public List<HomeBanner> getBannerModels() {
        return mBannerModels;
    }

    public void setBannerModels(List<HomeBanner> mBannerModels) {
        this.mBannerModels = mBannerModels;
    }

    public ActivityResultData getActivityResultData() {
        return mActivityResultData;
    }

    public void setActivityResultData(ActivityResultData activityResultData) {
        this.mActivityResultData = activityResultData;
    }

}
