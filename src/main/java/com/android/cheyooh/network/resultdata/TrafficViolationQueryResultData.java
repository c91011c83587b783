/*
 * Reads a traffic-violation query response as XML once the inherited parse at the top of parseData
 * has succeeded. One pull-parser pass looks only at start tags. The info tag goes through the
 * inherited parseInfoTag and supplies update time, site, request id and the agency flag. Each wz
 * tag adds one violation, and cars/car tags rebuild the inherited car list. The getters read these
 * fields afterwards; any exception ends the pass with false, and fields set before it keep their
 * values.
 */
package com.android.cheyooh.network.resultdata;

import android.text.TextUtils;
import android.util.Xml;

import com.android.cheyooh.Models.TrafficViolation;
import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class TrafficViolationQueryResultData extends BaseResultData {
	private static final String TAG = TrafficViolationQueryResultData.class.getSimpleName();
	
	private String mLastUpdateTime;
	private String mTMBSite;
	private String mRequestId;
	
	private List<TrafficViolation> mTrafficViolations;
	
	public TrafficViolationQueryResultData() {
		super();
		
		mExpectPageType = "wz_query";
	}
	
	public String getRequestId() {
		return mRequestId;
	}
	
	public List<TrafficViolation> getTrafficViolationList() {
		return mTrafficViolations;
	}
	
	public String getLastUpdateTime() {
		return mLastUpdateTime;
	}
	
	public String gettmbSite() {
		return mTMBSite;
	}
	
	@Override
	public boolean parseData(InputStream dataInput) {
		// A false result from the inherited parse stops here, before this class reads the stream.
		if (!super.parseData(dataInput))
			return false;
		
		try {
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(dataInput,"UTF-8");
			int event = xmlPullParser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {

				// The switch runs on the current event before next() is called, so the initial
				// START_DOCUMENT event falls into default.
				switch (event) {

					case XmlPullParser.START_TAG:
						String name = xmlPullParser.getName();
						
						if ("info".equals(name)) {
							Map<String,String> infoAttributes = getXmlAttributes(xmlPullParser);
							if (!parseInfoTag(infoAttributes)) {
								LogUtil.w(TAG, "parseInfoTag error...");
								return false;
							}
							
							mLastUpdateTime = infoAttributes.get("lastUpdateTime");
							mTMBSite = infoAttributes.get("tmbSite");
							mRequestId = infoAttributes.get("requestid");
							// mCanAgency is true only for the exact string "1"; a missing, empty
							// or other value such as "0" gives false.
							String canAgency = infoAttributes.get("can_agency");
							if(!TextUtils.isEmpty(canAgency)&&canAgency.equals("1")){
								mCanAgency = true;
							}else{
								mCanAgency = false;
							}
							
						} else if ("wz".equals(name)) {
							
							// The list is created on the first wz tag, so getTrafficViolationList
							// returns null when the response has no violations.
							if (mTrafficViolations == null)
								mTrafficViolations = new ArrayList<TrafficViolation>();
							
							Map<String, String> attributes = getXmlAttributes(xmlPullParser);
							TrafficViolation violation = TrafficViolation.parseXml(attributes);
							mTrafficViolations.add(violation);
						} else if(name.equals("cars")) {
							// Each cars tag replaces the inherited list, and every following car
							// tag is added to it with local set to "1".
							mCars = new ArrayList<UserCarInfo>();
						} else if(name.equals("car")) {
							Map<String, String> carAttributes = getXmlAttributes(xmlPullParser);
							UserCarInfo carInfo = fillChild(carAttributes, new UserCarInfo());
							carInfo.setLocal("1");
							mCars.add(carInfo);
						}
						break;

					default:
						break;
				}

				event = xmlPullParser.next();
			}

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
			return false;
		}
	}
}
