/*
 * Parses a paged list of the user's collected items from a user_collect_v3 response. After the
 * inherited parse succeeds, a pull-parser pass validates the info tag. The collects tag supplies
 * the page numbers and a fresh result list, and each collect tag adds one UserCollectModel. A set
 * cancel flag or any exception returns false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.UserCollectModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class UserCollectResultData extends BaseResultData {
	private static final String TAG = UserCollectResultData.class.getSimpleName();
	
	private ArrayList<UserCollectModel> mResultList;
	/**
	 * A default of 0 means no collects tag was seen; -1 means the tag came but its attribute was
	 * missing or not a number.
	 */
	private int mCurrentPage = 0;
	private int mTotalPage = 0;

	public UserCollectResultData() {
		super();
		
		mExpectPageType = "user_collect_v3";
	}

	public ArrayList<UserCollectModel> getResultList() {
		return mResultList;
	}
	
	public int getCurrentPage() {
		return mCurrentPage;
	}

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
							
						} else if ("collects".equals(name)) {
							Map<String, String> countAttributes = getXmlAttributes(xmlPullParser);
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
							
							// The list exists only once a collects tag is seen, and each such tag
							// replaces it. A collect tag that comes before it finds a null list,
							// the add throws, and the catch below returns false.
							mResultList = new ArrayList<UserCollectModel>();
						
						} else if ("collect".equals(name)) {
							Map<String, String> attributes = getXmlAttributes(xmlPullParser);
							UserCollectModel resultModel = new UserCollectModel();
							resultModel.setId(attributes.get("id"));
							resultModel.setTitle(attributes.get("title"));
							resultModel.setAuthor(attributes.get("author"));
							resultModel.setReplies(attributes.get("replies"));
							// The pic attribute is stored as the icon URL, and absent attributes
							// are set as null.
							resultModel.setIconUrl(attributes.get("pic"));

							mResultList.add(resultModel);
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
