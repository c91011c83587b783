/*
 * Builds the POST body for the pay_order_info command from a pay type and an order identifier. The
 * reply is parsed by the OrderPayInfoResultData created in the constructor.
 */
package com.android.cheyooh.pay;

import android.content.Context;

import com.android.cheyooh.network.engine.BaseNetEngine;

public class OrderPayInfoEngine extends BaseNetEngine {

	public static final int TYPE_ORDER_NO = 0;
	public static final int TYPE_ORDER_ID = 1;

	private String mOrderInfo;
	private int mOrderType;
	private int mPayType;


	public OrderPayInfoEngine(int orderType, String ordrInfo, int payType) {
		mOrderInfo = ordrInfo;
		mHttpMethod = 1;
		mOrderType = orderType;
		mPayType = payType;
		mResultData = new OrderPayInfoResultData(getCommand());
	}

	@Override
	protected String getCommand() {
		return "pay_order_info";
	}

	@Override
	protected String getHttpPostData(Context context) {
		String orderTypeStr = getOrderType(mOrderType);
		// Example: TYPE_ORDER_ID, info "123" and pay type 1 give pay_type=1&order_id=123.
		String data = "pay_type=" + mPayType + "&" + orderTypeStr + mOrderInfo;
		return data;
	}

	private String getOrderType(int type) {
		String orderType = null;
		// Any type other than TYPE_ORDER_ID falls through to serial_no=, not only TYPE_ORDER_NO.
		if (TYPE_ORDER_ID == type) {
			orderType = "order_id=";
		} else {
			orderType = "serial_no=";
		}
		return orderType;
	}

}
