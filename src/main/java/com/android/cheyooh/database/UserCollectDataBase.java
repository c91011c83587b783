/*
 * Stores news favorites per user in the newsFavorite table and reads them back as UserCollectModel
 * objects. Each method takes the lock from DBOpenHelper, opens the database and runs one
 * statement. It then closes the cursor and database and unlocks in finally. add calls isFavorite
 * first and refuses a url that is already stored for that uid. The uid is matched with LIKE in
 * every query, so a % or _ inside a uid acts as a pattern character.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.cheyooh.Models.UserCollectModel;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 用户收藏的数据库
 */
public class UserCollectDataBase {

    /** 数据库表名 */
    public static final String TABLE_NAME = "newsFavorite";
    /** id */
    public static final String COL_ID = "_id";
    /** 新闻id */
    public static final String COL_NEWS_ID = "newsId";
    /** 收藏新闻的用户id */
    public static final String COL_UID = "uid";
    /** 新闻标题 */
    public static final String COL_TITLE = "title";
    /** 新闻简述 */
    public static final String COL_DESC = "desc";
    /** 新闻图标url */
    public static final String COL_ICON_URL = "iconUrl";
    /** 新闻url */
    public static final String COL_URL = "url";
    /** 预留字段 */
    public static final String COL_RESERVED = "reserved";

    /** sqlite数据库执行类 */
    private DBOpenHelper mDbOpenHelper;
    /** 数据库锁 */
    private ReentrantLock mLock;

    /** UserCollectDataBase实例 */
    private static UserCollectDataBase mInstance;

    /**
     * 构造函数
     */
    private UserCollectDataBase(Context context) {
        mDbOpenHelper = DBOpenHelper.instance(context);
        mLock = mDbOpenHelper.getLock();
    }

    /**
     * 获取UserCollectDataBase实例
     */
    public static UserCollectDataBase instance(Context context) {
        if (mInstance == null) {
            mInstance = new UserCollectDataBase(context);
        }

        return mInstance;
    }

    /**
     * 根据新闻url判断用户是否已经收藏此新闻
     * 
     * @return true 已收藏；false 未收藏
     */
    public boolean isFavorite(String url, String uid) {
        // Matches on url and uid only, and the first row found settles the answer. SQLite's LIKE
        // without wildcards also ignores ASCII case, so uid "Ab" matches a stored "ab".
        String select = "SELECT * FROM " + TABLE_NAME + " WHERE " + COL_URL + "=? and "
                + COL_UID + " like ?";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            mLock.lock();
            db = mDbOpenHelper.getReadableDatabase();
            cursor = db.rawQuery(select, new String[] {
                    url, uid
            });
            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            mLock.unlock();
        }
        return false;
    }

    /**
     * 用户添加某条新闻的收藏
     * 
     * @return true 收藏成功；false 收藏失败
     */
    public boolean add(UserCollectModel model) {
        if (model == null) {
            return false;
        }
        if (TextUtils.isEmpty(model.getUrl()) || TextUtils.isEmpty(model.getUid())
                || TextUtils.isEmpty(model.getTitle())) {
            return false;
        }
        // isFavorite takes and releases the lock itself before the insert below locks again, so
        // the check and the insert are separate locked steps.
        boolean state = isFavorite(model.getUrl(), model.getUid());
        if (!state) {
            String sql = "INSERT INTO " + TABLE_NAME + "(" + COL_NEWS_ID + "," + COL_TITLE + ","
                    + COL_DESC + "," + COL_ICON_URL + "," + COL_URL + "," + COL_UID
                    + ") VALUES(?,?,?,?,?,?)";
            SQLiteDatabase db = null;
            try {
                mLock.lock();
                db = mDbOpenHelper.getWritableDatabase();
                // model.getId() fills the newsId column; _id and reserved are not written here.
                db.execSQL(sql, new Object[] {
                        model.getId(), model.getTitle(), model.getDesc(), model.getIconUrl(),
                        model.getUrl(), model.getUid()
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
        } else {
            return false;
        }
        return true;
    }

    /**
     * 根据用户id获取用户收藏的新闻
     * 
     * @return ArrayList<UserCollectModel> 用户收藏的新闻列表
     */
    public ArrayList<UserCollectModel> find(String uid) {
        // An empty or null uid gives null, while a uid with no favorites gives an empty list.
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        ArrayList<UserCollectModel> modelList = new ArrayList<UserCollectModel>();
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COL_UID + " like ?";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            mLock.lock();
            db = mDbOpenHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, new String[] {
                uid
            });
            while (cursor.moveToNext()) {
                UserCollectModel model = new UserCollectModel();
                model.setId(cursor.getString(cursor.getColumnIndex(COL_NEWS_ID)));
                model.setUid(cursor.getString(cursor.getColumnIndex(COL_UID)));
                model.setTitle(cursor.getString(cursor.getColumnIndex(COL_TITLE)));
                model.setDesc(cursor.getString(cursor.getColumnIndex(COL_DESC)));
                model.setIconUrl(cursor.getString(cursor.getColumnIndex(COL_ICON_URL)));
                model.setUrl(cursor.getString(cursor.getColumnIndex(COL_URL)));
                modelList.add(model);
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
        return modelList;
    }

    /**
     * 用户取消收藏
     * 
     * @return true 取消成功；false 取消失败
     */
    public boolean delete(String url, String uid) {
        // Returns true whenever the DELETE runs, even when no row matched; false comes only from
        // empty arguments or an exception.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(uid)) {
            return false;
        }
        String sql = "DELETE FROM " + TABLE_NAME + " WHERE " + COL_URL + "=? AND " + COL_UID
                + " LIKE ?";
        SQLiteDatabase db = null;
        try {
            mLock.lock();
            db = mDbOpenHelper.getWritableDatabase();
            db.execSQL(sql, new Object[] {
                    url, uid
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
}
