package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay SDK's pay screen (the billing service is not part of this project). It
 * takes no payment: it finishes at once with pay_result "cancel"; only a test's own setPaid call
 * makes it answer "success".
 */
public class PayActivity extends Activity {

	private static volatile boolean sPaid = false;

	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", sPaid ? "success" : "cancel"));
		finish();
	}
}
