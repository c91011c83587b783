/*
 * Serializable description of a promotional activity, built by buildFromXmlMap from a parsed
 * key/value map. It always holds a name, picture and URL. It holds left and right tab titles and
 * URLs only when the map has a non-empty has_double_tab entry.
 */
package com.android.cheyooh.Models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class ActivityModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String activityName;

    private String activityPic;

    private String acticityUrl;

    private String leftUrl;

    private String rightUrl;

    private String leftTitle;

    private String rightTitle;

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public void setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

    public int getHasTab() {
        return hasTab;
    }

    public void setHasTab(int hasTab) {
        this.hasTab = hasTab;
    }

    /**
     * Stays 0 when has_double_tab is missing or empty, or when its value fails to parse.
     */
    private int hasTab = 0;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getActicityUrl() {
        return acticityUrl;
    }

    public void setActicityUrl(String acticityUrl) {
        this.acticityUrl = acticityUrl;
    }

    /**
     * Returns null for a null map, otherwise a model. Keys missing from the map leave their fields
     * null.
     */
    public static ActivityModel buildFromXmlMap(Map<String, String> map) {
        ActivityModel activityModel = null;
        if (map != null) {
            activityModel = new ActivityModel();
            activityModel.setActicityUrl(map.get("activity_url"));
            activityModel.setActivityName(map.get("activity_name"));
            activityModel.setActivityPic(map.get("activity_pic"));
            // The tab titles and URLs are copied only inside this branch. Without a non-empty
            // has_double_tab they stay null, even when the map contains them.
            if (map.containsKey("has_double_tab")) {
                String hasTab = map.get("has_double_tab");
                if (!TextUtils.isEmpty(hasTab)) {

                    try {
                        // "1" gives 1. A value such as "yes" makes Integer.valueOf throw; the
                        // catch sets 0 and the tab fields below are still copied.
                        activityModel.setHasTab(Integer.valueOf(hasTab));
                    } catch (Exception e) {
                        activityModel.setHasTab(0);
                        e.printStackTrace();
                    }

                    activityModel.setLeftTitle(map.get("left_title"));
                    activityModel.setLeftUrl(map.get("left_url"));
                    activityModel.setRightTitle(map.get("right_title"));
                    activityModel.setRightUrl(map.get("right_url"));
                }
            }
        }

        return activityModel;

    }

}
