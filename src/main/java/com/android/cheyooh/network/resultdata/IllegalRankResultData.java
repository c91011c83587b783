/*
 * Parses a ranking of violation points with the same point-and-type walk as the point list parser,
 * and also saves a timestamp from the info element. parseInfoTag is overridden so that it accepts
 * the info element only when the base check passes and a timestamp is found. It then stores that
 * timestamp through PrefTools under the page type, using the Context given to the constructor.
 */
package com.android.cheyooh.network.resultdata;

import android.content.Context;
import android.util.Xml;

import com.android.cheyooh.Models.IllegalPointModel;
import com.android.cheyooh.Models.IllegalType;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.PrefTools;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class IllegalRankResultData extends BaseResultData {
    private List<IllegalPointModel> mIllegalPoints = new ArrayList<IllegalPointModel>();
    private List<IllegalType> illegalTypes = new ArrayList<IllegalType>();
    /**
     * Held only so PrefTools has a Context when the timestamp is saved.
     */
    private Context mContext;
    public IllegalRankResultData(Context c, String pageType) {
        mContext = c;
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
                // Cancellation is tested once per event and turns into a false result.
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
                            // Each illegal_point gets a new type list, attached before its
                            // illegal_type children arrive. A type with no point before it throws,
                            // and the parse returns false.
                            illegalTypes = new ArrayList<IllegalType>();
                            illegalPoint = IllegalPointModel.createIllegalPointModel(map);
                            illegalPoint.setIllegalTypeList(illegalTypes);
                            mIllegalPoints.add(illegalPoint);
                        } else if (tag.equals("illegal_type")) {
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
    
    /**
     * parseData calls parseInfoTag for each info element, so this override decides whether the
     * whole parse can succeed.
     */
    @Override
    protected boolean parseInfoTag(Map<String, String> xmlMap){
    	
    	if(super.parseInfoTag(xmlMap)){
    		// A missing timestamp fails the info element even when the base check passed, so the
    		// parse returns false and nothing is saved. The preference key is mExpectPageType, so
    		// each page type keeps its own timestamp.
    		String timestamp = parseTimestampTag(xmlMap);
    		if(timestamp != null){
    			PrefTools.setTimestamp(mContext, mExpectPageType, timestamp);
    			return true;
    		}
    	}
    	
    	return false;
    }
}
