/*
 * Extracts the announcement detail URL. After the base check and an info tag of type
 * announce_detail, the url attribute of the item tag is kept for getUrl.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 获取公告详情的解析类
 * 
 *
 */
public class BulletinDetailResultData extends BaseResultData{
	private static final String TAG = BulletinDetailResultData.class.getSimpleName();
	private String mUrl;/**公告详情的url*/
	
	public String getUrl(){
		return mUrl;
	}
	
	public BulletinDetailResultData(){
		mExpectPageType = "announce_detail";
	}
	
	/* (non-Javadoc)
	 * @see com.android.cheyooh.network.resultdata.BaseResultData#parseData(java.io.InputStream)
	 */
	@Override
	public boolean parseData(InputStream dataInput) {
		if(!super.parseData(dataInput)){
			return false;
		}
		boolean result = false;
		try{
			XmlPullParser parse = Xml.newPullParser();
			parse.setInput(dataInput, "UTF-8");
			int eventType = parse.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				eventType = parse.next();
				switch(eventType){
				case XmlPullParser.START_TAG:
					String tagName = parse.getName();
					// Attributes are collected for every start tag, even ones that are ignored.
					Map<String, String> map = this.getXmlAttributes(parse);
		 			if(INFO_TAG.equals(tagName)){
		 				if(this.parseInfoTag(map) == false){
		 					LogUtil.w(TAG, "parseInfoTag error...");
		 					return false;
		 				}
		 			}else if("item".equals(tagName)){
						// With several item tags the last url wins; without one, mUrl keeps its
						// earlier value, which is null on a new object.
						mUrl = map.get("url");
					}
					break;
				}
			}
			// Also true when no item tag appeared.
			result = true;
		}catch(Exception e){
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
		}
		return result;
	}
}
