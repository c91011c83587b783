/*
 * Flattens the car brand index XML into one ordered list for getResultList. Category tags add rows
 * of type 0; car tags add rows of type 1 when their type attribute is category and type 2
 * otherwise. Every row records in belongTo the list index of the most recent category row, which
 * groups each car under its heading.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.CarBrandInfoData;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class CarBrandResultData extends BaseResultData {
	private final static String TAG = "CarBrandResultData";
	private ArrayList<CarBrandInfoData> mCarBrandList;//首字母索引表数据
	
	
	public CarBrandResultData(){
		mExpectPageType = "carbrand";
	}
	public ArrayList<CarBrandInfoData> getResultList()
	{
		return mCarBrandList;
	}
	
	/* (non-Javadoc)
	 * @see com.android.cheyooh.network.resultdata.BaseResultData#parseData(java.io.InputStream)
	 */
	@Override
	public boolean parseData(InputStream dataInput) {
		boolean result = false;
		if(!super.parseData(dataInput)){
			return false;
		}
		try{
			XmlPullParser parse = Xml.newPullParser();

			parse.setInput(dataInput, "UTF-8");
			int eventType = parse.getEventType();
			// Index of the latest category row; stays 0 for cars that precede any category.
			int blongto = 0;
			while(eventType != XmlPullParser.END_DOCUMENT){
				if(isParseDataCanceled){/**如果本次的解析动作，被取消，则直接false返回*/
					return false;
				}
				eventType = parse.next();
				switch(eventType){
				case XmlPullParser.START_TAG:
					String tagName = parse.getName();
					if(tagName.equals(INFO_TAG)){
						Map<String, String> map = this.getXmlAttributes(parse);
					
						if(this.parseInfoTag(map) == false){
							LogUtil.w(TAG, "parseInfoTag error...");
							return false;
						}
						// The list exists only after an info tag, so category or car tags before
						// it throw and fail the parse; a second info tag discards the rows so far.
						mCarBrandList = new ArrayList<CarBrandInfoData>();
					}else if(tagName.equals("category")) {	
						Map<String, String> map = this.getXmlAttributes(parse);
						// e.g. with 5 rows already listed, the new category lands at index 5, and
						// it and the cars after it get belongTo 5.
						blongto = mCarBrandList.size();
						CarBrandInfoData carBrand = new CarBrandInfoData();
						carBrand.setType(0);
						carBrand.setName(map.get("name"));
						carBrand.setPicUrl(null);
						carBrand.setBrandId(map.get("id"));
						carBrand.setBelongTo(blongto);
						mCarBrandList.add(carBrand);
					}else if(tagName.equals("car")){
						
						Map<String, String> map = this.getXmlAttributes(parse);
						CarBrandInfoData carBrand = new CarBrandInfoData();
						
						String typeTxt = map.get("type");
						if(typeTxt == null){
							LogUtil.w(TAG, "There is no type info...");
							return false;
						}
						if(typeTxt.equals("category"))
						{
							carBrand.setType(1);
						}else {
							carBrand.setType(2);
						}
						carBrand.setBrandId(map.get("id"));
						carBrand.setName(map.get("name"));
						carBrand.setPicUrl(map.get("pic"));
						carBrand.setBelongTo(blongto);
						mCarBrandList.add(carBrand);
					}
					break;
				}
			}
			
			result = true;
			
			// Without an info tag the list stays null and the parse fails even though the XML was
			// read.
			if(mCarBrandList == null){
				LogUtil.w(TAG, "mCarList is null...");
				result = false;
			}
		}catch(Exception e){
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
		}
		return result;
	}
}
