/*
 * Starts a UnionPay payment by launching the SDK's PayActivity with the transaction number and the
 * fixed mode string.
 */
package com.android.cheyooh.pay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

/**
 * 银联支付
 */
public class UnionPay extends PayerExecutor {
	//支付环境模式
	private String mMode = "00";
	
	public UnionPay(Activity context) {
		super(context);
	}

	@Override
	public void pay(String tn) {
		UPPayAssistEx.startPayByJAR(mActivity, PayActivity.class, null, null, tn, mMode);
	}
}
