/*
 * Checks that the city type-ahead adapter matches a query against either the Chinese name or the
 * pinyin, ignoring case. A query that matches 广东 and both 广州 entries must show a single 广州, while
 * an empty query shows all five entries.
 */
package com.android.cheyooh.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.cheyooh.Models.CityListProto.City;
import com.android.cheyooh.guangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CitySearchWordsAdapterTest {

	private static City city(String name, String pinyin, int type) {
		return City.newBuilder().setName(name).setPinyin(pinyin).setType(type).build();
	}

	/**
	 * The Filter works on a worker thread and publishes through the main looper, so this loop
	 * sleeps and idles the paused main looper until the listener sets done.
	 */
	private static List<String> shown(CitySearchWordsAdapter adapter, String text) throws Exception {
		final boolean[] done = {false};
		adapter.getFilter().filter(text, count -> done[0] = true);
		while (!done[0]) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Items are cast to String, so getItem is expected to return the city name itself.
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add((String) adapter.getItem(i));
		}
		return names;
	}

	@Test
	public void typeAheadMatchesNameOrPinyinOfCities() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		CitySearchWordsAdapter adapter = new CitySearchWordsAdapter(c, Arrays.asList(
				city("广东", "guang dong", 0), city("广州", "guang zhou", 1), city("广州", "guang zhou", 1),
				city("深圳", "shen zhen", 1), city("珠海", "zhu hai", 1)));

		assertEquals(Arrays.asList("广州"), shown(adapter, "GUANG"));
		assertEquals(Arrays.asList("深圳"), shown(adapter, "zhen"));
		assertEquals(Arrays.asList("珠海"), shown(adapter, "珠"));
		// An empty query brings back every entry, the duplicate 广州 and the type 0 entry included.
		assertEquals(5, shown(adapter, "").size());
		// After the empty query, position 4 is the last input entry, 珠海.
		TextView row = (TextView) adapter.getView(4, null, new FrameLayout(c)).findViewById(R.id.city_seach_name);
		assertEquals("珠海", row.getText());
	}
}
