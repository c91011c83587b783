/*
 * Checks the data PreDataDAO reads from its bundled database: the first level of brands, the
 * series under one brand and the price filters. The first call also leaves predata.db in the app's
 * files directory.
 */
package com.android.cheyooh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.cheyooh.Models.CarBrandInfoData;
import com.android.cheyooh.Models.FilterData;
import com.android.cheyooh.guangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreDataDAOTest {

	@Test
	public void bundledBrandsAndFilters() {
		Context c = RuntimeEnvironment.getApplication();
		PreDataDAO dao = PreDataDAO.getInstance();
		List<CarBrandInfoData> brands = dao.getFirstLevel(c, 1);
		// The database file exists in the files directory once getFirstLevel has returned.
		assertTrue(new File(c.getFilesDir(), "predata.db").exists());

		// custom header and entry, then each letter with its brands
		String[] names = {c.getString(R.string.custom_car_type), c.getString(R.string.custom_car_type), "A", "奥迪", "B", "", ""};
		// Type 0 marks a header row and 2 an entry. belongTo holds the index of the row's header,
		// so the header at 0 points at itself and rows 5 and 6 point at the B header at index 4.
		// Rows whose expected name is empty have only their type and header checked.
		int[] types = {0, 2, 0, 2, 0, 2, 2};
		int[] headers = {0, 0, 2, 2, 4, 4, 4};
		assertEquals(names.length, brands.size());
		for (int i = 0; i < names.length; i++) {
			if (!names[i].isEmpty()) {
				assertEquals(names[i], brands.get(i).getName());
			}
			assertEquals(types[i], brands.get(i).getType());
			assertEquals(headers[i], brands.get(i).getBelongTo());
		}
		// The custom entry carries brand id -2, and the entry at index 3 takes its picture from
		// CAR_BRAND_IMAGE_URL with 1.jpg appended.
		assertEquals("-2", brands.get(1).getBrandId());
		assertEquals(PreDataDAO.CAR_BRAND_IMAGE_URL + "1.jpg", brands.get(3).getPicUrl());

		// Asking level 2 under parent id "1" lists two series.
		List<CarBrandInfoData> series = dao.getLevel(c, 2, "1");
		assertEquals(2, series.size());
		assertEquals("奥迪A4L", series.get(0).getName());

		// Of the four price rows, only index 1 is checked, for its title, its value "1" and the
		// type it was asked for.
		List<FilterData> prices = dao.loadFilterData(c, "price");
		assertEquals(4, prices.size());
		assertEquals("5万以下", prices.get(1).getTitle());
		assertEquals("1", prices.get(1).getValue());
		assertEquals("price", prices.get(1).getType());
	}
}
