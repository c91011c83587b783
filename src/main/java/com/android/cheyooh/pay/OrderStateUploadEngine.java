/*
 * Reports a payment order id and a result code to the server with the pay_result command as a
 * POST. The reply goes to OrderStateUploadResultData.
 */
package com.android.cheyooh.pay;

import android.content.Context;

import com.android.cheyooh.network.engine.BaseNetEngine;

public class OrderStateUploadEngine extends BaseNetEngine{
	
	private String mOrderId;
	private int mResultType;
	
	
	public OrderStateUploadEngine(String orderId, int payResult) {
		mOrderId = orderId;
		mHttpMethod = 1;
		mResultType = payResult;
		mResultData = new OrderStateUploadResultData(getCommand());
	}

	@Override
	protected String getCommand() {
		return "pay_result";
	}
	
	@Override
	protected String getHttpPostData(Context context) {
		
		// Example: id A1 and result 0 give payOrderId=A1&resultType=0.
		String data = "payOrderId=" + mOrderId + "&resultType=" + mResultType;
		return data;
	}
}
