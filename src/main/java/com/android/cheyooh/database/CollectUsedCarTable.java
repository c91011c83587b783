/*
 * Keeps a list of used-car entries in the CollectUsedCarTable table of the database opened by
 * UsedCarDBOpenHelper, and reads them back as UsedCarListItemModel objects. A single instance is
 * shared through instance(). It borrows the helper's lock, so its calls are serialized with those
 * of any other class locking the same helper, such as FilterRuleTable. Each public method locks,
 * opens a database, runs one query, insert or delete, then closes the database and unlocks. add
 * stamps each row with the current time, and exist and findAll sort by that stamp, newest first.
 */
package com.android.cheyooh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.UsedCarListItemModel;
import com.android.cheyooh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class CollectUsedCarTable {
	
	static final String TABLE_NAME          = "CollectUsedCarTable";
	static final String COL_ID              = "id";
	static final String COL_ICONURL         = "iconurl";
	static final String COL_NAME            = "name";
	static final String COL_MILE            = "mile";
	static final String COL_REGISTRATIONDATE  = "registrationdate";
	static final String COL_PRICE           = "price";
	static final String COL_COMPLETION      = "completion";
	static final String COL_TIME            = "time";
	
    private static final String TAG = "CollectUsedCarTable";
	
	private static CollectUsedCarTable sInstance = null;
	
	/**
	 * Lock owned by UsedCarDBOpenHelper, not by this class; it is taken at the start and released
	 * at the end of every public method.
	 */
	private ReentrantLock mLock = null;
	private UsedCarDBOpenHelper mDbOpenHelper = null;
	
	private CollectUsedCarTable(Context context) {
		mDbOpenHelper = UsedCarDBOpenHelper.instance(context);
		mLock = mDbOpenHelper.getLock();
	}
	
	public static synchronized CollectUsedCarTable instance(Context context) {
		if (sInstance == null) {
			sInstance = new CollectUsedCarTable(context);
		}
		return sInstance;
	}
	
	/**
	 * Counts the rows whose id matches by stepping the cursor and returns true for one or more, so
	 * a duplicated id still gives true; the sort order has no effect on the result.
	 */
	public boolean exist(String id) {
		mLock.lock();
		
		SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, null, 
				COL_ID + "=?", new String[] {id}, null, null, 
				COL_TIME + " desc");
		
		int count = 0;
		while (cursor.moveToNext()) {
			count++;
		}
		
		if (cursor != null) { 
			cursor.close();
		}
		db.close();
		mLock.unlock();
		
		return count == 0 ? false : true;
	}
	
	/**
	 * Inserts a new row without calling exist, so whether a repeated id yields a second row
	 * depends on the table's schema; a failed insert returns -1 and is only logged.
	 */
	public void add(UsedCarListItemModel model) {
		mLock.lock();
		
		SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(COL_ID, model.getId());
		cv.put(COL_ICONURL, model.getIconUrl());
		cv.put(COL_NAME, model.getName());
		cv.put(COL_MILE, model.getMile());
		cv.put(COL_REGISTRATIONDATE, model.getRegistrationDate());
		cv.put(COL_PRICE, model.getPrice());
		// Current epoch milliseconds stored as text; findAll orders by this column, so the entry
		// added last comes first.
		cv.put(COL_TIME, String.valueOf(System.currentTimeMillis()));
		cv.put(COL_COMPLETION, model.getCompletion());
		long ret = db.insert(TABLE_NAME, null, cv);
		if (ret == -1) {
			LogUtil.d(TAG, "error while add");
		}
		db.close();
		mLock.unlock();
	}
	
	public void remove(String id) {
		mLock.lock();
		
		SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
		int ret = db.delete(TABLE_NAME, COL_ID + "=?", 
				new String[] {id});
		// Any count other than exactly one deleted row is logged: 0 when the id is absent, 2 when
		// it was stored twice.
		if (ret != 1) {
			LogUtil.e(TAG, "error while delete");
		}
		db.close();
		mLock.unlock();
	}
	
	public void clear() {
		mLock.lock();
		
		SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
		// The where clause "1" matches every row, so ret is the number of rows removed; an already
		// empty table returns 0 and is logged as an error.
		int ret = db.delete(TABLE_NAME, "1", null);
		if (ret <= 0) {
			LogUtil.e(TAG, "error while clear");
		}
		db.close();
		mLock.unlock();
	}
	
	public List<UsedCarListItemModel> findAll() {
		mLock.lock();
		
		SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
		List<UsedCarListItemModel> cars = new ArrayList<UsedCarListItemModel>();
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, 
				COL_TIME + " desc");
		// Column positions are looked up once and reused for every row; the time column only
		// orders the rows and is not copied into the model.
		int indexId          = cursor.getColumnIndex(COL_ID);
		int indexIconUrl     = cursor.getColumnIndex(COL_ICONURL);
		int indexName        = cursor.getColumnIndex(COL_NAME);
		int indexMile        = cursor.getColumnIndex(COL_MILE);
		int indexRegisData     = cursor.getColumnIndex(COL_REGISTRATIONDATE);
		int indexPrice       = cursor.getColumnIndex(COL_PRICE);
		int indexCompletion  = cursor.getColumnIndex(COL_COMPLETION);
		while (cursor != null && cursor.moveToNext()) {
			UsedCarListItemModel car = new UsedCarListItemModel();
			car.setId(cursor.getString(indexId));
			car.setIconUrl(cursor.getString(indexIconUrl));
			car.setName(cursor.getString(indexName));
			car.setMile(cursor.getString(indexMile));
			car.setRegistrationDate(cursor.getString(indexRegisData));
			car.setPrice(cursor.getString(indexPrice));
			car.setCompletion(cursor.getString(indexCompletion));
			cars.add(car);
		}
		
		if (cursor != null) { 
			cursor.close();
		}
		db.close();
		mLock.unlock();
		
		return cars;
	}
}
