/*
 * Parses a reply whose expected page type the caller supplies, collecting car elements into the
 * inherited mCars list as UserCarInfo objects. After the base class's parseData succeeds, a pull
 * parser walks the stream. The info element must pass parseInfoTag and a cars element starts a new
 * list. Each car element is filled from its attributes by fillChild, marked local and appended. A
 * cancel, an info failure or any exception returns false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class SimpleResultData extends BaseResultData {

    private static final String TAG = "SimpleResultData";
    
    /**
     * Subclasses fix their page type by passing it through this constructor.
     */
    public SimpleResultData(String expectType){
        mExpectPageType = expectType;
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
                // Checked before each advance, so a cancel stops the walk at the next event with
                // false.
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
                        }else if(tag.equals("cars")){
                            // Each cars element replaces the list, so cars parsed under an earlier
                            // cars element are dropped.
                            mCars = new ArrayList<UserCarInfo>();
                        }else if(tag.equals("car")){
                            Map<String,String> map = getXmlAttributes(parser);
                            UserCarInfo userCarInfo = fillChild(map, new UserCarInfo());
                            // Every parsed car has local set to "1" before it is added.
                            userCarInfo.setLocal("1");
                            mCars.add(userCarInfo); 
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
