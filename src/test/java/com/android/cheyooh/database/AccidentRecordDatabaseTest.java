/*
 * Checks AccidentRecordDatabase with two records told apart by their time. Saving a known record
 * again updates it instead of adding a row, the full list comes back newest first, and delete
 * removes only the given record.
 */
package com.android.cheyooh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.cheyooh.Models.AccidentRecordData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccidentRecordDatabaseTest {

	private static AccidentRecordData record(long time, String memo) {
		AccidentRecordData data = new AccidentRecordData();
		data.setTime(time);
		data.setMemo(memo);
		return data;
	}

	@Test
	public void savesUpdatesListsNewestFirstAndDeletes() {
		AccidentRecordDatabase db = AccidentRecordDatabase.instance(RuntimeEnvironment.getApplication());
		AccidentRecordData older = record(1000L, "first");
		AccidentRecordData newer = record(2000L, "second");
		assertFalse(db.isDataExist(older));
		assertTrue(db.save(older));
		assertTrue(db.save(newer));
		older.setMemo("changed");
		// This save must replace the memo of the stored record; an added row would put a third
		// memo in the list below.
		assertTrue(db.save(older));

		List<String> memos = new ArrayList<String>();
		// Only rows with the two times used here are collected, so any other rows cannot affect
		// the check.
		for (AccidentRecordData d : db.getAllRecordData()) {
			if (d.getTime() == 1000L || d.getTime() == 2000L) {
				memos.add(d.getMemo());
			}
		}
		// Newest first: time 2000 comes before time 1000.
		assertEquals("[second, changed]", memos.toString());

		assertTrue(db.delete(newer));
		assertFalse(db.isDataExist(newer));
		assertTrue(db.isDataExist(older));
	}
}
