/*
 * Parses a tools reply into a list of ToolBoxModel entries. After the base class's parseData
 * succeeds, a pull parser walks the stream. The info element must pass parseInfoTag, and each tool
 * element becomes an entry via ToolBoxModel.buildFromXmlMap, in document order. getToolModel
 * returns the list after parsing.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.ToolBoxModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ToolsResultData extends BaseResultData {
    /**
     * Package-private and null until the first tool element, so a reply without tools yields null
     * from getToolModel.
     */
    List<ToolBoxModel> models;

    public ToolsResultData() {
        mExpectPageType = "tools_v2";
    }

    public List<ToolBoxModel> getToolModel() {
        return models;
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(dataInput, "UTF-8");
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
                                // An info failure returns false with no log line. Any tools parsed
                                // before the info element stay in models.
                                return false;
                            }
                        } else if (tag.equals("tool")) {
                            Map<String, String> map = getXmlAttributes(parser);
                            if (models == null) {
                                models = new ArrayList<ToolBoxModel>();
                            }
                            ToolBoxModel model = ToolBoxModel.buildFromXmlMap(map);
                            models.add(model);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a malformed document, is printed and reported as false.
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
