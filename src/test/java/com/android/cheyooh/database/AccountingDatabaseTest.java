/*
 * Tests the accounting notes store and its server sync through the server rule. reply sets the XML
 * answer for a named request, and request reads back the parameters sent. Tables are emptied
 * before each test, and AccountingDatabase is fetched on the rule's context. The tests cover sums
 * and counts by month, type and user, a ChargeItem round trip through a Parcel, and a backup that
 * sends notes without a server id as a JSON array before deleting one on the server.
 */
package com.android.cheyooh.database;

import static com.android.cheyooh.Models.AccountingModel.ConsumptionType.PARK;
import static com.android.cheyooh.Models.AccountingModel.ConsumptionType.REFUEL;
import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static com.android.cheyooh.network.AccountTest.note;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.android.cheyooh.Models.AccountingModel;
import com.android.cheyooh.Models.ChargeItem;
import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.network.AccountTest;
import com.android.cheyooh.network.engine.UserDelNoteNetEngine;
import com.android.cheyooh.network.engine.UserNoteBackupNetEngine;
import com.android.cheyooh.network.resultdata.UserNoteBackupResultData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AccountingDatabaseTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	private AccountingDatabase mNotes;

	@Before
	public void setUp() {
		// The sums and counts below assume only this test's four notes exist, so earlier notes are
		// cleared first.
		AccountTest.emptyTables();
		mNotes = AccountingDatabase.instance(context());
	}

	@Test
	public void notesAreSavedListedCountedAndSummed() {
		// note builds a note from a date, an amount and a server id; the Parcel test below shows
		// its type defaults to REFUEL and its remark is r plus the amount.
		AccountingModel park = note("2016-02-20", 25.5, "s9");
		park.setType(PARK);
		mNotes.save(note("2016-02-03", 10, null));
		mNotes.save(park);
		mNotes.save(note("2016-03-01", 100, null));
		// Today's date puts one note in the current month for the no-argument getAmountOfMonth.
		mNotes.save(note(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), 7, null));

		// Any day selects its month: 2016-02-10 gives the notes of 02-03 and 02-20, newest first.
		List<AccountingModel> february = mNotes.findOfMonth("2016-02-10");
		assertEquals(2, february.size());
		assertEquals("2016-02-20", february.get(0).getDate());
		assertEquals("s9", february.get(0).getServerId());
		assertEquals(1, mNotes.findOfMonthForType("2016-02-10", PARK).size());
		// February totals 10 + 25.5 = 35.5, while REFUEL alone is 10 because the park note is
		// excluded.
		assertEquals(35.5, mNotes.getAmountOfMonth("2016-02-29"), 0.001);
		assertEquals(10, mNotes.getAmountOfMouth("2016-02-01", REFUEL), 0.001);
		assertEquals(7, mNotes.getAmountOfMonth(), 0.001);
		// All four notes total 10 + 25.5 + 100 + 7 = 142.5.
		assertEquals(142.5, mNotes.getAmount(), 0.001);
		assertEquals(4, mNotes.getCount());
		assertEquals(3, mNotes.getRecordList("1000").size());

		// Deletes the 02-20 park note by the id the store assigned to it.
		assertTrue(mNotes.delete(february.get(0).getId()));
		assertEquals(3, mNotes.getCount());
	}

	@Test
	public void chargeItemSurvivesParcel() {
		AccountingModel note = note("2016-02-03", 10, "s1");
		note.setId(5);
		note.setUid("42");
		Parcel parcel = Parcel.obtain();
		new ChargeItem(note, 2).writeToParcel(parcel, 0);
		// The position must be rewound to 0, or createFromParcel would start reading after the
		// written data.
		parcel.setDataPosition(0);

		ChargeItem item = ChargeItem.CREATOR.createFromParcel(parcel);
		assertEquals(2, item.getItemType());
		assertEquals(5, item.getId());
		assertEquals("42", item.getUid());
		assertEquals(10, item.getAmount(), 0);
		assertEquals("2016-02-03", item.getDate());
		// The remark comes from the note helper, r followed by the amount 10.0.
		assertEquals("r10.0", item.getRemark());
		assertEquals(REFUEL, item.getType());
		assertEquals("s1", item.getServerId());
	}

	@Test
	public void unsyncedNotesAreBackedUpAsJsonAndDeletedOnServer() throws Exception {
		registered();
		AccountingModel wash = note("2016-02-03", 10, null);
		// The &, + and % in the remark show the value survives encoding into the request parameter
		// unchanged.
		wash.setRemark("wash & wax +5%");
		mNotes.save(wash);
		mNotes.save(note("2016-02-04", 20, "s1"));
		// The reply assigns server id s2 to the uploaded note.
		server.reply("backup_note", "<info type=\"backup_note\" error=\"0\"/><notes>"
				+ "<note amount=\"10\" type=\"0\" date=\"2016-02-03\" remark=\"r\" server_id=\"s2\"/></notes>");
		UserNoteBackupNetEngine backup = new UserNoteBackupNetEngine();
		assertEquals(SUCCESS, run(backup));

		// Only the note without a server id is sent: the s1 note is left out, so the array has one
		// entry and no server_id key.
		JSONArray sent = new JSONArray(server.request("backup_note").param("local_notes"));
		assertEquals(1, sent.length());
		JSONObject note = sent.getJSONObject(0);
		assertEquals(10, note.getDouble("amount"), 0);
		assertEquals(REFUEL.getValue(), note.getInt("type"));
		assertEquals("2016-02-03", note.getString("date"));
		assertEquals("wash & wax +5%", note.getString("remark"));
		assertFalse(note.has("server_id"));
		assertEquals("s2", ((UserNoteBackupResultData) backup.getResultData()).getDataList().get(0).getServerId());

		server.reply("delete_note_v3", "<info type=\"delete_note_v3\" error=\"0\"/>");
		// The delete engine is expected to send the id it was given as note_server_id.
		assertEquals(SUCCESS, run(new UserDelNoteNetEngine("s2")));
		assertEquals("s2", server.request("delete_note_v3").param("note_server_id"));
	}
}
