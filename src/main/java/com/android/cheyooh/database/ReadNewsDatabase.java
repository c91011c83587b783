/*
 * Remembers which news ids have been read, one row per id in a single table. saveReadNewsId asks
 * newsIsRead first and inserts only ids that are non-empty and not yet recorded. Both methods lock
 * with the helper's lock and close the database they opened before unlocking.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.concurrent.locks.ReentrantLock;

public class ReadNewsDatabase {
    public static final String TABLE_NAME = "ReadNews";

    public static final String COL_ID = "_id";
    public static final String COL_NEWS_ID = "newsId";

    private DBOpenHelper mDbOpenHelper;
    private static ReadNewsDatabase mInstance;
    private ReentrantLock mLock;

    private ReadNewsDatabase(Context context) {
        mDbOpenHelper = DBOpenHelper.instance(context);
        mLock = mDbOpenHelper.getLock();
    }

    public static ReadNewsDatabase instance(Context context) {
        if (mInstance == null) {
            mInstance = new ReadNewsDatabase(context);
        }
        return mInstance;
    }

    /**
     * True when any row holds this id; an exception is printed and yields false, the same answer
     * as unread.
     */
    public boolean newsIsRead(String newsId) {
        boolean isRead = false;
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COL_NEWS_ID + "=?";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            mLock.lock();
            db = mDbOpenHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[] { newsId });

            if (cursor.moveToFirst()) {
                isRead = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            mLock.unlock();
        }
        return isRead;
    }

    /**
     * Returns false for a null or empty id, for an id already recorded, or on a caught exception;
     * true means a row was inserted. newsIsRead runs before this method takes the lock and locks
     * and unlocks on its own.
     */
    public boolean saveReadNewsId(String newsId) {
        if (TextUtils.isEmpty(newsId) || newsIsRead(newsId)) {
            return false;
        }

        String sql = "INSERT INTO " + TABLE_NAME + "(" + COL_NEWS_ID + ")" + " VALUES(?)";
        SQLiteDatabase db = null;
        try {
            mLock.lock();
            db = mDbOpenHelper.getWritableDatabase();
            db.execSQL(sql, new Object[] { newsId });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
            mLock.unlock();
        }
        return true;
    }
}
