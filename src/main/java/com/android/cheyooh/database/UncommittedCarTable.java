/*
 * Keeps car listings that were not sent successfully in a local SQLite table keyed by car id, so
 * they can be read back and sent again. The static helpers fetch the singleton and pass each call
 * to the instance method of the same kind. Each instance method takes the lock shared through
 * UsedCarDBOpenHelper, opens the database, does its work, closes the database and unlocks. Builder
 * maps each SellCarsModel field to one column and back. Saving first updates by id and inserts
 * only when no row matched, so one id normally keeps a single row.
 */
package com.android.cheyooh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.SellCarsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 未提交成功信息列表
 */
public class UncommittedCarTable {

    /**
     * Package-visible, like the column names, so UsedCarDBOpenHelper builds this table's CREATE
     * TABLE from the same constants the queries use.
     */
    static final String TABLE_NAME = "UncommittedCarTable";

    static final String COL_CAR_ID = "CarID";
    static final String COL_IMAGE_PATH = "ImagePath"; // 车源图片地址
    static final String COL_BRAND_NAME = "BrandName"; // 车型名称
    static final String COL_BRAND_ID = "BrandId"; // 车型码
    /**
     * Builder neither writes nor reads this column or EngineCapacity.
     */
    static final String COL_GEARBOX = "GearBox"; // 变速箱 ,(手动还是自动 值为int的数值)
    static final String COL_ENGINE_CAPACITY = "EngineCapacity"; // 排气量
    static final String COL_TRANSFER = "Transfer";// 车主是否加上转让费(int数值)
    static final String COL_PRICE = "Price"; // 预计价格
    static final String COL_MILE_AGE = "MileAge"; // 公里数
    static final String COL_CITY_NAME = "CityName"; // 城市名称
    static final String COL_CITY_CODE = "CityCode"; // 城市编码
    static final String COL_COLOR = "Color"; // 车身颜色(标识是哪个颜色的ID)
    static final String COL_OWNER = "Owner"; // 所有者姓名
    static final String COL_PHONE = "Phone"; // 车主电话
    static final String COL_REGDATE = "RegDate"; // 上牌时间
    static final String COL_VVTAX_EXPIRED = "VVTaxExpired";// 保费到期时间
    static final String COL_MOT = "MOT"; // 年检到期时间
    static final String COL_COMPULSORY_INSURANCE_EXPIRED = "CompulsoryInsuranceExpired"; // 保险到期时间
    static final String COL_VEHICLE_LICENSE = "VehicleLicense"; // 有无车船税证书(标识车船税证书的类别)
    static final String COL_REG_CERT = "RegCert"; // 有无登记证书(标识登记证书的类别)
    static final String COL_INVOICE = "Invoice"; // 发票抬头
    static final String COL_ALLOWED_TIME = "AllowedTime"; // 允许联系时间
    static final String COL_QQ = "QQ"; // 车主QQ
    static final String COL_DESC = "Desc"; // 车主说明
    static final String COL_STATUS = "Status"; // 状态,-1标识未提交成功的车源，用于重传

    static final String COL_RESERVED1 = "reserved1";

    static final String COL_RESERVED2 = "reserved2";

    private static UncommittedCarTable sInstance;

    private UsedCarDBOpenHelper mDbOpenHelper;

    private ReentrantLock mLock;

    /**
     * Like the other static helpers below, fetches the singleton and forwards the call; returns
     * the number of rows removed, 0 when no car has that id.
     */
    public static int deleteCarById(Context context, String carId) {
        UncommittedCarTable uncommittedTable = UncommittedCarTable.instance(context);
        return uncommittedTable.delete(carId);
    }

    public static int clear(Context context) {
        UncommittedCarTable uncommittedTable = UncommittedCarTable.instance(context);
        return uncommittedTable.clear();
    }

    public static List<SellCarsModel> getAll(Context context) {
        UncommittedCarTable uncommittedTable = UncommittedCarTable.instance(context);
        return uncommittedTable.getCars();
    }

    /**
     * Gives null when no row has this id.
     */
    public static SellCarsModel getCarById(Context context, String carId) {
        UncommittedCarTable uncommittedTable = UncommittedCarTable.instance(context);
        return uncommittedTable.getCarById(carId);
    }

    public static void save(Context context, SellCarsModel carsModel) {
        UncommittedCarTable uncommittedTable = UncommittedCarTable.instance(context);
        uncommittedTable.save(carsModel);
    }

    /**
     * Goes through the list overload, so all cars are written in one transaction.
     */
    public static void saveAll(Context context, List<SellCarsModel> carsModelList) {
        UncommittedCarTable uncommittedTable = UncommittedCarTable.instance(context);
        uncommittedTable.save(carsModelList);
    }

