/*
 * Checks ApplicantInfoDatabase, which keeps one applicant per lpn. A later save for the same lpn
 * replaces the earlier one, every field reads back, and delete removes one lpn only. With every
 * database open failing, each of the three operations must throw SQLiteException and leave the
 * shared DBOpenHelper lock free.
 */
package com.android.cheyooh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;

import com.android.cheyooh.Models.ApplicantInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.locks.ReentrantLock;

@RunWith(RobolectricTestRunner.class)
public class ApplicantInfoDatabaseTest {

	/**
	 * Every field but lpn and name is filled, so the reads below show stored values and not
	 * defaults.
	 */
	private static ApplicantInfo applicant(String lpn, String name) {
		ApplicantInfo info = new ApplicantInfo();
		info.setLpn(lpn);
		info.setName(name);
		info.setGender(1);
		info.setPhoneNumber("13800000000");
		info.setCity("广州");
		info.setAddress("Road 1");
		info.setZipcode("510000");
		info.setInvoiceTitle("Co");
		return info;
	}

	@Test
	public void savesOneRowPerPlateReadsBackAndDeletes() {
		ApplicantInfoDatabase db = ApplicantInfoDatabase.instance(RuntimeEnvironment.getApplication());
		db.saveApplicantInfo(applicant("粤A1", "张三"));
		db.saveApplicantInfo(applicant("粤B2", "李四"));
		// Same lpn as the first save, so 王五 must replace 张三 instead of adding a second row.
		db.saveApplicantInfo(applicant("粤A1", "王五"));

		ApplicantInfo read = db.getApplicantInfoByLpn("粤A1");
		assertEquals("王五", read.getName());
		assertEquals(1, read.getGender());
		assertEquals("13800000000", read.getPhoneNumber());
		assertEquals("广州", read.getCity());
		assertEquals("Road 1", read.getAddress());
		assertEquals("510000", read.getZipcode());
		assertEquals("Co", read.getInvoiceTitle());

		db.deleteApplicantInfoByLpn("粤A1");
		assertNull(db.getApplicantInfoByLpn("粤A1"));
		assertEquals("李四", db.getApplicantInfoByLpn("粤B2").getName());
	}

	@Test
	public void failedOpenFreesTheLock() {
		ApplicantInfoDatabase db = ApplicantInfoDatabase.instance(RuntimeEnvironment.getApplication());
		// The lock belongs to DBOpenHelper and is shared by the stores, so one left held after a
		// failure would block other threads' database calls.
		ReentrantLock lock = DBOpenHelper.instance(RuntimeEnvironment.getApplication()).getLock();
		// Inside withFailingOpens, opening the database is expected to throw SQLiteException.
		UserCarDatabaseTest.withFailingOpens(() -> {
			assertThrows(SQLiteException.class, () -> db.saveApplicantInfo(applicant("粤A1", "张三")));
			// isHeldByCurrentThread checks only this thread, which is the one that made the
			// failing call.
			assertFalse(lock.isHeldByCurrentThread());
			assertThrows(SQLiteException.class, () -> db.getApplicantInfoByLpn("粤A1"));
			assertFalse(lock.isHeldByCurrentThread());
			assertThrows(SQLiteException.class, () -> db.deleteApplicantInfoByLpn("粤A1"));
			assertFalse(lock.isHeldByCurrentThread());
		});
	}
}
