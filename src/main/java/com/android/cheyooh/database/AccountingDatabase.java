/*
 * Records expense entries in an accounting table and answers list and sum queries over one month
 * or over a period ending now. Dates are stored as yyyy-MM-dd text, so every range filter compares
 * strings, and zero padding makes text order match calendar order. Month queries call
 * getFirstAndEndDayOfMouth to turn any day of a month into its first and last day. The period
 * totals compute a start day with Calendar and pass it to the private getAmount. The reserve
 * column holds a server id, which splits rows with none (getRecordList) from rows with one
 * (deleteAccountFromServer). Only some methods take the lock shared through DBOpenHelper; the rest
 * query directly and close the database when done.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.cheyooh.Models.AccountingModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

public class AccountingDatabase {

    public static final String TABLE_NAME = "accounting";

    /**
     * id is the key used by findRecord and delete; save does not supply it.
     */
    public static final String COL_ID = "id";
    public static final String COL_UID = "uid";
    public static final String COL_AMOUNT = "amount";
    public static final String COL_TYPE = "type";
    public static final String COL_DATE = "date";
    public static final String COL_REMARK = "remark";
    public static final String COL_RESERVE = "reserve";

    private static AccountingDatabase mInstance;
    private DBOpenHelper mDbOpenHelper;
    private ReentrantLock mLock;
    /**
     * This pattern both parses callers' date strings and formats range bounds. It must agree with
     * the text written to the date column, since ranges are compared as strings.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private AccountingDatabase(Context context) {
        mDbOpenHelper = DBOpenHelper.instance(context);
        mLock = mDbOpenHelper.getLock();
    }

    public static AccountingDatabase instance(Context context) {
        if (mInstance == null) {
            mInstance = new AccountingDatabase(context);
        }
        return mInstance;
    }

    /**
     * Uses both the instance monitor and the shared lock. A null model returns false. An insert
     * failure is not caught: the finally block closes the database and unlocks, then the exception
     * reaches the caller.
     */
    public synchronized boolean save(AccountingModel accounting) {
        if (accounting != null) {
            mLock.lock();
            SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
            // The type is stored as its integer value, and the server id goes into the reserve
            // column.
            String sql = "INSERT INTO " + TABLE_NAME
                    + "(uid,amount,type,date,remark,reserve) VALUES"
                    + "(?,?,?,?,?,?)";
            try {
                db.execSQL(sql, new Object[] { accounting.getUid(),
                        accounting.getAmount(), accounting.getType().getValue(),
                        accounting.getDate(), accounting.getRemark() 
                        , accounting.getServerId()});
                return true;
            } finally {
                if (db != null) {
                    db.close();
                }
                mLock.unlock();
            }
        } else {
            return false;
        }
    }

    /**
     * Lists the entries of the month that contains dateOfMonth, latest date first. A string that
     * does not parse leaves the list empty.
     */
    public ArrayList<AccountingModel> findOfMonth(String dateOfMonth) {
        ArrayList<AccountingModel> list = new ArrayList<AccountingModel>();
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE date>=? AND date<=?"
                + " ORDER BY date DESC";
        String[] args;
        Cursor cursor = null;
        try {
            // Both bounds are inclusive and the stored dates carry no time part, so the month's
            // last day is included.
            args = getFirstAndEndDayOfMouth(dateOfMonth);
            cursor = db.rawQuery(sql, args);
            list = dataListBuilder(list, cursor);
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return list;
    }

    /**
     * Uses the same month range as findOfMonth, filtered further by the stored integer type value.
     */
    public ArrayList<AccountingModel> findOfMonthForType(String dateOfMonth, 
            AccountingModel.ConsumptionType type) {
        ArrayList<AccountingModel> list = new ArrayList<AccountingModel>();

        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE date>=? AND date<=?"
                + " AND type=? ORDER BY date DESC";
        String[] args;
        Cursor cursor = null;
        try {
            args = getFirstAndEndDayOfMouth(dateOfMonth);
            cursor = db.rawQuery(sql, new String[] {args[0], args[1], 
                    String.valueOf(type.getValue())});
            list = dataListBuilder(list, cursor);
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return list;
    }

    /**
     * Returns null when no row has this id.
     */
    public AccountingModel findRecord(int id) {
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id=?";
        AccountingModel model = null;
        Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(id) });
        if (cursor.moveToFirst()) {
            model = modelBuilder(cursor);
        }
        cursor.close();
        db.close();
        return model;
    }

    /**
     * Returns true whenever execSQL completes, including when no row had this id.
     */
    public boolean delete(int id) {
        boolean result = false;
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        String sql = "DELETE FROM " + TABLE_NAME + " WHERE id=?";
        try {
            mLock.lock();
            db.execSQL(sql, new Object[] {id});
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mLock.unlock();
            db.close();
        }
        return result;
    }

    public int getCount() {
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        String sql = "SELECT COUNT(*) FROM " + TABLE_NAME;
        Cursor cursor = db.rawQuery(sql, null);
        // COUNT(*) always yields exactly one row, so moveToFirst needs no check.
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();
        db.close();
        return total;
    }

    /**
     * Sums every entry dated on or after the given day. There is no upper bound, so rows dated
     * after today count too. Any failure leaves the sum at 0.
     */
    private double getAmount(String date) {
        double amount = 0f;
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        String sql = "SELECT SUM(amount) FROM " + TABLE_NAME + " WHERE date>=?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[] { date });
            cursor.moveToFirst();
            amount = cursor.getDouble(0);
        } catch (Exception e) {
            // on failure the sum stays 0
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return amount;
    }
    
    /**
     * Sums the whole table with no date filter.
     */
    public double getAmount() {
        double amount = 0f;
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        String sql = "SELECT SUM(amount) FROM " + TABLE_NAME;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            amount = cursor.getDouble(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return amount;
    }

    /**
     * Totals the month that contains dateOfMonth. If the string does not parse, cursor stays null,
     * the exception from moveToFirst is caught in the second block, and 0 is returned.
     */
    public double getAmountOfMonth(String dateOfMonth) {
        double amount = 0f;
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        String sql = "SELECT SUM(amount) FROM " + TABLE_NAME + " WHERE date>=? AND date<=?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, getFirstAndEndDayOfMouth(dateOfMonth));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        try {
            cursor.moveToFirst();
            amount = cursor.getDouble(0);
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    /**
     * Totals one type over the month, using the same two-step structure and parse-failure path as
     * getAmountOfMonth.
     */
    public double getAmountOfMouth(String dateOfMonth, AccountingModel.ConsumptionType type) {
        double amount = 0f;
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        String sql = "SELECT SUM(amount) FROM " + TABLE_NAME + " WHERE date>=? AND date<=? AND type=?";
        Cursor cursor = null;
        try {
            String[] args = getFirstAndEndDayOfMouth(dateOfMonth);
            cursor = db.rawQuery(sql, new String[] { args[0], args[1],
                    String.valueOf(type.getValue()) });
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        try {
            cursor.moveToFirst();
            amount = cursor.getDouble(0);
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    /**
     * 获取本月的消费总金额
     */
    public double getAmountOfMonth() {
        Calendar c = Calendar.getInstance();
        // Moving to day 1 of the current month makes the sum cover this month so far.
        c.set(Calendar.DAY_OF_MONTH, 1);
        String mouthStartDate = mFormat.format(c.getTime());
        return getAmount(mouthStartDate);
    }

    public double getAmountOfThreeMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The start is the first of the month three months back. If the current month is M, this
        // covers M-3 through M so far, four calendar months in all.
        c.add(Calendar.MONTH, -3);
        String beginDate = mFormat.format(c.getTime());
        return getAmount(beginDate);
    }

    public double getAmountOfSixMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // By the same reasoning this covers seven calendar months, counting the current one.
        c.add(Calendar.MONTH, -6);
        String beginDate = mFormat.format(c.getTime());
        return getAmount(beginDate);
    }

    public double getAmountOfYear() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The start is the first of the current month one year earlier, so thirteen calendar
        // months are summed, counting the current one.
        c.add(Calendar.YEAR, -1);
        String beginDate = mFormat.format(c.getTime());
        return getAmount(beginDate);
    }

    /**
     * Appends each remaining row to the given list and returns that same list. The cursor must sit
     * before the first row, since moveToNext advances before each read.
     */
    private ArrayList<AccountingModel> dataListBuilder(ArrayList<AccountingModel> list, Cursor cursor) {
        while (cursor.moveToNext()) {
            AccountingModel model = modelBuilder(cursor);
            list.add(model);
        }
        return list;
    }

    private AccountingModel modelBuilder(Cursor cursor) {
        AccountingModel model = new AccountingModel();
        model.setId(cursor.getInt(cursor.getColumnIndex(COL_ID)));
        model.setUid(cursor.getString(cursor.getColumnIndex(COL_UID)));
        model.setAmount(cursor.getDouble(cursor.getColumnIndex(COL_AMOUNT)));
        model.setDate(cursor.getString(cursor.getColumnIndex(COL_DATE)));
        // The stored integer is mapped back to its enum through ConsumptionType.getType.
        model.setType(AccountingModel.ConsumptionType.getType(cursor.getInt(cursor.getColumnIndex(COL_TYPE))));
        model.setRemark(cursor.getString(cursor.getColumnIndex(COL_REMARK)));
        model.setServerId(cursor.getString(cursor.getColumnIndex(COL_RESERVE)));

        return model;
    }

    /**
     * For example, yyyy-02-10 in a non-leap year first becomes yyyy-02-01. Adding a month gives
     * yyyy-03-01, and stepping back a day gives yyyy-02-28. Starting from day 1 matters: adding a
     * month to the 31st would clamp to a shorter month and the step back would land a day early.
     */
    private String[] getFirstAndEndDayOfMouth(String dateOfMonth) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(mFormat.parse(dateOfMonth));

        c.set(Calendar.DAY_OF_MONTH, 1);
        String firstDay = mFormat.format(c.getTime());

        c.add(Calendar.MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        String endDay = mFormat.format(c.getTime());

        return new String[] {firstDay, endDay};
    }
    
    public ArrayList<AccountingModel> getRecordList(String uid) {
        Cursor cursor = null;
        SQLiteDatabase db;
        mLock.lock();

        db = mDbOpenHelper.getReadableDatabase();
        ArrayList<AccountingModel> list = new ArrayList<AccountingModel>();

        try {
            // Selects entries with no server id in reserve.
            String sql = "SELECT * FROM " + TABLE_NAME + " WHERE reserve is null";
            cursor = db.rawQuery(sql, null);

            list = dataListBuilder(list, cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        
        mLock.unlock();

        return list;
    }

    public synchronized boolean deleteRecord(String uid) {
        try {
            mLock.lock();
            // Deletes every row in the table and returns true unless execSQL throws.
            String sql = "DELETE FROM " + TABLE_NAME;
            mDbOpenHelper.getDatabase().execSQL(sql);

        } catch (Exception e) {
            e.printStackTrace();
            return false;

        } finally {
            if (mDbOpenHelper.getDatabase() != null && mDbOpenHelper.getDatabase().isOpen()) {
                mDbOpenHelper.getDatabase().close();
            }
            mLock.unlock();
        }
        Log.e("tttt", "delete count : ");
        return true;
    }
    
    public boolean deleteAccountFromServer(){
    	try {
            mLock.lock();
            // Removes only rows that carry a server id, keeping the rows that getRecordList
            // returns.
            String sql = "DELETE FROM " + TABLE_NAME + " WHERE reserve is not null";
            mDbOpenHelper.getDatabase().execSQL(sql);

        } catch (Exception e) {
            e.printStackTrace();
            return false;

        } finally {
            if (mDbOpenHelper.getDatabase() != null && mDbOpenHelper.getDatabase().isOpen()) {
                mDbOpenHelper.getDatabase().close();
            }
            mLock.unlock();
        }
    	
    	return true;
    }
    

}
