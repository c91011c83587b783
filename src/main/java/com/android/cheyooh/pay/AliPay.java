/*
 * Starts an Alipay payment on a new thread and passes the SDK's raw result string to the
 * registered AliPayCallback. A callback must be set before pay is called, or no payment starts.
 */
package com.android.cheyooh.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

public class AliPay extends PayerExecutor {
	
	public AliPay(Activity context) {
		super(context);
	}
	
	@Override
	public void pay(String tn) {
		final String orderInfo = tn;
		
		// With no callback the exception is created only to print its stack trace, so the caller
		// gets no error back.
		if(mPayCallback == null) {
			try {
				throw new Exception("采用支付宝支付，必须注册监听器");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Runnable payRunnable = new Runnable() {
	
				@Override
				public void run() {
					// This runs on the new thread, so onAliPayCallback also fires on that worker
					// thread, not on the thread that called pay.
					PayTask alipay = new PayTask(mActivity);
					String result = alipay.pay(orderInfo);
								
					mPayCallback.onAliPayCallback(result);
				}
			};
			
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
	}
}
