/*
 * Reads and writes message centre entries in MsgCentreTB of the DBOpenHelper database, and
 * MessageCentreDataBuilder converts between rows and MessageCentreData. Every method takes the
 * helper's shared lock. All methods except deleteMessageData open a database, do their work, then
 * close it and unlock in a finally block. save replaces the stored list in one transaction,
 * getAllMessageData returns the entries newest first, and getNoReadedCount counts unread rows.
 */
package com.android.cheyooh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.MessageCentreData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class MessageCentreDatabase {
	
	private static final String TAG = MessageCentreDatabase.class.getSimpleName();
	
	static final String TABLE_NAME = "MsgCentreTB";
	static final String TITLE = "title";
	static final String CONTENT = "content";
	static final String DATETIME = "datetime";
	static final String STATUS = "status";
	static final String RESERVED1 = "reserved1";
	static final String RESERVED2 = "reserved2";
	
	/**
	 * Status codes stored in the status column; the builder treats any value other than NO_READED
	 * as read.
	 */
	public static final int IS_READED = 1;
	public static final int NO_READED = 2;
	
	private DBOpenHelper mDbOpenHelper;
	private ReentrantLock mLock;
	
	private static MessageCentreDatabase mInstance = null; 
	
	public static MessageCentreDatabase instance(Context context) {
		if (mInstance == null) {
			mInstance = new MessageCentreDatabase(context);
		}
		return mInstance;
	}
	
	private MessageCentreDatabase(Context context) {
		mDbOpenHelper = DBOpenHelper.instance(context);
		mLock = mDbOpenHelper.getLock();
	}
	
	/**
	 * Appends one entry and leaves the existing rows untouched.
	 */
	public void saveMessageCentreData(MessageCentreData data) {
		mLock.lock();
		
		SQLiteDatabase db = null;
		try {
			db = mDbOpenHelper.getWritableDatabase();
			MessageCentreDataBuilder builder = new MessageCentreDataBuilder();
			ContentValues cv = builder.deconstruct(data);
			db.insert(TABLE_NAME, null, cv);
		} finally {
			if (db != null) {
				db.close();
			}
			mLock.unlock();
		}
	}
	
	
	public void save(List<MessageCentreData> messageList) {
		mLock.lock();
		SQLiteDatabase db = null;
		try {
			db = mDbOpenHelper.getWritableDatabase();
			db.beginTransaction();
			
			// The lock is reentrant, so this nested call proceeds on the same thread. The helper's
			// getWritableDatabase returns the database that is already open, so the delete joins
			// the transaction, and deleteMessageData does not close that database, which lets the
			// inserts below continue.
			deleteMessageData();
			
			MessageCentreDataBuilder builder = new MessageCentreDataBuilder();
			for (int i = 0; i < messageList.size(); i++) {
				ContentValues values = builder.deconstruct(messageList.get(i));
				db.insert(TABLE_NAME, null, values);
			}
			
			// Without this mark endTransaction rolls back, so an exception in the loop leaves the
			// previous rows in place instead of an emptied table.
			db.setTransactionSuccessful();
		} finally {
			if (db != null) {
				// The transaction is ended before the database is closed.
				db.endTransaction();
				db.close();
			}
			mLock.unlock();
		}
	}
	
	public List<MessageCentreData> getAllMessageData() {
		mLock.lock();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<MessageCentreData> messageList = new ArrayList<MessageCentreData>();
		try {
			db = mDbOpenHelper.getReadableDatabase();
			// Newest first, since datetime holds epoch milliseconds.
			cursor = db.query(TABLE_NAME, null, null, null, null, null, DATETIME + " desc");
			MessageCentreDataBuilder builder = new MessageCentreDataBuilder();
			while (cursor != null && cursor.moveToNext()) {
				MessageCentreData data = builder.build(cursor);
				messageList.add(data);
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
		
		return messageList;
	}
	
	public int getNoReadedCount() {
		mLock.lock();
		SQLiteDatabase db = null;
		Cursor c = null;
		int result;
		try {
			db = mDbOpenHelper.getReadableDatabase();
			// COUNT(*) always returns exactly one row, so moveToFirst succeeds and the result is 0
			// when nothing is unread.
			String sql = "SELECT COUNT(*) FROM "+ TABLE_NAME 
				+ " where "+ STATUS + "=" + NO_READED;
			c = db.rawQuery(sql, null);
			c.moveToFirst();
			result = c.getInt(0);
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
			mLock.unlock();
		}
		return result;
	}
	
	/**
	 * Unlike the other methods it leaves the database open, which save relies on while its
	 * transaction is active.
	 */
	public void deleteMessageData() {
		mLock.lock();
		try {
			SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
			db.delete(TABLE_NAME, null, null);
		} finally {
			mLock.unlock();
		}
	}
}
