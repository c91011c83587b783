/*
 * Parses the reply to a password-reset request into a ResetPwdResultModel holding the reset type,
 * a tip and a phone number. After the base class's parseData succeeds, a pull parser walks the
 * stream. The info element must pass parseInfoTag, and the attributes of the reset_pw element fill
 * the model that getResultModel returns.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.ResetPwdResultModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ResetPwdResultData extends BaseResultData {

    private static final String TAG = "ResetPwdResultData";
    
    /**
     * Null until a reset_pw element is parsed; a reply without one still returns true.
     */
    private ResetPwdResultModel mResultModel;
    
    public ResetPwdResultData() {
        mExpectPageType = "reset_pw";
    }
    
    public ResetPwdResultModel getResultModel() {
        return mResultModel;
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
                        if (tag.equals("info")) {
                            Map<String, String> map = getXmlAttributes(parser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        }else if(tag.equals("reset_pw")){
                            Map<String, String> map = getXmlAttributes(parser);
                            // Each reset_pw element builds a fresh model, so with duplicates the
                            // last one wins. Absent attributes reach the setters as null.
                            mResultModel = new ResetPwdResultModel();
                            mResultModel.setType(map.get("reset_type"));
                            mResultModel.setTip(map.get(("tip")));
                            mResultModel.setPhone(map.get("phone"));
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Exceptions are printed but not logged through LogUtil, and the caller sees only
            // false.
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
