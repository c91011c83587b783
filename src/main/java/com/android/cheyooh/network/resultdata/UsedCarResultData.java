/*
 * Shared parser for paged used-car list responses. It is abstract, and its concrete subclasses
 * supply the expected page type. After the inherited parse succeeds, one pull-parser pass checks
 * the info tag and reads current and total page numbers from carlist. It then builds one list item
 * per car tag via UsedCarListItemModel.buildFromXmlMap. Cancellation or any exception returns
 * false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.UsedCarListItemModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public abstract class UsedCarResultData extends BaseResultData {
	private static final String TAG = UsedCarResultData.class.getSimpleName();
	
	private List<UsedCarListItemModel> mCarList;
	/**
	 * A value of -1 means no carlist tag was seen, or its page attribute was missing or not a
	 * number.
	 */
	private int mCurrentPage = -1;
	private int mTotalPage = -1;
	
	/**
	 * 构造方法
	 */
	public UsedCarResultData() {
		super();
	}

	/**
	 * 取车辆列表
	 * @return 车辆列表
	 */
	public List<UsedCarListItemModel> getCarList() {
		return mCarList;
	}
	
	/**
	 * 取当前页数
	 * @return
	 */
	public int getCurrentPage() {
		return mCurrentPage;
	}

	/**
	 * 取总的分页数
	 * @return
	 */
	public int getTotalPage() {
		return mTotalPage;
	}
	
	@Override
	public boolean parseData(InputStream dataInput) {
		if (!super.parseData(dataInput))
			return false;
		
		try {
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(dataInput,"UTF-8");

			int event = xmlPullParser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {
				if (isParseDataCanceled)
					return false;
				
				// Advancing before the switch means the initial START_DOCUMENT event is never
				// dispatched.
				event = xmlPullParser.next();

				switch (event) {

					case XmlPullParser.START_TAG:
						String name = xmlPullParser.getName();
						
						if (name.equals("info")) {
							Map<String, String> infoAttributes = getXmlAttributes(xmlPullParser);
							if (!parseInfoTag(infoAttributes)) {
								LogUtil.w(TAG, "parseInfoTag error...");
								return false;
							}
							
						} else if ("carlist".equals(name)) {
							Map<String, String> countAttributes = getXmlAttributes(xmlPullParser);
							// Each page number is parsed in its own try, so a bad currentPage such
							// as "abc" gives -1 without losing totalPage.
							try {
								mCurrentPage = Integer.parseInt(countAttributes.get("currentPage"));
							} catch (Exception e) {
								mCurrentPage = -1;
							}
							
							try {
								mTotalPage = Integer.parseInt(countAttributes.get("totalPage"));
							} catch (Exception e) {
								mTotalPage = -1;
							}
						
						} else if ("car".equals(name)) {
							// The list is created on the first car tag, so getCarList returns null
							// for a response with no cars.
							if (mCarList == null)
								mCarList = new ArrayList<UsedCarListItemModel>();
							
							Map<String, String> attributes = getXmlAttributes(xmlPullParser);
							UsedCarListItemModel carItem = UsedCarListItemModel.buildFromXmlMap(attributes);
							mCarList.add(carItem);
						}
						
						break;

					default:
						break;
				}
			}

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
			return false;
		}
	}

}
