/*
 * Submits a refund request under the command refund as a form-encoded body built from an
 * AgecncyRefundModel. getHttpPostData appends each non-empty field, URL-encodes the free-text
 * ones, logs the body and returns it.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.Models.AgecncyRefundModel;
import com.android.cheyooh.network.resultdata.SimpleResultData;
import com.android.cheyooh.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 *  退款申请
 */
public class RefundNetEngine extends BaseNetEngine {
	
    private AgecncyRefundModel model;
    private static final String TAG = "RefundNetEngine";

    public RefundNetEngine(AgecncyRefundModel model) {
    	this.model=model;
        // This class pairs mHttpMethod 1 with its getHttpPostData override.
        mHttpMethod = 1;
        mResultData = new SimpleResultData(getCommand());
    }

    @Override
    protected String getCommand() {
        return "refund";
    }

    @Override
    protected String getHttpPostData(Context context) {
        StringBuffer content = new StringBuffer();
        
        try {
        	String orderId = model.getOrderId();
			// orderId is the only field written without a leading "&". When it is empty, the body
			// starts with "&" and the next non-empty field.
			if(!TextUtils.isEmpty(orderId)){
				 content.append("orderId=").append(orderId);
			}
			
			
			 String province = model.getProvince();
			 if (!TextUtils.isEmpty(province)) {
			     content.append("&province=").append(URLEncoder.encode(province, "UTF-8"));
			 }

			 String city = model.getCity();
			 if (!TextUtils.isEmpty(city)) {
				 content.append("&city=").append(URLEncoder.encode(city, "UTF-8"));
			 }

			 String bankName = model.getBankName();
			 if (!TextUtils.isEmpty(bankName)) {
				 content.append("&bankName=").append(URLEncoder.encode(bankName, "UTF-8"));
			 }

			 // orderId and cardNumber are sent raw. province, city, bankName and name are
			 // URL-encoded as UTF-8.
			 String cardNumber = model.getCardNumber();
			 if (!TextUtils.isEmpty(cardNumber)) {
				 content.append("&cardNumber=").append(cardNumber);
			 }
        
			 String name = model.getName();
			 if (!TextUtils.isEmpty(name)) {
				 content.append("&name=").append(URLEncoder.encode(name, "UTF-8"));
			 }

		} catch (UnsupportedEncodingException e) {
			// One catch covers every field, so an encoding failure would drop the current field
			// and all later ones. UTF-8 is a charset every Java platform must support.
			e.printStackTrace();
		}
        
        LogUtil.d(TAG, content.toString());
        return content.toString();
    }
}
