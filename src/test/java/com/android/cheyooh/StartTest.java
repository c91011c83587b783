/*
 * Checks application start-up under Robolectric. It expects the app directories and the crash
 * handler to exist before the test body runs. The loading screen must start the home page and
 * finish itself. The home page must hold CheyoohApp.activity while alive and clear it on destroy.
 * A crash on a background thread must end up as text in the exception directory.
 */
package com.android.cheyooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.cheyooh.activity.HomePageActivity;
import com.android.cheyooh.activity.LoadingActivity;
import com.android.cheyooh.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startOpensHomePageWithAppDirsAndCrashHandler() {
		// Nothing in the test creates these directories or installs the handler, so they must come
		// from the application object Robolectric builds before each test.
		assertTrue(new File(Config.ROOT_DIR).isDirectory());
		assertTrue(new File(Config.APK_DOWNLOAD_DIR).isDirectory());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomThreadExceptionHandler);

		// setup() drives create, start and resume, by which point the loading screen is expected
		// to have launched its successor.
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		Intent next = Shadows.shadowOf(loading).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(loading.isFinishing());

		// Building from the captured intent starts the home page the way the loading screen asked
		// for it.
		ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class, next).setup();
		assertSame(home.get(), CheyoohApp.activity);
		// After destroy the static reference must be null again, so the test checks it does not
		// outlive the activity.
		home.destroy();
		assertNull(CheyoohApp.activity);
	}

	@Test
	public void uncaughtExceptionIsWrittenToExceptionDir() throws Exception {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("crash for the log");
			}
		});
		thread.start();
		// join returns only after the thread has died, and the default handler runs for the
		// uncaught exception before that.
		thread.join();

		// each application start installs a handler over the one before it, so look at every log
		boolean found = false;
		// listFiles returns null when the directory is missing, which would fail with a
		// NullPointerException rather than an assertion.
		for (File log : new File(Config.EXCEPTION_DIR).listFiles()) {
			FileInputStream in = new FileInputStream(log);
			// |= keeps found true once any log matches; each file is read whole as UTF-8 and
			// searched for the class name and message as a stack trace prints them.
			found |= new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("IllegalStateException: crash for the log");
			in.close();
		}
		assertTrue(found);
	}
}
