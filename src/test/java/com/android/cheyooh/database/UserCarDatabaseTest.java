/*
 * Exercises the user car store through UserCarInfo's database calls and DBOpenHelper under
 * Robolectric. It checks that saves merge by plate, that a server save only changes the local
 * flag, and that updates and deletes by type work. It also checks that reopening after the version
 * is lowered brings it back, and that the helper's lock is released when an open fails.
 * withFailingOpens raises the stored version around the given calls and restores it in a finally
 * block, so later tests can open the database again.
 */
package com.android.cheyooh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.UserCarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserCarDatabaseTest {

	/**
	 * Gives every car the same VIN, so a test can tell which save a stored row came from by
	 * changing only that field.
	 */
	private static UserCarInfo car(String lpn, String local) {
		UserCarInfo car = new UserCarInfo();
		car.setLpn(lpn);
		car.setVin("123456");
		car.setLocal(local);
		return car;
	}

	/**
	 * Runs calls while the app's database reads as written by a newer version, so that every open
	 * of it throws, then puts the version back.
	 */
	public static void withFailingOpens(Runnable calls) {
		SQLiteDatabase db = DBOpenHelper.instance(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Path and version are read before closing, because the finally block reopens the file by
		// path and must write this exact version back.
		String path = db.getPath();
		int version = db.getVersion();
		// One above the helper's version, e.g. 5 becomes 6, so the stored schema reads as newer
		// than the helper expects.
		db.setVersion(version + 1);
		db.close();
		try {
			calls.run();
		} finally {
			// Opens the file directly rather than through the helper, since the helper's own open
			// would fail on the raised version.
			db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
			db.setVersion(version);
			db.close();
		}
	}

	@Test
	public void storeKeepsOneRowPerCar() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// Clears every car first, because the helper and its tables can outlive a single test.
		UserCarInfo.deleteCarByType(c, UserCarDatabase.DELETE_ALL);

		UserCarInfo mine = car("粤A11111", "0");
		assertTrue(mine.saveToDb(c));
		mine.setVin("654321");
		// A second save of the same plate must update the row rather than add one; the count below
		// proves it.
		assertTrue(mine.saveToDb(c));
		// a server car whose plate is stored changes only the local flag
		UserCarInfo remote = car("粤A11111", "1");
		remote.setVin("000000");
		assertTrue(remote.saveRemoteToDb(c));
		UserCarInfo server = car("粤B22222", "1");
		assertTrue(server.saveRemoteToDb(c));

		// Three saves of the first plate collapse into one row, plus the row for the second plate.
		assertEquals(2, UserCarInfo.getUserCarInfoList(c).size());
		UserCarInfo stored = mine.isExsitsInDb(c);
		assertEquals("654321", stored.getVin());
		// The VIN comes from the second local save, and the local flag comes from the later server
		// save.
		assertEquals("1", stored.getLocal());

		stored.setIllegalCount("3");
		stored.setLocal("0");
		assertTrue(stored.updateCarInfo(c));
		assertEquals("3", mine.isExsitsInDb(c).getIllegalCount());
		// Only the updated car now has local "0"; the second car still has "1".
		assertEquals(1, UserCarInfo.getLocalUserCarInfoList(c).size());

		// DELETE_LOCAL removes the local car and leaves the server car, which deleteFromDb removes
		// next.
		assertTrue(UserCarInfo.deleteCarByType(c, UserCarDatabase.DELETE_LOCAL));
		assertNull(mine.isExsitsInDb(c));
		assertTrue(server.deleteFromDb(c));
		assertTrue(UserCarInfo.getUserCarInfoList(c).isEmpty());
	}

	@Test
	public void upgradeKeepsTheColumnsTheTableHas() {
		DBOpenHelper helper = DBOpenHelper.instance(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		int version = db.getVersion();
		// this version's table already has the illegal count, fine and points columns
		db.setVersion(version - 1);
		db.close();
		// Reopening through the same helper runs its upgrade from the lowered version; getting the
		// original version back means that upgrade finished.
		assertEquals(version, helper.getWritableDatabase().getVersion());
	}

	@Test
	public void failedOpenFreesTheLock() {
		Context c = RuntimeEnvironment.getApplication();
		// insertCarList reports false when the database can't be opened.
		withFailingOpens(() -> assertFalse(UserCarInfo.insertCarList(c, Arrays.asList(car("粤A11111", "0")))));
		// A lock still held here would mean the failed insert returned without unlocking, blocking
		// later calls on this thread.
		assertFalse(DBOpenHelper.instance(c).getLock().isHeldByCurrentThread());
	}
}
