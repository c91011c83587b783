/*
 * Checks CityRuleList when it is built from assets and when it is built from the VAO city cache
 * file. The asset test reads the rules for two cities and checks their VIN lengths and hint. The
 * cache tests fill the cache in one of two ways: through VAOCityNetEngine against the test server,
 * or by writing a file by hand. tearDown deletes that file.
 */
package com.android.cheyooh.Models;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.network.engine.VAOCityNetEngine;
import com.android.cheyooh.util.Config;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CityRuleListTest {

	/**
	 * The cache file is named by the hash code of the command, the same naming FileCache uses for
	 * image URLs.
	 */
	private static final File CACHE = new File(Config.CACHE_DIR, "" + "vao_query_v3".hashCode());

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@After
	public void tearDown() {
		// other tests expect no VAO city cache
		CACHE.delete();
	}

	@Test
	public void assetRulesAreFoundAndChecked() {
		CityRuleList list = new CityRuleList(context(), CityRuleList.TYPE_ASSETS);
		assertTrue(list.isParserSuccess());

		CityRule guangzhou = list.getCityRule("广州市");
		assertEquals("440100", guangzhou.getCityCode());
		assertFalse(guangzhou.hasVfnRule());
		assertTrue(guangzhou.validateVin("123456"));
		assertFalse(guangzhou.validateVin("12345"));
		assertEquals("请输入后6位发动机号", guangzhou.getVinErrorHint());

		// "all": at least 6 and at most 50 characters
		CityRule shenzhen = list.getCityRuleByShortName("粤B");
		assertTrue(shenzhen.validateVin("A12345"));
		assertFalse(shenzhen.validateVin("A1234"));
		// %051d applied to 0 gives 51 zeros, one more than the upper limit.
		assertFalse(shenzhen.validateVin(String.format("%051d", 0)));
	}

	@Test
	public void cachedVaoCityRulesAreRead() throws Exception {
		registered();
		// The reply is served for the vao_query_v3 command and has to be in place before run sends
		// the request.
		server.reply("vao_query_v3", "<vao><info type=\"vao_query_v3\" error=\"0\" hasUpdate=\"1\" timestamp=\"8\"/>"
				+ "<province name=\"浙江\"><city name=\"杭州\" short_name=\"浙A\" code=\"330100\" py=\"hangzhou\""
				+ " vin=\"4\" vfn=\"\" rn=\"\" owner=\"\"/></province></vao>");
		assertEquals(SUCCESS, run(new VAOCityNetEngine(context())));

		CityRuleList list = new CityRuleList(context(), CityRuleList.TYPE_CACHE);
		assertTrue(list.isParserSuccess());
		assertTrue(list.getCityRule("杭州").validateVin("1234"));
		// The list is built from the cached reply alone, and that reply holds only 杭州.
		assertNull(list.getCityRule("广州"));
	}

	@Test
	public void oldFormatCacheIsDeletedAndReportedAsFailed() throws Exception {
		CACHE.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(CACHE);
		// The text has no vao root or info tag, and the list must both report failure and delete
		// the file.
		out.write("<province name=\"浙江\"><city name=\"杭州\" code=\"330100\" vin=\"4\"/></province>".getBytes("UTF-8"));
		out.close();

		CityRuleList list = new CityRuleList(context(), CityRuleList.TYPE_CACHE);
		assertFalse(list.isParserSuccess());
		assertFalse(CACHE.exists());
	}
}
