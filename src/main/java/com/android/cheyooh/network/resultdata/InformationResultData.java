/*
 * Parses a paged list of information items from an XML response stream into InformationModel
 * objects, along with the current and total page numbers. parseData runs only after the base class
 * parse succeeds, then walks the pull-parser events. The info element is checked through the
 * overridden parseInfoTag, which also saves the server timestamp in preferences under the command
 * given to the constructor. The informations element opens a new list and sets the page counters,
 * and each information element appends one model. Any exception or failed info check makes
 * parseData return false, and the getters expose whatever was filled in before that point.
 */
package com.android.cheyooh.network.resultdata;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.android.cheyooh.Models.InformationModel;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.PrefTools;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class InformationResultData extends BaseResultData {
    private static final String TAG = InformationResultData.class.getSimpleName();

    /**
     * Used only to reach preferences when parseInfoTag stores the timestamp.
     */
    private Context mContext;

    private int mCurrentPage;
    private int mTotalPage;
    /**
     * Stays null until an informations element is seen; each such element replaces it with a fresh
     * empty list.
     */
    private ArrayList<InformationModel> mInfoList;

    public InformationResultData(Context context, String cmd) {
        mContext = context;
        // The command serves both as the expected page type and as the preference key that the
        // timestamp is saved under.
        mExpectPageType = cmd;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    public ArrayList<InformationModel> getInfoList() {
        return mInfoList;
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }
        try {
            int eventType;
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Checked before every pull event, so a cancel takes effect at the next element
                // and the call reports failure.
                if (isParseDataCanceled) {
                    return false;
                }
                eventType = xmlParser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tagName = xmlParser.getName();
                        Map<String, String> map;
                        if (tagName.equals("info")) {
                            map = getXmlAttributes(xmlParser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if ("informations".equals(tagName)) {
                            // This element must come before the information elements: an
                            // information element seen while the list is still null throws on add,
                            // and the outer catch turns that into a false result.
                            mInfoList = new ArrayList<InformationModel>();
                            map = getXmlAttributes(xmlParser);
                            // A missing or non-numeric currentPage or totalPage attribute throws
                            // NumberFormatException, which fails the whole parse.
                            mCurrentPage = Integer.valueOf(map.get("currentPage"));
                            mTotalPage = Integer.valueOf(map.get("totalPage"));
                        } else if ("information".equals(tagName)) {
                            map = getXmlAttributes(xmlParser);
                            InformationModel model = new InformationModel();
                            model.setId(map.get("id"));
                            model.setTitle(map.get("title"));
                            model.setDate(map.get("date"));
                            model.setPic(map.get("pic"));
                            model.setComments(map.get("comments"));
                            String type = map.get("type");
                            // Type defaults to 1. An absent or empty attribute keeps 1 and "3"
                            // gives 3. For "x", the parse error is thrown and printed inside the
                            // inner try, so the parse does not fail and the type still stays 1.
                            int intType = 1;
                            try {
                                if (!TextUtils.isEmpty(type)) {
                                    intType = Integer.parseInt(type);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            model.setType(intType);
                            model.setAdvertisinUrl(map.get("apk_or_ad_url"));

                            mInfoList.add(model);
                        }
                    case XmlPullParser.END_TAG:
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }
        return true;
    }

    @Override
    protected boolean parseInfoTag(Map<String, String> map) {
        // Succeeds only when the base check passes and a timestamp is found. The timestamp is
        // written to preferences before returning true, so it stays stored even if the parse fails
        // later.
        if (super.parseInfoTag(map)) {
            String timestamp = parseTimestampTag(map);
            if (timestamp != null) {
                PrefTools.setTimestamp(mContext, mExpectPageType, timestamp);
                return true;
            }
        }
        return false;
    }
}
