/*
 * Runs the network engines under Robolectric against StandInServerRule's server and checks both
 * sides of each exchange: the command and query parameters a request carries, and what the engine
 * returns or stores. Each test queues an XML reply per command with server.reply, runs an engine
 * through run, which yields SUCCESS or ERROR, and then reads the recorded requests in the order
 * they were sent. registered() gives a test the uid 1000 up front. The first test starts
 * unregistered, so the register exchange happens before notify. The md5 helper recomputes the
 * request signature so tests can check the key parameter.
 */
package com.android.cheyooh.network;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.ERROR;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.netlib.NetLib;
import com.android.cheyooh.network.engine.BaseNetEngine;
import com.android.cheyooh.network.engine.NetCacheStrategy.VAOCacheStrategy;
import com.android.cheyooh.network.engine.NotifyNetEngine;
import com.android.cheyooh.network.engine.UrlConfigNetEngine;
import com.android.cheyooh.network.engine.VAOCityNetEngine;
import com.android.cheyooh.network.resultdata.SimpleResultData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkCoreTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	/**
	 * Hex MD5 of the UTF-8 bytes, the form the key parameter is compared against. BigInteger(1,
	 * ...) reads the digest as a positive number, and %032x pads with leading zeros, so a digest
	 * whose first byte is 0x0a still gives 32 digits rather than 31.
	 */
	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}

	@Test
	public void freshInstallRegistersThenSendsSignedRequest() throws Exception {
		// Both replies are queued before the run because a single NotifyNetEngine run sends
		// register first and then notify, and the uid 77 from the register reply is what notify
		// must carry.
		server.reply("register", "<info type=\"register\" error=\"0\"/><register uid=\"77\"/>");
		server.reply("notify", "<info type=\"notify\" error=\"0\"/>");

		assertEquals(SUCCESS, run(new NotifyNetEngine(new String[] {"5", "9"})));

		assertEquals("register", server.requests().get(0).command());
		assertEquals("77", UserInfo.getUid(context()));
		StandInServer.Request request = server.requests().get(1);
		assertEquals("notify", request.command());
		assertEquals("77", request.param("uid"));
		assertEquals("4.3.0", request.param("ver"));
		assertEquals("1001", request.param("channel"));
		// The key is md5 of uid, SECRET, ver and channel joined in that order, here
		// "77"+SECRET+"4.3.0"+"1001". A different field order on the engine side fails this check.
		assertEquals(md5("77" + StandInServerRule.SECRET + "4.3.0" + "1001"), request.param("key"));
		assertEquals("va", request.param("tagversion"));
		// The two ids {"5","9"} are joined with a comma into the single msgid value.
		assertEquals("5,9", request.param("msgid"));
	}

	@Test
	public void failedRegisterEndsTaskWithError() throws Exception {
		// Only notify has a reply. With nothing queued for register, the run is expected to stop
		// after that first request and report ERROR, so notify is never sent.
		server.reply("notify", "<info type=\"notify\" error=\"0\"/>");

		assertEquals(ERROR, run(new NotifyNetEngine(new String[] {"5"})));
		assertEquals(1, server.requests().size());
		assertEquals("register", server.requests().get(0).command());
	}

	@Test
	public void urlConfigSendsCommandToItsOwnUrl() throws Exception {
		registered();
		server.reply("config", "<info type=\"config\" error=\"0\" nexttime=\"2030-01-01 00:00:00\"/>"
				+ "<item m=\"config_probe\" url=\"" + server.url() + "probe?via=config\"/>");
		server.reply("config_probe", "<info type=\"config_probe\" error=\"0\"/>");
		assertEquals(SUCCESS, run(new UrlConfigNetEngine()));

		// A minimal engine that has only a command and a SimpleResultData, set in an instance
		// initializer. Its request goes wherever the config reply mapped config_probe.
		BaseNetEngine probe = new BaseNetEngine() {
			{
				mResultData = new SimpleResultData("config_probe");
			}

			@Override
			protected String getCommand() {
				return "config_probe";
			}
		};
		assertEquals(SUCCESS, run(probe));
		// The configured URL already has a query, so the engine's parameters are appended after it
		// with & rather than a second ?, starting with m and uid.
		assertTrue(server.request("config_probe").uri.startsWith("/probe?via=config&m=config_probe&uid=1000&"));
	}

	@Test
	public void timestampEngineCachesAndFallsBack() throws Exception {
		registered();
		server.reply("vao_query_v3", "<info type=\"vao_query_v3\" error=\"0\" hasUpdate=\"1\" timestamp=\"42\"/>");
		assertEquals(SUCCESS, run(new VAOCityNetEngine(context())));
		// No timestamp is stored yet, so the first query sends 0. The reply's timestamp 42 is kept
		// for the next query.
		assertEquals("0", server.request("vao_query_v3").param("timestamp"));

		// a reply that does not parse falls back to the cached one
		server.reply("vao_query_v3", "<info type=\"vao_query_v3\" error=\"0\" hasUpdate=\"0\"/>");
		assertEquals(SUCCESS, run(new VAOCityNetEngine(context())));
		assertEquals("42", server.request("vao_query_v3").param("timestamp"));

		// offline the cache answers without a request
		int sent = server.requests().size();
		shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(SUCCESS, run(new VAOCityNetEngine(context())));
		// No new request was recorded, so the offline run was answered from what the earlier runs
		// cached.
		assertEquals(sent, server.requests().size());
	}

	@Test
	public void urlNamedCacheInPrivateFilesAnswersTheNextRequest() throws Exception {
		registered();
		server.reply("cache_probe", StandInServerRule.info("cache_probe"));
		BaseNetEngine probe = new BaseNetEngine() {
			{
				mResultData = new SimpleResultData("cache_probe");
				// The strategy gets a null name. The second run below must be answered from this
				// cache without sending a request.
				setCacheStrategy(new VAOCacheStrategy(context(), true, 3600, null));
			}

			@Override
			protected String getCommand() {
				return "cache_probe";
			}
		};
		assertEquals(SUCCESS, run(probe));
		int sent = server.requests().size();
		assertEquals(SUCCESS, run(probe));
		assertEquals(sent, server.requests().size());
	}

	@Test
	public void netLibPublicCalls() throws Exception {
		registered();
		// The survey URL is the server URL with m=uninstall_survey plus the same uid, ver,
		// channel, key and tagversion that the engines send. Here key is md5 of
		// "1000"+SECRET+"4.3.0"+"1001".
		String url = NetLib.getUninstallSurveryUrl(context());
		assertEquals(server.url() + "?m=uninstall_survey&uid=1000&ver=4.3.0&channel=1001&key="
				+ md5("1000" + StandInServerRule.SECRET + "4.3.0" + "1001") + "&tagversion=va", url);

		// The browser is installed as a package with a MAIN/LAUNCHER activity so that
		// getAvailableBrowser finds it and returns it as package/class.
		PackageInfo browser = new PackageInfo();
		browser.packageName = "com.android.chrome";
		shadowOf(context().getPackageManager()).installPackage(browser);
		ComponentName main = new ComponentName("com.android.chrome", "com.android.chrome.Main");
		shadowOf(context().getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context().getPackageManager()).addIntentFilterForActivity(main, filter);
		assertEquals("com.android.chrome/com.android.chrome.Main", NetLib.getAvailableBrowser(context()));

		assertNotNull(NetLib.getUserSerial(context()));
	}
}
