/*
 * Stores applicant details in a table looked up by its lpn column, through one shared instance
 * built on the DBOpenHelper singleton. Each method holds the lock borrowed from that helper and
 * converts rows with ApplicantInfoBuilder. Exceptions are not caught here: they reach the caller
 * after the finally blocks release the lock.
 */
package com.android.cheyooh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.ApplicantInfo;

import java.util.concurrent.locks.ReentrantLock;

public class ApplicantInfoDatabase {
    
    private static final String TAG = ApplicantInfoDatabase.class.getSimpleName();

   static final String TABLE_NAME = "ApplicantTB";

   static final String LPN = "lpn";
   static final String NAME = "name";
   static final String GENDER = "gender";
   static final String PHONE_NO = "phoneNumber";
   static final String CITY = "city";
   static final String ADDRESS = "address";
   static final String ZIPCODE = "zipcode";
   static final String INVOICE_TITLE = "invoice_title";

   static final String RESERVED1 = "reserved1";
   static final String RESERVED2 = "reserved2";

    /**
     * Created lazily on the first instance() call; contexts passed later are ignored.
     */
    private static ApplicantInfoDatabase mInstance = null;
    private DBOpenHelper mDbOpenHelper;
    /**
     * This is the lock taken from DBOpenHelper, so it serializes this class with every other
     * holder of that lock.
     */
    private ReentrantLock mLock = null;

    private ApplicantInfoDatabase(Context context) {
        mDbOpenHelper = DBOpenHelper.instance(context);
        mLock = mDbOpenHelper.getLock();
    }

    public static ApplicantInfoDatabase instance(Context context) {
        if (mInstance == null) {
            mInstance = new ApplicantInfoDatabase(context);
        }
        return mInstance;
    }

    /**
     * Update first and insert only when no row matched, which keeps a single row per lpn. A
     * failure still closes the database and unlocks the shared lock before it reaches the caller.
     */
    public void saveApplicantInfo(final ApplicantInfo info) {
        mLock.lock();
        SQLiteDatabase db = null;
        try {
            db = mDbOpenHelper.getWritableDatabase();
            ApplicantInfoBuilder builder = new ApplicantInfoBuilder();
            ContentValues values = builder.deconstruct(info);
            String where = LPN + "=?";
            String[] whereArgs = {info.getLpn()};
            
            // update returns the number of rows changed; zero means no row has this lpn yet.
            int affectRows = db.update(TABLE_NAME, values, where, whereArgs);
            if (affectRows == 0) {
                db.insert(TABLE_NAME, null, values);
            }
        } finally {
            if (db != null) {
                db.close();
            }
            mLock.unlock();
        }
    }

    /**
     * Returns the first row with this lpn, or null if there is none. Unlike save and delete, this
     * method leaves the database open.
     */
    public ApplicantInfo getApplicantInfoByLpn(String lpn) {
        ApplicantInfo info = null;
        mLock.lock();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
            
            String selection = LPN + "=?";
            String[] selectionArgs = {lpn};

            // Passing null for the columns selects all of them, which build needs.
            cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ApplicantInfoBuilder builder = new ApplicantInfoBuilder();
                info = builder.build(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mLock.unlock();
        }
        return info;
    }

    /**
     * Removes every row with this lpn; nothing changes when no row matches.
     */
    public void deleteApplicantInfoByLpn(String lpn) {
        mLock.lock();
        SQLiteDatabase db = null;
        try {
            db = mDbOpenHelper.getWritableDatabase();
            String where = LPN + "=?";
            String[] whereArgs = {lpn};
            
            db.delete(TABLE_NAME, where, whereArgs);
        } finally {
            if (db != null) {
                db.close();
            }
            mLock.unlock();
        }
    }
}
