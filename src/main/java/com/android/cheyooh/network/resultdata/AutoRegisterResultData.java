/*
 * Reads the user id issued in the server's register response. After the base check, the info tag
 * must carry type register, and then the uid attribute of the register tag is stored for
 * getUserAutoRegisterId.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 获取服务端注册的用户IUD
 * 
 *
 */
public class AutoRegisterResultData extends BaseResultData {
	private final static String TAG = "AutoRegisterResultData";
	private static final String REGISTER_TAG = "register";
	private static final String UID_ARRT = "uid";
	
	private String mUserId;
	
	public AutoRegisterResultData(){
		mUserId = null;
		mExpectPageType = "register";
	}
	
	public String getUserAutoRegisterId(){
		return mUserId;
	}
	
	/**
	 * 根据返回的返回值，解析相关的类型
	 * @param dataInput
	 */
	public boolean parseData(InputStream dataInput){
		boolean result = false;
		if(!super.parseData(dataInput)){
			return false;
		}
		try{
			XmlPullParser parse = Xml.newPullParser();
			parse.setInput(dataInput, "UTF-8");
			int eventType = parse.getEventType();
			// Checks the cancel flag before each event and returns false once it is set.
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
		 				if(parseInfoTag(map) == false){
		 					LogUtil.w(TAG, "parseInfoTag error...");
		 					return false;
		 				}
		 			}else if(tagName.equals(REGISTER_TAG)){
		 				Map<String,String> map = this.getXmlAttributes(parse);
		 				// Without a register tag mUserId keeps its earlier value, which is null on
		 				// a new object; a register tag without uid stores null.
		 				mUserId = map.get(UID_ARRT);
		 			}
					break;
				}
			}
			// Success only means the XML was read to the end; it does not require that a uid was
			// found.
			result = true;
		}catch(Exception e){
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
		}
		return result;
	}
}
