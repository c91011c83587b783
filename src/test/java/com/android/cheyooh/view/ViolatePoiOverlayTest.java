/*
 * Checks that getBitmapDescriptor of ViolatePoiOverlay gives both of two POIs a marker whose pixel
 * at (5, 5) has the color rgb(0xE0, 0x20, 0x20).
 */
package com.android.cheyooh.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.PoiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViolatePoiOverlayTest {

	@Test
	public void everyPoiGetsTheViolationMarker() throws Exception {
		// The map SDK is initialized with the application before any marker bitmap is built. The
		// overlay gets a null map because only its icons are read.
		MapsInitializer.initialize(RuntimeEnvironment.getApplication());
		ViolatePoiOverlay overlay = new ViolatePoiOverlay(null, Arrays.asList(new PoiItem(), new PoiItem()));
		for (int i = 0; i < 2; i++) {
			assertEquals(Color.rgb(0xE0, 0x20, 0x20), overlay.getBitmapDescriptor(i).getBitmap().getPixel(5, 5));
		}
	}
}
