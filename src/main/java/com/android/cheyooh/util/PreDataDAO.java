/*
 * Reads a car brand hierarchy and filter options from a prebuilt SQLite file shipped in assets and
 * copied into the app's files directory. getFirstLevel and loadFilterData copy the asset again
 * whenever the file is missing or its length differs from FILE_LEN. getLevel opens the copy
 * directly, so it depends on one of those two having run first. Each query opens the database
 * read-only, maps columns by position into model objects, and closes the cursor and database
 * before returning.
 */
package com.android.cheyooh.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.CarBrandInfoData;
import com.android.cheyooh.Models.FilterData;
import com.android.cheyooh.guangzhou.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PreDataDAO {

	private static final String TAG = "CarBrandDAO";

	private static final String DB_NAME = "predata.db";

	private static final String TABLE_NAME = "brandtable";

	private static final String FILTER_TABLE = "filtertable";

	private static PreDataDAO sInstance;
	
	/**
	 * The exact byte length the copied file must have; a file of any other length is treated as
	 * stale or partial and is overwritten.
	 */
	private long FILE_LEN = 962560;

	private PreDataDAO() {

	}

	public static PreDataDAO getInstance() {
		if (sInstance == null) {
			sInstance = new PreDataDAO();
		}
		return sInstance;
	}
	/**
	 * A brand's picture URL is this base plus the brand id plus ".jpg".
	 */
	public final static String CAR_BRAND_IMAGE_URL = "http://files.autoinfo.example/Upload/UsedCar/catchImage/";
	public ArrayList<CarBrandInfoData> getFirstLevel(Context mContext,
			int withCustomType) {
		if (!fileExist(mContext)) {
			copyDb(mContext);
		}

		ArrayList<CarBrandInfoData> dataList = new ArrayList<CarBrandInfoData>();

		// A withCustomType of 1 prepends a header row (type 0) and a custom-car entry (type 2,
		// brand id -2) whose belongTo of 0 points at that header.
		if (withCustomType == 1) {

			CarBrandInfoData d1 = new CarBrandInfoData();
			d1.setName(mContext.getString(R.string.custom_car_type));
			d1.setType(0);
			dataList.add(d1);

			CarBrandInfoData d = new CarBrandInfoData();
			d.setBrandId("-2");
			d.setName(mContext.getString(R.string.custom_car_type));
			d.setType(2);
			d.setBelongTo(0);
			dataList.add(d);
		}
		File dbFile = getDbFile(mContext);
		SQLiteDatabase mDatabase = SQLiteDatabase.openDatabase(
				dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);

		// The distinct letters become header rows. The second query returns brands in the same
		// letter order, so one cursor is walked across all groups in step with the headers.
		String sql = "select distinct letter from brandtable where level='1' order by letter";
		Cursor cursor = mDatabase.rawQuery(sql, null);

		ArrayList<String> letterArray = new ArrayList<String>();
		while (cursor.moveToNext()) {
			String letter = cursor.getString(0);
			letterArray.add(letter);
		}
		cursor.close();

		String sql2 = "select * from brandtable where level='1' order by letter";
		cursor = mDatabase.rawQuery(sql2, null);

		for (int i = 0; i < letterArray.size(); i++) {
			// belongTo is the index the header is about to take, so each brand points back at its
			// header. With the custom rows present, the first letter header is at index 2.
			int belongTo = dataList.size();
			String letter = letterArray.get(i);
			CarBrandInfoData d = new CarBrandInfoData();
			d.setName(letter);
			d.setType(0);
			d.setBelongTo(belongTo);
			dataList.add(d);

			// Columns 1, 2 and 3 are read by position as brand id, name and letter.
			while (cursor.moveToNext()) {
				String brandId = cursor.getString(1);
				String name = cursor.getString(2);
				String currentleter = cursor.getString(3);
				if (!currentleter.equals(letter)) {
					// The first row of the next letter has already been consumed, so stepping back
					// lets the next outer iteration read it again.
					cursor.moveToPrevious();
					break;
				}

				CarBrandInfoData dd = new CarBrandInfoData();
				dd.setName(name);
				dd.setBrandId(brandId);
				dd.setType(2);
				dd.setBelongTo(belongTo);
				String mImgUrl = CAR_BRAND_IMAGE_URL+brandId+".jpg";
				dd.setPicUrl(mImgUrl);
				dataList.add(dd);
			}
		}

		cursor.close();
		mDatabase.close();

		return dataList;
	}

	public ArrayList<CarBrandInfoData> getLevel(Context mContext, int level,
			String pid) {

		ArrayList<CarBrandInfoData> dataList = new ArrayList<CarBrandInfoData>();

		File dbFile = getDbFile(mContext);
		SQLiteDatabase mDatabase = SQLiteDatabase.openDatabase(
				dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);

		// pid is bound as a query parameter. Child rows get belongTo 0 and no picture URL.
		String sql = "select * from brandtable where pid = ?";
		Cursor cursor = mDatabase.rawQuery(sql, new String[] { String.valueOf(pid) });

		while (cursor.moveToNext()) {
			String brandId = cursor.getString(1);
			String name = cursor.getString(2);
			CarBrandInfoData d = new CarBrandInfoData();
			d.setName(name);
			d.setBrandId(brandId);
			d.setType(2);
			d.setBelongTo(0);
			dataList.add(d);
		}

		cursor.close();
		mDatabase.close();

		return dataList;
	}
	
	
	public List<FilterData> loadFilterData(Context mContext, String type) {
		if (!fileExist(mContext)) {
			LogUtil.d(TAG, "copying file");
			copyDb(mContext);
		}
		
		List<FilterData> filterList = new ArrayList<FilterData>();
		File dbFile = getDbFile(mContext);
		SQLiteDatabase mDatabase = SQLiteDatabase.openDatabase(
				dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);

		String sql = "select * from filtertable where type=?";
		Cursor cursor = mDatabase.rawQuery(sql, new String[] { String.valueOf(type) });

		while (cursor.moveToNext()) {
			// Columns 1 and 2 are read by position as title and value, and the requested type is
			// set on every row.
			String title = cursor.getString(1);
			String value = cursor.getString(2);
			FilterData fd = new FilterData();
			fd.setTitle(title);
			fd.setValue(value);
			fd.setType(type);
			filterList.add(fd);
		}

		cursor.close();
		mDatabase.close();
		
		return filterList;
	}

	private File getDbFile(Context mContext) {
		File fileDir = mContext.getFilesDir();
		File dbFile = new File(fileDir, DB_NAME);
		return dbFile;
	}

	private boolean fileExist(Context mContext) {
		File fileDir = mContext.getFilesDir();
		File dbFile = new File(fileDir, DB_NAME);
		// A copy of the wrong length, such as a truncated one left by an interrupted copy, fails
		// this check and triggers a fresh copy.
		if(dbFile.exists() && (dbFile.length() == FILE_LEN)) {
			return true;
		}
		
		return false;
	}

	private void copyDb(Context mContext) {
		AssetManager am = mContext.getAssets();
		InputStream is = null;
		File fileDir = mContext.getFilesDir();
		File dbFile = new File(fileDir, DB_NAME);

		FileOutputStream fos = null;

		try {
			is = am.open(DB_NAME);
			// FileOutputStream truncates an existing file, so a stale copy is replaced rather than
			// appended to.
			fos = new FileOutputStream(dbFile);

			// The asset is streamed through a 100 KB buffer, so its size does not bound memory
			// use.
			byte[] buffer = new byte[102400];
			int byteread = 0;
			while (true) {
				byteread = is.read(buffer);

				if (byteread == -1) {
					break;
				}

				fos.write(buffer, 0, byteread);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The failure is rethrown unchecked, so the calling query fails instead of going on as
			// if the copy had succeeded.
			throw new RuntimeException(e);
		} finally {
			// A stream that was never opened is skipped, so a failed open keeps its own exception.
			try {
				if (fos != null) {
					fos.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}

	}

}
