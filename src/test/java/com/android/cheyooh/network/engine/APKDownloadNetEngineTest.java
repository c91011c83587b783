package com.android.cheyooh.network.engine;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.util.Config;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class APKDownloadNetEngineTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void partialTempFileResumesAndIsRenamedWhenComplete() throws Exception {
		registered();
		byte[] apk = new byte[5000];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) (i % 251);
		}
		server.file("nav.apk", apk);
		File temp = new File(Config.DOWNLOAD_DIR, "nav.apk.temp");
		temp.getParentFile().mkdirs();
		Files.write(temp.toPath(), Arrays.copyOf(apk, 2000));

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
		assertEquals("1000", server.requests().get(1).param("uid"));
	}
}
