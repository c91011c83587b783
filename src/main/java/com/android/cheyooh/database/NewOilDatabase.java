/*
 * Reads and writes NewOil entries, each an id, name and price string, in the newoil table of the
 * DBOpenHelper database, under the helper's shared lock. Every constructor call makes a new
 * object, but all of them use the same helper and lock. saveOil only appends, so replacing the
 * stored list takes deleteAll before saveOil.
 */
package com.android.cheyooh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.NewOil;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class NewOilDatabase {
	public static final String COL_ID = "_id";
	public static final String COL_NAME = "name";
	public static final String COL_PRICE = "price";
	public static final String TABLE_NAME = "newoil";
	
	private DBOpenHelper mDbOpenHelper;
	
	private ReentrantLock mLock = null;
	
	public NewOilDatabase(Context context){
		mDbOpenHelper = DBOpenHelper.instance(context);
		mLock = mDbOpenHelper.getLock();
	}
	public ArrayList<NewOil> getOil(){
		// Stays null when the table has no rows, so callers get null rather than an empty list.
		ArrayList<NewOil> list = null;
		String sql = "select * from "+TABLE_NAME;
		mLock.lock();
		SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
		Cursor c = db.rawQuery(sql, null);
		if(c != null && c.getCount()>0){
			list = new ArrayList<NewOil>();
			while(c.moveToNext()){
				NewOil newOil = new NewOil();
				// Column positions are looked up again for every row.
				newOil.setId(c.getString(c.getColumnIndex(NewOilDatabase.COL_ID)));
				newOil.setName(c.getString(c.getColumnIndex(NewOilDatabase.COL_NAME)));
				newOil.setPrice(c.getString(c.getColumnIndex(NewOilDatabase.COL_PRICE)));
				list.add(newOil);
			}
		}
		if(c != null && c.isClosed() == false){
			c.close();
		}
		db.close();
		mLock.unlock();
		return list;
	}
	
	public void saveOil(ArrayList<NewOil> list){
		// A null or empty list returns before the lock is taken or the database is opened.
		if(list == null || list.size() == 0){
			return ;
		}
		mLock.lock();
		SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
		// Values are bound as arguments; each item runs as its own insert statement, with no
		// surrounding transaction.
		String sql = "insert into newoil(_id,name,price) values(?,?,?)";
		for(int i=0;i<list.size();i++){
			NewOil newOil = list.get(i);
			db.execSQL(sql, new Object[]{
					newOil.getId(),newOil.getName(),newOil.getPrice()
			});
		}
		
		db.close();
		mLock.unlock();
	}
	
	public void deleteAll(){
		mLock.lock();
		SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
		String sql = "delete from "+TABLE_NAME;
		db.execSQL(sql);
		db.close();
		mLock.unlock();
	}
}
