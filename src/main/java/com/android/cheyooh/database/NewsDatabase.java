/*
 * Stores news items in one SQLite table keyed by message id and reads them back for display. Every
 * public method takes the lock handed out by DBOpenHelper before touching the database and
 * releases it in a finally block, so callers sharing that lock run one at a time. save first asks
 * isDataExist, which re-enters the same lock, then chooses UPDATE or INSERT. findAll maps rows
 * through getNewsData and orders them with mNewestFirst. Write methods close the helper's current
 * database afterwards, while read methods close only their cursor.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;

import com.android.cheyooh.Models.NewsData;
import com.android.cheyooh.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.locks.ReentrantLock;

public class NewsDatabase {

    private static final String TAG = "NewsDatabase";
    /**
     * makeData-style lookups in getNewsData use these same strings, so each column constant must
     * equal a column name in the table.
     */
    final static String TABLE_NAME = "NewsTB";
    final static String MSG_ID = "msgId";
    final static String TIME_YMD = "timeYMD";
    final static String TIME_HMS = "timeHMS";
    final static String TITLE = "title";
    final static String INTRODUCTION = "introduction";
    final static String PIC_URL = "picUrl";
    final static String DETAIL = "detail";
    final static String READED = "readed";

    /**
     * Created lazily by instance() with no synchronization; the Context passed on the first call
     * is the one used to reach the helper.
     */
    private static NewsDatabase mInstance = null;
    private DBOpenHelper mDbOpenHelper;
    /**
     * Taken from the helper rather than created here, so it guards the database together with
     * every other holder of that lock; being reentrant is what lets save call isDataExist while
     * already holding it.
     */
    private ReentrantLock mLock = null;
    /**
     * Orders items newest first by comparing, in reverse, the date and time strings joined by a
     * space. The comparison is textual, so it matches chronological order only when both parts are
     * fixed-width and zero-padded.
     */
    private Comparator<NewsData> mNewestFirst = new Comparator<NewsData>() {

        @Override
        public int compare(NewsData left, NewsData right) {
            String leftTime = left.getTimeYMD() + " " + left.getTimeHMS();
            String rightTime = right.getTimeYMD() + " " + right.getTimeHMS();
            // Comparing right against left gives descending order: when right's text is larger the
            // result is positive and right sorts ahead of left.
            return rightTime.compareTo(leftTime);
        }
    };

    private NewsDatabase(Context c) {
        mDbOpenHelper = DBOpenHelper.instance(c);
        mLock = mDbOpenHelper.getLock();
    }

    public static NewsDatabase instance(Context c) {
        if (mInstance == null)
            mInstance = new NewsDatabase(c);
        return mInstance;
    }

    /**
     * True when at least one row carries the item's message id. Any exception, including one from
     * a null item inside the try, is printed and reported as false, the same answer as no match.
     */
    public boolean isDataExist(NewsData data) {
        String sql = "SELECT * FROM " +
                NewsDatabase.TABLE_NAME + " WHERE " +
                NewsDatabase.MSG_ID + "=?";
        Cursor cursor = null;
        try {
            // The lock is released in finally, so the early return below still unlocks.
            mLock.lock();
            cursor = mDbOpenHelper.getReadableDatabase().rawQuery(sql, new String[] {
                    data.getMsgId()
            });
            if (cursor.moveToFirst()) {
                return true;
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

    /**
     * Upserts by message id: when isDataExist finds the id every column is overwritten, otherwise
     * a new row is inserted. The check re-enters the lock held here, so no other holder of the
     * lock can insert the same id between the check and the write. Returns false only when an
     * exception is caught and logged.
     */
    public boolean save(NewsData data) {
        try {
            mLock.lock();
            if (isDataExist(data)) {
                String updateSql = "UPDATE " + NewsDatabase.TABLE_NAME + " SET " +
                        NewsDatabase.MSG_ID + "=?, " +
                        NewsDatabase.TIME_YMD + "=?," +
                        NewsDatabase.TIME_HMS + "=?," +
                        NewsDatabase.TITLE + "=?," +
                        NewsDatabase.INTRODUCTION + "=?," +
                        NewsDatabase.PIC_URL + "=?," +
                        NewsDatabase.DETAIL + "=?," +
                        NewsDatabase.READED + "=?" +
                        " WHERE " + NewsDatabase.MSG_ID + "=?";
                // Nine arguments for nine placeholders: the eight SET values, then the message id
                // again for the WHERE clause. The detail column takes getDetailKeyWords, which
                // getNewsData reads back through setDetailKeyWords.
                Object[] bindArgs = new Object[] {
                        data.getMsgId(),
                        data.getTimeYMD(),
                        data.getTimeHMS(),
                        data.getTitle(),
                        data.getIntroduction(),
                        data.getPicUrl(),
                        data.getDetailKeyWords(),
                        data.getReaded(),
                        data.getMsgId()
                };
                mDbOpenHelper.getWritableDatabase().execSQL(updateSql, bindArgs);
            } else {
                String insertSql = "INSERT INTO " + NewsDatabase.TABLE_NAME + "(" +
                        NewsDatabase.MSG_ID + "," +
                        NewsDatabase.TIME_YMD + "," +
                        NewsDatabase.TIME_HMS + "," +
                        NewsDatabase.TITLE + "," +
                        NewsDatabase.INTRODUCTION + "," +
                        NewsDatabase.PIC_URL + "," +
                        NewsDatabase.DETAIL + "," +
                        NewsDatabase.READED + ")" +
                        " VALUES (?,?,?,?,?,?,?,?)";
                Object[] bindArgs = new Object[] {
                        data.getMsgId(),
                        data.getTimeYMD(),
                        data.getTimeHMS(),
                        data.getTitle(),
                        data.getIntroduction(),
                        data.getPicUrl(),
                        data.getDetailKeyWords(),
                        data.getReaded()
                };
                mDbOpenHelper.getWritableDatabase().execSQL(insertSql, bindArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "save error:" + e.toString());
            return false;
        } finally {
            // Whatever database the helper currently holds is closed if it is open, and this
            // happens before the lock is released.
            if (mDbOpenHelper.getDatabase() != null) {
                if (mDbOpenHelper.getDatabase().isOpen()) {
                    mDbOpenHelper.getDatabase().close();
                }
            }
            mLock.unlock();
        }
        return true;
    }

    /**
     * Removes rows with the item's message id; matching no row still returns true. The id is read
     * before the try, so a null item throws to the caller instead of returning false.
     */
    public boolean delete(NewsData data) {
        String sql = "DELETE FROM "
                + NewsDatabase.TABLE_NAME
                + " WHERE "
                + NewsDatabase.MSG_ID + "=?";
        Object[] bindArgs = new Object[] {
                data.getMsgId()
        };
        try {
            mLock.lock();
            mDbOpenHelper.getDatabase().execSQL(sql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "delete error:" + e.toString());
            return false;
        } finally {
            if (mDbOpenHelper.getDatabase() != null) {
                if (mDbOpenHelper.getDatabase().isOpen()) {
                    mDbOpenHelper.getDatabase().close();
                }
            }
            mLock.unlock();
        }
        return true;
    }

    /**
     * Empties the table in one statement, returning false only when an exception is caught and
     * logged.
     */
    public boolean deleteAll() {
        String sql = "DELETE FROM " + NewsDatabase.TABLE_NAME;
        try {
            mLock.lock();
            mDbOpenHelper.getReadableDatabase().execSQL(sql);
        } catch (Exception e) {
            LogUtil.e(TAG, "delete All error:" + e.toString());
            e.printStackTrace();
            return false;
        } finally {
            if (mDbOpenHelper.getDatabase() != null) {
                if (mDbOpenHelper.getDatabase().isOpen()) {
                    mDbOpenHelper.getDatabase().close();
                }
            }
            mLock.unlock();
        }
        return true;
    }

    /**
     * Copies the cursor's current row into a new NewsData by column name, so column order in the
     * query does not matter; the cursor must already sit on a row.
     */
    private NewsData getNewsData(Cursor cursor) {
        NewsData data = new NewsData();
        data.setMsgId(cursor.getString(cursor.getColumnIndex(NewsDatabase.MSG_ID)));
        data.setTimeYMD(cursor.getString(cursor.getColumnIndex(NewsDatabase.TIME_YMD)));
        data.setTimeHMS(cursor.getString(cursor.getColumnIndex(NewsDatabase.TIME_HMS)));
        data.setTitle(cursor.getString(cursor.getColumnIndex(NewsDatabase.TITLE)));
        data.setIntroduction(cursor.getString(cursor.getColumnIndex(NewsDatabase.INTRODUCTION)));
        data.setPicUrl(cursor.getString(cursor.getColumnIndex(NewsDatabase.PIC_URL)));
        data.setDetailKeyWords(cursor.getString(cursor.getColumnIndex(NewsDatabase.DETAIL)));
        data.setReaded(cursor.getInt(cursor.getColumnIndex(NewsDatabase.READED)));
        return data;
    }

    /**
     * Returns every stored item newest first; an empty table gives an empty list while a caught
     * exception gives null, so callers must tell the two apart.
     */
    public ArrayList<NewsData> findAll() {
        ArrayList<NewsData> dataList = new ArrayList<NewsData>();
        Cursor cursor = null;
        try {
            mLock.lock();
            // The SQL sorts the date ascending and only the time descending, but the Java sort
            // below replaces that order entirely.
            String sql = "select * from "
                    + NewsDatabase.TABLE_NAME
                    + " order by "
                    + NewsDatabase.TIME_YMD + ","
                    + NewsDatabase.TIME_HMS + " desc";
            cursor = mDbOpenHelper.getReadableDatabase().rawQuery(sql, null);
            while (cursor.moveToNext()) {
                NewsData data = getNewsData(cursor);
                dataList.add(data);
            }
            // For two items on the same day with times 08:15:00 and 09:30:00, the joined strings
            // differ first at the hour, so the 09:30:00 item is placed first.
            Collections.sort(dataList, mNewestFirst);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "find all error:" + e.toString());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mLock.unlock();
        }
        return dataList;
    }

    /**
     * Counts rows whose read flag equals 0; rows holding any other value, NULL included, are not
     * counted. A caught exception returns 0, which looks the same as having no unread items.
     */
    public int getUnreadedNewsCount() {
        int count = 0;
        Cursor cursor = null;
        try {
            mLock.lock();
            String sql = "select count(*) from "
                    + NewsDatabase.TABLE_NAME
                    + " WHERE "
                    + NewsDatabase.READED + "=0";
            cursor = mDbOpenHelper.getReadableDatabase().rawQuery(sql, null);
            // count(*) yields exactly one row, so this loop assigns once.
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getUnreadedNewsCount:" + e.toString());
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mLock.unlock();
        }
        return count;
    }
}
