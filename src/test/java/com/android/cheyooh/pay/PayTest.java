/*
 * Drives two payment flows against the local server rule. An OrderPayInfoEngine fetches pay info,
 * and PayerExecutor.getPayerExecutor picks a payer from the reply's pay_type. That payer then runs
 * against an activity that setUp builds after calling registered(). The AliPay case reports the
 * outcome through OrderStateUploadEngine and checks the parameters each engine sent. The UnionPay
 * case checks the Intent that the payer starts for a result instead.
 */
package com.android.cheyooh.pay;

import static com.android.cheyooh.StandInServerRule.SUCCESS;
import static com.android.cheyooh.StandInServerRule.registered;
import static com.android.cheyooh.StandInServerRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.cheyooh.StandInServerRule;
import com.unionpay.uppay.PayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@Rule
	public StandInServerRule server = new StandInServerRule();

	private Activity activity;

	@Before
	public void setUp() {
		registered();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void aliPayGetsPayInfoPaysAndUploadsResult() throws Exception {
		// The pay_info attribute is XML-escaped, so the engine sees quoted key=value pairs joined
		// by &; the later check on T42 shows the pay order id is read from out_trade_no inside it.
		server.reply("pay_order_info", "<info type=\"pay_order_info\" error=\"0\"/><order_info pay_type=\"1\" pay_info="
				+ "\"partner=&quot;p1&quot;&amp;out_trade_no=&quot;T42&quot;&amp;subject=&quot;fine&quot;\"/>");
		OrderPayInfoEngine engine = new OrderPayInfoEngine(OrderPayInfoEngine.TYPE_ORDER_NO, "S77", PayerExecutor.TYPE_ALIPAY);
		assertEquals(SUCCESS, run(engine));
		// TYPE_ORDER_NO sends the number as serial_no, whereas TYPE_ORDER_ID in the second test
		// sends it as order_id.
		assertEquals("S77", server.request("pay_order_info").param("serial_no"));
		// PayerExecutor.TYPE_ALIPAY goes out as pay_type 1, the same value the reply carries back.
		assertEquals("1", server.request("pay_order_info").param("pay_type"));
		OrderPayInfoResultData info = (OrderPayInfoResultData) engine.getResultData();
		assertEquals("T42", info.getPayOrderId());

		PayerExecutor payer = PayerExecutor.getPayerExecutor(activity, info.getPayType());
		assertTrue(payer instanceof AliPay);
		// A one-slot array and a latch carry the callback's result back to the test thread, which
		// blocks on the latch below.
		final String[] answer = new String[1];
		final CountDownLatch done = new CountDownLatch(1);
		payer.setAliPayCallback(new PayerExecutor.AliPayCallback() {
			@Override
			public void onAliPayCallback(String result) {
				answer[0] = result;
				done.countDown();
			}
		});
		payer.pay(info.getPayInfo());
		// Fails instead of hanging if the callback has not come within five seconds.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		// The result string doubles as the failure message, so an unexpected status appears in the
		// report.
		assertTrue(answer[0], answer[0].startsWith("resultStatus={6001}"));

		server.reply("pay_result", "<info type=\"pay_result\" error=\"0\"/>");
		// The pay order id taken from pay_info is uploaded with result type 2, which the server
		// sees as payOrderId and resultType.
		assertEquals(SUCCESS, run(new OrderStateUploadEngine(info.getPayOrderId(), 2)));
		assertEquals("T42", server.request("pay_result").param("payOrderId"));
		assertEquals("2", server.request("pay_result").param("resultType"));
	}

	@Test
	public void unionPayStartsPayScreenWithTransactionNumber() throws Exception {
		// For this pay type the whole pay_info, TN123, is also what getPayOrderId returns.
		server.reply("pay_order_info", "<info type=\"pay_order_info\" error=\"0\"/><order_info pay_type=\"3\" pay_info=\"TN123\"/>");
		OrderPayInfoEngine engine = new OrderPayInfoEngine(OrderPayInfoEngine.TYPE_ORDER_ID, "O5", PayerExecutor.TYPE_UNIONPAY);
		assertEquals(SUCCESS, run(engine));
		assertEquals("O5", server.request("pay_order_info").param("order_id"));
		OrderPayInfoResultData info = (OrderPayInfoResultData) engine.getResultData();
		assertEquals("TN123", info.getPayOrderId());

		PayerExecutor payer = PayerExecutor.getPayerExecutor(activity, info.getPayType());
		assertTrue(payer instanceof UnionPay);
		payer.pay(info.getPayInfo());
		// The payer starts its screen for a result, so the Intent is taken from the
		// started-for-result queue.
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("TN123", started.getStringExtra("tn"));
		assertEquals("00", started.getStringExtra("mode"));

		// no payer for a type the app does not know
		assertNull(PayerExecutor.getPayerExecutor(activity, 2));
	}
}
