/*
 * Sends the given notifications in the background by wrapping them in an engine and running a
 * NetTask, with no listener attached, on a new thread.
 */
package com.android.cheyooh.network.task;

import android.content.Context;

import com.android.cheyooh.network.engine.NotifyNetEngine;

public class NotifyTask {

    public static void doNotify(Context context, String[] notifyList) {
        NotifyNetEngine engine = new NotifyNetEngine(notifyList);
        NetTask task = new NetTask(context, engine, 0);
        new Thread(task).start();
    }
}