    public static int getCount(Context context) {
        UncommittedCarTable uncommittedTable = UncommittedCarTable.instance(context);
        return uncommittedTable.getCount();
    }

    private UncommittedCarTable(Context context) {
        mDbOpenHelper = UsedCarDBOpenHelper.instance(context);
        mLock = mDbOpenHelper.getLock();
    }

    public static synchronized UncommittedCarTable instance(Context context) {
        if (null == sInstance) {
            // Keeps the application context rather than the caller's, so this long-lived singleton
            // does not hold on to an Activity; only the first call's context is used.
            sInstance = new UncommittedCarTable(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 保存车源
     * @param sellCars
     */
    public void save(SellCarsModel sellCars) {
        mLock.lock();
        ContentValues values = Builder.deconstruct(sellCars);
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        // Every row whose CarID equals the id gets all mapped columns replaced, and row is how
        // many rows changed.
        int row = db.update(TABLE_NAME, values, COL_CAR_ID + "=?", new String[] {
            sellCars.getId()
        });
        // A row count of 0 means no row had this id yet, so a new row is added; getId never gives
        // null, since a car without an id is given a new "xh" one.
        if (row <= 0) {
            db.insert(TABLE_NAME, null, values);
        }
        // After this close, the next call opens the database again through the helper.
        db.close();
        mLock.unlock();
    }

    /**
     * 保存车源列表
     * @param sellCars
     */
    public void save(List<SellCarsModel> sellCars) {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        // All updates and inserts for the list commit together at endTransaction, because
        // setTransactionSuccessful comes first; an empty list changes nothing.
        db.beginTransaction();
        for (SellCarsModel car : sellCars) {
            ContentValues values = Builder.deconstruct(car);
            int row = db.update(TABLE_NAME, values, COL_CAR_ID + "=?", new String[] {
                car.getId()
            });
            // The same upsert as save: with a row for id "a" already present, saving cars "a" and
            // "b" updates one row and inserts one, which leaves two rows.
            if (row <= 0) {
                db.insert(TABLE_NAME, null, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        mLock.unlock();
    }

    /**
     * 根据ID删除
     * @param carId
     */
    public int delete(String carId) {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        // Matches CarID through a bound argument, so every row with that id is removed and count
        // says how many.
        int count = db.delete(TABLE_NAME, COL_CAR_ID + "=?", new String[] {
            carId
        });
        db.close();
        mLock.unlock();
        return count;
    }

    /**
     * 删除指定车源
     * 
     * @param car
     */
    public int delete(SellCarsModel car) {
        // Only the car's id is used; its other fields do not affect which rows are deleted.
        return delete(car.getId());
    }

    /**
     * 清空表
     */
    public int clear() {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
        int count = db.delete(TABLE_NAME, null, null);
        db.close();
        mLock.unlock();
        return count;
    }

    /**
     * 查询
     */
    public List<SellCarsModel> getCars() {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        // No sort order is given, so rows come back in whatever order SQLite returns them; an
        // empty table gives an empty list.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

        List<SellCarsModel> carList = new ArrayList<SellCarsModel>();
        while (null != cursor && cursor.moveToNext()) {
            SellCarsModel car = Builder.build(cursor);
            carList.add(car);
        }

        if (null != cursor) {
            cursor.close();
        }
        db.close();
        mLock.unlock();

        return carList;
    }

    /**
     * 根据ID查询
     * @param carId
     */
    public SellCarsModel getCarById(String carId) {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, COL_CAR_ID + "=?", new String[] {
            carId
        }, null, null, null);

        SellCarsModel car = null;
        // If several rows share the id, only the first row the query returns is built.
        if (null != cursor && cursor.moveToFirst()) {
            car = Builder.build(cursor);
        }
        if (null != cursor) {
            cursor.close();
        }
        db.close();
        mLock.unlock();
        return car;
    }

    /**
     * 查询记录数
     */
    public int getCount() {
        mLock.lock();
        SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
        // Counts by opening a cursor over every row, giving 0 for an empty table.
        int count = cursor.getCount();
        cursor.close();
        db.close();
        mLock.unlock();
        return count;
    }

    private static class Builder {

        /**
         * The query selects all columns, so each name lookup finds its column. Each setter pairs
         * with the getter that deconstruct uses for the same column, so a saved car reads back
         * with the same values in those fields.
         */
        public static SellCarsModel build(Cursor cursor) {
            int colCarId = cursor.getColumnIndex(COL_CAR_ID);
            int colImagePath = cursor.getColumnIndex(COL_IMAGE_PATH);
            int colBrandName = cursor.getColumnIndex(COL_BRAND_NAME);
            int colBrandId = cursor.getColumnIndex(COL_BRAND_ID);
            int colTansfer = cursor.getColumnIndex(COL_TRANSFER);
            int colPrice = cursor.getColumnIndex(COL_PRICE);
            int colMileAge = cursor.getColumnIndex(COL_MILE_AGE);
            int colCityName = cursor.getColumnIndex(COL_CITY_NAME);
            int colCityCode = cursor.getColumnIndex(COL_CITY_CODE);
            int colColor = cursor.getColumnIndex(COL_COLOR);
            int colOwner = cursor.getColumnIndex(COL_OWNER);
            int colPhone = cursor.getColumnIndex(COL_PHONE);
            int colRegDate = cursor.getColumnIndex(COL_REGDATE);
            // The VVTaxExpired column is read into useRange, which matches deconstruct writing
            // getUseRange to that column.
            int colUseRange = cursor.getColumnIndex(COL_VVTAX_EXPIRED);
            int colMOT = cursor.getColumnIndex(COL_MOT);
            int colCompInsExp = cursor.getColumnIndex(COL_COMPULSORY_INSURANCE_EXPIRED);
            int colVehicleLicense = cursor.getColumnIndex(COL_VEHICLE_LICENSE);
            int colRegCert = cursor.getColumnIndex(COL_REG_CERT);
            int colInvoiceTitle = cursor.getColumnIndex(COL_INVOICE);
            int colAllowedTime = cursor.getColumnIndex(COL_ALLOWED_TIME);
            int colQQ = cursor.getColumnIndex(COL_QQ);
            int colDesc = cursor.getColumnIndex(COL_DESC);

            SellCarsModel car = new SellCarsModel();
            car.setId(cursor.getString(colCarId));
            car.setIconUrl(cursor.getString(colImagePath));
            car.setBrandName(cursor.getString(colBrandName));
            car.setBrandId(cursor.getString(colBrandId));
            car.setIncludeTransfer(cursor.getInt(colTansfer));
            car.setPrePrice(cursor.getString(colPrice));
            car.setMileage(cursor.getString(colMileAge));
            car.setCityName(cursor.getString(colCityName));
            car.setCityCode(cursor.getString(colCityCode));
            car.setCarColor(cursor.getInt(colColor));
            car.setOwner(cursor.getString(colOwner));
            car.setPhone(cursor.getString(colPhone));
            car.setRegDate(cursor.getString(colRegDate));
            car.setUseRange(cursor.getString(colUseRange));
            car.setAnnualExamination(cursor.getString(colMOT));
            car.setVehicleInsurance(cursor.getString(colCompInsExp));
            car.setVehicleLicense(cursor.getInt(colVehicleLicense));
            car.setRegistrationCertificate(cursor.getInt(colRegCert));
            car.setInvoice(cursor.getInt(colInvoiceTitle));
            car.setContactTime(cursor.getString(colAllowedTime));
            car.setQQ(cursor.getString(colQQ));
            car.setOwnerDes(cursor.getString(colDesc));
            // Every car read back is marked -1, the status for cars not yet committed, whatever
            // the Status column holds, since deconstruct never writes that column.
            car.setStatus(-1);
            return car;
        }

        /**
         * Produces the values for both insert and update. CarID is included, so an update writes
         * back the same id it matched on.
         */
        public static ContentValues deconstruct(SellCarsModel sellCars) {
            ContentValues values = new ContentValues();
            values.put(COL_CAR_ID, sellCars.getId());
            values.put(COL_IMAGE_PATH, sellCars.getIconUrl());
            values.put(COL_BRAND_NAME, sellCars.getBrandName());
            values.put(COL_BRAND_ID, sellCars.getBrandId());
            values.put(COL_TRANSFER, sellCars.getIncludeTransfer());
            values.put(COL_PRICE, sellCars.getPrePrice());
            values.put(COL_MILE_AGE, sellCars.getMileage());
            values.put(COL_CITY_NAME, sellCars.getCityName());
            values.put(COL_CITY_CODE, sellCars.getCityCode());
            values.put(COL_COLOR, sellCars.getCarColor());
            values.put(COL_OWNER, sellCars.getOwner());
            values.put(COL_PHONE, sellCars.getPhone());
            values.put(COL_REGDATE, sellCars.getRegDate());
            values.put(COL_VVTAX_EXPIRED, sellCars.getUseRange());
            values.put(COL_MOT, sellCars.getAnnualExamination());
            values.put(COL_COMPULSORY_INSURANCE_EXPIRED, sellCars.getVehicleInsurance());
            values.put(COL_VEHICLE_LICENSE, sellCars.getVehicleLicense());
            values.put(COL_REG_CERT, sellCars.getRegistrationCertificate());
            values.put(COL_INVOICE, sellCars.getInvoice());
            values.put(COL_ALLOWED_TIME, sellCars.getContactTime());
            values.put(COL_QQ, sellCars.getQQ());
            values.put(COL_DESC, sellCars.getOwnerDes());
            return values;
        }
    }

}
