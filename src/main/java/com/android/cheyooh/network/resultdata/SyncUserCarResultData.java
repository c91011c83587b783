/*
 * Parses the car-sync reply for a used-car owner account into a list of UserCarInfo. After the
 * base class's parseData succeeds, a pull parser walks the stream. The info element must pass
 * parseInfoTag and a cars element creates the list. Each car element is filled from its attributes
 * by fillChild, marked local and appended. getCarList returns that list after a successful parse.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 二手车车主账号的同步车辆信息返回数据
 * 
 */
public class SyncUserCarResultData extends BaseResultData {

    private static final String TAG = "SyncUserCarResultData";
    
    /**
     * Null until a cars element arrives, so car elements must come after it. A car seen first
     * throws on the null list, and the catch turns the parse into false.
     */
    private List<UserCarInfo> mCarList;

    public List<UserCarInfo> getCarList() {
        return mCarList;
    }
    
    public SyncUserCarResultData() {
        mExpectPageType = "sync_cars";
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
                            // A second cars element starts a fresh list and drops the cars
                            // gathered so far.
                            mCarList = new ArrayList<UserCarInfo>();
                        }else if(tag.equals("car")){
                            Map<String,String> map = getXmlAttributes(parser);
                            UserCarInfo userCarInfo = fillChild(map, new UserCarInfo());
                            // Every synced car has local set to "1".
                            userCarInfo.setLocal("1");
                            mCarList.add(userCarInfo); 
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
            return false;
        }

        return true;
    }
}
