/*
 * Stores and reads per-day weather rows in the "weather" SQLite table through DBOpenHelper, taking
 * the helper's ReentrantLock around every public method. Each method locks, opens a database
 * handle, runs its SQL, then closes the handle it obtained and unlocks in a finally block, so no
 * handle is kept between calls. The three write methods print and swallow exceptions, while the
 * two reads let them propagate after cleanup. Both reads turn cursor rows into WeatherOfDay
 * objects through getWeatherData.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.WeatherOfDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.locks.ReentrantLock;

public class WeatherDatabase {

	/**
	 * getWeatherData finds columns by these names, while the SQL strings below spell the same
	 * columns out literally, so a rename must change both places.
	 */
	public static final String TABLE_NAME      = "weather";
	public static final String COL_ID          = "_id";
	public static final String COL_CITYNAME    = "cityname";
	public static final String COL_DAY        = "day";
	public static final String COL_TEMPERATUREHIGHE     = "temperaturehight";
	public static final String COL_TEMPERATURELOW    = "temperaturelow";
	public static final String COL_DESCRIBE    = "describe";
	public static final String COL_PICURL    = "picurl";
	public static final String COL_WASHCAR    = "washcar";
	public static final String COL_RESTRICT    = "restrict";
	public static final String COL_WIND    = "wind";
	
	/**
	 * Taken from the helper rather than created here, so every class that gets its lock from the
	 * same helper contends on this one lock.
	 */
	private ReentrantLock mLock    = null;
	private DBOpenHelper   mDbOpenHelper = null;
	
	public WeatherDatabase(Context context){
		mDbOpenHelper = DBOpenHelper.instance(context);
		mLock         = mDbOpenHelper.getLock();
	}
	
	public void addWeather(WeatherOfDay weatherOfDay){
		SQLiteDatabase db = null;
		// Bind order follows the column list; note that getPicId is stored in the picurl column.
		String sql = "insert into weather(cityname,day,temperaturehight,temperaturelow,describe,picurl,washcar,restrict,wind) values(?,?,?,?,?,?,?,?,?)";
		try {
			mLock.lock();
			db = mDbOpenHelper.getWritableDatabase();
			db.execSQL(sql, 
					new Object[] {weatherOfDay.getCityName(),weatherOfDay.getDay(),
					weatherOfDay.getTemperatureHight(),weatherOfDay.getTemperatureLow(),
					weatherOfDay.getDescribe(),weatherOfDay.getPicId(),
					weatherOfDay.getWashCar(),weatherOfDay.getRestrict(),
					weatherOfDay.getWind()});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// db is null when the open failed, and then only the lock is released.
				if (db != null) {
					db.close();
				}
				mLock.unlock();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void addAllWeather(ArrayList<WeatherOfDay> weatherOfAll){
		// A null or empty list returns before the lock is taken or the database is opened.
		if(weatherOfAll == null || weatherOfAll.size() == 0){
			return;
		}
		SQLiteDatabase db = null;
		String sql = "insert into weather(cityname,day,temperaturehight,temperaturelow,describe,picurl,washcar,restrict,wind) values(?,?,?,?,?,?,?,?,?)";
		try {
			mLock.lock();
			db = mDbOpenHelper.getWritableDatabase();
			// All inserts share one transaction, so an exception on, say, the third of five rows
			// skips setTransactionSuccessful and endTransaction rolls back the whole batch,
			// leaving none of the five stored.
			db.beginTransaction();
			for (int i = 0; i < weatherOfAll.size(); i++) {
				WeatherOfDay weatherOfDay = weatherOfAll.get(i);
				db.execSQL(sql, 
						new Object[] {weatherOfDay.getCityName(),weatherOfDay.getDay(),
								weatherOfDay.getTemperatureHight(),weatherOfDay.getTemperatureLow(),
								weatherOfDay.getDescribe(),weatherOfDay.getPicId(),
								weatherOfDay.getWashCar(),weatherOfDay.getRestrict(),
								weatherOfDay.getWind()});
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (db != null) {
					// endTransaction must run before close; it commits only if
					// setTransactionSuccessful was reached.
					db.endTransaction();
					db.close();
				}
				mLock.unlock();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public WeatherOfDay findTodayWeather(){
		// Locked before the try, so the finally's unlock always pairs with a lock that succeeded.
		mLock.lock();
		WeatherOfDay weather = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = mDbOpenHelper.getReadableDatabase();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date();
			// Today's date in the default time zone as yyyy-MM-dd; it is compared as an exact
			// string, so only rows whose day uses this same format can match.
			String dateStr = dateFormat.format(date);
			String sql = "select * from weather where day=?";
			cursor = db.rawQuery(sql, new String[]{dateStr});
			// On a match the first matching row is used, of any city; otherwise it falls back to
			// the last row of the whole table in cursor order, with no ORDER BY, and returns null
			// only when the table is empty.
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				weather = getWeatherData(cursor);
			} else {
				// The first cursor is closed before the fallback query; the finally's isClosed
				// check then skips it.
				cursor.close();
				sql = "select * from weather";
				Cursor c = db.rawQuery(sql, null);
				if(c.moveToLast()){
					weather = getWeatherData(c);
				}
				c.close();
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			mLock.unlock();
		}
		return weather;
	}
	
	public ArrayList<WeatherOfDay> findAllWeather(String cityName){
		mLock.lock();
		Cursor cursor = null;
		ArrayList<WeatherOfDay> weatherOfAll = new ArrayList<WeatherOfDay>();
		SQLiteDatabase db = null;
		try {
			db = mDbOpenHelper.getReadableDatabase();
			
			String sql;
			// A null or empty city name returns every row; otherwise rows must match cityname
			// exactly. The list is never null and is empty when nothing matches.
			if (cityName != null && !"".equals(cityName)) {
				sql = "select * from weather where cityname=?";
				cursor = db.rawQuery(sql, new String[]{cityName});
			} else {
				sql = "select * from weather";
				cursor = db.rawQuery(sql, null);
			}
			
			while (cursor.moveToNext()) {
				WeatherOfDay weather = getWeatherData(cursor);
				weatherOfAll.add(weather);
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			mLock.unlock();
		}
		return weatherOfAll;
	}
	
	/**
	 * Reads the cursor's current row; callers must have moved it onto a row first. Both
	 * temperatures are read as ints, the rest as strings.
	 */
	private WeatherOfDay getWeatherData(Cursor cursor){
		WeatherOfDay wd = new WeatherOfDay();
		wd.setCityName(cursor.getString(cursor.getColumnIndex(COL_CITYNAME)));
		wd.setDay(cursor.getString(cursor.getColumnIndex(COL_DAY)));
		wd.setTemperatureHight(cursor.getInt(cursor.getColumnIndex(COL_TEMPERATUREHIGHE)));
		wd.setTemperatureLow(cursor.getInt(cursor.getColumnIndex(COL_TEMPERATURELOW)));
		wd.setDescribe(cursor.getString(cursor.getColumnIndex(COL_DESCRIBE)));
		wd.setPicId(cursor.getString(cursor.getColumnIndex(COL_PICURL)));
		wd.setWashCar(cursor.getString(cursor.getColumnIndex(COL_WASHCAR)));
		wd.setRestrict(cursor.getString(cursor.getColumnIndex(COL_RESTRICT)));
		wd.setWind(cursor.getString(cursor.getColumnIndex(COL_WIND)));
		return wd;
	}
	
	public void deleteAll(){
		SQLiteDatabase db = null;
		String sql = "delete from weather";
		try {
			mLock.lock();
			// Removes every row for every city; it uses getDatabase rather than
			// getWritableDatabase.
			db = mDbOpenHelper.getDatabase();
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (db != null) {
					db.close();
				}
				mLock.unlock();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
 }
