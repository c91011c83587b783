/*
 * Parses the wzcodes response. The info tag is validated against type wzcodes and also sets the
 * can-agency flag, and the wzcodes tag supplies the response URL and captcha image URL. The cars
 * and car tags build the list of local UserCarInfo entries returned by getCars.
 */
package com.android.cheyooh.network.resultdata;

import android.text.TextUtils;
import android.util.Xml;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 获取网站回应地址的解析类
 * 
 *
 */
public class CaptchaResultData extends BaseResultData{
	private static final String TAG = CaptchaResultData.class.getSimpleName();

	private String mResponseUrl;
	private String mCaptchaImageUrl;
	
	public CaptchaResultData(){
		super();
		mExpectPageType = "wzcodes";
	}
	
	public String getResponseUrl(){
		return mResponseUrl;
	}
	
	public String getCaptchaImageUrl(){
		return mCaptchaImageUrl;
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
					Map<String, String> map = this.getXmlAttributes(parse);
		 			if(INFO_TAG.equals(tagName)){
		 				if(this.parseInfoTag(map) == false){
		 					LogUtil.w(TAG, "parseInfoTag error...");
		 					return false;
		 				}
		 				String can_agency = map.get("can_agency");
		 				// Only the exact value 1 enables agency; a missing, empty or other value
		 				// clears the flag.
		 				if(!TextUtils.isEmpty(can_agency) && can_agency.equals("1")) {
		 					this.mCanAgency = true;
		 				} else {
		 					this.mCanAgency = false;
		 				}
		 			}else if("wzcodes".equals(tagName)){
		 				mResponseUrl = map.get("url");
		 				mCaptchaImageUrl = map.get("picurl");
		 			}else if ("cars".equals(tagName)) {
						// Each cars tag starts a fresh empty list; a car tag before any cars tag
						// finds mCars null, throws, and the catch makes parseData return false.
						this.mCars = new ArrayList<UserCarInfo>();
					} else if ("car".equals(tagName)) {
						map = this.getXmlAttributes(parse);
						// fillChild copies attributes into same-named UserCarInfo fields, ignoring
						// unknown names; the car is then marked local.
						UserCarInfo car = fillChild(map, new UserCarInfo());
						car.setLocal("1");// 说明这些车辆信息是本地的啦
						this.mCars.add(car);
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
