/*
 * Opens the app's SQLite database through one shared SQLiteOpenHelper and holds the fair reentrant
 * lock that the table classes take around their work. When the database file does not exist yet,
 * SQLiteOpenHelper calls onCreate, which creates four tables. onUpgrade only logs. Two schemas are
 * built from the table classes' own constants, and the other two use literal table and column
 * names.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.cheyooh.util.LogUtil;

import java.util.concurrent.locks.ReentrantLock;

public class UsedCarDBOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cheyouhui_usedcar";

    private static final int DATABASE_VERSION = 1;

    private static UsedCarDBOpenHelper sInstance;

    /**
     * Fair, so waiting threads get the lock roughly in arrival order. Reentrant, so a method that
     * holds it can call another method that locks again, as SearchHistoryTB.insert(String) does.
     */
    private final ReentrantLock mReentrantLock = new ReentrantLock(true);

    /**
     * The table classes all get this one lock from here, so their reads and writes do not overlap.
     */
    public ReentrantLock getLock() {
        return mReentrantLock;
    }

    private UsedCarDBOpenHelper(Context context) {
        // A null factory gives the default cursors. A higher version number makes SQLiteOpenHelper
        // call onUpgrade when it opens an existing database.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized UsedCarDBOpenHelper instance(Context context) {
        if (null == sInstance) {
            // Uses the application context so the singleton holds no Activity; later calls reuse
            // the first instance.
            sInstance = new UsedCarDBOpenHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.i("DBOpenHelper", " onCreate(SQLiteDatabase db)");
        // Each statement uses CREATE TABLE IF NOT EXISTS, so a table that is already present is
        // left as it is.
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.i("DBOpenHelper", "database begin upgrade..... version = " + newVersion);
    }

    /**
     * 创建表格
     * 
     * @param db
     */
    private void createTable(SQLiteDatabase db) {
        // 搜索历史记录表数据
        createSearchHistroyTB(db);
        // 筛选规则表
        createFilterRuleTable(db);
        // 收藏中的二手车表
        createCollectUsedCarTable(db);
        // 未提交成功的信息列表
        createSellCarTable(db);
    }

    /**
     * 创建搜索历史表
     * 
     * @param db
     */
    private void createSearchHistroyTB(SQLiteDatabase db) {
        // SQLite gives varchar columns text affinity and does not enforce the length, so a keyword
        // longer than 128 characters is still stored whole.
        String createTable = "CREATE TABLE IF NOT EXISTS " + SearchHistoryTB.TABLE_NAME + "(" + 
                SearchHistoryTB.COL_KEYWORD + " varchar(128), " + SearchHistoryTB.COL_DATETIME + " integer, " +
                SearchHistoryTB.COL_RESERVED1 + " varchar(1024), " + SearchHistoryTB.COL_RESERVED2 + " varchar(1024)" + ")";
        db.execSQL(createTable);
    }

    /**
     * 创建筛选规则表
     * 
     * @param db
     */
    private void createFilterRuleTable(SQLiteDatabase db) {
        String createTable = "CREATE TABLE IF NOT EXISTS FilterRuleTable(" + 
                "type varchar(128), value varchar(10), " +
                "title varchar(1024)" + ")";
        db.execSQL(createTable);
    }

    /**
     * 创建收藏中二手车表
     * 
     * @param db
     */
    private void createCollectUsedCarTable(SQLiteDatabase db) {
        String createTable = "CREATE TABLE IF NOT EXISTS CollectUsedCarTable(" +
                "id varchar(128), iconurl varchar(1024), "
                + "name varchar(128), mile varchar(128), "
                + "registrationdate varchar(128), price"
                + " varchar(128), completion varchar(128), " +
                "time varchar(128)" + ")";
        db.execSQL(createTable);
    }

    /**
     * 创建未提交成功的车源表
     * 
     * @param db
     */
    private void createSellCarTable(SQLiteDatabase db) {
        // No column is a key or unique, so one row per CarID rests on UncommittedCarTable updating
        // before it inserts. Columns typed "number" get numeric affinity.
        String createTable = "CREATE TABLE IF NOT EXISTS " + UncommittedCarTable.TABLE_NAME + "(" +
                UncommittedCarTable.COL_CAR_ID + " varchar(128)" + ", " +
                UncommittedCarTable.COL_IMAGE_PATH + " varchar(1024)" + ", " +
                UncommittedCarTable.COL_BRAND_NAME + " varchar(258)" + ", " +
                UncommittedCarTable.COL_BRAND_ID + " varchar(64)" + ", " +
                UncommittedCarTable.COL_GEARBOX + " number" + ", " + UncommittedCarTable.COL_ENGINE_CAPACITY
                + " varchar(1024)" + ", " + UncommittedCarTable.COL_TRANSFER + " number" + ", "
                + UncommittedCarTable.COL_PRICE + " varchar(32)" + ", " + UncommittedCarTable.COL_MILE_AGE
                + " varchar(32)" + ", " + UncommittedCarTable.COL_CITY_NAME + " varchar(128)" + ", "
                + UncommittedCarTable.COL_CITY_CODE + " varchar(32)" + ", " + UncommittedCarTable.COL_COLOR 
                + " number" + ", " + UncommittedCarTable.COL_OWNER + " varchar(128)" + ", " 
                + UncommittedCarTable.COL_PHONE + " varchar(64)" + ", " + UncommittedCarTable.COL_REGDATE
                + " varchar(128)" + ", " + UncommittedCarTable.COL_VVTAX_EXPIRED + " varchar(128)" + ", "
                + UncommittedCarTable.COL_MOT + " varchar(128)" + ", " + UncommittedCarTable.COL_COMPULSORY_INSURANCE_EXPIRED 
                + " varchar(128)" + ", " + UncommittedCarTable.COL_VEHICLE_LICENSE + " number" + ", " 
                + UncommittedCarTable.COL_REG_CERT + " number" + ", " + UncommittedCarTable.COL_INVOICE 
                + " number" + ", " + UncommittedCarTable.COL_ALLOWED_TIME + " varchar(128)" + ", "
                + UncommittedCarTable.COL_QQ + " varchar(128)" + ", " + UncommittedCarTable.COL_DESC + " varchar(1024)" 
                + ", " + UncommittedCarTable.COL_STATUS + " number" + ", " + UncommittedCarTable.COL_RESERVED1 
                + " varchar(1024)" + ", " +UncommittedCarTable.COL_RESERVED2 + " varchar(1024)" + ")";
        db.execSQL(createTable);
    }
}
