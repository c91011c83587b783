/*
 * Reads the tag names in a user_tags reply and, when needed, re-registers the push alias and tags.
 * Each tag element's name attribute goes into a set, so a duplicate name counts once, and info is
 * checked by parseInfoTag. After the walk, TagUtils compares the server and car tags. If either
 * check returns true, the set from TagUtils.getAllTags is sent to JPushInterface under the stored
 * uid. This loop does not consult isParseDataCanceled.
 */
package com.android.cheyooh.network.resultdata;

import android.content.Context;
import android.util.Xml;

import cn.jpush.android.api.JPushInterface;

import com.android.cheyooh.Models.UserInfo;
import com.android.cheyooh.push.TagUtils;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class UserTagResultData extends BaseResultData {

    private static final String TAG = "UserTagResultData";

    /**
     * Used only after parsing, for the TagUtils checks, UserInfo.getUid and the JPush call.
     */
    private Context mContext;

    public UserTagResultData(Context context) {
        mExpectPageType = "user_tags";
        mContext = context;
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
            HashSet<String> tagsSet = new HashSet<String>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if (name.equals("info")) {
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            if (!parseInfoTag(xmlMap)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if (name.equals("tag")) {
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            tagsSet.add(xmlMap.get("name"));
                        }
                        break;
                }
            }
            // Both checks are stored in separate variables before the test, so checkCarsTags is
            // called even when the server check already returned true; a short-circuit || would
            // skip it.
            boolean serverUpdate = TagUtils.checkServerTags(mContext, tagsSet);
            boolean localUpdate = TagUtils.checkCarsTags(mContext);

            LogUtil.d(TAG, "server:" + serverUpdate + " local:" + localUpdate);

            if (serverUpdate || localUpdate) {
                // The parsed set is replaced here, so what gets registered is whatever getAllTags
                // returns, not just the tags read from this reply.
                tagsSet = TagUtils.getAllTags(mContext);
                LogUtil.d(TAG, "All tags:" + tagsSet.toString());
                String uid = UserInfo.getUid(mContext);
                JPushInterface.setAliasAndTags(mContext, uid, tagsSet);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
