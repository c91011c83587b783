/*
 * A serializable holder for an agency order's id, contact name and phone number.
 */
package com.android.cheyooh.Models;

import java.io.Serializable;

/**
 * 委托代办信息
 */
public class WzAgencyOrderReq implements Serializable {

	private static final long serialVersionUID = -3292402619646970805L;

	public String orderId;
	public String name;
	public String	phoneNumber;

}
