/*
 * Parses the reply to a password change. Once the base class's parseData accepts the stream, a
 * pull parser walks it and gives the attributes of each info element to parseInfoTag. Only a
 * boolean comes back and nothing else is stored, so true means the base check and every info
 * element passed.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析修改密码返回的数据
 *
 */

public class ChangePwdResultData extends BaseResultData {
    private static final String TAG = "ChangePwdResultData";

    public ChangePwdResultData() {
        mExpectPageType = "modify_pw";
    }

    /**
     * 解析返回数据的xml
     * @param dataInput 待解析的xml的inputStream
     * @return 成功返回true，失败返回false
     */
    @Override
    public boolean parseData(InputStream dataInput) {
        // The base check runs first, and if it fails no XML is read at all.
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
                        // Only info elements count and every other tag is skipped; one failing
                        // info element ends the parse with false.
                        if (tag.equals("info")) {
                            Map<String, String> map = getXmlAttributes(xmlParser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        }
                        break;
                    default:
                        break;
                }

                evtType = xmlParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
