/*
 * Collects maintenance knowledge entries from an XML response into a list. Once the base class
 * parse succeeds, the info element must pass parseInfoTag or the parse fails. Each urgency
 * element's attributes are turned into one MaintenanceKnowledge through its buildFromXml factory,
 * in document order.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.MaintenanceKnowledge;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class MaintenanceKnowledgeResultData extends BaseResultData {
    private static final String TAG = MaintenanceKnowledgeResultData.class.getSimpleName();
    /**
     * Created lazily on the first urgency element, so getKnowledges returns null, not an empty
     * list, when the response has none.
     */
    private List<MaintenanceKnowledge> mMaintenanceKnowledges;

    public MaintenanceKnowledgeResultData() {
        super();
        mExpectPageType = "urgency";
    }

    public List<MaintenanceKnowledge> getKnowledges() {
        return mMaintenanceKnowledges;
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }

        try {
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            int eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                eventType = xmlParser.next();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlParser.getName();
                    Map<String, String> map;
                    if ("info".equals(tagName)) {
                        map = getXmlAttributes(xmlParser);
                        if (!parseInfoTag(map)) {
                            LogUtil.w(TAG, "parseInfoTag error...");
                            return false;
                        }
                    } else if ("urgency".equals(tagName)) {
                        map = getXmlAttributes(xmlParser);
                        if (mMaintenanceKnowledges == null) {
                            mMaintenanceKnowledges = new ArrayList<MaintenanceKnowledge>();
                        }
                        // The whole attribute map is handed to the model; which keys it reads is
                        // decided by buildFromXml.
                        MaintenanceKnowledge knowledge = MaintenanceKnowledge.buildFromXml(map);
                        mMaintenanceKnowledges.add(knowledge);
                    }
                default:
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown by buildFromXml, makes the parse return false,
            // while entries already added stay in the list.
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }
        return true;
    }
}
