/*
 * Tests the APK download task's callbacks against one successful file, one missing file, and one
 * body cut short. download() registers a listener that logs each callback as a string, clears the
 * log, starts the task, and waits until the last entry is a success or fail. Every check then
 * reads that log: the start with its name and sequence number, the final progress values, and the
 * saved file's directory, name pattern and length.
 */
package com.android.cheyooh.network.task;

import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.util.ProgressedImageLoaderTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.util.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadApkTskTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	private final List<String> events = new ArrayList<String>();

	private void download(String url) throws InterruptedException {
		// The name "game" and sequence number 3 are given here and echoed back in the started and
		// fail events.
		DownloadApkTsk tsk = new DownloadApkTsk(context(), url, "game", 3);
		tsk.setCallback(new DownloadApkTsk.OnDownloadApkListener() {
			public void onDownloadStarted(DownloadApkTsk t, String apkName, int sequenceNo) {
				events.add("started " + apkName + " " + sequenceNo);
			}

			public void onDownloadProgress(DownloadApkTsk t, int sequenceNo, String apkName, long downloaded, long total) {
				events.add("progress " + downloaded + "/" + total);
			}

			public void onDownloadFail(DownloadApkTsk t, String apkName, int sequenceNo) {
				events.add("fail " + apkName);
			}

			public void onDownloadSuccess(DownloadApkTsk t, String apkName, int sequenceNo, String path) {
				events.add("success " + path);
			}
		});
		events.clear();
		tsk.execute();
		// Requiring more than one event ensures the start was logged before the success or fail
		// that ends the wait.
		waitUntil(() -> events.size() > 1 && events.get(events.size() - 1).matches("(success|fail) .*"));
	}

	@Test
	public void reportsStartProgressAndSuccessOrFailure() throws Exception {
		// 300 KiB of zeros is 307,200 bytes, so the last progress report must be 307200/307200.
		server.file("game.v2.apk", new byte[300 * 1024]);
		download(server.url() + "game.v2.apk?from=list");
		assertEquals("started game 3", events.get(0));
		assertEquals("progress 307200/307200", events.get(events.size() - 2));
		File saved = new File(events.get(events.size() - 1).substring("success ".length()));
		assertEquals(new File(Config.APK_DOWNLOAD_DIR), saved.getParentFile());
		// The saved name is the given name, then digits, then the .v2.apk part of the url's file
		// name. The query string does not appear in it.
		assertTrue(saved.getName().matches("game\\d+\\.v2\\.apk"));
		assertEquals(307200, saved.length());

		download(server.url() + "missing.apk");
		// A missing file must produce only a start and a fail, with no progress in between.
		assertEquals("[started game 3, fail game]", events.toString());

		// a body that ends before its Content-Length
		HttpServer cut = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		cut.createContext("/", exchange -> {
			// The response declares 2000 bytes but sends 1000 before closing, and the task must
			// report this as a failure.
			exchange.sendResponseHeaders(200, 2000);
			exchange.getResponseBody().write(new byte[1000]);
			exchange.close();
		});
		cut.start();
		try {
			download("http://127.0.0.1:" + cut.getAddress().getPort() + "/game.apk");
		} finally {
			cut.stop(0);
		}
		assertEquals("fail game", events.get(events.size() - 1));
	}
}
