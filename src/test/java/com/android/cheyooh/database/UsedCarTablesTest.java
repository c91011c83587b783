/*
 * Tests three used-car tables. UncommittedCarTable keeps sell-car drafts: saving a car again
 * updates it, drafts read back with UNCOMMITTED status, and delete by id removes one.
 * SearchHistoryTB lists a batch in its given order and puts a later insert first. FilterRuleTable
 * replaces all stored filters on each save.
 */
package com.android.cheyooh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.android.cheyooh.Models.FilterData;
import com.android.cheyooh.Models.SearchHistory;
import com.android.cheyooh.Models.SellCarsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UsedCarTablesTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void draftsKeptUntilDeleted() {
		// Clearing first makes the count below depend only on this test's drafts.
		UncommittedCarTable.clear(mContext);
		SellCarsModel car = new SellCarsModel();
		car.setBrandName("奥迪");
		car.setPrePrice("15");
		car.setUseRange("营运");
		car.setAnnualExamination("2016-01");
		car.setCarColor(2);
		// car has no id set, yet it counts once after three saves, so the first save is expected
		// to assign the id used by getCarById below.
		UncommittedCarTable.save(mContext, car);
		car.setPrePrice("14");
		UncommittedCarTable.save(mContext, car);
		SellCarsModel other = new SellCarsModel();
		other.setId("90");
		// saveAll adds draft 90 and saves car a third time, still as one row.
		UncommittedCarTable.saveAll(mContext, Arrays.asList(other, car));
		assertEquals(2, UncommittedCarTable.getCount(mContext));

		SellCarsModel draft = UncommittedCarTable.getCarById(mContext, car.getId());
		assertEquals("14", draft.getPrePrice());
		assertEquals("营运", draft.getUseRange());
		assertEquals("2016-01", draft.getAnnualExamination());
		assertEquals(2, draft.getCarColor());
		// The status was never set on the model, so it is expected to come from this table as
		// UNCOMMITTED.
		assertEquals(SellCarsModel.SellCarsStatus.UNCOMMITTED, draft.getStatus());
		// deleteCarById returns the number of rows removed, 1 here.
		assertEquals(1, UncommittedCarTable.deleteCarById(mContext, car.getId()));
		assertNull(UncommittedCarTable.getCarById(mContext, car.getId()));
		assertEquals("90", UncommittedCarTable.getAll(mContext).get(0).getId());
	}

	@Test
	public void searchHistoryNewestFirst() throws Exception {
		SearchHistoryTB history = SearchHistoryTB.instance(mContext);
		history.deleteHistory();
		List<SearchHistory> saved = new ArrayList<SearchHistory>();
		for (String keyword : new String[] {"奥迪", "宝马", "奔驰"}) {
			SearchHistory his = new SearchHistory();
			his.setKeyword(keyword);
			saved.add(his);
		}
		history.saveAll(saved);
		// A batch saved through saveAll reads back in the order it was given.
		assertEquals(Arrays.asList("奥迪", "宝马", "奔驰"), history.getSearchHistory());
		// The 2 ms pause is expected to give 大众 a later time than the batch, so it lists first.
		Thread.sleep(2);
		history.insert("大众");
		assertEquals("大众", history.getSearchHistory().get(0));
		history.deleteHistory();
		assertEquals(0, history.getSearchHistory().size());
	}

	@Test
	public void filterRulesReplacedOnSave() {
		FilterRuleTable rules = FilterRuleTable.instance(mContext);
		FilterData price = new FilterData();
		price.setType("price");
		price.setValue("2");
		price.setTitle("5-10万");
		// The second save holds only price, so the empty FilterData from the first save must be
		// gone, leaving one rule.
		rules.saveFilters(Arrays.asList(price, new FilterData()));
		rules.saveFilters(Arrays.asList(price));
		List<FilterData> loaded = rules.loadFilters();
		assertEquals(1, loaded.size());
		assertEquals("price", loaded.get(0).getType());
		assertEquals("2", loaded.get(0).getValue());
		assertEquals("5-10万", loaded.get(0).getTitle());
	}
}
