/*
 * Covers ActivityUtil helpers on a plain activity. APK downloads start DownloadApkService at once
 * on Wi-Fi but ask through a dialog on mobile data. An info detail is requested through a net task
 * and handed to the share sheet with text per platform. Small helpers for compound drawables,
 * coloured spans and decimal formatting are also checked. network() sets the active connection
 * type before downloadApk runs, and waitUntil from ProgressedImageLoaderTest polls until work done
 * off the test thread shows up.
 */
package com.android.cheyooh.util;

import static com.android.cheyooh.StandInServerRule.context;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.util.ProgressedImageLoaderTest.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatHelper;

import com.android.cheyooh.StandInServerRule;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.network.engine.BaseNetEngine;
import com.android.cheyooh.network.engine.InfoDetailNetEngine;
import com.android.cheyooh.network.resultdata.InfoDetailResultData;
import com.android.cheyooh.network.task.NetTask;
import com.android.cheyooh.service.DownloadApkService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	private final Application app = (Application) context();
	/**
	 * Built anew for each test, as JUnit creates a new instance per test method.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private void network(int type) {
		// Reports a connected network of the given type as the active one.
		shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
						true, NetworkInfo.State.CONNECTED));
	}

	@Test
	public void apkDownloadOnWifiStartsAtOnceAndOpensTheInstaller() throws Exception {
		byte[] apk = "stand-in apk bytes".getBytes("UTF-8");
		// Served at tool.apk so the downloaded file can be compared byte for byte.
		server.file("tool.apk", apk);
		network(ConnectivityManager.TYPE_WIFI);

		ActivityUtil.downloadApk(activity, server.url() + "tool.apk");
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(DownloadApkService.class.getName(), start.getComponent().getClassName());
		// The service is run by hand, and the installer start appears only after the download
		// finishes off the test thread, hence the wait.
		Robolectric.buildService(DownloadApkService.class, start).create().startCommand(0, 1);
		waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		File file = new File(install.getData().getPath());
		assertEquals(new File(Config.APK_DOWNLOAD_DIR), file.getParentFile());
		// The saved name has digits between the base name and .apk.
		assertTrue(file.getName().matches("tool\\d+\\.apk"));
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void apkDownloadOnMobileDataAsksFirst() throws Exception {
		network(ConnectivityManager.TYPE_MOBILE);
		ActivityUtil.downloadApk(activity, server.url() + "tool.apk");
		// button2 declines: the dialog closes and no service starts.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button2).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(app).getNextStartedService());

		// A second try shows the confirmation text again, and button1 then starts the service with
		// the url as its extra.
		ActivityUtil.downloadApk(activity, server.url() + "tool.apk");
		assertEquals(app.getString(R.string.sure_to_download),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button1).performClick();
		assertEquals(server.url() + "tool.apk", shadowOf(app).getNextStartedService().getStringExtra("url"));
	}

	@Test
	public void requestedDetailIsSharedPerPlatform() throws Exception {
		registered();
		server.reply("information_detail", "<info type=\"information_detail\" error=\"0\"/>"
				+ "<detail title=\"新车\" shareurl=\"http://s/9\" shareimage=\"http://s/9.png\" sharedetail=\"说明\"/>");
		// One-slot array so the anonymous listener can hand back the finished engine.
		final BaseNetEngine[] done = {null};
		ActivityUtil.requestData(activity, new InfoDetailNetEngine("9"), new NetTask.NetTaskListener() {
			public void onTaskRunCanceled(int tag) {
			}

			public void onTaskRunError(int tag) {
			}

			public void onTaskRunSuccessful(int tag, BaseNetEngine res) {
				done[0] = res;
			}
		});
		// The request completes off the test thread, so the test waits for the listener.
		waitUntil(() -> done[0] != null);

		ActivityUtil.showShare(activity, ((InfoDetailResultData) done[0].getResultData()).getInformationDetail());
		OnekeyShare share = OnekeyShare.lastShown;
		// The share text is the title followed directly by the share url.
		assertEquals("新车http://s/9", share.text);
		assertEquals("http://s/9", share.url);
		assertEquals("http://s/9.png", share.imageUrl);
		// Both WeChat targets get the detail text while QQ gets only the title.
		WechatHelper.ShareParams wechat = (WechatHelper.ShareParams) share.shared.get(Wechat.NAME);
		assertEquals(4, wechat.shareType);
		assertEquals("说明", wechat.text);
		assertEquals("说明", share.shared.get(WechatMoments.NAME).text);
		assertEquals("新车", share.shared.get(QQ.NAME).text);
	}

	@Test
	public void textDrawableSpanAndNumberHelpers() {
		TextView text = new TextView(activity);
		ActivityUtil.setTextViewDrawable(activity, text, R.drawable.ic_launcher_new, ActivityUtil.RIGHT);
		// RIGHT sets the drawable at index 2 of the compound drawables with its bounds set; NORMAL
		// then clears that slot.
		assertEquals(48, text.getCompoundDrawables()[2].getBounds().width());
		ActivityUtil.setTextViewDrawable(activity, text, R.drawable.ic_launcher_new, ActivityUtil.NORMAL);
		assertNull(text.getCompoundDrawables()[2]);

		// Colours characters 2 to 5 of the text, here the amount 200, with the editcar_color2
		// resource.
		ActivityUtil.setTextViewSpannable(activity, text, "罚款200元", R.color.editcar_color2, 2, 5);
		Spanned spanned = (Spanned) text.getText();
		ForegroundColorSpan span = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)[0];
		assertEquals(0xffe8541e, span.getForegroundColor());
		assertEquals(2, spanned.getSpanStart(span));

		// 3.456 rounds to 3.46 with two digits and to 3 with none, while a negative digit count
		// yields an empty string.
		assertEquals("3.46", ActivityUtil.formatFractionDigits(3.456f, 2));
		assertEquals("3", ActivityUtil.formatFractionDigits(3.456f, 0));
		assertEquals("", ActivityUtil.formatFractionDigits(3.456f, -1));
	}
}
