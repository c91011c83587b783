/*
 * Checks that WeiZhangQueryTimeDataBase keeps one time per plate, returns null for a plate it
 * never saw, and refuses a save with a null plate.
 */
package com.android.cheyooh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeiZhangQueryTimeDataBaseTest {

	@Test
	public void queryTimeIsKeptPerPlate() {
		WeiZhangQueryTimeDataBase db = WeiZhangQueryTimeDataBase.instance(RuntimeEnvironment.getApplication());
		assertTrue(db.save("粤A11111", "2024-05-01 10:00:00"));
		assertTrue(db.save("粤A11111", "2024-05-02 11:00:00"));
		assertTrue(db.save("粤B22222", "2024-04-01 09:00:00"));
		// The second save for this plate replaced the first, and the save for the other plate left
		// it alone.
		assertEquals("2024-05-02 11:00:00", db.findQueryTime("粤A11111"));
		assertNull(db.findQueryTime("粤C33333"));
		assertFalse(db.save(null, "2024-05-02 11:00:00"));
	}
}
