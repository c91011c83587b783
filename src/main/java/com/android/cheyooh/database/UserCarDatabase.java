/*
 * Keeps the user's cars in the SQLite table UserCarTB, turning each row into a UserCarInfo and
 * back. Every public method takes the ReentrantLock handed out by DBOpenHelper around its
 * statement, so calls from different threads run one at a time. save and saveRemote also call the
 * private lookups on the same thread while already holding that lock. Rows are matched by the lpn
 * column, except in save, which matches by carId. The local column splits rows into two groups (0
 * and 1) that deleteCarByType and findlocalCarInfo filter on, and the write methods close the
 * helper's database in finally.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class UserCarDatabase {

    /**
     * Tag passed to LogUtil for every log line written here.
     */
    private static final String TAG = "UserCarDatabase";

    /**
     * Table and column names used by the SQL strings below and by getUserCarInfoData, which looks
     * columns up by these exact names.
     */
    static final String TABLE_NAME = "UserCarTB";
    static final String CAR_ID = "carId";
    static final String CAR_URL = "carpicurl";
    static final String USER_NAME = "userName";
    static final String CAR_NAME = "carName";
    static final String LPN = "lpn";
    static final String VAO = "VAO";
    static final String PHONE_NO = "phoneNumber";
    static final String VIN = "vin";
    static final String VFN = "vfn";
    static final String PASS_WORD = "passWord";
    static final String RN = "rn";
    static final String OWNER = "owner";
    static final String CHECK = "checktime";
    static final String CITY_ID = "cityid";
    static final String BRAND_ID = "brandid";
    static final String ILLEGAL_COUNT = "illegal_count";
    static final String FINE = "fine";
    static final String POINTS = "points";

    /**
     * Values accepted by deleteCarByType; only DELETE_LOCAL and DELETE_SERVER add a filter, and
     * every other value deletes every row.
     */
    public static final int DELETE_LOCAL = 0;
    public static final int DELETE_SERVER = 1;
    public static final int DELETE_ALL = 2;

    /**
     * Flag column: deleteCarByType removes rows with 0 for DELETE_LOCAL and rows with 1 for
     * DELETE_SERVER, and findlocalCarInfo returns only the 0 rows.
     */
    static final String LOCAL = "local";

    private DBOpenHelper mDbOpenHelper;
    /**
     * Obtained from the helper rather than created here, so this class serializes on the same lock
     * as anything else that calls that helper's getLock.
     */
    private ReentrantLock mLock = null;

    /**
     * Created lazily by instance; the Context passed on later calls is not used.
     */
    private static UserCarDatabase mInstance = null;

    private UserCarDatabase(Context context) {
        mDbOpenHelper = DBOpenHelper.instance(context);
        mLock = mDbOpenHelper.getLock();
    }

    /**
     * The first call builds the instance from the given context; every later call returns that
     * same object whatever context it passes.
     */
    public static UserCarDatabase instance(Context context) {
        if (mInstance == null) {
            mInstance = new UserCarDatabase(context);
        }

        return mInstance;
    }

    /**
     * Looks up a car by the argument's lpn, reading nothing else from it, and returns a new
     * UserCarInfo filled from the first matching row. It returns null when no row matches or the
     * query throws.
     */
    public UserCarInfo findCarByLpn(UserCarInfo userCarInfo) {
        UserCarInfo userCarInfoData = null;
        String select = "SELECT * FROM " + TABLE_NAME + " WHERE " + LPN + "=?";
        String[] selectionArgs = {userCarInfo.getLpn()};
        Cursor cursor = null;
        try {
            mLock.lock();
            SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
            cursor = db.rawQuery(select, selectionArgs);

            // moveToFirst is false on an empty result, which leaves the null result; when several
            // rows share the lpn, only the first one read is used.
            if (cursor.moveToFirst()) {
                userCarInfoData = getUserCarInfoData(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return userCarInfoData;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Unlocking in finally balances the lock on every path, including the early return
            // from the catch.
            mLock.unlock();
        }
        return userCarInfoData;
    }

    /**
     * Reports whether any row has the argument's carId, which lets save choose between UPDATE and
     * INSERT; an error gives false, so save then attempts an insert.
     */
    private boolean isDataExistByCarId(UserCarInfo userCarInfo) {
        String select = "SELECT * FROM " + TABLE_NAME + " WHERE " + CAR_ID + "=?";
        String[] selectionArgs = {userCarInfo.getCarId()};
        Cursor cursor = null;
        try {
            mLock.lock();
            SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
            cursor = db.rawQuery(select, selectionArgs);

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
            mLock.unlock();
        }
        return false;
    }

    /**
     * Writes a full row keyed by carId: an existing row with that carId is overwritten in every
     * column, otherwise a new row is inserted. Any exception is logged and gives false.
     */
    public boolean save(UserCarInfo userCarInfo) {
        LogUtil.e(TAG,"save car : " + userCarInfo);
        boolean result = true;
        try {
            mLock.lock();
            // isDataExistByCarId locks again on this thread; ReentrantLock counts the holds, so
            // its unlock leaves this method's hold in place.
            if (isDataExistByCarId(userCarInfo)) {
                String updateSQl = "UPDATE " + TABLE_NAME + " SET " + CAR_NAME + "=?," + LPN + "=?,"
                        + VAO + "=?," + PHONE_NO + "=?," + VIN + "=?," + VFN + "=?,"
                        + USER_NAME + "=?," + PASS_WORD + "=?,"
                        + RN + "=?," + OWNER + "=?," + CHECK + "=?," + CAR_URL + "=?,"
                        + CITY_ID + "=?," + ILLEGAL_COUNT + "=?," + FINE + "=?," + POINTS + "=?,"
                        + BRAND_ID + "=?," + CAR_ID + "=?," + LOCAL + "=? WHERE " + CAR_ID + "=?";
                // The 20 slots follow the ? marks in order: 19 SET values, then the carId for the
                // WHERE clause at index 19. Here illegal count, fine and points sit at 13–15 and
                // brandId and carId at 16–17, the reverse of the INSERT below, so moving a column
                // in the string means moving its slot too.
                Object[] carTupleBindArray = new Object[20];
                carTupleBindArray[0] = userCarInfo.getCarName();
                carTupleBindArray[1] = userCarInfo.getLpn();
                carTupleBindArray[2] = userCarInfo.getVao();
                carTupleBindArray[3] = userCarInfo.getPhoneNumber();
                carTupleBindArray[4] = userCarInfo.getVin();
                carTupleBindArray[5] = userCarInfo.getVfn();
                carTupleBindArray[6] = userCarInfo.getUserName();
                carTupleBindArray[7] = userCarInfo.getPassWord();
                carTupleBindArray[8] = userCarInfo.getRn();
                carTupleBindArray[9] = userCarInfo.getOwner();
                carTupleBindArray[10] = userCarInfo.getCheckTime();
                carTupleBindArray[11] = userCarInfo.getCarPicUrl();
                carTupleBindArray[12] = userCarInfo.getCityId();
                // A null illegal count, fine or points is stored as the string "0", so after save
                // these columns never hold NULL.
                carTupleBindArray[13] = userCarInfo.getIllegalCount() == null ? "0"
                        : userCarInfo.getIllegalCount();
                carTupleBindArray[14] = userCarInfo.getFine() == null ? "0" : userCarInfo.getFine();
                carTupleBindArray[15] = userCarInfo.getPoints() == null ? "0"
                        : userCarInfo.getPoints();
                carTupleBindArray[16] = userCarInfo.getBrandId();
                carTupleBindArray[17] = userCarInfo.getCarId();
                carTupleBindArray[18] = userCarInfo.getLocal();
                carTupleBindArray[19] = userCarInfo.getCarId();
                mDbOpenHelper.getWritableDatabase().execSQL(updateSQl, carTupleBindArray);
            } else {
                String insertSQl = "INSERT INTO " + TABLE_NAME + "(" + CAR_NAME + "," + LPN + ","
                        + VAO + "," + PHONE_NO + "," + VIN + "," + VFN + "," + USER_NAME + ","
                        + PASS_WORD + "," +
                        RN + "," + OWNER + "," + CHECK + "," + CAR_URL + "," + CITY_ID + ","
                        + BRAND_ID + "," + CAR_ID + "," + ILLEGAL_COUNT + "," + FINE + "," + POINTS
                        + "," + LOCAL + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                // In the INSERT the order is brandId 13, carId 14, then illegal count 15, fine 16,
                // points 17 and local 18; the nineteen ? marks match the nineteen slots.
                Object[] carTupleBindArray = new Object[19];
                carTupleBindArray[0] = userCarInfo.getCarName();
                carTupleBindArray[1] = userCarInfo.getLpn();
                carTupleBindArray[2] = userCarInfo.getVao();
                carTupleBindArray[3] = userCarInfo.getPhoneNumber();
                carTupleBindArray[4] = userCarInfo.getVin();
                carTupleBindArray[5] = userCarInfo.getVfn();
                carTupleBindArray[6] = userCarInfo.getUserName();
                carTupleBindArray[7] = userCarInfo.getPassWord();
                carTupleBindArray[8] = userCarInfo.getRn();
                carTupleBindArray[9] = userCarInfo.getOwner();
                carTupleBindArray[10] = userCarInfo.getCheckTime();
                carTupleBindArray[11] = userCarInfo.getCarPicUrl();
                carTupleBindArray[12] = userCarInfo.getCityId();
                carTupleBindArray[13] = userCarInfo.getBrandId();
                carTupleBindArray[14] = userCarInfo.getCarId();
                carTupleBindArray[15] = userCarInfo.getIllegalCount() == null ? "0"
                        : userCarInfo.getIllegalCount();
                carTupleBindArray[16] = userCarInfo.getFine() == null ? "0" : userCarInfo.getFine();
                carTupleBindArray[17] = userCarInfo.getPoints() == null ? "0"
                        : userCarInfo.getPoints();
                carTupleBindArray[18] = userCarInfo.getLocal();
                mDbOpenHelper.getWritableDatabase().execSQL(insertSQl, carTupleBindArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "save error:" + e.toString());
            result = false;
        } finally {
            // Closes the helper's database after each write; the checks skip close when there is
            // no database or it is already closed.
            if (mDbOpenHelper.getDatabase() != null && mDbOpenHelper.getDatabase().isOpen()) {
                mDbOpenHelper.getDatabase().close();
            }
            mLock.unlock();
        }
        return result;
    }

    /**
     * Saves a car that comes from the server. If a row with the same lpn exists, only its local
     * flag changes and the other stored columns stay as they are; otherwise the full row is
     * inserted as in save. The method is synchronized on this object as well as locking.
     */
    public synchronized boolean saveRemote(UserCarInfo userCarInfo) {
        LogUtil.e(TAG,"saveRemote car : " + userCarInfo);
        boolean result = true;
        try {
            mLock.lock();
            // findCarByLpn locks again on this thread; ReentrantLock allows this, and both unlocks
            // balance.
            if (findCarByLpn(userCarInfo) != null) {
                // Matches by lpn, so every row sharing this lpn receives the new local value.
                String updateSQl = "UPDATE " + TABLE_NAME + " SET " + LOCAL + "=? WHERE " + LPN
                        + "=?";
                Object[] carTupleBindArray = new Object[] {userCarInfo.getLocal(),
                        userCarInfo.getLpn()};
                mDbOpenHelper.getWritableDatabase().execSQL(updateSQl, carTupleBindArray);
            } else {
                String insertSQl = "INSERT INTO " + TABLE_NAME + "(" + CAR_NAME + "," + LPN + ","
                        + VAO + "," + PHONE_NO + "," + VIN + "," + VFN + "," + USER_NAME + ","
                        + PASS_WORD + "," +
                        RN + "," + OWNER + "," + CHECK + "," + CAR_URL + "," + CITY_ID + ","
                        + BRAND_ID + "," + CAR_ID + "," + ILLEGAL_COUNT + "," + FINE + "," + POINTS
                        + "," + LOCAL + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                // Same column order and same "0" defaults as the INSERT in save.
                Object[] carTupleBindArray = new Object[19];
                carTupleBindArray[0] = userCarInfo.getCarName();
                carTupleBindArray[1] = userCarInfo.getLpn();
                carTupleBindArray[2] = userCarInfo.getVao();
                carTupleBindArray[3] = userCarInfo.getPhoneNumber();
                carTupleBindArray[4] = userCarInfo.getVin();
                carTupleBindArray[5] = userCarInfo.getVfn();
                carTupleBindArray[6] = userCarInfo.getUserName();
                carTupleBindArray[7] = userCarInfo.getPassWord();
                carTupleBindArray[8] = userCarInfo.getRn();
                carTupleBindArray[9] = userCarInfo.getOwner();
                carTupleBindArray[10] = userCarInfo.getCheckTime();
                carTupleBindArray[11] = userCarInfo.getCarPicUrl();
                carTupleBindArray[12] = userCarInfo.getCityId();
                carTupleBindArray[13] = userCarInfo.getBrandId();
                carTupleBindArray[14] = userCarInfo.getCarId();
                carTupleBindArray[15] = userCarInfo.getIllegalCount() == null ? "0"
                        : userCarInfo.getIllegalCount();
                carTupleBindArray[16] = userCarInfo.getFine() == null ? "0" : userCarInfo.getFine();
                carTupleBindArray[17] = userCarInfo.getPoints() == null ? "0"
                        : userCarInfo.getPoints();
                carTupleBindArray[18] = userCarInfo.getLocal();
                mDbOpenHelper.getWritableDatabase().execSQL(insertSQl, carTupleBindArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "save error:" + e.toString());
            result = false;
        } finally {
            if (mDbOpenHelper.getDatabase() != null && mDbOpenHelper.getDatabase().isOpen()) {
                mDbOpenHelper.getDatabase().close();
            }
            mLock.unlock();
        }

        return result;
    }

    /**
     * Removes every row whose lpn equals the argument's. A missing row is not an error and still
     * returns true. The statement runs on the connection returned by getDatabase rather than one
     * from getWritableDatabase, and any exception is logged and gives false.
     */
    public boolean delete(UserCarInfo userCarInfo) {
        boolean result = true;

        String deleteSQL = "DELETE FROM " + TABLE_NAME + " WHERE " + LPN + "=?";

        Object[] carTupleBindArray = {userCarInfo.getLpn()};
        try {
            mLock.lock();
            mDbOpenHelper.getDatabase().execSQL(deleteSQL, carTupleBindArray);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "delete error:" + e.toString());
            result = false;
        } finally {
            if (mDbOpenHelper.getDatabase() != null && mDbOpenHelper.getDatabase().isOpen()) {
                mDbOpenHelper.getDatabase().close();
            }
            mLock.unlock();
        }
        return result;
    }

    /**
     * Builds a UserCarInfo from the row the cursor is on, so the caller must already have moved it
     * to a valid row. Columns are found by name, which makes the SELECT * column order irrelevant.
     * A NULL illegal count, fine or points is read back as "0", matching the default save writes.
     */
    private UserCarInfo getUserCarInfoData(Cursor cursor) {
        UserCarInfo userCarInfoData = new UserCarInfo();
        userCarInfoData.setCarName(cursor.getString(cursor.getColumnIndex(CAR_NAME)));
        userCarInfoData.setLpn(cursor.getString(cursor.getColumnIndex(LPN)));
        userCarInfoData.setVao(cursor.getString(cursor.getColumnIndex(VAO)));
        userCarInfoData.setPhoneNumber(cursor.getString(cursor.getColumnIndex(PHONE_NO)));
        userCarInfoData.setVin(cursor.getString(cursor.getColumnIndex(VIN)));
        userCarInfoData.setVfn(cursor.getString(cursor.getColumnIndex(VFN)));
        userCarInfoData.setUserName(cursor.getString(cursor.getColumnIndex(USER_NAME)));
        userCarInfoData.setPassWord(cursor.getString(cursor.getColumnIndex(PASS_WORD)));
        userCarInfoData.setRn(cursor.getString(cursor.getColumnIndex(RN)));
        userCarInfoData.setOwner(cursor.getString(cursor.getColumnIndex(OWNER)));
        userCarInfoData.setCheckTime(cursor.getString(cursor.getColumnIndex(CHECK)));
        userCarInfoData.setCarPicUrl(cursor.getString(cursor.getColumnIndex(CAR_URL)));
        userCarInfoData.setCarId(cursor.getString(cursor.getColumnIndex(CAR_ID)));
        userCarInfoData.setCityId(cursor.getString(cursor.getColumnIndex(CITY_ID)));
        userCarInfoData.setBrandId(cursor.getString(cursor.getColumnIndex(BRAND_ID)));
        userCarInfoData.setLocal(cursor.getString(cursor.getColumnIndex(LOCAL)));
        userCarInfoData
                .setIllegalCount(cursor.getString(cursor.getColumnIndex(ILLEGAL_COUNT)) == null ? "0"
                        : cursor.getString(cursor.getColumnIndex(ILLEGAL_COUNT)));
        userCarInfoData.setFine(cursor.getString(cursor.getColumnIndex(FINE)) == null ? "0" : cursor
                .getString(cursor.getColumnIndex(FINE)));
        userCarInfoData.setPoints(cursor.getString(cursor.getColumnIndex(POINTS)) == null ? "0"
                : cursor.getString(cursor.getColumnIndex(POINTS)));

        return userCarInfoData;
    }

    /**
     * Returns every stored car in cursor order. The list is empty when the table has no rows, but
     * the method returns null when the query throws, so callers have to check for both.
     */
    public ArrayList<UserCarInfo> findAllCar() {
        ArrayList<UserCarInfo> allCarInfoDataList = new ArrayList<UserCarInfo>();

        Cursor cursor = null;
        try {
            mLock.lock();
            String select = "select * from " + TABLE_NAME;

            cursor = mDbOpenHelper.getReadableDatabase().rawQuery(select, null);

            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row.
            while (cursor.moveToNext()) {
                UserCarInfo userCarInfoData = getUserCarInfoData(cursor);
                allCarInfoDataList.add(userCarInfoData);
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

        return allCarInfoDataList;
    }

    /**
     * type = 0 删除本地车辆data type = 1 删除服务器data type = 2 删除所有车辆
     */
    public synchronized boolean deleteCarByType(int type) {
        boolean result = true;

        // Builds an unparameterized DELETE. DELETE_SERVER removes rows with local=1 and
        // DELETE_LOCAL removes rows with local=0. Any other type, DELETE_ALL included, adds no
        // WHERE and empties the table; type 7, for example, also clears it.
        StringBuffer deleteSQL = new StringBuffer();
        deleteSQL.append("DELETE FROM " + TABLE_NAME);
        if (type == DELETE_SERVER) {
            deleteSQL.append(" WHERE " + LOCAL + "=1");
        } else if (type == DELETE_LOCAL) {
            deleteSQL.append(" WHERE " + LOCAL + "=0");
        }
        try {
            mLock.lock();
            mDbOpenHelper.getDatabase().execSQL(deleteSQL.toString());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "delete error:" + e.toString());
            result = false;
        } finally {
            if (mDbOpenHelper.getDatabase() != null && mDbOpenHelper.getDatabase().isOpen()) {
                mDbOpenHelper.getDatabase().close();
            }
            mLock.unlock();
        }
        return result;
    }

    /**
     * Inserts all cars in one transaction, so either every row is committed or none is. A null
     * field (a server car without buytime, city_id or brand_id) is stored as NULL, as save does.
     * The lock is taken before the try, so it is released only in the finally.
     */
    public synchronized boolean insertCarList(List<UserCarInfo> list) {
        boolean result = true;
        mLock.lock();
        StringBuffer sb = new StringBuffer();

        sb.append("insert into " + TABLE_NAME + " ");
        // Column order here is CAR_ID 12, BRAND_ID 13, CAR_URL 14, LOCAL 15, CITY_ID 16, then
        // illegal count, fine and points at 17–19. The 1-based bind indexes below must follow it.
        sb.append("(" + CAR_NAME + "," + LPN + "," + VAO + "," + PHONE_NO + "," + VIN + "," + VFN
                + "," + USER_NAME + "," + PASS_WORD + "," + RN + "," + OWNER + "," + CHECK + ","
                + CAR_ID + "," + BRAND_ID + "," + CAR_URL + "," + LOCAL + "," + CITY_ID + ","
                + ILLEGAL_COUNT + "," + FINE + "," + POINTS + ")");
        sb.append(" values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        SQLiteDatabase db = null;

        try {
            db = mDbOpenHelper.getWritableDatabase();
            // Begun before the loop so that all inserts commit together once
            // setTransactionSuccessful runs. An exception skips that call, so endTransaction in
            // finally rolls every insert back.
            db.beginTransaction();
            // Compiled once and reused; each pass rebinds all 19 slots, so no value from the
            // previous car carries over.
            SQLiteStatement state = db.compileStatement(sb.toString());

            for (UserCarInfo userCarInfo : list) {
                DatabaseUtils.bindObjectToProgram(state, 1, userCarInfo.getCarName());
                DatabaseUtils.bindObjectToProgram(state, 2, userCarInfo.getLpn());
                DatabaseUtils.bindObjectToProgram(state, 3, userCarInfo.getVao());
                DatabaseUtils.bindObjectToProgram(state, 4, userCarInfo.getPhoneNumber());
                DatabaseUtils.bindObjectToProgram(state, 5, userCarInfo.getVin());
                DatabaseUtils.bindObjectToProgram(state, 6, userCarInfo.getVfn());
                DatabaseUtils.bindObjectToProgram(state, 7, userCarInfo.getUserName());
                DatabaseUtils.bindObjectToProgram(state, 8, userCarInfo.getPassWord());
                DatabaseUtils.bindObjectToProgram(state, 9, userCarInfo.getRn());
                DatabaseUtils.bindObjectToProgram(state, 10, userCarInfo.getOwner());
                DatabaseUtils.bindObjectToProgram(state, 11, userCarInfo.getCheckTime());
                DatabaseUtils.bindObjectToProgram(state, 12, userCarInfo.getCarId());
                DatabaseUtils.bindObjectToProgram(state, 13, userCarInfo.getBrandId());
                DatabaseUtils.bindObjectToProgram(state, 14, userCarInfo.getCarPicUrl());
                DatabaseUtils.bindObjectToProgram(state, 15, userCarInfo.getLocal());
                DatabaseUtils.bindObjectToProgram(state, 16, userCarInfo.getCityId());
                // Unlike save, a null illegal count, fine or points is bound as is and stored as
                // NULL; getUserCarInfoData reads it back as "0".
                DatabaseUtils.bindObjectToProgram(state, 17, userCarInfo.getIllegalCount());
                DatabaseUtils.bindObjectToProgram(state, 18, userCarInfo.getFine());
                DatabaseUtils.bindObjectToProgram(state, 19, userCarInfo.getPoints());

                state.executeInsert();
            }
            state.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The return still runs finally, which ends the transaction, closes the database and
            // unlocks. An empty list inserts nothing and returns true.
            return false;
        } finally {
            if (db != null) {
                // endTransaction must run before close; it commits only if
                // setTransactionSuccessful was reached.
                db.endTransaction();
                db.close();
            }
            mLock.unlock();
        }

        return result;
    }
    
    /**
     * Works like findAllCar but returns only rows with local=0, the group DELETE_LOCAL removes. It
     * gives an empty list when there are none and null on error.
     */
    public ArrayList<UserCarInfo> findlocalCarInfo() {
        ArrayList<UserCarInfo> allCarInfoDataList = new ArrayList<UserCarInfo>();

        Cursor cursor = null;
        try {
            mLock.lock();
            String select = "select * from " + TABLE_NAME +" WHERE "+ LOCAL +"=0";

            cursor = mDbOpenHelper.getReadableDatabase().rawQuery(select, null);

            while (cursor.moveToNext()) {
                UserCarInfo userCarInfoData = getUserCarInfoData(cursor);
                allCarInfoDataList.add(userCarInfoData);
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

        return allCarInfoDataList;
    }
    
    /**
     * Refreshes illegal count, fine, local flag and points on every row with the argument's lpn
     * and leaves the other columns untouched. Values are bound as given, so a null becomes NULL in
     * the table. An lpn with no row updates nothing and still returns true; only an exception
     * gives false. Unlike save, the database is not closed here.
     */
    public boolean updateCarInfo(UserCarInfo userCarInfo) {
        boolean result = true;
        // The lock is taken before the try, so the unlock in finally only runs once the lock is
        // held.
        mLock.lock();
        try {
            String updateSQl = "UPDATE " + TABLE_NAME + " SET " + ILLEGAL_COUNT + "=?," + FINE
                    + "=?," + LOCAL + "=?," + POINTS + "=? WHERE " + LPN + "=?";
            Object[] carTupleBindArray = new Object[5];
            carTupleBindArray[0] = userCarInfo.getIllegalCount();
            carTupleBindArray[1] = userCarInfo.getFine();
            carTupleBindArray[2] = userCarInfo.getLocal();
            carTupleBindArray[3] = userCarInfo.getPoints();
            carTupleBindArray[4] = userCarInfo.getLpn();

            mDbOpenHelper.getWritableDatabase().execSQL(updateSQl, carTupleBindArray);
        } catch (Exception e) {
            return false;
        } finally {
            mLock.unlock();
        }

        return result;
    }

}
