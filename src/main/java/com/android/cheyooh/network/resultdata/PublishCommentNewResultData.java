/*
 * Parses the reply to publishing a comment or a child comment. Once the base class parse succeeds,
 * the loop checks for cancellation before each event and validates the info element through
 * parseInfoTag. It takes the new comment id from either a comment or an info_child_comment
 * element, and the child form also gives the id of its first parent comment.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class PublishCommentNewResultData extends BaseResultData {
    private static final String TAG = "PublishCommentResultData";

    /**
     * Set by whichever of comment or info_child_comment appears last; null if neither appears.
     */
    private String mInfoId;
    /**
     * Only the info_child_comment element sets this, so it stays null when the reply has just a
     * comment element.
     */
    private String mFatherInfoId;
    public PublishCommentNewResultData(String pageType) {
        super();

        mExpectPageType = pageType;
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }

        try {
            int eventType;
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // A cancel makes the call return false at the next event, even if the ids were
                // already read.
                if (isParseDataCanceled) {
                    return false;
                }
                eventType = xmlParser.next();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlParser.getName();
                    Map<String, String> map;
                    if (tagName.equals("info")) {
                        // 解析info标签
                        map = getXmlAttributes(xmlParser);
                        if (!parseInfoTag(map)) {
                            LogUtil.w(TAG, "parseInfoTag error...");
                            return false;
                        }
                        
                    } else if(tagName.equals("comment")) {
                        map = getXmlAttributes(xmlParser);
                        mInfoId = map.get("comment_id");
                        LogUtil.i(TAG, "publish name:" + mInfoId);
                        
                    } else if(tagName.equals("info_child_comment")){
                        map = getXmlAttributes(xmlParser);
                        mInfoId = map.get("child_comment_id");
                        mFatherInfoId = map.get("first_father_comment_id");
                    }
                case XmlPullParser.END_TAG:
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }
        return true;
    }

    public String getInfoId(){
        return mInfoId;
    }
    
    public String getFatherInfoId(){
        return mFatherInfoId;
    }
}
