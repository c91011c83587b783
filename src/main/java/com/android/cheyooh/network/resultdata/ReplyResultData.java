/*
 * Parses a user's reply-list reply into ReplyModel objects plus the current and total page
 * numbers. After the base class's parseData accepts the stream, a pull parser walks it. An info
 * element goes to parseInfoTag, threads supplies paging, and each thread element becomes one
 * ReplyModel via ReplyModel.createReplyModel. A cancel, an info failure or any exception makes
 * parseData return false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.ReplyModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ReplyResultData extends BaseResultData {

    /**
     * 回复列表
     */
    private ArrayList<ReplyModel> mData;
    
    /**
     * Both page numbers keep Java's default of 0 when no threads element is seen.
     */
    private int mCurrentPage;
    private int mTotalPage;
    
    public ReplyResultData() {
        mExpectPageType = "user_reply_list";
    }

    public ArrayList<ReplyModel> getReplyList() {
        return mData;
    }
    
    public int getCurrentPage() {
        return mCurrentPage;
    }
    public int getTotalPage() {
        return mTotalPage;
    }
    
    @Override
    public boolean parseData(InputStream dataInput) {
        if(false == super.parseData(dataInput)){
            return false;
        }
        
        try {
            XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
            parser.setInput(dataInput, "UTF-8"); // 设置输入流 并指明编码方式
            
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {   
                // Polled before each parser advance, so cancelling ends the walk at the next event
                // with false.
                if(isParseDataCanceled){
                    return false;
                }
                
                eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        if (tag.equals("info")) {
                            Map<String, String> map = getXmlAttributes(parser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w("BaseResultData", "parseInfoTag error...");
                                return false;
                            }
                        } else if ("threads".equals(tag)) {
                            Map<String, String> map = getXmlAttributes(parser);
                            // Integer.valueOf throws on a missing or non-numeric attribute, and
                            // with no local catch the outer catch turns the whole parse into
                            // false. For example, currentPage="1" with no totalPage fails.
                            mCurrentPage = Integer.valueOf(map.get("currentPage"));
                            mTotalPage = Integer.valueOf(map.get("totalPage"));
                        } else if ("thread".equals(tag)) {
                            // The list is created only when the first thread element appears, so
                            // with none getReplyList returns null.
                            if(mData == null){
                                mData = new ArrayList<ReplyModel>();
                            }
                            Map<String, String> map = getXmlAttributes(parser);
                            ReplyModel data = ReplyModel.createReplyModel(map);
                            mData.add(data);
                        }
                        break;
                    // 文档结果事件
                    case XmlPullParser.END_DOCUMENT:
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("BaseResultData", "parseXml error:" + e.toString());
            return false;
        }

        return true;
    }
}
