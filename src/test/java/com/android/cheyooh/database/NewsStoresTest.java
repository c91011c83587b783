/*
 * Tests the news stores. Rows added through NewsFavoriteDatabase or UserCollectDataBase are found,
 * checked and deleted through the other. Duplicates are refused and favourites are scoped by uid.
 * A threaded test makes isFavorite wait on the DBOpenHelper lock while another holder uses the
 * database. NewsData saves update by message id and list by date, then time, newest first, and
 * ReadNewsDatabase records each read id once.
 */
package com.android.cheyooh.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.cheyooh.Models.NewsData;
import com.android.cheyooh.Models.NewsFavoriteModel;
import com.android.cheyooh.Models.UserCollectModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewsStoresTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void favouritesAddFindAndDelete() {
		NewsFavoriteDatabase news = NewsFavoriteDatabase.instance(mContext);
		UserCollectDataBase collects = UserCollectDataBase.instance(mContext);
		NewsFavoriteModel model = new NewsFavoriteModel();
		model.setId("9");
		model.setUid("1000");
		model.setTitle("新车");
		model.setUrl("http://s/9");
		// Adding the same model again returns false instead of writing a second row.
		assertTrue(news.add(model));
		assertFalse(news.add(model));
		assertTrue(news.isFavorite("http://s/9", "1000"));
		// The same url under another uid is not a favourite.
		assertFalse(news.isFavorite("http://s/9", "1001"));
		// An empty uid finds nothing and gives null rather than an empty list.
		assertNull(news.find(""));

		UserCollectModel collect = new UserCollectModel();
		collect.setId("10");
		collect.setUid("1000");
		collect.setTitle("旧车");
		collect.setUrl("http://s/10");
		assertTrue(collects.add(collect));
		// both stores keep their rows in the one newsFavorite table
		assertEquals(2, news.find("1000").size());
		assertEquals("新车", collects.find("1000").get(0).getTitle());

		// Each store deletes, by url and uid, a row that the other store added.
		assertTrue(collects.delete("http://s/9", "1000"));
		assertFalse(news.isFavorite("http://s/9", "1000"));
		assertTrue(news.delete("http://s/10", "1000"));
		assertEquals(0, collects.find("1000").size());
	}

	@Test
	public void favouriteCheckWaitsForAWriterHoldingTheLock() throws Exception {
		NewsFavoriteDatabase news = NewsFavoriteDatabase.instance(mContext);
		DBOpenHelper helper = DBOpenHelper.instance(mContext);
		// The test thread holds the lock and an open database, so the check started next must
		// block on the lock.
		helper.getLock().lock();
		SQLiteDatabase db = helper.getWritableDatabase();
		Thread check = new Thread(() -> news.isFavorite("http://s/9", "1000"));
		check.start();
		// join(500) gives the check time to reach the lock; had it closed the database without
		// waiting, isOpen would already be false.
		check.join(500);
		boolean open = db.isOpen();
		// Unlocking lets the waiting check finish, so the final join returns.
		helper.getLock().unlock();
		check.join();
		// the check must not close the database under the writer
		assertTrue(open);
	}

	private static NewsData news(String id, String ymd, String hms, int readed) {
		NewsData data = new NewsData();
		data.setMsgId(id);
		data.setTimeYMD(ymd);
		data.setTimeHMS(hms);
		data.setTitle("公告" + id);
		data.setReaded(readed);
		return data;
	}

	@Test
	public void newsKeptNewestFirstAndReadMarks() {
		// News 1 is 2020-01-01 23:59:59 and news 2 is 2020-01-02 08:00:00, so the order must
		// compare the date before the time.
		assertTrue(news("1", "2020-01-01", "23:59:59", 0).saveNewsToDb(mContext));
		assertTrue(news("2", "2020-01-02", "08:00:00", 1).saveNewsToDb(mContext));
		assertTrue(news("3", "2019-12-31", "10:00:00", 0).saveNewsToDb(mContext));
		// saving the same id again updates the row
		assertTrue(news("3", "2019-12-31", "10:00:00", 1).saveNewsToDb(mContext));

		ArrayList<NewsData> all = NewsData.findAllNewsFromDb(mContext);
		assertEquals(3, all.size());
		assertEquals("2", all.get(0).getMsgId());
		assertEquals("1", all.get(1).getMsgId());
		assertEquals("3", all.get(2).getMsgId());
		// Only news 1 is still unread: news 2 was saved read and news 3 was saved again as read.
		assertEquals(1, NewsData.getUnReadedNews(mContext));

		ReadNewsDatabase read = ReadNewsDatabase.instance(mContext);
		assertFalse(read.newsIsRead("7"));
		assertTrue(read.saveReadNewsId("7"));
		// Saving an id that is already recorded returns false.
		assertFalse(read.saveReadNewsId("7"));
		assertTrue(read.newsIsRead("7"));
	}
}
