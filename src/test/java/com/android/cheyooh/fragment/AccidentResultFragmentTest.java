/*
 * Drives EditRecordActivity under Robolectric to check the accident result pages. Values entered
 * on the reported page are written to AccidentRecordDatabase once the activity pauses, and they
 * reappear when the stored record is reopened. The private settlement option gets its own disposal
 * state, and the photo button starts the camera with an output file inside the record's folder. A
 * folder that can't be made shows a toast instead. The helpers open the editor with or without a
 * record extra, pick a row from the dialog a view opens, read a view's text, and find a stored
 * record by its time.
 */
package com.android.cheyooh.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.cheyooh.Models.AccidentRecordData;
import com.android.cheyooh.activity.EditRecordActivity;
import com.android.cheyooh.database.AccidentRecordDatabase;
import com.android.cheyooh.guangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccidentResultFragmentTest {

	/**
	 * With null the editor starts on a new record; setup() drives the activity to resumed, so its
	 * views can be clicked.
	 */
	private ActivityController<EditRecordActivity> open(AccidentRecordData record) {
		Intent intent = new Intent();
		if (record != null) {
			intent.putExtra(EditRecordActivity.EXTRA_RECORD, record);
		}
		return Robolectric.buildActivity(EditRecordActivity.class, intent).setup();
	}

	/**
	 * Clicks the view, then chooses the given row in the newest dialog's list, which must use the
	 * android.R.id.list id.
	 */
	private static void pick(Activity a, int viewId, int position) {
		a.findViewById(viewId).performClick();
		ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
		options.performItemClick(null, position, position);
	}

	private static String text(Activity a, int viewId) {
		return ((TextView) a.findViewById(viewId)).getText().toString();
	}

	/**
	 * Matches on time because the record the editor created has no other key the test knows;
	 * returns null when none matches.
	 */
	private static AccidentRecordData stored(Activity a, long time) {
		for (AccidentRecordData d : AccidentRecordDatabase.instance(a).getAllRecordData()) {
			if (d.getTime() == time) {
				return d;
			}
		}
		return null;
	}

	@Test
	public void reportedRecordIsSavedAndReopensWithItsValues() {
		ActivityController<EditRecordActivity> editor = open(null);
		EditRecordActivity a = editor.get();
		// Checks the box, which the reopened editor must show as checked.
		a.findViewById(R.id.claims_result_page_reported_layout_cbx).performClick();
		a.findViewById(R.id.claims_result_page_reported_layout_equal_liability).performClick();
		((EditText) a.findViewById(R.id.claims_result_page_reported_layout_report_number)).setText("R-7");
		((EditText) a.findViewById(R.id.claims_result_page_reported_layout_memo)).setText("rear bumper");
		pick(a, R.id.claims_result_page_reported_layout_accident_description, 1);
		pick(a, R.id.claims_result_page_reported_layout_insurance_company, 2);
		// Pausing is what writes the record, so the database is read only after this.
		editor.pause();

		AccidentRecordData saved = stored(a, a.getAccidentRecordData().getTime());
		// State 1 goes with a checked box on the reported page; the next test sees 2 for private
		// settlement and 0 for reported with the box unchecked.
		assertEquals(1, saved.getDisposalState());
		assertEquals(4098, saved.getLiability());
		assertEquals("R-7", saved.getReportNumber());
		assertEquals("rear bumper", saved.getMemo());
		// These two values are the rows at positions 1 and 2 picked from the dialogs above.
		assertEquals("刮擦", saved.getAccidentDescription());
		assertEquals("中国太平洋财产保险", saved.getInsuranceCompany());

		// Reopens with the stored copy as the record extra, so every value shown comes from the
		// database.
		EditRecordActivity b = open(saved).get();
		CheckBox dealt = (CheckBox) b.findViewById(R.id.claims_result_page_reported_layout_cbx);
		assertTrue(dealt.isChecked());
		// The box's label follows its state, so a checked box must show this label.
		assertEquals("已处理", dealt.getText().toString());
		assertEquals(R.id.claims_result_page_reported_layout_equal_liability,
				((RadioGroup) b.findViewById(R.id.claims_result_page_reported_layout_liability_rg)).getCheckedRadioButtonId());
		assertEquals("R-7", text(b, R.id.claims_result_page_reported_layout_report_number));
		assertEquals("刮擦", text(b, R.id.claims_result_page_reported_layout_accident_description));
		assertEquals("中国太平洋财产保险", text(b, R.id.claims_result_page_reported_layout_insurance_company));
	}

	@Test
	public void privateSettlementKeepsMemoAndBackToReportedFollowsCheckbox() {
		ActivityController<EditRecordActivity> editor = open(null);
		EditRecordActivity a = editor.get();
		// Switches to the private settlement page, whose memo box is asserted on below.
		a.findViewById(R.id.claims_result_page_layout_private).performClick();
		((EditText) a.findViewById(R.id.accident_result_private_layout_memo)).setText("settled on site");
		editor.pause();
		AccidentRecordData saved = stored(a, a.getAccidentRecordData().getTime());
		assertEquals(2, saved.getDisposalState());
		assertEquals("settled on site", saved.getMemo());

		// the checkbox still shows "dealing", so the record must not turn to "dealt with"
		a.findViewById(R.id.claims_result_page_layout_report).performClick();
		assertEquals(0, a.getAccidentRecordData().getDisposalState());
		// The memo typed on the private page appears on the reported page, so both pages edit one
		// memo on the record.
		assertEquals("settled on site", text(a, R.id.claims_result_page_reported_layout_memo));
	}

	/** Stands in for the platform's media provider, which takes in the camera's file Uri. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void photoLandsInRecordFolderAndShowsOnScenePage() throws Exception {
		// Registers under the media authority so resolver calls for it reach MediaProvider.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		EditRecordActivity a = open(null).get();
		a.findViewById(R.id.claims_result_page_reported_layout_photo).performClick();
		// The photo click must have started an image capture intent.
		Intent capture = shadowOf(a).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// The capture's output file sits directly in the record's data folder.
		assertEquals(a.getAccidentRecordData().getRecordDataPath(), photo.getParent());

		// Writes an empty file at the output path, as a camera would, before the OK result is
		// delivered.
		new FileOutputStream(photo).close();
		shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
		// The tag has the form FragmentPagerAdapter gives the first page of the pager.
		SceneForensicsFragment scene = (SceneForensicsFragment) a.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.edit_record_pager + ":0");
		// The grid is taken as the first child of the page's root; one item means the written
		// photo is listed.
		GridView grid = (GridView) ((ViewGroup) scene.getView()).getChildAt(0);
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void folderThatCannotBeMadeShowsToast() throws Exception {
		// A regular file, so a folder beneath it can't be created.
		File plainFile = File.createTempFile("record", null);
		AccidentRecordData record = new AccidentRecordData();
		record.setTime(1L);
		// The path nests under the plain file, e.g. "<temp file>/photos".
		record.setRecordDataPath(plainFile.getPath() + "/photos");
		EditRecordActivity a = open(record).get();
		a.findViewById(R.id.claims_result_page_reported_layout_photo).performClick();
		assertEquals("创建文件夹失败", ShadowToast.getTextOfLatestToast());
		// After the failure no capture intent is started.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
