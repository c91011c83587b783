/*
 * Checks the content engines against the rule's server, one command at a time. Each test queues a
 * reply built from info(command) plus the command's XML body, runs the engine, then checks the
 * parsed result data and the parameters of the request recorded for that command. Some tests pass
 * the parsed results on to the weather and oil databases or to the application object, as the app
 * would. The caching tests count server.requests() before and after a run to prove no request went
 * out. The last test forces database opens to fail and checks that the shared database lock is
 * released after each weather store call.
 */
package com.android.cheyooh.network.engine;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static com.android.cheyooh.StandInServerRule.info;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;

import com.android.cheyooh.CheyoohApp;
import com.android.cheyooh.Models.HomeBanner;
import com.android.cheyooh.Models.MaintenanceKnowledge;
import com.android.cheyooh.Models.NewsData;
import com.android.cheyooh.Models.WeatherOfDay;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.database.DBOpenHelper;
import com.android.cheyooh.database.NewOilDatabase;
import com.android.cheyooh.database.UserCarDatabaseTest;
import com.android.cheyooh.database.WeatherDatabase;
import com.android.cheyooh.network.resultdata.ActivityResultData;
import com.android.cheyooh.network.resultdata.BulletinDetailResultData;
import com.android.cheyooh.network.resultdata.BulletinResultData;
import com.android.cheyooh.network.resultdata.HomeBannerResultData;
import com.android.cheyooh.network.resultdata.InsuranceEstimateResultData;
import com.android.cheyooh.network.resultdata.MaintenanceKnowledgeResultData;
import com.android.cheyooh.network.resultdata.NewNotifyResultData;
import com.android.cheyooh.network.resultdata.RecommendSoftResultData;
import com.android.cheyooh.network.resultdata.ToolsResultData;
import com.android.cheyooh.network.resultdata.WeatherOilResultData;
import com.android.cheyooh.network.resultdata.WeatherResultData;
import com.android.cheyooh.network.task.NotifyTask;
import com.android.cheyooh.util.CityDAO;
import com.android.cheyooh.util.PrefTools;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContentEnginesTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Before
	public void setUp() {
		registered();
	}

	@Test
	public void weatherAndOilOfCurrentCityCachedForTheDayAndStored() throws Exception {
		// getCityInfo hands back the stored pair: index 0 is the name, used for the weather
		// lookup, and index 1 is the code sent as s_city.
		CityDAO.setCityInfo(context(), "广州", "020");
		String[] city = CityDAO.getCityInfo(context());
		// One of the two weather entries uses today's date in the same format, so findTodayWeather
		// has exactly one row to return.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The weather engine and the weather-oil engine both use this command, so this single
		// queued reply serves both runs.
		server.reply("weatherandoil_v3", info("weatherandoil_v3") + "<weather_part pic=\"bg.png\"/>"
				+ "<weather city=\"广州\" day=\"2015-03-06\" temph=\"23.7\" templ=\"-3.5\" des=\"晴\"/>"
				+ "<weather city=\"广州\" day=\"" + today + "\" temph=\"30\" templ=\"20\" des=\"雨\"/>"
				+ "<oil id=\"92\" name=\"92#\" price=\"7.10\"/>");

		WeatherNetEngine weather = new WeatherNetEngine(city[1]);
		assertEquals(SUCCESS, run(weather));
		assertEquals("bg.png", ((WeatherResultData) weather.getResultData()).getmCityBgUrl());

		assertEquals(SUCCESS, run(new WeatherOilNetEngine(city[1])));
		assertEquals("020", server.request("weatherandoil_v3").param("s_city"));
		// Counting requests before the second run proves it was answered from the same-day cache,
		// with no new request sent.
		int sent = server.requests().size();
		WeatherOilNetEngine sameDay = new WeatherOilNetEngine(city[1]);
		assertEquals(SUCCESS, run(sameDay));
		assertEquals(sent, server.requests().size());

		// The cached result still carries both the weather list and the oil list, which are then
		// stored as the app would store them.
		WeatherOilResultData data = (WeatherOilResultData) sameDay.getResultData();
		WeatherDatabase weatherDb = new WeatherDatabase(context());
		weatherDb.addAllWeather(data.getWeatherDatas());
		assertEquals("雨", weatherDb.findTodayWeather().getDescribe());
		List<WeatherOfDay> days = weatherDb.findAllWeather(city[0]);
		assertEquals(2, days.size());
		// The reply's templ of -3.5 is expected to come back as the int -3.
		assertEquals(-3, days.get(0).getTemperatureLow());
		NewOilDatabase oilDb = new NewOilDatabase(context());
		oilDb.saveOil(data.getOilDatas());
		// The price stays a string, so the trailing zero of 7.10 survives the round trip through
		// the database.
		assertEquals("7.10", oilDb.getOil().get(0).getPrice());
	}

	@Test
	public void toolsBannersAndActivitiesKeptByApp() throws Exception {
		server.reply("tools_v2", info("tools_v2") + "<tool id=\"1\" title=\"t\" url=\"http://t.example/1\"/>");
		server.reply("home_banner_v3", info("home_banner_v3") + "<banners position=\"2\">"
				+ "<banner pic_url=\"b.png\" type=\"4\" id=\"9\" order=\"1\" click_url=\"http://c.example\"/></banners>");
		server.reply("home_bottom_banner2", info("home_bottom_banner2")
				+ "<home_bottom_banner activity_url=\"http://a.example\" activity_name=\"a\" activity_pic=\"a.png\"/>");
		ToolsNetEngine tools = new ToolsNetEngine();
		HomeBannerNetEngine banners = new HomeBannerNetEngine("020");
		ActivityNetEngine activities = new ActivityNetEngine();
		assertEquals(SUCCESS, run(tools));
		assertEquals(SUCCESS, run(banners));
		assertEquals(SUCCESS, run(activities));
		assertEquals("020", server.request("home_banner_v3").param("city"));

		// Under Robolectric, context() is the application object, which keeps the tool, banner and
		// activity models that are set on it.
		CheyoohApp app = (CheyoohApp) context();
		app.setAdModels(((ToolsResultData) tools.getResultData()).getToolModel());
		app.setBannerModels(((HomeBannerResultData) banners.getResultData()).getDataList());
		app.setActivityResultData((ActivityResultData) activities.getResultData());
		assertEquals("http://t.example/1", app.getAdModels().get(0).getUrl());
		// The reply's banner type 4 is expected to be read as HomeBanner.TYPE_CLICK_AD.
		assertEquals(HomeBanner.TYPE_CLICK_AD, app.getBannerModels().get(0).getType());
		assertEquals("http://a.example", app.getActivityResultData().getActivityModel().getActicityUrl());
	}

	@Test
	public void bulletinListThenDetailUrlWithScreenSize() throws Exception {
		server.reply("announce_v2", info("announce_v2") + "<item msgid=\"31\" time=\"2015-03-07 10:20:00\" title=\"b\"/>");
		server.reply("announce_detail", info("announce_detail") + "<item url=\"http://n.example/31\"/>");
		BulletinNetEgine list = new BulletinNetEgine();
		assertEquals(SUCCESS, run(list));
		NewsData bulletin = ((BulletinResultData) list.getResultData()).getBulletinList().get(0);
		// The list item's full timestamp is cut down to its year-month-day part.
		assertEquals("2015-03-07", bulletin.getTimeYMD());

		// The message id read from the list reply is what the detail engine sends as announceId
		// (31 here).
		BulletinDetailNetEngine detail = new BulletinDetailNetEngine("020", null, "粤A1", "7", null, bulletin.getMsgId());
		assertEquals(SUCCESS, run(detail));
		assertEquals("http://n.example/31", ((BulletinDetailResultData) detail.getResultData()).getUrl());
		StandInServer.Request request = server.request("announce_detail");
		assertEquals("POST", request.method);
		// res carries the test display's screen size as the engine formats it, with a capital X
		// between the two numbers.
		assertEquals("320X470", request.param("res"));
		assertEquals("粤A1", request.param("lpn"));
		assertEquals("31", request.param("announceId"));
	}

	@Test
	@SuppressWarnings("deprecation")
	public void insuranceUrlAndEstimate() throws Exception {
		server.reply("auto_insurance_url", info("auto_insurance_url") + "<auto_insurance_url url=\"http://i.example/\"/>");
		InsuranceUrlNetEngine engine = new InsuranceUrlNetEngine();
		assertEquals(SUCCESS, run(engine));
		assertEquals("http://i.example/", ((InsuranceEstimateResultData) engine.getResultData()).getUrl());

		// the estimate posts to its own command and reads a reply typed as the insurance url
		server.reply("insurance", info("auto_insurance_url") + "<auto_insurance_url url=\"http://i.example/e\"/>");
		InsuranceEstimateNetEngine estimate = new InsuranceEstimateNetEngine("020", "138", "粤A1", "7", "3");
		assertEquals(SUCCESS, run(estimate));
		assertEquals("http://i.example/e", ((InsuranceEstimateResultData) estimate.getResultData()).getUrl());
		// The last constructor argument is sent as the day parameter.
		assertEquals("3", server.request("insurance").param("day"));
	}

	@Test
	public void maintenanceKnowledgeCachedForSixtyDays() throws Exception {
		// The first item has a brand id and the second has content. Only the second is checked to
		// be of the content type.
		server.reply("urgency", info("urgency") + "<urgency title=\"a\" brandid=\"5\"/><urgency title=\"b\" content=\"c\"/>");
		MaintenanceKnowledgeNetEngine engine = new MaintenanceKnowledgeNetEngine("5");
		assertEquals(SUCCESS, run(engine));
		assertEquals("5", server.request("urgency").param("brandId"));
		List<MaintenanceKnowledge> items = ((MaintenanceKnowledgeResultData) engine.getResultData()).getKnowledges();
		assertEquals(MaintenanceKnowledge.TYPE_CONTENT, items.get(1).getType());

		// Moving the cache file's modification time back simulates its age without waiting.
		File cache = engine.mCacheStrategy.getCacheFile();
		// One day is 86,400,000 ms. Making the product long keeps 59 or 61 days from overflowing
		// int, since 59 days is about 5.1 billion ms.
		long day = 24 * 3600 * 1000L;
		int sent = server.requests().size();
		// At 59 days old the cache is still fresh, so the request count must not change.
		cache.setLastModified(System.currentTimeMillis() - 59 * day);
		assertEquals(SUCCESS, run(new MaintenanceKnowledgeNetEngine("5")));
		assertEquals(sent, server.requests().size());
		// At 61 days old the cache has expired, so exactly one new request goes out.
		cache.setLastModified(System.currentTimeMillis() - 61 * day);
		assertEquals(SUCCESS, run(new MaintenanceKnowledgeNetEngine("5")));
		assertEquals(sent + 1, server.requests().size());
	}

	@Test
	public void recommendedSoftPage() throws Exception {
		server.reply("pub_recommend_soft", info("pub_recommend_soft") + "<softlist currentPage=\"2\" totalPage=\"3\">"
				+ "<item id=\"1\" title=\"s\" dlUrl=\"http://d.example/s.apk\"/></softlist>");
		RecommendSoftNetEngine engine = new RecommendSoftNetEngine(2);
		assertEquals(SUCCESS, run(engine));
		// The page number passed in is sent as pageIndex, and the reply's totalPage of 3 is parsed
		// into the result.
		assertEquals("2", server.request("pub_recommend_soft").param("pageIndex"));
		RecommendSoftResultData soft = (RecommendSoftResultData) engine.getResultData();
		assertEquals(3, soft.getTotalPage());
		assertEquals("http://d.example/s.apk", soft.getSoftList().get(0).getDlUrl());
	}

	@Test
	public void statisticAndShareReportsKeepTheirValues() throws Exception {
		server.reply("pub_statistic", info("pub_statistic"));
		server.reply("share_success", info("share_success"));
		// The event name goes out as the event parameter, and each map entry becomes its own
		// request parameter, here city.
		assertEquals(SUCCESS, run(new StatisticNetEngine("open home", Collections.singletonMap("city", "广州"))));
		assertEquals("open home", server.request("pub_statistic").param("event"));
		assertEquals("广州", server.request("pub_statistic").param("city"));

		// The shared url contains ? and & of its own. It must arrive unchanged as a single url
		// parameter, so it has to be encoded and not split into separate parameters.
		String shared = "http://a.example/act?id=5&from=app";
		assertEquals(SUCCESS, run(new ShareActivitySuccessNetEngine(shared)));
		assertEquals(shared, server.request("share_success").param("url"));
	}

	@Test
	public void notifyTaskSendsMessageIds() throws Exception {
		server.reply("notify", info("notify"));
		// doNotify returns before the request is sent, so the test polls for up to 200 × 25 ms = 5
		// seconds.
		NotifyTask.doNotify(context(), new String[] {"12"});
		for (int i = 0; i < 200 && server.request("notify") == null; i++) {
			Thread.sleep(25);
		}
		assertEquals("12", server.request("notify").param("msgid"));
	}

	@Test
	public void newNotifyFlags() throws Exception {
		// The new-notify request is expected to send, as its timestamp, the value saved under
		// InformationNetEngine's command key.
		PrefTools.setTimestamp(context(), InformationNetEngine.COMMAND, "88");
		server.reply("has_notify_v3", info("has_notify_v3") + "<user has_reply=\"2\"/><article has_article=\"1\"/>"
				+ "<agency_payent has_agency_payent=\"1\"/><agency_complete has_complete=\"0\"/><agency_wait_pay has_wait_pay=\"1\"/>");
		NewNotifyNetEngine engine = new NewNotifyNetEngine();
		assertEquals(SUCCESS, run(engine));
		assertEquals("88", server.request("has_notify_v3").param("timestamp"));
		// No user is logged in during these tests, so isLogined goes out as 0.
		assertEquals("0", server.request("has_notify_v3").param("isLogined"));
		NewNotifyResultData flags = (NewNotifyResultData) engine.getResultData();
		// has_reply is read as a number, so a value of 2 stays 2 rather than becoming a yes/no
		// flag.
		assertEquals(2, flags.getNewReply());
		assertEquals(1, flags.getNewArticle());
		assertEquals(1, flags.getHasAleadyPay());
		assertEquals(0, flags.getHasPayComplete());
		assertEquals(1, flags.getHasWaitPayOrder());
	}

	@Test
	public void weatherStoreFreesTheLockWhenTheOpenFails() {
		WeatherDatabase weatherDb = new WeatherDatabase(context());
		// The lock comes from the shared DBOpenHelper instance, the same one the weather database
		// takes around its work.
		ReentrantLock lock = DBOpenHelper.instance(context()).getLock();
		// While opens fail, writes and deleteAll must swallow the error, and both reads must pass
		// the SQLiteException up. None of them may leave the lock held by this thread.
		UserCarDatabaseTest.withFailingOpens(() -> {
			weatherDb.addWeather(new WeatherOfDay());
			assertFalse(lock.isHeldByCurrentThread());
			weatherDb.addAllWeather(new ArrayList<WeatherOfDay>(Collections.singletonList(new WeatherOfDay())));
			assertFalse(lock.isHeldByCurrentThread());
			assertThrows(SQLiteException.class, () -> weatherDb.findTodayWeather());
			assertFalse(lock.isHeldByCurrentThread());
			assertThrows(SQLiteException.class, () -> weatherDb.findAllWeather("广州"));
			assertFalse(lock.isHeldByCurrentThread());
			weatherDb.deleteAll();
			assertFalse(lock.isHeldByCurrentThread());
		});
	}
}
