/*
 * Checks the reply to a delete_note_v3 request, where only the info tag matters.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class UserDelNoteResultData extends BaseResultData {
	private static final String CMD = "delete_note_v3"; 
	private static final String INFO_TAG = "info";

	public UserDelNoteResultData() {
		super();
		mExpectPageType = CMD;
	}
	
	@Override
	public boolean parseData(InputStream dataInput) {
		// ret stays false on an exception and becomes true only when parseInfoTag accepts the info
		// tag or the document ends without one.
		boolean ret = false;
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
						if (name.equals(INFO_TAG)) {
							Map<String, String> infoAttributes = getXmlAttributes(xmlPullParser);
							
							if (parseInfoTag(infoAttributes)){
								ret = true;
							}
	
							// The method returns at the first info tag, so nothing after it is
							// read.
							return ret;
						}
						break;
					default:
						break;
				}
			}
			ret = true;
		} catch (Exception e) {
			// The exception is only printed, and false is returned.
			e.printStackTrace();
		}
		return ret;
	}

}
