/*
 * Saves the stack trace of an uncaught exception into a new text file under Config.EXCEPTION_DIR,
 * then passes the same thread and exception on to the handler that was the default when this
 * object was built. setDebuggable adds a log line before the file is written.
 */
package com.android.cheyooh;

import android.content.Context;

import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Writes the stack trace of an uncaught exception to a file in Config.EXCEPTION_DIR, then hands
 * the exception on to the handler that was the default before this one.
 */
public class CustomThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CustomThreadExceptionHandler";
	private final Context mContext;
	/**
	 * This is read once, in the constructor, so it is whatever default existed before this object.
	 * When it is null, nothing runs after the file is written.
	 */
	private final Thread.UncaughtExceptionHandler mDefaultHandler;
	private boolean mDebuggable = false;

	public CustomThreadExceptionHandler(Context context) {
		mContext = context;
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	public CustomThreadExceptionHandler setDebuggable(boolean debuggable) {
		mDebuggable = debuggable;
		return this;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (mDebuggable) {
			LogUtil.e(TAG, "uncaught exception on " + thread.getName() + ": " + ex);
		}
		PrintStream out = null;
		try {
			File dir = new File(Config.EXCEPTION_DIR);
			dir.mkdirs();
			// The millisecond suffix gives each crash its own file, e.g. <package>_12345.txt.
			File file = new File(dir, mContext.getPackageName() + "_" + System.currentTimeMillis() + ".txt");
			out = new PrintStream(new FileOutputStream(file), true, "UTF-8");
			ex.printStackTrace(out);
		} catch (Exception e) {
			// If the directory or file cannot be made, the exception is printed here and the
			// default handler below still runs.
			e.printStackTrace();
		} finally {
			if (out != null) {
				out.close();
			}
		}
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
