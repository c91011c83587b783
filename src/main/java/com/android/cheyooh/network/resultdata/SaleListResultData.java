/*
 * Parses a sale-list reply into SellCarsModel entries plus paging numbers. Once the base class's
 * parseData accepts the stream, a pull parser walks it. The info element must pass parseInfoTag,
 * salelist supplies currentPage and totalPage, and each car element becomes one entry via
 * SellCarsModel.buildFromXmlMap. A cancel, an info failure or any exception outside the
 * page-number parsing returns false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.SellCarsModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class SaleListResultData extends BaseResultData {

    private static final String TAG = "SaleListResultData";
    
    /**
     * Created on the first car element, so this is null, not empty, when the reply lists no cars.
     */
    private List<SellCarsModel> mCarList;
    
    /**
     * -1 means the page number was missing or not an integer.
     */
    private int mCurrentPage = -1;
    private int mTotalPage = -1;
    
    public SaleListResultData(){
        mExpectPageType = "uc_salelist";
    }
    
    public List<SellCarsModel> getCarList(){
        return mCarList;
    }
    
    public int getCurrentPage(){
        return mCurrentPage;
    }
    
    public int getTotalPage(){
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
                // Polled before every parser advance, so cancelling takes effect at the next XML
                // event.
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
                        }else if(tag.equals("salelist")){
                            Map<String, String> map = getXmlAttributes(parser);
                            try {
                                // A null or non-numeric attribute makes parseInt throw, and the
                                // catch turns that into -1 instead of failing the parse. For
                                // example, totalPage="5" yields 5 and totalPage="" yields -1.
                                mCurrentPage = Integer.parseInt(map.get("currentPage"));
                            } catch (Exception e) {
                                mCurrentPage = -1;
                            }
                            
                            try {
                                mTotalPage = Integer.parseInt(map.get("totalPage"));
                            } catch (Exception e) {
                                mTotalPage = -1;
                            }
                        }else if(tag.equals("car")){
                            if(mCarList == null){
                                mCarList = new ArrayList<SellCarsModel>();
                            }
                            Map<String, String> map = getXmlAttributes(parser);
                            SellCarsModel userCarInfo = SellCarsModel.buildFromXmlMap(map);
                            // Cars are appended in document order, wherever they sit relative to
                            // the salelist element.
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
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }

        return true;
    }

}
