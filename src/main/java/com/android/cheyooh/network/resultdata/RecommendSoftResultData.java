/*
 * Parses a recommended-software list reply into RecommendSoftData items plus paging numbers and a
 * channel string. After the base class's parseData succeeds, a pull parser walks the stream. An
 * info element goes to parseInfoTag, softlist supplies currentPage, totalPage and channel, and
 * each item element becomes one list entry via RecommendSoftData.buildFromXmlMap. The getters
 * expose these values once parseData has returned true.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.RecommendSoftData;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/***
 * 推荐软件的解析类
 * 
 */
public class RecommendSoftResultData extends BaseResultData {

    private static final String TAG = "RecommendSoftResultData";
    
    /**
     * Created on the first item element, so a reply without items leaves this null rather than
     * empty.
     */
    private List<RecommendSoftData> mSoftList;
    
    /**
     * -1 marks a page number that was absent or not an integer.
     */
    private int mCurrentPage = -1;
    private int mTotalPage = -1;
    private String mChannel;
    
    public RecommendSoftResultData(){
        mExpectPageType = "pub_recommend_soft";
    }
    
    public List<RecommendSoftData> getSoftList(){
        return mSoftList;
    }
    
    public int getCurrentPage(){
        return mCurrentPage;
    }
    
    public int getTotalPage(){
        return mTotalPage;
    }
    
    public String getChannel(){
        return mChannel;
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
                if(isParseDataCanceled){
                    return false;
                }
                
                // The parser starts on START_DOCUMENT, so advancing before the switch makes the
                // root start tag the first event examined. END_DOCUMENT falls through to the
                // default case and then ends the loop.
                eventType = parser.next();
                switch (eventType) {
                // 开始 元素事件
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        if (tag.equals("info")){
                            Map<String, String> map = getXmlAttributes(parser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        }else if(tag.equals("softlist")){
                            Map<String, String> map = getXmlAttributes(parser);
                            try {
                                // Integer.parseInt throws on a null or non-numeric value, and the
                                // catch maps both to -1. For example, currentPage="3" gives 3 and
                                // a missing attribute gives -1; neither case fails the parse.
                                mCurrentPage = Integer.parseInt(map.get("currentPage"));
                            } catch (Exception e) {
                                mCurrentPage = -1;
                            }
                            
                            try {
                                mTotalPage = Integer.parseInt(map.get("totalPage"));
                            } catch (Exception e) {
                                mTotalPage = -1;
                            }
                            
                            // Left null when the softlist element has no channel attribute.
                            mChannel = map.get("channel");
                        }else if(tag.equals("item")){
                            if(mSoftList == null){
                                mSoftList = new ArrayList<RecommendSoftData>();
                            }
                            Map<String, String> map = getXmlAttributes(parser);
                            RecommendSoftData softData = RecommendSoftData.buildFromXmlMap(map);
                            // Items are appended in document order, and a later softlist element
                            // does not clear them.
                            mSoftList.add(softData);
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
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }

        return true;
    }

}
