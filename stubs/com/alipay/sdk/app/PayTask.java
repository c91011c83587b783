package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (the billing service is not part of this project). It
 * shows no pay screen and answers unpaid (resultStatus 6001); only a test's own setPaid call makes
 * it answer paid (9000).
 */
public class PayTask {

	private static volatile boolean sPaid = false;

	public PayTask(Activity activity) {
	}

	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	/**
	 * Returns at once, while Alipay's pay blocks as long as its screen is up.
	 */
	public String pay(String orderInfo) {
		if (sPaid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={6001};memo={not paid};result={}";
	}
}
