/*
 * Stores a list of FilterData entries, each a type, value and title string, in the FilterRuleTable
 * table of the UsedCarDBOpenHelper database. saveFilters replaces the whole stored list and
 * loadFilters reads it back. Both run under the helper's shared lock, the same one
 * CollectUsedCarTable uses.
 */
package com.android.cheyooh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.FilterData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class FilterRuleTable {
	
	static final String TABLE_NAME          = "FilterRuleTable";
	static final String COL_TYPE            = "type";
	static final String COL_VALUE           = "value";
	static final String COL_TITLE           = "title";
	
    private static final String TAG = "FilterRuleTable";
	
	private static FilterRuleTable sInstance = null;
	
	private ReentrantLock mLock = null;
	private UsedCarDBOpenHelper mDbOpenHelper = null;
	
	private FilterRuleTable(Context context) {
		mDbOpenHelper = UsedCarDBOpenHelper.instance(context);
		mLock = mDbOpenHelper.getLock();
	}
	
	public static synchronized FilterRuleTable instance(Context context) {
		if (sInstance == null) {
			sInstance = new FilterRuleTable(context);
		}
		return sInstance;
	}
	
	/**
	 * Replaces rather than merges: every existing row is deleted before the new entries are
	 * inserted, so an empty list leaves the table empty. Insert results are not checked.
	 */
	public void saveFilters(List<FilterData> filters) {
		mLock.lock();
		
		SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		for (FilterData filter : filters) {
			ContentValues cv = new ContentValues();
			cv.put(COL_TYPE, filter.getType());
			cv.put(COL_VALUE, filter.getValue());
			cv.put(COL_TITLE, filter.getTitle());
			db.insert(TABLE_NAME, null, cv);
		}
		mLock.unlock();
	}
	
	public List<FilterData> loadFilters() {
		mLock.lock();
		
		SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
		// No ORDER BY is given, so the list comes back in whatever order SQLite returns; an empty
		// table yields an empty list, never null.
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null,  
				null, null);
		List<FilterData> filters = new ArrayList<FilterData>();
		// Column positions are looked up once before the loop and reused for each row.
		int colIndexType  = cursor.getColumnIndex(COL_TYPE);
		int colIndexValue = cursor.getColumnIndex(COL_VALUE);
		int colIndexTitle = cursor.getColumnIndex(COL_TITLE);
		while (cursor != null && cursor.moveToNext()) {
			FilterData filter = new FilterData();
			filter.setType(cursor.getString(colIndexType));
			filter.setValue(cursor.getString(colIndexValue));
			filter.setTitle(cursor.getString(colIndexTitle));
			filters.add(filter);
		}
		
		if (cursor != null) { 
			cursor.close();
		}
		db.close();
		mLock.unlock();
		
		return filters;
	}
}
