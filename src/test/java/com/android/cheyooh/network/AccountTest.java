/*
 * Runs the account net engines against StandInServerRule's server under Robolectric, checking the
 * request each sends and how its reply is parsed and stored. It covers register and login form
 * bodies, and later requests carrying the login uid. Logout is checked to keep only local cars and
 * unsynced notes. It also covers password change and reset, profile completion, user detail
 * storage, and the push alias and tags built from the server reply, the local car and the city.
 * setUp empties the tables first, because the database helpers persist between tests.
 */
package com.android.cheyooh.network;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.cheyooh.Models.AccountingModel;
import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.database.AccountingDatabase;
import com.android.cheyooh.network.engine.ChangePwdNetEngine;
import com.android.cheyooh.network.engine.ResetPwdNetEngine;
import com.android.cheyooh.network.engine.ToPerfectInfoNetEngine;
import com.android.cheyooh.network.engine.UserDetailInfoNetEngine;
import com.android.cheyooh.network.engine.UserLoginNetEngine;
import com.android.cheyooh.network.engine.UserRegisterNetEngine;
import com.android.cheyooh.network.engine.UserTagNetEngine;
import com.android.cheyooh.network.resultdata.ResetPwdResultData;
import com.android.cheyooh.network.resultdata.UserDetailInfoResultData;
import com.android.cheyooh.network.resultdata.UserLoginResultData;
import com.android.cheyooh.network.resultdata.UserRegisterResultData;
import com.android.cheyooh.push.TagUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	/**
	 * The local flag decides what survives logout: "0" cars stay and "1" cars go.
	 */
	public static UserCarInfo car(String lpn, String local) {
		UserCarInfo car = new UserCarInfo();
		car.setLpn(lpn);
		car.setCheckTime("2015-06-01");
		car.setBrandId("7");
		car.setCityId("20");
		car.setLocal(local);
		return car;
	}

	/**
	 * A null serverId marks a note not yet synced; only such notes are kept through logout.
	 */
	public static AccountingModel note(String date, double amount, String serverId) {
		AccountingModel note = new AccountingModel();
		note.setDate(date);
		note.setAmount(amount);
		note.setType(AccountingModel.ConsumptionType.REFUEL);
		note.setRemark("r" + amount);
		note.setServerId(serverId);
		return note;
	}

	/** The database helpers are kept from test to test, so each test starts on empty tables. */
	public static void emptyTables() {
		UserCarInfo.deleteCarByType(context(), 2);
		AccountingDatabase.instance(context()).deleteRecord(null);
	}

	@Before
	public void setUp() {
		emptyTables();
	}

	@Test
	public void registerAndLoginKeepUserUntilLogoutDropsServerData() throws Exception {
		registered();
		server.reply("user_register", "<info type=\"user_register\" error=\"0\"/>"
				+ "<user_register uid=\"41\" user_name=\"lily\" nick_name=\"li\"/>");
		UserRegisterNetEngine register = new UserRegisterNetEngine("lily", "pw1");
		assertEquals(SUCCESS, run(register));
		// Credentials travel form-encoded in the request body.
		assertEquals("un=lily&pw=pw1", server.request("user_register").bodyText());
		assertEquals("41", ((UserRegisterResultData) register.getResultData()).getUserInfo().getUserLogInId());

		server.reply("user_login", "<info type=\"user_login\" error=\"0\"/><user_login uid=\"42\" name=\"Li\""
				+ " nick_name=\"li\" email=\"li@example.com\" user_name=\"lily\" edit_nick_name=\"1\" gender=\"2\"/>");
		UserLoginNetEngine login = new UserLoginNetEngine("lily", "p+w&1%");
		assertEquals(SUCCESS, run(login));
		// '+' becomes %2B, '&' becomes %26 and '%' becomes %25, so the password arrives unchanged
		// after decoding.
		assertEquals("un=lily&pw=p%2Bw%261%25", server.request("user_login").bodyText());
		// The engine only parses the reply; the user counts as logged in only after this save.
		UserInfo.saveUserInfo(context(), ((UserLoginResultData) login.getResultData()).getUserInfo());
		assertTrue(UserInfo.isLogin(context()));
		assertEquals("42", UserInfo.getUid(context()));
		// The reply's gender "2" is stored as GENDER_FEMALE.
		assertEquals(UserInfo.GENDER_FEMALE, UserInfo.getUserInfo(context()).getGender());

		// later requests are signed with the login id
		server.reply("user_detail", "<info type=\"user_detail\" error=\"0\"/>");
		assertEquals(SUCCESS, run(new UserDetailInfoNetEngine()));
		assertEquals("42", server.request("user_detail").param("uid"));

		// One local car and one server car, so logout can be seen keeping one and dropping the
		// other.
		UserCarInfo.insertCarList(context(), Arrays.asList(car("粤A11111", "0"), car("粤A22222", "1")));
		AccountingDatabase notes = AccountingDatabase.instance(context());
		notes.save(note("2016-02-01", 10, null));
		notes.save(note("2016-02-02", 20, "s1"));

		UserInfo.logout(context());
		assertFalse(UserInfo.isLogin(context()));
		// With no one logged in, the uid falls back to "1000".
		assertEquals("1000", UserInfo.getUid(context()));
		List<UserCarInfo> cars = UserCarInfo.getUserCarInfoList(context());
		assertEquals(1, cars.size());
		assertEquals("粤A11111", cars.get(0).getLpn());
		// Only the note without a server id is left, and it is now listed under the fallback uid.
		assertEquals(1, notes.getCount());
		assertEquals(1, notes.getRecordList("1000").size());
	}

	@Test
	public void passwordsProfileAndDetail() throws Exception {
		registered();
		server.reply("modify_pw", "<info type=\"modify_pw\" error=\"0\"/>");
		assertEquals(SUCCESS, run(new ChangePwdNetEngine("old&1", "new 2")));
		// param() returns decoded values; the body check below shows how '&' and the space were
		// encoded.
		assertEquals("old&1", server.request("modify_pw").param("old_pw"));
		assertEquals("new 2", server.request("modify_pw").param("pw"));
		// in the body, not the URL
		assertEquals("old_pw=old%261&pw=new+2", server.request("modify_pw").bodyText());

		server.reply("reset_pw", "<info type=\"reset_pw\" error=\"0\"/><reset_pw reset_type=\"sms\" tip=\"sent\" phone=\"138\"/>");
		ResetPwdNetEngine reset = new ResetPwdNetEngine("lily");
		assertEquals(SUCCESS, run(reset));
		byte[] digest = MessageDigest.getInstance("MD5").digest(("lily" + StandInServerRule.SECRET).getBytes("UTF-8"));
		// The expected pkey is the MD5 of the user name followed by SECRET, as 32 lowercase hex
		// digits; %032x restores leading zeros that BigInteger drops.
		assertEquals(String.format("%032x", new BigInteger(1, digest)), server.request("reset_pw").param("pkey"));
		assertNotNull(((ResetPwdResultData) reset.getResultData()).getResultModel());

		server.reply("user_complete_info_v3", "<info type=\"user_complete_info_v3\" error=\"0\"/>");
		assertEquals(SUCCESS, run(new ToPerfectInfoNetEngine(UserInfo.GENDER_MALE, "li@example.com", "丽丽")));
		// GENDER_MALE is sent as "1".
		assertEquals("1", server.request("user_complete_info_v3").param("gender"));
		assertEquals("li@example.com", server.request("user_complete_info_v3").param("email"));
		assertEquals("丽丽", server.request("user_complete_info_v3").param("nickname"));

		server.reply("user_detail", "<info type=\"user_detail\" error=\"0\"/><user nick_name=\"lili\" realname=\"李丽\""
				+ " email=\"li@example.com\" allow_edit_nick_name=\"0\" has_new_reply=\"3\" avatar=\"a.png\"/>");
		UserDetailInfoNetEngine detail = new UserDetailInfoNetEngine();
		assertEquals(SUCCESS, run(detail));
		UserInfo.saveUserDetailInfo(context(), ((UserDetailInfoResultData) detail.getResultData()).getUserInfo());
		UserInfo saved = UserInfo.getUserInfo(context());
		assertEquals("lili", saved.getAlias());
		// has_new_reply is read as a number.
		assertEquals(3, saved.getNewReply());
		assertEquals(0, saved.getGender()); // no gender in the reply
		// Storing detail info doesn't log the user in.
		assertFalse(UserInfo.isLogin(context()));
	}

	@Test
	public void userTagsSetPushAliasWithServerCarAndCityTags() throws Exception {
		registered();
		TagUtils.setCityTag(context(), "广州");
		UserCarInfo.insertCarList(context(), Arrays.asList(car("粤A12345", "0")));
		server.reply("user_tags", "<info type=\"user_tags\" error=\"0\"/><tag name=\"vip\"/><tag name=\"new\"/>");

		assertEquals(SUCCESS, run(new UserTagNetEngine(context())));
		// The alias is the uid, which reads "1000" with no one logged in.
		assertEquals("1000", JPushInterface.alias);
		// The set holds the two server tags plus tags derived from the local car's plate and the
		// city set above; order doesn't matter.
		assertEquals(new HashSet<String>(Arrays.asList("vip", "new", "wz_yueA", "cp_yueA5", "geo_guangzhou")),
				JPushInterface.tags);
	}
}
