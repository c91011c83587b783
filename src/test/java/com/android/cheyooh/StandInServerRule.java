package com.android.cheyooh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.network.engine.BaseNetEngine;
import com.android.cheyooh.network.task.NetTask;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.StandInServer;

/**
 * Starts the stand-in server on a fresh folder for each test and points the app at it (the
 * netlib stand-in reads netlib.server.url and netlib.secret.key).
 */
public class StandInServerRule extends ExternalResource {

	public static final String SECRET = "test-secret";
	/**
	 * These are the values run() returns, one per listener callback.
	 */
	public static final int SUCCESS = 0, ERROR = -1, CANCELED = 1;

	private File mFolder;
	private StandInServer mServer;

	@Override
	protected void before() throws Throwable {
		// A fresh folder per test, so replies written by one test never answer another.
		mFolder = Files.createTempDirectory("stand-in").toFile();
		mServer = new StandInServer(mFolder, 0);
		System.setProperty("netlib.server.url", mServer.getUrl());
		// Set before each test body, so every request the app builds goes to this server.
		System.setProperty("netlib.secret.key", SECRET);
	}

	@Override
	protected void after() {
		mServer.stop();
	}

	public String url() {
		return mServer.getUrl();
	}

	/** Answers requests for the command with this text. */
	public void reply(String command, String xml) throws IOException {
		// A second reply for the same command overwrites the first.
		file(command + ".xml", xml.getBytes(StandardCharsets.UTF_8));
	}

	/** Serves the bytes at url() + name. */
	public File file(String name, byte[] data) throws IOException {
		File file = new File(mFolder, name);
		// FileOutputStream truncates an existing file of that name.
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		return file;
	}

	public List<StandInServer.Request> requests() {
		return mServer.getRequests();
	}

	/** The last request that carried the command, or null. */
	public StandInServer.Request request(String command) {
		StandInServer.Request found = null;
		// The loop does not stop at a match, so the last matching request wins.
		for (StandInServer.Request request : requests()) {
			if (command.equals(request.command())) {
				found = request;
			}
		}
		return found;
	}

	/** A successful reply's info tag for the page type. */
	public static String info(String type) {
		return "<info type=\"" + type + "\" error=\"0\"/>";
	}

	/** Gives the app a register id, as a registration done before would. */
	public static void registered() {
		UserInfo.saveRegisterId(context(), "1000");
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Runs the engine through a NetTask on its own thread, as ActivityUtil.requestData does, and
	 * returns what the task reported: SUCCESS, ERROR or CANCELED.
	 */
	public static int run(BaseNetEngine engine) throws InterruptedException {
		// MIN_VALUE marks that no callback ran, and is returned as is in that case.
		final int[] result = {Integer.MIN_VALUE};
		NetTask task = new NetTask(context(), engine, 0);
		task.setListener(new NetTask.NetTaskListener() {
			@Override
			public void onTaskRunCanceled(int tag) {
				result[0] = CANCELED;
			}

			@Override
			public void onTaskRunError(int tag) {
				result[0] = ERROR;
			}

			@Override
			public void onTaskRunSuccessful(int tag, BaseNetEngine res) {
				result[0] = SUCCESS;
			}
		});
		// The task runs on its own thread, because NetTask does network work.
		Thread thread = new Thread(task);
		thread.start();
		// join waits for the request to end. idle() then runs the messages posted to the main
		// looper, so callbacks delivered there have set result[0] before it is read.
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		return result[0];
	}
}
