/*
 * Stores remind state in the private "remind" SharedPreferences file: the time the user last
 * entered and a flag that a query succeeded. It also reports remind shown and remind
 * clicked-or-removed events through MobclickAgent, attaching the user's uid when one is set. Each
 * method opens the preferences itself, so every call is independent and needs only a Context.
 */
package com.android.cheyooh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.cheyooh.Models.UserInfo;
import com.umeng.analytics.MobclickAgent;

/**
 * 提醒相关的工具函数
 */
public class RemindUtil {
    
    /**
     * When true, log writes to logcat; while false, every log call does nothing.
     */
    public final static boolean DEBUG = false;
    
    private final static String FILE_NAME = "remind";
    private final static String NAME_TIME = "enter_time";
    private final static String NAME_WZ = "query_wz_succ";
    
    private final static String REMIND_SHOW_EVENT = "remind_show";
    private final static String REMIND_CLICK_OR_REMOVE_EVENT = "remind_click_or_remove";
    
    /**
     * 保存上一次进入的时间
     */
    public static void saveLastEnterTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(NAME_TIME, System.currentTimeMillis());
        // commit writes synchronously, so a getLastEnterTime called right after this returns the
        // new value.
        editor.commit();
    }
    
    /**
     * 获取上一次进入的时间
     */
    public static long getLastEnterTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns -1 when no time has been saved yet.
        return sp.getLong(NAME_TIME, -1);
    }
    
    /**
     * 设置查询到违章信息标记
     */
    public static void setQueryWZSuccess(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(NAME_WZ, true);
        editor.commit();
    }
    
    /**
     * 判断是否查询到违章信息
     */
    public static boolean isQueryWZSuccess(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Defaults to false until setQueryWZSuccess has been called once.
        return sp.getBoolean(NAME_WZ, false);
    }
    
    /**
     * 记录提醒展示事件
     */
    public static void sendShowEvent(Context context) {
        String uid = UserInfo.getUid(context);
        log("send show event");
        // A null, empty or "-1" uid sends the bare event; any other uid is sent along with it.
        if (uid == null || uid.length() == 0 || uid.equals("-1")) {
            MobclickAgent.onEvent(context, REMIND_SHOW_EVENT);
        } else {
            MobclickAgent.onEvent(context, REMIND_SHOW_EVENT, uid);
        }
    }
    
    /**
     * 记录提醒点击或移除事件
     */
    public static void sendClickOrRemoveEvent(Context context) {
        String uid = UserInfo.getUid(context);
        log("send click or remove event");
        // Uses the same uid rule as sendShowEvent.
        if (uid == null || uid.length() == 0 || uid.equals("-1")) {
            MobclickAgent.onEvent(context, REMIND_CLICK_OR_REMOVE_EVENT);
        } else {
            MobclickAgent.onEvent(context, REMIND_CLICK_OR_REMOVE_EVENT, uid);
        }
    }
    
    public static void log(String content) {
        if (DEBUG) {
            Log.i("RemindUtil", content);
        }
    }
}
