/*
 * Tests the violation query engine's three kinds of reply to one query command. A normal reply
 * gives a violation list, a captcha reply gives the image and a follow-up url, and a parameter
 * error gives a reason with a validation rule. In each case the result data type follows the info
 * element's type, not the command that was sent. The car built in setUp supplies the plate, engine
 * number and phone sent with every query.
 */
package com.android.cheyooh.network.engine;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.cheyooh.Models.TrafficViolation;
import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.network.resultdata.CaptchaResultData;
import com.android.cheyooh.network.resultdata.ParamErrorResultData;
import com.android.cheyooh.network.resultdata.TrafficViolationAcceptResultData;
import com.android.cheyooh.network.resultdata.TrafficViolationQueryResultData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TrafficViolationQueryNetEngineTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	private UserCarInfo mCar;

	@Before
	public void setUp() {
		registered();
		// setVin is given "123456", six characters, which the parameter-error test checks against
		// the length-6 rule.
		mCar = new UserCarInfo();
		mCar.setVao("粤");
		mCar.setLpn("粤A12345");
		mCar.setPhoneNumber("13800000000");
		mCar.setVin("123456");
	}

	@Test
	public void queryFillsTheCarsViolations() throws Exception {
		server.reply("wz_query", "<result><info type=\"wz_query\" error=\"0\" requestid=\"r1\" can_agency=\"1\"/>"
				+ "<wz wzid=\"1\" lpn=\"粤A12345\" time=\"2024-04-02 09:05:00\" reason=\"闯红灯\" penalty=\"200\" points=\"6\"/>"
				+ "<wz wzid=\"2\" lpn=\"粤A12345\" time=\"2024-04-09 18:30:00\" reason=\"违停\" penalty=\"150\" points=\"0\"/>"
				+ "<cars><car lpn=\"粤A12345\" vao=\"粤\"/></cars></result>");
		// The second argument goes out as needSyn, here 1.
		TrafficViolationQueryNetEngine engine = new TrafficViolationQueryNetEngine(mCar, 1, 0);
		assertEquals(SUCCESS, run(engine));

		StandInServer.Request sent = server.request("wz_query");
		assertEquals("POST", sent.method);
		assertEquals("粤A12345", sent.param("lpn"));
		assertEquals("123456", sent.param("vin"));
		assertEquals("1", sent.param("needSyn"));

		TrafficViolationQueryResultData result = (TrafficViolationQueryResultData) engine.getResultData();
		List<TrafficViolation> violations = result.getTrafficViolationList();
		assertEquals(2, violations.size());
		assertEquals("闯红灯", violations.get(0).getReason());
		assertEquals(6, violations.get(0).getPoints());
		// A 09:05 time comes back as 9:05, with no leading zero on the hour.
		assertEquals("9:05", violations.get(0).getHourMinute());
		assertEquals("r1", result.getRequestId());
		assertTrue(result.isCanAgency());
		assertEquals("粤A12345", result.getCars().get(0).getLpn());
	}

	@Test
	public void captchaReplyThenCodesGoToTheGivenUrl() throws Exception {
		// &amp; in the XML attribute decodes to &, so the response url carries both m=wz_code and
		// requestid=r1 as parameters.
		server.reply("wz_query", "<info type=\"wzcodes\" error=\"0\"/><wzcodes url=\"" + server.url()
				+ "?m=wz_code&amp;requestid=r1\" picurl=\"" + server.url() + "code.png\"/>");
		TrafficViolationQueryNetEngine query = new TrafficViolationQueryNetEngine(mCar, 0, 0);
		assertEquals(SUCCESS, run(query));
		CaptchaResultData captcha = (CaptchaResultData) query.getResultData();
		assertEquals(server.url() + "code.png", captcha.getCaptchaImageUrl());

		server.reply("wz_code", "<info type=\"wzaccept\" error=\"0\"/>");
		// This constructor sends a GET to the given url with the entered code added. The requestid
		// already in the url is kept, and no uid is added.
		TrafficViolationQueryNetEngine submit = new TrafficViolationQueryNetEngine(captcha.getResponseUrl(), "ab12");
		assertEquals(SUCCESS, run(submit));
		assertTrue(submit.getResultData() instanceof TrafficViolationAcceptResultData);
		// An info type of wzaccept is read as an accept result with error code 0.
		assertEquals(0, submit.getResultData().getErrorCode());

		StandInServer.Request sent = server.request("wz_code");
		assertEquals("GET", sent.method);
		assertEquals("r1", sent.param("requestid"));
		assertEquals("ab12", sent.param("codes"));
		assertNull(sent.param("uid"));
	}

	@Test
	public void paramErrorReplyGivesTheFieldRule() throws Exception {
		// The vin rule requires 6 characters, so the reply's 5-character value fails it and the
		// car's 6-character value passes.
		server.reply("wz_query", "<info type=\"param_error\" error=\"0\"/><param_error reason=\"发动机号有误\"/>"
				+ "<vin vin=\"12345\" len=\"6\"/>");
		TrafficViolationQueryNetEngine engine = new TrafficViolationQueryNetEngine(mCar, 0, 0);
		assertEquals(SUCCESS, run(engine));

		ParamErrorResultData result = (ParamErrorResultData) engine.getResultData();
		assertEquals("发动机号有误", result.getReason());
		assertFalse(result.getRule().validateVin(result.getVin()));
		assertTrue(result.getRule().validateVin("123456"));
	}
}
