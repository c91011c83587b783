/*
 * Base for the payment channels. It holds the activity and the Alipay callback, and maps a channel
 * code to AliPay or UnionPay through getPayerExecutor. The caller then invokes pay with the order
 * string.
 */
package com.android.cheyooh.pay;

import android.app.Activity;

public abstract class PayerExecutor {
	
	public static final int TYPE_ALIPAY = 1;
	public static final int TYPE_UNIONPAY = 3;
	
	protected Activity mActivity;
	/**
	 * Only AliPay reads this field; its pay does nothing but log when the field is null.
	 */
	protected AliPayCallback mPayCallback;
	
	
	interface AliPayCallback {
		void onAliPayCallback(String result);
	}
	
	public void setAliPayCallback(AliPayCallback callback) {
		mPayCallback = callback;
	}
	
	protected abstract void pay(String tn);
	
	public PayerExecutor(Activity context) {
		mActivity = context;
	}
	
	/**
	 * Codes other than TYPE_ALIPAY (1) and TYPE_UNIONPAY (3) return null.
	 */
	public static PayerExecutor getPayerExecutor(Activity context, int type) {
		PayerExecutor payer = null;
		switch(type) {
		case TYPE_ALIPAY:			
			payer = new AliPay(context);
			break;
		case TYPE_UNIONPAY:
			payer = new UnionPay(context);
			break;
		}
		return payer;
	}
	
}
