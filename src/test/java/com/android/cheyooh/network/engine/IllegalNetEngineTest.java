/*
 * Tests the three traffic-violation map engines: nearby points, city ranking, and nearby roads.
 * Each test queues a reply for its command, runs the engine, and checks the coordinates or city
 * code sent along with the parsed models. The points test also passes the first point's violation
 * types to IllegalTypeAdapter and reads the text of a rendered row.
 */
package com.android.cheyooh.network.engine;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.cheyooh.Models.IllegalPointModel;
import com.android.cheyooh.Models.IllegalRoadModel;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.adapter.IllegalTypeAdapter;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.network.resultdata.IllegalPointResultData;
import com.android.cheyooh.network.resultdata.IllegalRankResultData;
import com.android.cheyooh.network.resultdata.IllegalRoadResultData;
import com.android.cheyooh.util.PrefTools;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IllegalNetEngineTest {

	/**
	 * Two points: the first has two violation types at 35% and 65%, the second has one at 100%.
	 * The nearby and ranking tests share this body.
	 */
	private static final String POINTS = "<illegal_point id=\"1\" name=\"天河路口\" latitude=\"23.13\" longitude=\"113.32\">"
			+ "<illegal_type des=\"闯红灯\" percent=\"35\"/><illegal_type des=\"违停\" percent=\"65\"/></illegal_point>"
			+ "<illegal_point id=\"2\" name=\"体育西路\" latitude=\"23.14\" longitude=\"113.33\">"
			+ "<illegal_type des=\"压线\" percent=\"100\"/></illegal_point>";

	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Before
	public void setUp() {
		registered();
	}

	@Test
	public void nearbyPointsShowTheirViolationTypes() throws Exception {
		server.reply("near_illegal_point", "<info type=\"near_illegal_point\" error=\"0\"/>" + POINTS);
		// The constructor takes longitude first and latitude second, and each goes out under its
		// own request parameter.
		IllegalPointNetEngine engine = new IllegalPointNetEngine("113.32", "23.13");
		assertEquals(SUCCESS, run(engine));
		assertEquals("113.32", server.request("near_illegal_point").param("longitude"));
		assertEquals("23.13", server.request("near_illegal_point").param("latitude"));

		List<IllegalPointModel> points = ((IllegalPointResultData) engine.getResultData()).getIllegalPoints();
		assertEquals(2, points.size());
		assertEquals(1, points.get(1).getIllegalTypeList().size());

		// Built over the first point's two types, so the adapter's count must be 2.
		IllegalTypeAdapter adapter = new IllegalTypeAdapter(context(), points.get(0).getIllegalTypeList());
		assertEquals(2, adapter.getCount());
		// A null convertView makes the adapter create a new row. The FrameLayout is given only as
		// the parent argument.
		View row = adapter.getView(0, null, new FrameLayout(context()));
		assertEquals("闯红灯", ((TextView) row.findViewById(R.id.tv_illegal_des)).getText().toString());
		// The percent attribute is shown with a % sign added, so 35 becomes 35%.
		assertEquals("35%", ((TextView) row.findViewById(R.id.tv_illegal_precent)).getText().toString());
	}

	@Test
	public void rankingSendsTheCityAndKeepsTheTimestamp() throws Exception {
		// The info element carries hasUpdate and a timestamp of 55, which the engine is expected
		// to save under its own command key.
		server.reply("illegal_sort", "<info type=\"illegal_sort\" error=\"0\" hasUpdate=\"1\" timestamp=\"55\"/>" + POINTS);
		IllegalSortNetEngine engine = new IllegalSortNetEngine(context(), "440100");
		assertEquals(SUCCESS, run(engine));
		assertEquals("440100", server.request("illegal_sort").param("cityCode"));
		assertEquals(2, ((IllegalRankResultData) engine.getResultData()).getIllegalPoints().size());
		assertEquals("55", PrefTools.getTimestamp(context(), "illegal_sort"));
	}

	@Test
	public void nearbyRoadsKeepTheirCoordinates() throws Exception {
		server.reply("near_illegal_road", "<info type=\"near_illegal_road\" error=\"0\"/>"
				+ "<illegal_road id=\"9\" name=\"中山大道\" illegal_count=\"12\" start_latitude=\"23.1\" start_longitude=\"113.3\""
				+ " center_latitude=\"23.15\" center_longitude=\"113.35\" end_latitude=\"23.2\" end_longitude=\"113.4\"/>");
		IllegalRoadNetEngine engine = new IllegalRoadNetEngine("113.32", "23.13");
		assertEquals(SUCCESS, run(engine));
		assertEquals("113.32", server.request("near_illegal_road").param("longitude"));

		IllegalRoadModel road = ((IllegalRoadResultData) engine.getResultData()).getIllegalRoads().get(0);
		assertEquals("中山大道", road.getRoadName());
		// A delta of 0 requires the attribute strings to parse to exactly these doubles.
		assertEquals(23.2, road.getEndLatLng().latitude, 0);
		assertEquals(113.35, road.getCenterLatLng().longitude, 0);
	}
}
