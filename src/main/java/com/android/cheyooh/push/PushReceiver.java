/*
 * Handles broadcasts from the JPush SDK. For a custom message, saveData builds a PushModel and
 * stores it through PushDatabase, createNotification shows it if the user setting allows it, and
 * BROADCAST_ACTION is then sent inside the app. For an SDK notification, the message is stored and
 * announced without adding a notification of its own. Tapping the receiver's own notification
 * fires ACTION_NOTIFICATION_OPENED with the model under "data". The receiver then opens a message
 * screen or a browser depending on the content type and marks the row read. The push-enable
 * setting is kept in the SharedPreferences file push_cfg.xml.
 */
package com.android.cheyooh.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.android.cheyooh.activity.BrowserActivity;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.util.JsonParse;
import com.android.cheyooh.util.LogUtil;

/**
 * 消息推送广播接收器，基于极光推送实现
 */
public class PushReceiver extends BroadcastReceiver {

	// 定义消息推送的广播
	public static final String BROADCAST_ACTION = "com.cheyooh.newpush";
	
	private static final String PUSH_CFG_NAME = "push_cfg.xml";
	private static final String ATTR_PUSH_ENABLE = "push_enable";
	
	private static String TAG = PushReceiver.class.getSimpleName();
	
	/**
	 * Reassigned at the start of every onReceive, before saveData or updateState use it.
	 */
	private PushDatabase mPushDatabase;
	
	public static void setPushEnable( Context context, boolean enable ){
	    SharedPreferences settings = context.getSharedPreferences(PUSH_CFG_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(ATTR_PUSH_ENABLE, enable);
	    // commit writes synchronously, so a read right after this sees the new value.
	    editor.commit();
	}
	
	public static boolean getPushEnable( Context context ){
	    SharedPreferences settings = context.getSharedPreferences(PUSH_CFG_NAME, Context.MODE_PRIVATE);
	    // Defaults to true, so pushes stay enabled until the user turns them off.
	    return settings.getBoolean(ATTR_PUSH_ENABLE, true);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// An empty Bundle stands in for missing extras so the lookups below do not hit a null.
		if (bundle == null)
		    bundle = new Bundle();
		
		LogUtil.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
		
		mPushDatabase = PushDatabase.instance(context);
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
		    String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			LogUtil.d(TAG, "接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			LogUtil.d(TAG, "接收UnRegistration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			LogUtil.d(TAG, "接收到推送下来的自定义消息 message: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			LogUtil.d(TAG, "接收到推送下来的自定义消息 title："+bundle.getString(JPushInterface.EXTRA_TITLE));
			
			// saveData runs only as the argument here, so with pushes disabled the message is
			// neither stored nor shown, but the in-app broadcast is still sent.
			if( getPushEnable(context) ){
			    createNotification( context, saveData(bundle) );
			}
			sendBroadcast(context);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			LogUtil.d(TAG, "接收到推送下来的通知的ID: " + notificationId);
			saveData( bundle );
			sendBroadcast(context);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			LogUtil.d(TAG, "用户点击打开了通知");
			// Only intents from createNotification carry "data"; any opened intent without it
			// gives null and is ignored.
			PushModel pushModel = (PushModel) intent.getSerializableExtra("data");
			if( pushModel != null ){
			    // Extras are null when the push's extras JSON was absent or unreadable; such a
			    // message was not stored, and has no row to mark or url to open.
			    PushExtrasModel extras = pushModel.getExtras() != null ? pushModel.getExtras() : new PushExtrasModel();
			    // Type 1 opens MsgContentActivity with the title and body, and type 2 opens
			    // BrowserActivity with the url. Other types do nothing; saveData stores 1 when the
			    // push gives no type.
			    if( pushModel.getContentType() == 1 ){
			        //消息类型
                    Intent i = new Intent(context, MsgContentActivity.class);
                    i.putExtra(MsgContentActivity.KEY_TITLE, pushModel.getTitle());
                    i.putExtra(MsgContentActivity.KEY_CONTENT, pushModel.getMessage());
                    // NEW_TASK is required because the activity is started from a receiver
                    // context, not from an activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    // With empty extras the id is null, and updateState returns without touching
                    // the database.
                    mPushDatabase.updateState(extras.getMsg_id(), true);
			    }else if( pushModel.getContentType() == 2 ){
			        //网页类型
			        Intent i = new Intent(context, BrowserActivity.class);
			        Bundle b = new Bundle();
			        b.putString("title", pushModel.getTitle());
			        b.putString("url", extras.getUrl());
			        i.putExtras(b);
			        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        context.startActivity(i);
			        mPushDatabase.updateState(extras.getMsg_id(), true);
			    }
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			LogUtil.d(TAG, "用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else {
		    LogUtil.d(TAG, "Unhandled intent - " + intent.getAction());
		}

	}
	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		if( bundle == null )
		    return "";
		for (String key : bundle.keySet()) {
			// The notification id is an int extra, so it is read with getInt; other values are
			// read as strings inside a try that ignores failures.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else{
			    try {
	                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
	            } catch (Exception e) {
	            }
			}
		}
		return sb.toString();
	}
	
	/**
	 * 存储数据Model
	 * @param bundle
	 */
	private PushModel saveData( Bundle bundle ){
	    PushModel pushModel = new PushModel();
	    pushModel.setTitle( bundle.getString(JPushInterface.EXTRA_TITLE) );
        pushModel.setMessage( bundle.getString(JPushInterface.EXTRA_MESSAGE) );
        // An absent or empty content type becomes "1"; otherwise the string is parsed, so "2"
        // gives 2.
        pushModel.setContentType(Integer.valueOf(TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE)) 
                ? "1" : bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE)));
        PushExtrasModel extrasModel = null;
        // If the extras JSON fails to parse, extras stay null and save stores nothing, but the
        // model is still returned and can still be notified.
        try {
            extrasModel = JsonParse.getJsonParse().parseJson(
                    bundle.getString(JPushInterface.EXTRA_EXTRA), PushExtrasModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pushModel.setExtras(extrasModel);
        //保存到本地数据库
        mPushDatabase.save(pushModel);
        
        return pushModel;
	}
	
	/**
	 * 创建通知栏Notification
	 * @param context
	 * @param pushModel
	 */
	private void createNotification( Context context, PushModel pushModel ){
	    //通知栏的方式
        Notification nf = new Notification();
        nf.icon = R.drawable.ic_launcher_new;
        nf.tickerText = pushModel.getTitle();
        nf.when = System.currentTimeMillis();
        // DEFAULT_ALL enables the default sound, vibration and lights, and FLAG_AUTO_CANCEL
        // removes the notification when it is tapped.
        nf.defaults = Notification.DEFAULT_ALL;
        nf.flags = Notification.FLAG_AUTO_CANCEL;
        
        Intent intent = new Intent();
        intent.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.addCategory(context.getPackageName());
        intent.putExtra("data", pushModel);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
        // notification replaces the "data" extra of the previous one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        nf.setLatestEventInfo(context, pushModel.getTitle(), pushModel.getMessage(), pendingIntent );
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id R.string.app_name means each new notification replaces the one already
        // shown.
        manager.notify(R.string.app_name, nf);
	}
	
	/**
	 * 发送推送消息广播
	 * @param context
	 */
	private void sendBroadcast( Context context ){
	    // Lets in-app listeners for BROADCAST_ACTION refresh after a message is stored.
	    Intent i = new Intent(BROADCAST_ACTION);
        context.sendBroadcast(i);
	}
}
