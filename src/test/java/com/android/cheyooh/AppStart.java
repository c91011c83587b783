/*
 * Starts a StandInServer on a temporary folder and points netlib.server.url at it. It then builds
 * LoadingActivity from a launcher intent and builds whichever activity that one started next.
 * Finally it prints that activity's title and the text of every TextView under its content view,
 * depth first.
 */
package com.android.cheyooh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.cheyooh.activity.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.nio.file.Files;

import server.StandInServer;

/**
 * The README's start command: launches the app in Robolectric, as the launcher would, and prints
 * what the home screen shows, with the stand-in server running. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StandInServer server = new StandInServer(Files.createTempDirectory("stand-in").toFile(), 0);
		// The property is set before any activity is built, so the app's requests go to this
		// server.
		System.setProperty("netlib.server.url", server.getUrl());
		System.out.println("== stand-in server on " + server.getUrl());
		Activity loading = Robolectric.buildActivity(LoadingActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// This is the intent LoadingActivity passed to startActivity; if it started nothing, the
		// call to getComponent fails.
		Intent next = Shadows.shadowOf(loading).getNextStartedActivity();
		Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		System.out.println("== " + home.getClass().getSimpleName() + ": " + home.getTitle());
		print(home.getWindow().getDecorView().findViewById(android.R.id.content));
		server.stop();
	}

	/**
	 * A view's own text is printed before its children's; Button and EditText extend TextView, so
	 * they are printed too.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println("[" + ((TextView) view).getText() + "]");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
