/*
 * Checks MessageCentreDatabase. Messages are built from XML attributes and saved one at a time,
 * then listed newest first by time. The unread count covers messages not marked read,
 * deleteMessageData empties the table, and a message without a time is stored at the current time.
 * The second test repeats the lock check for every operation while database opens fail, including
 * the message's own saveToDatabase.
 */
package com.android.cheyooh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.android.cheyooh.Models.MessageCentreData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreDatabaseTest {

	/**
	 * parserXml reads the title and time attributes; a null time is how the test reaches the
	 * current-time fallback.
	 */
	private static MessageCentreData message(String title, String time) {
		Map<String, String> attrs = new HashMap<String, String>();
		attrs.put("title", title);
		attrs.put("time", time);
		return MessageCentreData.parserXml(attrs);
	}

	@Test
	public void savedMessagesListNewestFirstWithUnreadCountThenDeleted() {
		Context context = RuntimeEnvironment.getApplication();
		MessageCentreDatabase db = MessageCentreDatabase.instance(context);
		// The first message stays unread and the second is marked read, so the unread count must
		// be 1.
		message("old", "2015-03-06 08:00:00").saveToDatabase(context);
		MessageCentreData read = message("new", "2015-03-07 09:30:00");
		read.setReaded(true);
		read.saveToDatabase(context);

		List<MessageCentreData> all = db.getAllMessageData();
		// Newest first: 2015-03-07 comes before 2015-03-06.
		assertEquals("new", all.get(0).getTitle());
		assertEquals("2015-03-06 08:00:00", all.get(1).getDatetime());
		assertEquals(1, db.getNoReadedCount());
		db.deleteMessageData();
		assertEquals(0, db.getAllMessageData().size());

		// a message without a time is stored at the current time
		message("no time", null).saveToDatabase(context);
		// Only the date part is compared, so the check does not depend on the exact second of the
		// save.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertTrue(db.getAllMessageData().get(0).getDatetime().startsWith(today));
	}

	@Test
	public void failedOpenFreesTheLock() {
		Context context = RuntimeEnvironment.getApplication();
		MessageCentreDatabase db = MessageCentreDatabase.instance(context);
		ReentrantLock lock = DBOpenHelper.instance(context).getLock();
		MessageCentreData message = message("new", "2015-03-07 09:30:00");
		UserCarDatabaseTest.withFailingOpens(() -> {
			// Both the list save and the single-message save are checked, each with its own
			// assertion on the lock.
			assertThrows(SQLiteException.class, () -> db.save(Collections.singletonList(message)));
			assertFalse(lock.isHeldByCurrentThread());
			assertThrows(SQLiteException.class, () -> message.saveToDatabase(context));
			assertFalse(lock.isHeldByCurrentThread());
			// Reads and the delete must release the lock too when the open throws.
			assertThrows(SQLiteException.class, () -> db.getAllMessageData());
			assertFalse(lock.isHeldByCurrentThread());
			assertThrows(SQLiteException.class, () -> db.getNoReadedCount());
			assertFalse(lock.isHeldByCurrentThread());
			assertThrows(SQLiteException.class, () -> db.deleteMessageData());
			assertFalse(lock.isHeldByCurrentThread());
		});
	}
}
