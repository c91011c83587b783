/*
 * Parses a user's thread-list reply into ThreadModel objects plus the current and total page
 * numbers. After the base class's parseData accepts the stream, a pull parser walks it. The info
 * element must pass parseInfoTag, threads supplies paging, and each thread element becomes a
 * ThreadModel via ThreadModel.createThreadModel. A cancel, an info failure or any exception
 * returns false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.ThreadModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ThreadsResultData extends BaseResultData {

    /**
     * 帖子列表
     */
    private ArrayList<ThreadModel> mData;
    
    /**
     * Stays 0 when no threads element appears.
     */
    private int mCurrentPage;
    
    private int mTotalPage;
    
    public ThreadsResultData() {
        mExpectPageType = "user_thread_list";
    }

    public ArrayList<ThreadModel> getThreadsList() {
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
                            // false. For example, currentPage="2" with totalPage="" fails.
                            mCurrentPage = Integer.valueOf(map.get("currentPage"));
                            mTotalPage = Integer.valueOf(map.get("totalPage"));
                        } else if ("thread".equals(tag)) {
                            // Created on the first thread element only, so with no threads
                            // getThreadsList returns null.
                            if(mData == null){
                                mData = new ArrayList<ThreadModel>();
                            }
                            Map<String, String> map = getXmlAttributes(parser);
                            ThreadModel data = ThreadModel.createThreadModel(map);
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
