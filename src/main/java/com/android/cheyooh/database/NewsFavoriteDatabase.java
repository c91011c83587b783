/*
 * Keeps favourite news items in one table, with add, lookup, listing and delete all matched on url
 * and uid. Each method opens a database through the helper and closes its cursor and that database
 * in finally before unlocking. Every comparison on uid uses LIKE rather than =, so percent and
 * underscore characters in a uid act as wildcards and ASCII letters match regardless of case. add
 * calls isFavorite while holding the lock to refuse duplicates.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.cheyooh.Models.NewsFavoriteModel;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Favourites keyed by url and uid; reads and writes both hold the shared lock.
 */
public class NewsFavoriteDatabase {
    /**
     * Table and column names used to build each statement and to look up cursor columns in find.
     */
    public static final String TABLE_NAME = "newsFavorite";
    public static final String COL_ID = "_id";
    public static final String COL_NEWS_ID = "newsId";
    public static final String COL_TITLE = "title";
    public static final String COL_DESC = "desc";
    public static final String COL_ICON_URL = "iconUrl";
    public static final String COL_URL = "url";
    public static final String COL_UID = "uid";
    public static final String COL_RESERVED = "reserved";

    /**
     * Created lazily by instance() without synchronization; the first caller's Context is the one
     * used to reach the helper.
     */
    private static NewsFavoriteDatabase mInstance;

    private NewsFavoriteDatabase(Context context) {
        mDbOpenHelper = DBOpenHelper.instance(context);
        mLock = mDbOpenHelper.getLock();
    }

    public static NewsFavoriteDatabase instance(Context context) {
        if (mInstance == null) {
            mInstance = new NewsFavoriteDatabase(context);
        }
        return mInstance;
    }

    /**
     * @param url NewsFavoriteModel中的url字段
     * @param uid NewsFavoriteModel中的uid字段
     * @return news已经收藏，返回true 否则返回false
     */
    public boolean isFavorite(String url, String uid) {
        // The url must match exactly while the uid is matched as a LIKE pattern. Any exception is
        // printed and reported as false, the same as not found.
        String sql = "SELECT * FROM " +
                NewsFavoriteDatabase.TABLE_NAME + " WHERE " +
                NewsFavoriteDatabase.COL_URL + "=? and " +
                NewsFavoriteDatabase.COL_UID + " like ?";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            mLock.lock();
            db = mDbOpenHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[] {
                    url, uid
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
            // This close also runs when isFavorite is called from add, which then opens a writable
            // database afresh.
            if (db != null) {
                db.close();
            }
            mLock.unlock();
        }
        return false;
    }

    /**
     * @param model 收藏的新闻对象
     * @return 添加成功返回true 否则返回false
     */
    public boolean add(NewsFavoriteModel model) {
        // Rejects a null model or one lacking url, uid or title before any database work; id,
        // description and icon URL may be empty.
        if (model == null || TextUtils.isEmpty(model.getUrl())
                || TextUtils.isEmpty(model.getUid()) || TextUtils.isEmpty(model.getTitle())) {
            return false;
        }

        String sql = "INSERT INTO " +
                NewsFavoriteDatabase.TABLE_NAME + "(" +
                NewsFavoriteDatabase.COL_NEWS_ID + "," +
                NewsFavoriteDatabase.COL_TITLE + "," +
                NewsFavoriteDatabase.COL_DESC + "," +
                NewsFavoriteDatabase.COL_ICON_URL + "," +
                NewsFavoriteDatabase.COL_URL + "," +
                NewsFavoriteDatabase.COL_UID + ")" +
                " VALUES(?,?,?,?,?,?)";
        SQLiteDatabase db = null;
        try {
            // The duplicate check runs under the lock too, so two concurrent adds cannot both
            // insert.
            mLock.lock();
            /* 不能重复添加 */
            if (isFavorite(model.getUrl(), model.getUid())) {
                return false;
            }
            db = mDbOpenHelper.getWritableDatabase();
            // Values follow the column list, so the model's id is stored in the newsId column,
            // which find reads back through setId.
            db.execSQL(sql, new Object[] {
                    model.getId(), model.getTitle(), model.getDesc(),
                    model.getIconUrl(), model.getUrl(), model.getUid()
            });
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

    /**
     * Returns null for a null or empty uid, otherwise a list that is empty when nothing matches.
     */
    public ArrayList<NewsFavoriteModel> find(String uid) {
        ArrayList<NewsFavoriteModel> list = null;
        if (TextUtils.isEmpty(uid)) {
            return list;
        }

        list = new ArrayList<NewsFavoriteModel>();
        String sql = "SELECT * FROM "
                + NewsFavoriteDatabase.TABLE_NAME
                + " WHERE "
                + NewsFavoriteDatabase.COL_UID
                + " like ?";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // A query exception here propagates to the caller, after the cursor and database are
        // closed.
        try {
            mLock.lock();
            db = mDbOpenHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[] { uid });
            while (cursor.moveToNext()) {
                NewsFavoriteModel news = new NewsFavoriteModel();
                // Columns are looked up by name, so the SELECT * column order does not matter.
                news.setId(cursor.getString(cursor.getColumnIndex(COL_NEWS_ID)));
                news.setUid(cursor.getString(cursor.getColumnIndex(COL_UID)));
                news.setTitle(cursor.getString(cursor.getColumnIndex(COL_TITLE)));
                news.setDesc(cursor.getString(cursor.getColumnIndex(COL_DESC)));
                news.setIconUrl(cursor.getString(cursor.getColumnIndex(COL_ICON_URL)));
                news.setUrl(cursor.getString(cursor.getColumnIndex(COL_URL)));
                list.add(news);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            mLock.unlock();
        }

        return list;
    }


    /**
     * Deletes every row with this url whose uid matches the LIKE pattern and reports true even
     * when nothing matched.
     */
    public boolean delete(String url, String uid) {
        // A null or empty url or uid returns false without touching the database; a caught
        // exception also returns false.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(uid)) {
            return false;
        }

        String sql = "DELETE FROM "
                + NewsFavoriteDatabase.TABLE_NAME
                + " WHERE "
                + NewsFavoriteDatabase.COL_URL + "=?"
                + " AND "
                + NewsFavoriteDatabase.COL_UID + " LIKE ?";
        SQLiteDatabase db = null;
        try {
            mLock.lock();
            db = mDbOpenHelper.getWritableDatabase();
            db.execSQL(sql, new Object[] { url, uid });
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

    private DBOpenHelper mDbOpenHelper;
    private ReentrantLock mLock;
}
