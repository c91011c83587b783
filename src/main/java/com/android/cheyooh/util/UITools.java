package com.android.cheyooh.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class UITools {

	/** Width and height of the screen in pixels. */
	public static int[] getDeviceScreenWidthHeight(Context c) {
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		// The metrics follow the current orientation, so width and height swap when the screen
		// turns.
		return new int[]{dm.widthPixels, dm.heightPixels};
	}
}
