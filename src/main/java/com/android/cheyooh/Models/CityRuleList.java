/*
 * Builds the ordered list of CityRule entries from an XML rule file, read from the app's assets or
 * from a cache file, and looks cities up in it by name or short name. The constructor opens the
 * source and parses it at once, catching and printing I/O and parser errors, so callers check
 * isParserSuccess and getRuleList afterwards. The list starts with two fixed entries, a GPS header
 * and a locating placeholder, followed by province headers each trailed by its cities in file
 * order.
 */
package com.android.cheyooh.Models;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.android.cheyooh.network.resultdata.BaseResultData;
import com.android.cheyooh.util.Config;
import com.android.cheyooh.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CityRuleList {

    private final String TAG = "NewCityRuleList";

    /**
     * Fixed path under Config.CACHE_DIR whose file name is the decimal hash code of a constant
     * string; the parser deletes this file when it meets an old-format city entry.
     */
    private final String CACHE_FILE = Config.CACHE_DIR + File.separator + "vao_query_v3".hashCode();
    private ArrayList<CityRule> mRuleList = null;
    public static final int TYPE_ASSETS = 0;
    public static final int TYPE_CACHE = 1;
    private int mType = TYPE_ASSETS;

    /**
     * Stays false when no input stream was found, when an exception stops parsing, or when an
     * old-format cache entry was seen.
     */
    private boolean mIsParserSuccess = false;

    /**
     * mType must be set before getFileContent runs, since that method reads the field rather than
     * its type argument. After an exception the object still exists, with a partial or null list.
     */
    public CityRuleList(Context c, int type) {
        mType = type;
        InputStream is = null;
        try {
            is = getFileContent(c, type);
            parserCityRule(c, is);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing cache file falls back to the bundled asset; a null return, when the asset also
     * fails to open, makes the parser log a warning and leave the list null.
     */
    private InputStream getFileContent(Context c, int type) {
        InputStream is = null;
        if (mType == TYPE_ASSETS) {
            is = getAssetContent(c);
        } else {
            try {
                is = new FileInputStream(CACHE_FILE);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                is = getAssetContent(c);
            }
        }
        return is;
    }

    private InputStream getAssetContent(Context c) {
        InputStream is = null;
        try {
            is = c.getAssets().open("wz_rule.xml");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    public boolean isParserSuccess() {
        return mIsParserSuccess;
    }

    public ArrayList<CityRule> getRuleList() {
        return mRuleList;
    }

    private void parserCityRule(Context c, InputStream is) throws XmlPullParserException, IOException {
        // Without input mRuleList is never created, so getRuleList returns null.
        if (is == null) {
            LogUtil.w(TAG, "file is not found!");
            return;
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");

        int belongTo = 0;
        boolean oldFormat = false;
        int event = parser.getEventType();
        mRuleList = new ArrayList<CityRule>();

        // These two placeholders always sit at indices 0 and 1, so cities listed before any
        // province get belongTo 0 and fall under the GPS header.
        CityRule gpsCity = new CityRule(CityRule.TYPE_PROVINCE);
        gpsCity.setName("GPS定位城市");
        gpsCity.setBelongTo(0);

        CityRule locatingCity = new CityRule(CityRule.TYPE_CITY);
        locatingCity.setName("正在定位城市...");
        locatingCity.setCityCode("-1");
        locatingCity.setBelongTo(0);

        mRuleList.add(gpsCity);
        mRuleList.add(locatingCity);
        Log.i("parser", "parser = " + parser.toString());
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_TAG:
                    String localName = parser.getName();
                    Map<String, String> map;
                    if ("province".equals(localName)) {
                        // The province's own index becomes belongTo for itself and every following
                        // city until the next province; e.g. the first province lands at index 2,
                        // so it and its cities carry belongTo 2.
                        belongTo = mRuleList.size();
                        map = BaseResultData.getXmlAttributes(parser);
                        CityRule city = new CityRule(CityRule.TYPE_PROVINCE);
                        city.setName(map.get("name"));
                        city.setBelongTo(belongTo);
                        mRuleList.add(city);

                    } else if ("city".equals(localName)) {
                        map = BaseResultData.getXmlAttributes(parser);
                        // A cache entry without short_name is taken as an old format and the cache
                        // file is deleted; parsing continues and the entries are still added, but
                        // the parse is reported as failed.
                        if (!map.containsKey("short_name") && mType == TYPE_CACHE) {
                            oldFormat = true;
                            File f = new File(CACHE_FILE);
                            f.delete();
                            LogUtil.w(TAG, "old version file.delete!");
                        }
                        CityRule city = new CityRule(CityRule.TYPE_CITY);
                        city.setName(map.get("name"));
                        city.setShort_name(map.get("short_name"));
                        city.setCityCode(map.get("code"));
                        city.setPy(map.get("py"));
                        city.setVinLen(map.get("vin"));
                        city.setVfnLen(map.get("vfn"));
                        city.setRnLen(map.get("rn"));
                        city.setOwnerLen(map.get("owner"));
                        city.setBelongTo(belongTo);
                        mRuleList.add(city);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    parser.getName();
                    break;

                default:
                    break;
            }
            try {
                event = parser.next();
            } catch (ArrayIndexOutOfBoundsException e) {
                // 捕获解析时的数组越界，防止客户端崩溃
                e.printStackTrace();
                // The entries added so far stay in mRuleList; only the success flag reports the
                // failure.
                mIsParserSuccess = false;
                return ;
            }
        }
        // Reached only at END_DOCUMENT, so success needs a complete document with no old-format
        // cache entry.
        mIsParserSuccess = !oldFormat;
    }


    /**
     * Scans city entries in list order and returns the first whose name and cityName share a
     * prefix: equal lengths need an exact match, otherwise the shorter must start the longer.
     * Example: a 3-character query matches a city named by its first 2 characters, and a
     * 1-character query matches the first city whose name starts with it. The locating placeholder
     * takes part too. Returns null for empty input or no match.
     */
    public CityRule getCityRule(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        CityRule rule = null;
        for (CityRule c : mRuleList) {
            if (c.getType() == CityRule.TYPE_CITY) {
                int rLength = cityName.length();
                int dLength = c.getName().length();
                if (rLength == dLength) {
                    if (cityName.equals(c.getName())) {
                        rule = c;
                        break;
                    }
                } else if (rLength > dLength) {
                    if (cityName.contains(c.getName()) && cityName.startsWith(c.getName())) {
                        rule = c;
                        break;
                    }
                } else {
                    if (c.getName().contains(cityName) && c.getName().startsWith(cityName)) {
                        rule = c;
                        break;
                    }
                }
            }
        }
        return rule;
    }

    /**
     * Exact, case-sensitive match on short_name among city entries; a city stored with a null
     * short_name never matches.
     */
    public CityRule getCityRuleByShortName(String shortName) {
        if (TextUtils.isEmpty(shortName)) {
            return null;
        }
        CityRule rule = null;
        for (CityRule c : mRuleList) {
            if (c.getType() == CityRule.TYPE_CITY && shortName.equals(c.getShort_name())) {
                rule = c;
                break;
            }
        }
        return rule;
    }
}
