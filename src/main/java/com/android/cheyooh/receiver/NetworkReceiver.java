/*
 * Handles two kinds of broadcast. The launch action sent by the reminder notification opens
 * LoadingActivity and reports a click event. Every other action re-arms the repeating reminder
 * alarm through RemindService.startRemindService. Exceptions from either branch are caught and
 * printed.
 */
package com.android.cheyooh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.cheyooh.activity.LoadingActivity;
import com.android.cheyooh.service.RemindService;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.RemindUtil;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("NetworkReceiver", "on receive");
        String action = intent.getAction();
        // A null action matches neither branch, so the intent is ignored.
        if (action == null) {
            return;
        }
        try {
            if (action.equals(RemindService.LAUNCH_BROADCAST)) {
                Intent startIntent = new Intent(context, LoadingActivity.class);
                startIntent.putExtra("from_notification", true);
                startIntent.setAction(Intent.ACTION_MAIN);
                startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK is required because a receiver's context has no activity task to start
                // an activity in.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                context.startActivity(startIntent);
                RemindUtil.sendClickOrRemoveEvent(context.getApplicationContext());
            } else {
                // Any non-launch action lands here, whatever it is.
                RemindService.startRemindService(context.getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
