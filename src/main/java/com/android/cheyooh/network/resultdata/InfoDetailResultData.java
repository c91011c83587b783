/*
 * Parses an information detail reply. info elements go to parseInfoTag, and the attributes of a
 * detail element are passed to fillChild with a new InfoDetailData; the object it returns becomes
 * the value of getInformationDetail.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.InfoDetailData;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class InfoDetailResultData extends BaseResultData {
    private final static String TAG = InfoDetailResultData.class.getSimpleName();
    /**
     * Stays null if the reply has no detail element; if there are several, each replaces the
     * previous value and the last one is kept.
     */
    private InfoDetailData mData;
    
    public InfoDetailData getInformationDetail() {
        return mData;
    }

    public InfoDetailResultData() {
        mExpectPageType = "information_detail";
    }

    /**
     * 解析从服务器发送过来的xml
     * @param dataInput xml文本转化得到的InputStream
     * @return 解析成功返回true，解析出错返回false
     */
    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }

        try {
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            int evtType = xmlParser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {

                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        String tag = xmlParser.getName();
                        Map<String, String> map = getXmlAttributes(xmlParser);
                        if ("info".equals(tag)) {
                            if (!parseInfoTag(map)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if("detail".equals(tag)) {
                            // fillChild receives the full attribute map, and whatever object it
                            // returns is stored as the result.
                            mData = fillChild(map, new InfoDetailData());
                        }
                        break;
                    default:
                        break;
                }

                evtType = xmlParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are logged under TAG and reported as false; mData may already hold a
            // detail parsed before the failure.
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }

        return true;
    }
}
