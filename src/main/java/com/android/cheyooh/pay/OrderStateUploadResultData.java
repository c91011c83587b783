/*
 * Parses the reply to a pay_result upload, which carries no data beyond its status. After the base
 * class check it only validates info tags and ignores every other tag.
 */
package com.android.cheyooh.pay;

import android.util.Xml;

import com.android.cheyooh.network.resultdata.BaseResultData;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class OrderStateUploadResultData extends BaseResultData {
	private static final String TAG = OrderStateUploadResultData.class.getSimpleName();
	
	
	public OrderStateUploadResultData(String expectPageType) {
		mExpectPageType = expectPageType;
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
			
			// The result is true once END_DOCUMENT is reached with no bad info tag, so a reply
			// without any info tag still counts as success.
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
					}
					break;
				default:
					break;
				}

				eventType = parser.next();
			}
		} catch (Exception e) {
			// Any XML or stream error is logged and reported as false instead of being thrown to
			// the caller.
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
			return false;
		}
		return true;
	}

}
