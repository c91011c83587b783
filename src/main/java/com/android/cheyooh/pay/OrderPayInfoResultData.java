/*
 * Parses the XML reply to pay_order_info after the base class check passes. It walks every start
 * tag, rejects the reply on a bad info tag, and reads the pay string and pay type from order_info.
 * For Alipay the payment order id is cut out of the pay string; for other types the whole string
 * is the id. Any exception while parsing makes parseData return false.
 */
package com.android.cheyooh.pay;

import android.util.Log;
import android.util.Xml;

import com.android.cheyooh.network.resultdata.BaseResultData;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public class OrderPayInfoResultData extends BaseResultData {

	private static final String TAG = OrderPayInfoResultData.class.getSimpleName();
	
	private String payInfo;
	private String payOrderId;
	private int payType;

	public OrderPayInfoResultData(String expectPageType) {
		mExpectPageType = expectPageType;
	}


	public String getPayInfo() {
		return payInfo;
	}


	public String getPayOrderId() {
		return payOrderId;
	}


	public int getPayType() {
		return payType;
	}


	@Override
	public boolean parseData(InputStream dataInput) {
		if (!super.parseData(dataInput)) {
			return false;
		}

		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(dataInput, "UTF-8");

			int eventType = parser.getEventType();
			String tagName;
			Map<String, String> attrsMap;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch(eventType) {
				case XmlPullParser.START_TAG:
					tagName = parser.getName();
					attrsMap = getXmlAttributes(parser);				

					if ("info".equals(tagName)) {
						if (!parseInfoTag(attrsMap)) { //标签错误，放当做出错处理
							LogUtil.w(TAG, "parseInfoTag error...");
							return false;
						}
					} else if ("order_info".equals(tagName)) {
						payInfo = attrsMap.get("pay_info");
						// A missing or non-numeric pay_type throws here, and the catch below turns
						// that into a false result.
						payType = Integer.parseInt(attrsMap.get("pay_type"));
						// 获取支付的订单号
						if (payType == PayerExecutor.TYPE_ALIPAY) {
							// Example: a pay string containing out_trade_no="A1"&subject=...
							// yields A1.
							payOrderId = getPayOrderId(payInfo);
						} else {
							payOrderId = payInfo;
						}
						Log.e("info tag: ", "payInfo :" + payInfo + "payOrderId: " + payOrderId);
					}
					break;
				default:
					break;
				}

				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
			return false;
		}
		return true;
	}
	
	private String getPayOrderId(String payInfo) {
		String payOrderId = null;
		Pattern p = null;
		Matcher m = null;
		// The lazy group stops at the first "&subject after out_trade_no=", and when nothing
		// matches the id stays null.
		String pattern = "out_trade_no=\"(.+?)\"&subject";
		p = Pattern.compile(pattern);
		m = p.matcher(payInfo);
		if(m.find()) {
			payOrderId = m.group(1);
		}
		return payOrderId;
	}
	
}
