/*
 * Keeps one time string per lpn key in table WZQueryTimeTB, through a single lazily created
 * instance that uses DBOpenHelper's lock. save upserts: under the lock it calls isDataExist, then
 * runs an UPDATE or an INSERT. findQueryTime reads the stored time back. Errors are printed or
 * logged rather than thrown, so callers see false from save or isDataExist, and null from
 * findQueryTime.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.util.LogUtil;

import java.util.concurrent.locks.ReentrantLock;

public class WeiZhangQueryTimeDataBase {

	private static final String TAG = "WeiZhangQueryTimeDataBase";
	
	static final String TABLE_NAME = "WZQueryTimeTB";
	
	static final String LPN = "lpn";
	static final String TIME = "time";
	
	private DBOpenHelper mDbOpenHelper;
	private ReentrantLock mLock = null;
	
	private static WeiZhangQueryTimeDataBase mInstance = null;
	
	/**
	 * The first call builds the instance with its context; later calls ignore the argument and
	 * return that same object.
	 */
	public static WeiZhangQueryTimeDataBase instance(Context c) {
		if (mInstance == null) {
			mInstance = new WeiZhangQueryTimeDataBase(c);
		}
		return mInstance;
	}
	
	private WeiZhangQueryTimeDataBase(Context c) {
		mDbOpenHelper = DBOpenHelper.instance(c);
		mLock = mDbOpenHelper.getLock();
	}
	
	public boolean isDataExist(String lpn) {
		boolean isExist = false;
		
		String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + LPN + "=?";
		
		String[] selectionArgs = new String[1];
		selectionArgs[0] = lpn;
		Cursor cursor = null;
		try {
			// mLock is the helper's ReentrantLock, so the same thread may lock it again, which
			// save relies on when it calls this method.
			mLock.lock();
			SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
			cursor = db.rawQuery(sql, selectionArgs);
			// moveToFirst succeeds only if at least one row has this lpn; an exception also leaves
			// the result false.
			if (cursor.moveToFirst()) {
				isExist = true;
			} else {
				isExist = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Only the cursor is closed here; unlike save, the database handle is left open.
			if (cursor != null) {
				cursor.close();
			}
			mLock.unlock();
		}
		return isExist;
	}
	
	public boolean save(String lpn, String time) {
		boolean retSuccess = true;
		
		// Either value null returns false before the lock is taken.
		if (lpn == null || time == null) {
			return false;
		}
		
		try {
			//判断是否已经存在，存在则更新。
			mLock.lock();
			if (isDataExist(lpn)) {
				// The UPDATE rewrites lpn with its own value and sets the new time on every row
				// with that lpn.
				String sqlUpdate = "UPDATE " + TABLE_NAME + " SET " + LPN + "=?, "
						+ TIME + "=? WHERE " + LPN + "=?";
				Object[] bindArgs = new Object[3];
				bindArgs[0] = lpn;
				bindArgs[1] = time;
				bindArgs[2] = lpn;
				mDbOpenHelper.getWritableDatabase().execSQL(sqlUpdate, bindArgs);
			} else	{
				String sqlNew = "INSERT INTO " + TABLE_NAME + "(" + LPN + ","
						+ TIME + ") " + "VALUES (?,?)";
				Object[] bindArgs = new Object[2];
				bindArgs[0] = lpn;
				bindArgs[1] = time;
				mDbOpenHelper.getWritableDatabase().execSQL(sqlNew, bindArgs);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "save error:" + e.toString());
			retSuccess = false;
		} finally {
			// Closes whatever handle getDatabase returns, provided it is still open, whether or
			// not the write succeeded.
			if (mDbOpenHelper.getDatabase() != null && mDbOpenHelper.getDatabase().isOpen()) {
				mDbOpenHelper.getDatabase().close();
			}
			mLock.unlock();
		}
		return retSuccess;
	}
	
	public String findQueryTime(String lpn) {
		String retTime = null;
		Cursor cursor = null;
		
		try {
			mLock.lock();
			String sql = "select * from " + TABLE_NAME + " WHERE " + LPN + "=?";
			String[] bindArgs = new String[] {lpn};
			SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
			cursor = db.rawQuery(sql, bindArgs);
			// Only the first matching row is read; retTime stays null when there is no row or the
			// query fails.
			if (cursor.moveToNext()) {
				retTime = cursor.getString(cursor.getColumnIndex(TIME));
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "find all error:" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			mLock.unlock();
		}
		
		return retTime;
	}
}
