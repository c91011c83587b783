/*
 * Accepts download requests through triggerDownload, which packs the URL and file name into a
 * start intent, and runs one DownloadApkTsk per request unless an equal task is already in mTasks.
 * Each task reports back through the listener methods, which keep one notification per sequence
 * number. That notification is indeterminate at start, then shows a percentage while loading and
 * failure text on failure, and is removed on success when the package installer opens. The service
 * stops itself whenever its task list becomes empty.
 */
package com.android.cheyooh.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.network.task.DownloadApkTsk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads apks in the background with DownloadApkTsk, one task per URL, shows each one's
 * progress in a notification and opens the installer when the file is complete.
 */
public class DownloadApkService extends Service implements DownloadApkTsk.OnDownloadApkListener {

	private static final String EXTRA_URL = "url";
	private static final String EXTRA_NAME = "name";

	private final List<DownloadApkTsk> mTasks = new ArrayList<DownloadApkTsk>();

	public static void triggerDownload(Context context, String url, String fileName) {
		Intent intent = new Intent(context, DownloadApkService.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_NAME, fileName);
		context.startService(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or one without a URL, starts nothing, and if no task is running either,
		// the service stops at once.
		if (intent != null && intent.getStringExtra(EXTRA_URL) != null) {
			DownloadApkTsk tsk = new DownloadApkTsk(this, intent.getStringExtra(EXTRA_URL),
					intent.getStringExtra(EXTRA_NAME), startId);
			// a URL that is already downloading is not started again
			if (!mTasks.contains(tsk)) {
				mTasks.add(tsk);
				tsk.setCallback(this);
				tsk.execute();
			}
		}
		if (mTasks.isEmpty()) {
			stopSelf();
		}
		// Because the service is not sticky, the system does not restart it after the process is
		// killed, so unfinished downloads are not resumed.
		return START_NOT_STICKY;
	}

	private NotificationCompat.Builder builder(String apkName) {
		return new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher_new)
				.setContentTitle(apkName);
	}

	private NotificationManager manager() {
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	/**
	 * Removes the finished task and stops the service once no task remains.
	 */
	private void finish(DownloadApkTsk tsk) {
		mTasks.remove(tsk);
		if (mTasks.isEmpty()) {
			stopSelf();
		}
	}

	@Override
	public void onDownloadStarted(DownloadApkTsk tsk, String apkName, int sequenceNo) {
		// The notification is ongoing and indeterminate until the first progress call supplies a
		// percentage.
		manager().notify(sequenceNo, builder(apkName).setOngoing(true).setProgress(100, 0, true).build());
	}

	@Override
	public void onDownloadProgress(DownloadApkTsk tsk, int sequenceNo, String apkName,
			long downloadedCount, long totalCount) {
		// The count is multiplied before dividing, in long arithmetic, so small counts keep their
		// precision. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
		int percent = (int) (downloadedCount * 100 / totalCount);
		manager().notify(sequenceNo, builder(apkName).setOngoing(true)
				.setProgress(100, percent, false).setContentText(percent + "%").build());
	}

	@Override
	public void onDownloadFail(DownloadApkTsk tsk, String apkName, int sequenceNo) {
		// This notification is auto-cancel and not ongoing, so the user can dismiss the failure
		// notice.
		manager().notify(sequenceNo, builder(apkName).setAutoCancel(true)
				.setContentText(getString(R.string.download_fail)).build());
		finish(tsk);
	}

	@Override
	public void onDownloadSuccess(DownloadApkTsk tsk, String apkName, int sequenceNo, String downloadPath) {
		manager().cancel(sequenceNo);
		Intent install = new Intent(Intent.ACTION_VIEW);
		// The apk MIME type routes the file to the package installer.
		install.setDataAndType(Uri.fromFile(new File(downloadPath)), "application/vnd.android.package-archive");
		// NEW_TASK is needed to start an activity from a service context.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(install);
		finish(tsk);
	}
}
