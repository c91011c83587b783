/*
 * Parses the activity banner XML into up to four ActivityModel fields. parseData first runs the
 * base check, then pull-parses the stream. The info tag must carry the expected page type set in
 * the constructor, and each of the four banner tags fills its own field through
 * ActivityModel.buildFromXmlMap. The getters then expose whatever was found, and a banner absent
 * from the XML leaves its field as it was.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.ActivityModel;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 活动信息解析对象
 *
 */
public class ActivityResultData extends BaseResultData {

    private ActivityModel activityModel;  //首页底部活动条目
    private ActivityModel wzActivityModel; // 违章底部活动条目
    private ActivityModel rightMiddleActivityModel;  //首页中部(靠后) 活动条目
    private ActivityModel leftMiddleActivityModel;  //首页中部(靠前) 活动条目

    public ActivityResultData() {
        // parseInfoTag compares the info tag's type attribute with this value; any other type
        // makes parseData return false.
        this.mExpectPageType = "home_bottom_banner2";
    }

    public ActivityModel getActivityModel() {
        return activityModel;
    }

    public void setActivityModel(ActivityModel activityModel) {
        this.activityModel = activityModel;
    }

    public ActivityModel getRightMiddleActivityModel() {
        return rightMiddleActivityModel;
    }

    public ActivityModel getLeftMiddleActivityModel() {
        return leftMiddleActivityModel;
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        boolean result = false;
        if (super.parseData(dataInput)) {
            try {
                XmlPullParser parse = Xml.newPullParser();

                parse.setInput(dataInput, "UTF-8");

                int eventType = parse.getEventType();
                // next() is called before the switch, so the initial START_DOCUMENT is skipped and
                // the END_DOCUMENT it finally returns ends the loop.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    eventType = parse.next();
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            String tagName = parse.getName();
                            if (tagName.equals("info")) {
                                Map<String, String> map = this.getXmlAttributes(parse);
                                if (!parseInfoTag(map)) {
                                    // A rejected info tag stops parsing at once with false; banner
                                    // fields already filled stay set.
                                    return result;
                                }
                            } else if (tagName.equals("home_bottom_banner")) {
                                // If a banner tag repeats, the last one wins.
                                activityModel = ActivityModel.buildFromXmlMap(getXmlAttributes(parse));
                            } else if (tagName.equals("wz_bottom_banner")) {
                                wzActivityModel = ActivityModel.buildFromXmlMap(getXmlAttributes(parse));
                            } else if (tagName.equals("home_middle_left")) {
                                leftMiddleActivityModel = ActivityModel.buildFromXmlMap(getXmlAttributes(parse));
                            } else if (tagName.equals("home_middle_right")) {
                                rightMiddleActivityModel = ActivityModel.buildFromXmlMap(getXmlAttributes(parse));
                            }

                            break;
                    }
                }

                // Reached only after END_DOCUMENT; malformed XML or a read error lands in the
                // catch and leaves the result false.
                result = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setWzActivityModel(ActivityModel wzActivityModel) {
        this.wzActivityModel = wzActivityModel;
    }

    public ActivityModel getWzActivityModel() {
        return wzActivityModel;
    }
}
