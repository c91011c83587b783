/*
 * Persists accident records in a SQLite table keyed by the accident time, through one shared
 * instance built on the DBOpenHelper singleton. Every method takes the lock borrowed from that
 * helper, so its work is serialized with other code holding the same lock. save asks isDataExist
 * whether a row with that time exists and then issues an UPDATE or an INSERT. getAllRecordData
 * reads every row, newest first, through getAccidentRecordData, and delete removes the row with
 * the same time. Failures are caught and reported as false or null rather than thrown.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.AccidentRecordData;
import com.android.cheyooh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class AccidentRecordDatabase {
	private static final String TAG = AccidentRecordDatabase.class
			.getSimpleName();

	static final String TABLE_NAME = "AccidentRecordTB";

	/**
	 * Accident time acts as the row key: existence checks, updates and deletes all match on this
	 * column alone, so two records with the same time end up as one row.
	 */
	static final String ACCIDENT_TIME = "accident_time";
	
	static final String ACCIDENT_SCENSE = "accident_scene";
	
	static final String ACCIDENT_DATA_PATH = "accident_data_path";
	
	static final String ACCIDENT_DESCRIPTION = "accident_description";
	
	static final String INSURANCE_COMPANY = "insurance_company";
	
	static final String REPORT_NUMBER = "report_number";
	
	static final String ACCIDENT_DISPOSAL_STATE = "accident_disposal_state";
	
	static final String ACCIDENT_LIABILITY = "accident_liability";
	
	static final String ACCIDENT_MEMO = "accident_memo";
	
	static final String RESERVED1 = "reserved1";
	static final String RESERVED2 = "reserved2";

	
	/**
	 * Created lazily in instance(); later calls ignore their context and return the first
	 * instance.
	 */
	private static AccidentRecordDatabase mInstance = null;
	private DBOpenHelper mDbOpenHelper;
	/**
	 * This is the lock object the helper hands out, so holding it also blocks any other class that
	 * locks the helper's lock.
	 */
	private ReentrantLock mLock = null;

	private AccidentRecordDatabase(Context context) {
		mDbOpenHelper = DBOpenHelper.instance(context);
		mLock = mDbOpenHelper.getLock();
	}
	
	public static AccidentRecordDatabase instance(Context context) {
		if (mInstance == null) {
			mInstance = new AccidentRecordDatabase(context);
		}
		return mInstance;
	}

	/**
	 * Answers whether any row has the record's time. It returns false both when nothing matches
	 * and when the query throws, so a caller cannot tell the two apart.
	 */
	public boolean isDataExist(AccidentRecordData recordData) {
		String selection = "SELECT * FROM " + TABLE_NAME + " WHERE "
				+ ACCIDENT_TIME + "=?";
		// Bound as a string because rawQuery only accepts string arguments.
		String[] selectionArgs = { String.valueOf(recordData.getTime()) };
		Cursor cursor = null;
		try {
			mLock.lock();
			SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
			cursor = db.rawQuery(selection, selectionArgs);
			if (cursor.moveToFirst()) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			mLock.unlock();
		}
		return false;
	}

	public boolean save(AccidentRecordData recordData) {
		try {
			mLock.lock();
			String sql;
			Object[] args;
			// isDataExist locks the same ReentrantLock again. This works because the current
			// thread already holds it, and the lock stays held until both unlocks have run.
			if (isDataExist(recordData)) {
				sql = "UPDATE " + TABLE_NAME + " SET "
						+ ACCIDENT_SCENSE+"=?,"
						+ ACCIDENT_DATA_PATH+"=?,"
						+ ACCIDENT_DESCRIPTION+"=?,"
						+ INSURANCE_COMPANY+"=?,"
						+ REPORT_NUMBER+"=?,"
						+ ACCIDENT_DISPOSAL_STATE+"=?,"
						+ ACCIDENT_LIABILITY+"=?,"
						+ ACCIDENT_MEMO+"=?"
						+ " WHERE " + ACCIDENT_TIME + "=?";
				// The order follows the placeholders: the eight updated columns first, then the
				// time for the WHERE clause.
				args = new Object[] { 
						recordData.getScene(), 
						recordData.getRecordDataPath(),
						recordData.getAccidentDescription(), 
						recordData.getInsuranceCompany(),
						recordData.getReportNumber(), 
						recordData.getDisposalState(),
						recordData.getLiability(), 
						recordData.getMemo(),
						recordData.getTime() 
					};
			} else {
				sql = "INSERT INTO " + TABLE_NAME + "(" 
						+ ACCIDENT_TIME + "," 
						+ ACCIDENT_SCENSE+ "," 
						+ ACCIDENT_DATA_PATH+ "," 
						+ ACCIDENT_DESCRIPTION+ "," 
						+ INSURANCE_COMPANY+ "," 
						+ REPORT_NUMBER+ "," 
						+ ACCIDENT_DISPOSAL_STATE + ","
						+ ACCIDENT_LIABILITY + "," + ACCIDENT_MEMO + ") VALUES "
						+ "(?,?,?,?,?,?,?,?,?)";
				// Here the time comes first to match its position in the INSERT column list.
				args = new Object[] { 
						recordData.getTime(),
						recordData.getScene(), 
						recordData.getRecordDataPath(),
						recordData.getAccidentDescription(), 
						recordData.getInsuranceCompany(),
						recordData.getReportNumber(), 
						recordData.getDisposalState(), 
						recordData.getLiability(),
						recordData.getMemo() 
					};
			}
			SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
			db.execSQL(sql, args);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "save error:" + e.toString());
			return false;
		} finally {
			// The helper's current database handle is closed before the lock is released, on both
			// success and failure.
			if (mDbOpenHelper.getDatabase() != null && mDbOpenHelper.getDatabase().isOpen()) {
				mDbOpenHelper.getDatabase().close();
			}
			mLock.unlock();
		}
		return true;
	}
	
	public boolean delete(AccidentRecordData recordData) {
		String sql = "DELETE FROM " + TABLE_NAME + " WHERE " + ACCIDENT_TIME
				+ "=?";
		String[] args = { String.valueOf(recordData.getTime()) };
		try {
			mLock.lock();
			mDbOpenHelper.getDatabase().execSQL(sql, args);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "delete error:" + e.toString());
			return false;
		} finally {
			if (mDbOpenHelper.getDatabase() != null && mDbOpenHelper.getDatabase().isOpen()) {
				mDbOpenHelper.getDatabase().close();
			}
			mLock.unlock();
		}
		return true;
	}
	
	/**
	 * Reads columns by name, so the cursor must contain every listed column, as the SELECT * query
	 * here does. Time is read as a long, disposal state and liability as ints, and the rest as
	 * strings.
	 */
	private AccidentRecordData getAccidentRecordData(Cursor cursor){
		AccidentRecordData data = new AccidentRecordData();
		data.setTime(cursor.getLong(cursor.getColumnIndex(ACCIDENT_TIME)));
		data.setScene(cursor.getString(cursor.getColumnIndex(ACCIDENT_SCENSE)));
		data.setRecordDataPath(cursor.getString(cursor.getColumnIndex(ACCIDENT_DATA_PATH)));
		data.setAccidentDescription(cursor.getString(cursor.getColumnIndex(ACCIDENT_DESCRIPTION)));
		data.setInsuranceCompany(cursor.getString(cursor.getColumnIndex(INSURANCE_COMPANY)));
		data.setReportNumber(cursor.getString(cursor.getColumnIndex(REPORT_NUMBER)));
		data.setDisposalState(cursor.getInt(cursor.getColumnIndex(ACCIDENT_DISPOSAL_STATE)));
		data.setLiability(cursor.getInt(cursor.getColumnIndex(ACCIDENT_LIABILITY)));
		data.setMemo(cursor.getString(cursor.getColumnIndex(ACCIDENT_MEMO)));
		return data;
	}
	
	public List<AccidentRecordData> getAllRecordData() {
		List<AccidentRecordData> list = new ArrayList<AccidentRecordData>();
		AccidentRecordData data;
		// Descending time order puts the most recent accident first.
		String sql = "select * from " + TABLE_NAME +" order by "+ACCIDENT_TIME +" desc";
		Cursor cursor = null;
		try {
			mLock.lock();
			SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				data = getAccidentRecordData(cursor);
				list.add(data);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(TAG, "error:" + e.toString());
			// A failure returns null rather than a partial list, so callers must check for null as
			// well as for an empty list.
			return null;

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			mLock.unlock();
		}
		return list;
	}
	
	

}
