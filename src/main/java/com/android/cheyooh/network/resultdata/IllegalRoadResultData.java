/*
 * Parses a flat list of violation road records. Each illegal_road element becomes an
 * IllegalRoadModel through its factory and is appended to mIllegalRoads, while info elements are
 * checked by parseInfoTag. Cancellation or any failure returns false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.IllegalRoadModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 违章信息返回结果
 *
 */
public class IllegalRoadResultData extends BaseResultData {
    /**
     * Null until the first illegal_road is seen, so on a first parse getIllegalRoads returns null
     * for a reply that has none. A later parse clears the existing list instead of replacing it.
     */
    private List<IllegalRoadModel> mIllegalRoads;

    public IllegalRoadResultData(String pageType) {
        mExpectPageType = pageType;
    }

    public List<IllegalRoadModel> getIllegalRoads() {
        return mIllegalRoads;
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
        // Clearing happens after the base check, so a failed base check leaves the previous
        // results in place.
        if (mIllegalRoads != null && mIllegalRoads.size() > 0) {
            mIllegalRoads.clear();
        }
        try {
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            int evtType = xmlParser.getEventType();
            String tag;
            Map<String, String> map;
            while (evtType != XmlPullParser.END_DOCUMENT) {
                if (isParseDataCanceled) {
                    return false;
                }
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        tag = xmlParser.getName();
                        map = getXmlAttributes(xmlParser);
                        //根据不同的xml标签创建相应违章路段实体对象
                        if (tag.equals("info")) {
                            map = getXmlAttributes(xmlParser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w("BaseResultData", "parseInfoTag error...");
                                return false;
                            }
                        } else if (tag.equals("illegal_road")) {
                            if (mIllegalRoads == null) {
                                mIllegalRoads = new ArrayList<IllegalRoadModel>();
                            }
                            // Each element's attributes go straight to the factory. A road needs
                            // no parent element, so document order matters only for the order of
                            // the list.
                            IllegalRoadModel illegalRoad = IllegalRoadModel.createIllegalRoadModel(map);
                            mIllegalRoads.add(illegalRoad);
                        }
                        break;

                    default:
                        break;
                }

                evtType = xmlParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("CommontsResultData", "parseXml error:" + e.toString());
            return false;
        }

        return true;
    }
}
