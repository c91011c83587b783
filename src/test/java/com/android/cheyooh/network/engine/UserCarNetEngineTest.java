/*
 * Tests the car engines: add, edit, delete, sync, and channel statistics. Each test checks the
 * request parameters sent and, for sync, what happens when the returned list is stored. Every
 * reply must carry the engine's own command as its info type, or the run reports ERROR. The car()
 * helper builds the same car each time except for the plate and the local flag.
 */
package com.android.cheyooh.network.engine;

import static com.android.cheyooh.StandInServerRule.ERROR;
import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.database.UserCarDatabase;
import com.android.cheyooh.network.resultdata.SyncUserCarResultData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCarNetEngineTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Before
	public void setUp() {
		registered();
	}

	/**
	 * As the sync test shows, cars with local "0" are posted by the sync engine and the car with
	 * "1" is not.
	 */
	static UserCarInfo car(String lpn, String local) {
		UserCarInfo car = new UserCarInfo();
		car.setVao("粤");
		car.setLpn(lpn);
		car.setPhoneNumber("13800000000");
		car.setVin("123456");
		car.setLocal(local);
		return car;
	}

	@Test
	public void addThenEditPostTheCar() throws Exception {
		server.reply("wz_add_car", "<info type=\"wz_add_car\" error=\"0\"/>");
		server.reply("wz_edit_car", "<info type=\"wz_edit_car\" error=\"0\"/>");
		UserCarInfo car = car("粤A11111", "0");
		car.setCityId("440100");
		assertEquals(SUCCESS, run(new AddCarNetEngine(car)));
		StandInServer.Request sent = server.request("wz_add_car");
		assertEquals("POST", sent.method);
		assertEquals("粤A11111", sent.param("lpn"));
		assertEquals("440100", sent.param("city_id"));

		car.setLpn("粤A99999");
		// The edit sends the car's new plate as lpn and the plate it replaces as old_lpn.
		EditCarNetEngine edit = new EditCarNetEngine(car, "粤A11111");
		assertEquals(SUCCESS, run(edit));
		assertEquals(0, edit.getResultData().getErrorCode());
		assertEquals("粤A99999", server.request("wz_edit_car").param("lpn"));
		assertEquals("粤A11111", server.request("wz_edit_car").param("old_lpn"));

		// the reply must carry the engine's own command
		server.reply("wz_add_car", "<info type=\"wz_edit_car\" error=\"0\"/>");
		assertEquals(ERROR, run(new AddCarNetEngine(car)));
	}

	@Test
	public void deleteSendsThePlate() throws Exception {
		server.reply("delete_car", "<info type=\"delete_car\" error=\"0\"/>");
		DeleteCarNetEngine engine = new DeleteCarNetEngine("粤A11111");
		assertEquals(SUCCESS, run(engine));
		assertEquals(0, engine.getResultData().getErrorCode());
		assertEquals("粤A11111", server.request("delete_car").param("lpn"));
	}

	@Test
	public void syncPostsLocalCarsAndTheServerListReplacesThem() throws Exception {
		// Clearing first leaves exactly the three cars below in the database, so the posted body
		// can be checked car by car.
		UserCarInfo.deleteCarByType(context(), UserCarDatabase.DELETE_ALL);
		car("粤A11111", "0").saveToDb(context());
		car("粤A22222", "0").saveToDb(context());
		car("粤B33333", "1").saveToDb(context());
		server.reply("sync_cars", "<info type=\"sync_cars\" error=\"0\"/><cars>"
				+ "<car lpn=\"粤A11111\" vao=\"粤\" phone=\"13800000000\" buytime=\"2020-01\" city_id=\"440100\" brand_id=\"7\"/>"
				+ "<car lpn=\"粤C44444\" vao=\"粤\" phone=\"13800000000\"/></cars>");
		SyncUserCarNetEngine engine = new SyncUserCarNetEngine();
		assertEquals(SUCCESS, run(engine));

		String body = server.request("sync_cars").bodyText();
		// The body is form-encoded. The & after each encoded plate shows that the plate is
		// followed by another field, not merely contained in one.
		assertTrue(body.contains("lpn=" + URLEncoder.encode("粤A11111", "UTF-8") + "&"));
		assertTrue(body.contains("lpn=" + URLEncoder.encode("粤A22222", "UTF-8") + "&"));
		assertTrue(!body.contains(URLEncoder.encode("粤B33333", "UTF-8")));

		// as the car sync does: the server's list replaces every stored car; a car sent without
		// buytime, city_id or brand_id is stored too
		List<UserCarInfo> cars = ((SyncUserCarResultData) engine.getResultData()).getCarList();
		UserCarInfo.deleteCarByType(context(), UserCarDatabase.DELETE_ALL);
		assertTrue(UserCarInfo.insertCarList(context(), cars));
		List<UserCarInfo> stored = UserCarInfo.getUserCarInfoList(context());
		assertEquals(2, stored.size());
		// The second car in the reply has no buytime, city_id or brand_id. Its stored copy is
		// still found, with no check time set.
		assertNull(cars.get(1).isExsitsInDb(context()).getCheckTime());
	}

	@Test
	public void channelStatsSendTypeAndPlate() throws Exception {
		server.reply("channel_stats", "<info type=\"channel_stats\" error=\"0\"/>");
		// ADD_CAR goes out as type 1 together with the plate.
		assertEquals(SUCCESS, run(new ChannelStatsNetEngine(context(), ChannelStatsNetEngine.ADD_CAR, "粤A11111")));
		assertEquals("1", server.request("channel_stats").param("type"));
		assertEquals("粤A11111", server.request("channel_stats").param("lpn"));

		assertEquals(SUCCESS, run(new ChannelStatsNetEngine(context())));
		// server.request returns the latest request for the command, so these checks see the
		// second run: type 0 and no lpn.
		assertEquals("0", server.request("channel_stats").param("type"));
		assertNull(server.request("channel_stats").param("lpn"));
	}
}
