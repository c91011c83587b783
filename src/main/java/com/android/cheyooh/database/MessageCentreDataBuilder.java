/*
 * Converts between MessageCentreData objects and MsgCentreTB rows for MessageCentreDatabase. build
 * reads one cursor row, turning the stored epoch milliseconds into text and the status code into a
 * read flag. deconstruct does the reverse to produce the values for an insert.
 */
package com.android.cheyooh.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.android.cheyooh.Models.MessageCentreData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageCentreDataBuilder {
	
	/**
	 * One formatter per builder; MessageCentreDatabase creates a new builder in each call, so a
	 * formatter is not shared between threads.
	 */
	private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public MessageCentreData build(Cursor cursor) {
		int colIndexTitle = cursor.getColumnIndex(MessageCentreDatabase.TITLE);
		int colIndexContent = cursor.getColumnIndex(MessageCentreDatabase.CONTENT);
		int colIndexDatetime = cursor.getColumnIndex(MessageCentreDatabase.DATETIME);
		int colIndexStatus = cursor.getColumnIndex(MessageCentreDatabase.STATUS);
		
		MessageCentreData data = new MessageCentreData();
		data.setTitle(cursor.getString(colIndexTitle));
		data.setContent(cursor.getString(colIndexContent));
		
		long datatime = cursor.getLong(colIndexDatetime);
		Date date = new Date(datatime);
		data.setDatetime(mFormat.format(date));
		
		// Only NO_READED (2) means unread; IS_READED (1) and any other stored value read as true.
		if (cursor.getInt(colIndexStatus) == MessageCentreDatabase.NO_READED) {
			data.setReaded(false);
		} else {
			data.setReaded(true);
		}
		
		return data;
	}
	
	public ContentValues deconstruct(MessageCentreData data) {
		ContentValues cv = new ContentValues();
		cv.put(MessageCentreDatabase.TITLE, data.getTitle());
		cv.put(MessageCentreDatabase.CONTENT, data.getContent());
		// The current time is the fallback: if getDatetime is null, or text such as "" fails to
		// parse, the row is stored with the moment of saving.
		long datatime = System.currentTimeMillis();
		Date date = new Date(datatime);
		try {
			date = mFormat.parse(data.getDatetime());
		} catch (ParseException | NullPointerException e) {
			e.printStackTrace();
		}
		// Stored as milliseconds so that getAllMessageData can sort numerically with datetime
		// desc.
		cv.put(MessageCentreDatabase.DATETIME, date.getTime());
		if (data.isReaded()) {
			cv.put(MessageCentreDatabase.STATUS, MessageCentreDatabase.IS_READED);
		} else {
			cv.put(MessageCentreDatabase.STATUS, MessageCentreDatabase.NO_READED);
		}
		return cv;
	}
}
