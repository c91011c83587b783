/*
 * Tests that an APK download picks up from a partial temp file and renames it when complete. Each
 * test seeds that temp file in the download directory and points the engine either at the rule's
 * server or at a bare JDK HttpServer that ignores ranges. It runs the engine through run() and
 * compares the bytes on disk with the expected APK. A body that stops short of its declared length
 * must leave the temp file in place instead of producing a saved file.
 */
package com.android.cheyooh.network.engine;

import static com.android.cheyooh.StandInServerRule.ERROR;
import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class APKDownloadNetEngineTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	/**
	 * Each byte is its index mod 251. Since 251 does not divide the resume offsets, data written
	 * at the wrong offset shows up as a mismatch. For example, byte 2000 is 243, not 0.
	 */
	private static byte[] apk() {
		byte[] apk = new byte[5000];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) (i % 251);
		}
		return apk;
	}

	/** Leaves the first bytes of the apk in the download's temp file. */
	private static File temp(byte[] apk, int length) throws Exception {
		// Assumes the engine keeps a partial download of a url ending in nav.apk under this name,
		// since the tests check that this exact file disappears on success.
		File temp = new File(Config.DOWNLOAD_DIR, "nav.apk.temp");
		// The download directory may not exist yet in a fresh Robolectric run, and Files.write
		// does not create parent directories.
		temp.getParentFile().mkdirs();
		Files.write(temp.toPath(), Arrays.copyOf(apk, length));
		return temp;
	}

	/** A server without ranges: each request gets a 200 declaring the whole apk, with its first bytes. */
	private static HttpServer plain(final byte[] apk, final int sent) throws Exception {
		// Port 0 lets the OS choose a free port, which the tests then read back through
		// getAddress().getPort() to build the url.
		HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		plain.createContext("/", exchange -> {
			// The declared length is always the whole APK, even when fewer bytes follow. A short
			// write therefore looks like a truncated body to the client.
			exchange.sendResponseHeaders(200, apk.length);
			exchange.getResponseBody().write(apk, 0, sent);
			exchange.close();
		});
		plain.start();
		return plain;
	}

	@Test
	public void partialTempFileResumesAndIsRenamedWhenComplete() throws Exception {
		registered();
		byte[] apk = apk();
		server.file("nav.apk", apk);
		// 2000 of the 5000 bytes are already on disk, which is 40%. The first progress report must
		// start there, not at zero.
		File temp = temp(apk, 2000);

		final List<Integer> progress = new ArrayList<Integer>();
		APKDownloadNetEngine engine = new APKDownloadNetEngine(server.url() + "nav.apk",
				new APKDownloadNetEngine.DownloadProgressListener() {
					public void downloadProgress(int percent) {
						progress.add(percent);
					}
				});
		assertEquals(SUCCESS, run(engine));

		assertFalse(temp.exists());
		assertArrayEquals(apk, Files.readAllBytes(new File(engine.getSaveFilePath()).toPath()));
		// counted on from the 2000 bytes already there
		assertTrue(progress.get(0) >= 40);
		assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
		// Index 1 is the second request the server recorded, so this check depends on the order in
		// which the engine sends its requests.
		assertEquals("1000", server.requests().get(1).param("uid"));
	}

	@Test
	public void tempFileHoldingTheWholeApkStillCompletes() throws Exception {
		registered();
		byte[] apk = apk();
		server.file("nav.apk", apk);
		// The temp file is already the full 5000 bytes, so the engine has nothing left to fetch
		// but must still finish and rename.
		File temp = temp(apk, apk.length);

		APKDownloadNetEngine engine = new APKDownloadNetEngine(server.url() + "nav.apk", null);
		assertEquals(SUCCESS, run(engine));
		assertFalse(temp.exists());
		assertArrayEquals(apk, Files.readAllBytes(new File(engine.getSaveFilePath()).toPath()));
	}

	@Test
	public void serverWithoutRangesIsWrittenFromTheStart() throws Exception {
		registered();
		final byte[] apk = apk();
		// The 2000 stale bytes must be discarded. Appending the server's full 200 body would give
		// 7000 bytes and fail the array comparison.
		temp(apk, 2000);
		HttpServer plain = plain(apk, apk.length);
		try {
			APKDownloadNetEngine engine = new APKDownloadNetEngine(
					"http://127.0.0.1:" + plain.getAddress().getPort() + "/nav.apk", null);
			assertEquals(SUCCESS, run(engine));
			assertArrayEquals(apk, Files.readAllBytes(new File(engine.getSaveFilePath()).toPath()));
		} finally {
			// Stopping in finally releases the port even when an assertion fails.
			plain.stop(0);
		}
	}

	@Test
	public void streamEndingShortOfTheLengthKeepsTheTempFile() throws Exception {
		registered();
		byte[] apk = apk();
		// An empty temp file makes the download start at offset zero, so afterwards it holds
		// exactly the 3000 bytes that arrived.
		File temp = temp(apk, 0);
		HttpServer plain = plain(apk, 3000);
		try {
			APKDownloadNetEngine engine = new APKDownloadNetEngine(
					"http://127.0.0.1:" + plain.getAddress().getPort() + "/nav.apk", null);
			assertEquals(ERROR, run(engine));
			// not renamed: the temp file keeps what came, to resume from
			assertArrayEquals(Arrays.copyOf(apk, 3000), Files.readAllBytes(temp.toPath()));
		} finally {
			plain.stop(0);
		}
	}
}
