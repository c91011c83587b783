/*
 * Parses traffic-violation point data into a two-level list. Each illegal_point element becomes an
 * IllegalPointModel in mIllegalPoints, and each illegal_type element after it is added to that
 * point's type list. info elements go to parseInfoTag. The current point and the field
 * illegalTypes carry state between elements, so types must follow their point in the document.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.IllegalPointModel;
import com.android.cheyooh.Models.IllegalType;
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
public class IllegalPointResultData extends BaseResultData {
    /**
     * Reused across parses: it is cleared at the start of each parse rather than replaced, so a
     * list returned earlier by getIllegalPoints is emptied too.
     */
    private List<IllegalPointModel> mIllegalPoints = new ArrayList<IllegalPointModel>();
    /**
     * Type list of the most recent illegal_point; a new one is made for each point so types are
     * not shared between points.
     */
    private List<IllegalType> illegalTypes = new ArrayList<IllegalType>();

    public IllegalPointResultData(String pageType) {
        mExpectPageType = pageType;
    }

    public List<IllegalPointModel> getIllegalPoints() {
        return mIllegalPoints;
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
        if (mIllegalPoints != null && mIllegalPoints.size() > 0) {
            mIllegalPoints.clear();
        }
        try {
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            int evtType = xmlParser.getEventType();
            String tag;
            Map<String, String> map;
            IllegalPointModel illegalPoint = null;
            while (evtType != XmlPullParser.END_DOCUMENT) {
                if (isParseDataCanceled) {
                    return false;
                }
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        tag = xmlParser.getName();
                        map = getXmlAttributes(xmlParser);
                        //根据不同的xml标签创建相应违章实体对象
                        if (tag.equals("info")) {
                            map = getXmlAttributes(xmlParser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w("BaseResultData", "parseInfoTag error...");
                                return false;
                            }
                        } else if (tag.equals("illegal_point")) {
                            if (mIllegalPoints == null) {
                                mIllegalPoints = new ArrayList<IllegalPointModel>();
                            }
                            // The fresh list is attached before any illegal_type arrives, so later
                            // additions reach the model through the same reference.
                            illegalTypes = new ArrayList<IllegalType>();
                            illegalPoint = IllegalPointModel.createIllegalPointModel(map);
                            illegalPoint.setIllegalTypeList(illegalTypes);
                            mIllegalPoints.add(illegalPoint);
                        } else if (tag.equals("illegal_type")) {
                            // An illegal_type that comes before any illegal_point finds
                            // illegalPoint null; the exception is caught and the method returns
                            // false. Within a point, types keep document order.
                            illegalTypes.add(IllegalType.createIllegalType(map));
                            illegalPoint.setIllegalTypeList(illegalTypes);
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
