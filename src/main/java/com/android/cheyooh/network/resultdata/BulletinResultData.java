/*
 * Builds the announcement list. After the base check and an info tag of type announce_v2, each
 * item tag becomes a NewsData through NewsData.parseXml, in document order, and getBulletinList
 * returns the collected list.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.NewsData;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 获取公告的解析类
 * 
 *
 */
public class BulletinResultData extends BaseResultData{
	private static final String TAG = BulletinResultData.class.getSimpleName();
	private List<NewsData> mBulletinList;
	
	public BulletinResultData() {
		mExpectPageType = "announce_v2";
	}
	
	public List<NewsData> getBulletinList(){
		return mBulletinList;
	}
	
	/* (non-Javadoc)
	 * @see com.android.cheyooh.network.resultdata.BaseResultData#parseData(java.io.InputStream)
	 */
	public boolean parseData(InputStream dataInput) {
		boolean result = false;		
		if(!super.parseData(dataInput)){
			return false;
		}
		
		try{
			XmlPullParser parse = Xml.newPullParser();
			parse.setInput(dataInput, "UTF-8");
			int eventType = parse.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				// Checked before each event; a cancel returns false and keeps any items already
				// added.
				if(isParseDataCanceled){/**如果本次的解析动作，被取消，则直接false返回*/
					return false;
				}
				eventType = parse.next();
				switch(eventType){
				case XmlPullParser.START_TAG:
					String tagName = parse.getName();
					Map<String, String> map = this.getXmlAttributes(parse);
		 			if(tagName.equals(INFO_TAG)){
		 				if(this.parseInfoTag(map) == false){
		 					LogUtil.w(TAG, "parseInfoTag error...");
		 					return false;
		 				}
		 			}else if("item".equals(tagName)){
		 				// The list is created lazily and never cleared, so it is null when no item
		 				// arrived, and a second parse on the same object appends to the first.
		 				if(mBulletinList == null){
		 					mBulletinList = new ArrayList<NewsData>();
		 				}
		 				mBulletinList.add(NewsData.parseXml(map));
					}
					break;
				}
			}
			result = true;
		}catch(Exception e){
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
		}
		return result;
	}
}
