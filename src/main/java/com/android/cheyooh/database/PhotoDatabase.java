/*
 * Records photos per car, one row for each pair of lpn and photo type, together with a file path
 * and an upload flag. save upserts on that pair by calling isDataExist under the lock it already
 * holds, and both find methods map rows through makeData. Every method locks with the lock taken
 * from DBOpenHelper and unlocks in finally; save also closes the helper's database, while the
 * readers close only their cursor.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;

import com.android.cheyooh.Models.PhotoModel;
import com.android.cheyooh.util.LogUtil;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class PhotoDatabase {

    private static final String TAG = "PhotoDatabase";
    final static String TABLE_NAME = "PhotoTB";
    /**
     * makeData looks columns up by these strings, so each must equal a column name in the table.
     */
    final static String CAR_LPN = "lpn";
    final static String PHOTO_TYPE = "photeType";
    final static String PHOTO_PATH = "photePath";
    final static String UPLOAD = "upload";

    /**
     * Created lazily by instance() without synchronization; the first caller's Context is the one
     * used.
     */
    private static PhotoDatabase mInstance = null;
    private DBOpenHelper mDbOpenHelper;
    private ReentrantLock mLock = null;

    private PhotoDatabase(Context c) {
        mDbOpenHelper = DBOpenHelper.instance(c);
        mLock = mDbOpenHelper.getLock();
    }

    public static PhotoDatabase instance(Context c) {
        if (mInstance == null)
            mInstance = new PhotoDatabase(c);
        return mInstance;
    }

    /**
     * Finds a row by plate and type together; the type is turned into text by concatenation, so
     * type 3 is bound as the string 3. Exceptions are logged and give false, the same as no match.
     */
    public boolean isDataExist(PhotoModel md) {
        String sql = "SELECT * FROM " +
                PhotoDatabase.TABLE_NAME + " WHERE " +
                PhotoDatabase.CAR_LPN + "=? AND " +
                PhotoDatabase.PHOTO_TYPE + "=?";
        Cursor cursor = null;
        try {
            mLock.lock();
            cursor = mDbOpenHelper.getReadableDatabase().rawQuery(sql, new String[] {
                    md.getLpn(),
                    md.getType() + ""
            });
            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "isDataExist:" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mLock.unlock();
        }
        return false;
    }

    /**
     * Upserts on the lpn and type pair: the first save for a pair inserts, later saves overwrite
     * the path and upload flag. Returns false only when an exception is caught and logged.
     */
    public boolean save(PhotoModel md) {
        try {
            mLock.lock();
            if (isDataExist(md)) {
                String updateSql = "UPDATE " + PhotoDatabase.TABLE_NAME + " SET " +
                        PhotoDatabase.PHOTO_TYPE + "=?, " +
                        PhotoDatabase.CAR_LPN + "=?," +
                        PhotoDatabase.PHOTO_PATH + "=?," +
                        PhotoDatabase.UPLOAD + "=?" +
                        " WHERE " +
                        PhotoDatabase.CAR_LPN + "=? AND " +
                        PhotoDatabase.PHOTO_TYPE + "=?";
                // Six arguments: the four SET values, then lpn and type again for the WHERE
                // clause, in that order.
                Object[] bindArgs = new Object[] {
                        md.getType(),
                        md.getLpn(),
                        md.getPhotoPath(),
                        md.getShouldUpload(),
                        md.getLpn(),
                        md.getType()
                };
                mDbOpenHelper.getWritableDatabase().execSQL(updateSql, bindArgs);
            } else {
                String insertSql = "INSERT INTO " + PhotoDatabase.TABLE_NAME + "(" +
                        PhotoDatabase.PHOTO_TYPE + "," +
                        PhotoDatabase.CAR_LPN + "," +
                        PhotoDatabase.PHOTO_PATH + "," +
                        PhotoDatabase.UPLOAD + ")" +
                        " VALUES (?,?,?,?)";
                Object[] bindArgs = new Object[] {
                        md.getType(),
                        md.getLpn(),
                        md.getPhotoPath(),
                        md.getShouldUpload()
                };
                mDbOpenHelper.getWritableDatabase().execSQL(insertSql, bindArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "save error:" + e.toString());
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
     * Builds a PhotoModel from the cursor's current row by column name; the cursor must already
     * sit on a row.
     */
    private PhotoModel makeData(Cursor cursor) {
        PhotoModel data = new PhotoModel();
        data.setType(cursor.getInt(cursor.getColumnIndex(PhotoDatabase.PHOTO_TYPE)));
        data.setLpn(cursor.getString(cursor.getColumnIndex(PhotoDatabase.CAR_LPN)));
        data.setPhotoPath(cursor.getString(cursor.getColumnIndex(PhotoDatabase.PHOTO_PATH)));
        data.setShouldUpload(cursor.getInt(cursor.getColumnIndex(PhotoDatabase.UPLOAD)));
        return data;
    }

    /**
     * Returns the first row whose upload flag is 1, or null when none exists or an exception is
     * caught. The query has no ORDER BY, so which matching row comes first is not fixed.
     */
    public PhotoModel findShouldUploadPhoto() {
        PhotoModel model = null;
        Cursor cursor = null;
        try {
            mLock.lock();
            String sql = "select * from " + PhotoDatabase.TABLE_NAME + " WHERE "
                    + PhotoDatabase.UPLOAD + "=1";
            cursor = mDbOpenHelper.getReadableDatabase().rawQuery(sql, null);
            // The break means at most one row is read.
            while (cursor.moveToNext()) {
                model = makeData(cursor);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "find all error:" + e.toString());
            return model;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mLock.unlock();
        }
        return model;
    }

    /**
     * Returns every row; an empty table gives an empty list, while a caught exception gives null.
     */
    public ArrayList<PhotoModel> findAll() {
        ArrayList<PhotoModel> dataList = new ArrayList<PhotoModel>();
        Cursor cursor = null;
        try {
            mLock.lock();
            String sql = "select * from " + PhotoDatabase.TABLE_NAME;
            cursor = mDbOpenHelper.getReadableDatabase().rawQuery(sql, null);
            while (cursor.moveToNext()) {
                PhotoModel data = makeData(cursor);
                dataList.add(data);
            }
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
}
