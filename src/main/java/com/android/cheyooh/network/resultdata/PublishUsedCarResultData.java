/*
 * Parses the XML reply to publishing a used car and extracts the id the server assigned to the
 * car. parseData first runs the base class's parseData, then walks the stream with a pull parser.
 * An info element goes to parseInfoTag, and a car element supplies the id that getCarId later
 * returns. A base-class rejection, a cancel, an info failure, a missing id or any exception makes
 * parseData return false.
 */
package com.android.cheyooh.network.resultdata;

import android.text.TextUtils;
import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 发布车辆数据解析
 * 
 */
public class PublishUsedCarResultData extends BaseResultData {

    private static final String TAG = "PublishUsedCarResultData";
    
    /**
     * Stays null until a car element is parsed, so a reply without one still parses to true but
     * getCarId then returns null.
     */
    private String mCarId = null;
    
    public PublishUsedCarResultData(){
        mExpectPageType = "uc_publish_car";
    }
    
    public String getCarId(){
        return mCarId;
    }
    
    /**
     * @param dataInput 流
     * @return 判断解析流过程中是否存在错误:true没有错误，false含有错误
     */
    @Override
    public boolean parseData(InputStream dataInput) {
        // If the base class rejects the input, no XML is read here.
        if(false == super.parseData(dataInput)){
            return false;
        }
        
        try {
            XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
            parser.setInput(dataInput, "UTF-8"); // 设置输入流 并指明编码方式
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Checked before each parser advance, so a cancel set elsewhere stops the walk at
                // the next event and returns false.
                if(isParseDataCanceled){
                    return false;
                }
                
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
                        }else if(tag.equals("car")){
                            Map<String, String> map = getXmlAttributes(parser);
                            mCarId = map.get("id");
                            // An absent or empty id attribute fails the whole parse, even when the
                            // info element passed.
                            if(TextUtils.isEmpty(mCarId)){
                                return false;
                            }
                            LogUtil.i(TAG, "publish car id:"+mCarId);
                        }
                        break;
                    // 文档结果事件
                    case XmlPullParser.END_DOCUMENT:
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
