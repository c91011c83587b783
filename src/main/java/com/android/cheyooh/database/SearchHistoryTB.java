/*
 * Keeps search keywords in one SQLite table and returns them newest first. Every method takes the
 * fair lock owned by UsedCarDBOpenHelper, the same lock UncommittedCarTable uses, so work on the
 * shared database runs one call at a time. A single insert stamps its row with the current time.
 * saveAll replaces the whole table so that the stored time order follows the given list. The
 * nested builder turns rows into SearchHistory objects and back.
 */
package com.android.cheyooh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class SearchHistoryTB {

    private static final String TAG = SearchHistoryTB.class.getSimpleName();

    /**
     * Package-visible so UsedCarDBOpenHelper builds this table's schema from the same names the
     * queries use.
     */
    static final String TABLE_NAME = "SearchHistoryTB";

    static final String COL_KEYWORD = "keyword";

    static final String COL_DATETIME = "datetime";

    static final String COL_RESERVED1 = "reserved1";

    static final String COL_RESERVED2 = "reserved2";

    private static SearchHistoryTB sInstance = null;

    private UsedCarDBOpenHelper mDbOpenHelper;

    /**
     * The helper's one lock, shared with every table class; each public method holds it around all
     * of its database work.
     */
    private ReentrantLock mLock;

    private SearchHistoryTB(Context context) {
        mDbOpenHelper = UsedCarDBOpenHelper.instance(context);
        mLock = mDbOpenHelper.getLock();
    }

    /**
     * Only the first call's context is used; later calls get the same object whatever context they
     * pass.
     */
    public static synchronized SearchHistoryTB instance(Context context) {
        if (null == sInstance) {
            sInstance = new SearchHistoryTB(context);
        } 
        return sInstance;
    }

    /**
     * 保存历史记录
     * @param list
     */
    public void saveAll(List<SearchHistory> list) {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        // The delete and all inserts commit together at endTransaction, because
        // setTransactionSuccessful is called before it.
        db.beginTransaction();
        // 清除原有数据
        db.delete(TABLE_NAME, null, null);
        // 保存新的数据
        long now = System.currentTimeMillis();
        for (int i = 0; i < list.size(); i++) {
            // The list is newest first, as getSearchHistory gives it, so each later row is stamped
            // one millisecond earlier and the order by datetime keeps the list order.
            ContentValues values = SearchHistoryBuilder.deconstruct(list.get(i));
            // Overwrites the time deconstruct put in; for example, now = 5000 with three entries
            // stores 5000, 4999 and 4998.
            values.put(COL_DATETIME, now - i);
            db.insert(TABLE_NAME, null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction(); // 处理完成
        db.close();
        mLock.unlock();
    }

    public void insert(String keyword) {
        mLock.lock();
        SearchHistory history = new SearchHistory();
        history.setKeyword(keyword);
        // The lock is reentrant, so this nested call locks a second time without blocking, and
        // each unlock releases one hold.
        insert(history);
        mLock.unlock();
    }

    /**
     * Keywords are not unique: inserting the same word twice adds two rows and getSearchHistory
     * returns it twice. The new row gets the current time, so it comes first on the next read.
     */
    public void insert(SearchHistory history) {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        ContentValues values = SearchHistoryBuilder.deconstruct(history);
        db.insert(TABLE_NAME, null, values);
        mLock.unlock();
    }

    public List<String> getSearchHistory() {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        // Sorting by datetime descending puts the latest rows first; an empty table gives an empty
        // list.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, COL_DATETIME + " desc");

        List<String> stringList = new ArrayList<String>();
        while (null != cursor && cursor.moveToNext()) {
            SearchHistory history = SearchHistoryBuilder.build(cursor);
            stringList.add(history.getKeyword());
        }

        if (null != cursor) {
            cursor.close();
        }
        db.close();
        mLock.unlock();
        return stringList;
    }
    
    public void deleteHistory() {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
        mLock.unlock();
    }

    private static class SearchHistoryBuilder {

        /**
         * Looks the columns up by name, which works because the query selects every column.
         */
        public static SearchHistory build(Cursor cursor) {
            int colKeywordIdx = cursor.getColumnIndex(COL_KEYWORD);
            int colDateIdx = cursor.getColumnIndex(COL_DATETIME);

            SearchHistory his = new SearchHistory();
            his.setKeyword(cursor.getString(colKeywordIdx));
            his.setDatetime(cursor.getLong(colDateIdx));

            return his;
        }

        /**
         * Only the keyword is taken from the object; the stored time is always the current one, so
         * a datetime already set on the SearchHistory is not kept.
         */
        public static ContentValues deconstruct(SearchHistory his) {
            ContentValues values = new ContentValues();

            values.put(COL_KEYWORD, his.getKeyword());
            long currentTimeMillis = System.currentTimeMillis();
            values.put(COL_DATETIME, currentTimeMillis);

            return values;
        }
    }
}
