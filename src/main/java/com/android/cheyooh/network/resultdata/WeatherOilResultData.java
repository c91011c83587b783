/*
 * Parses a weatherandoil_v3 reply into two lists, daily weather and oil prices. The inherited
 * parseData must accept the stream first. Start tags are then walked: info goes to parseInfoTag,
 * each weather element becomes a WeatherOfDay and each oil element a NewOil, appended in document
 * order. A rejected info block, a cancellation or any exception returns false, and reaching the
 * end returns true.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.NewOil;
import com.android.cheyooh.Models.WeatherOfDay;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class WeatherOilResultData extends BaseResultData {

    private static final String TAG = "WeatherOilResultData";

    /**
     * Created on the first weather element, so it stays null, not empty, when the reply has none.
     */
    private ArrayList<WeatherOfDay> mWeatherList = null; // 天气

    /**
     * Created lazily like the weather list, so it is null when no oil element appears.
     */
    private ArrayList<NewOil> mOilList = null; // 油价

    public WeatherOilResultData() {
        mExpectPageType = "weatherandoil_v3";
    }

    public ArrayList<WeatherOfDay> getWeatherDatas() {
        return mWeatherList;
    }

    public ArrayList<NewOil> getOilDatas() {
        return mOilList;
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
                // Checked before each event is read; a cancellation yields false and leaves
                // whatever entries were already added in both lists.
                if (isParseDataCanceled) {
                    return false;
                }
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
                        } else if (name.equals("weather")) {
                            if (mWeatherList == null) {
                                mWeatherList = new ArrayList<WeatherOfDay>();
                            }
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            WeatherOfDay data = new WeatherOfDay();
                            data.setCityName(xmlMap.get("city"));
                            data.setDay(xmlMap.get("day"));
                            String s = xmlMap.get("temph");
                            // An absent temph attribute skips the setter and leaves the model's
                            // default high temperature.
                            if (s != null) {
                                // Float.valueOf followed by intValue truncates toward zero, so
                                // "26.7" becomes 26 and "-3.5" becomes -3. A non-numeric value
                                // throws and fails the whole parse.
                                int temperatureHight = Float.valueOf(s).intValue();
                                data.setTemperatureHight(temperatureHight);
                            }
                            s = xmlMap.get("templ");
                            if (s != null) {
                                int temperatureLow = Float.valueOf(s).intValue();
                                data.setTemperatureLow(temperatureLow);
                            }
                            // The remaining weather fields are copied as raw strings with no
                            // checks; an absent attribute is passed through as whatever the map
                            // returns.
                            data.setDescribe(xmlMap.get("des"));
                            data.setPicId(xmlMap.get("pic"));
                            data.setWashCar(xmlMap.get("carwash"));
                            data.setWashDetail(xmlMap.get("carwashdetail"));
                            data.setRestrict(xmlMap.get("restrict"));
                            data.setWind(xmlMap.get("wind"));
                            data.setPm25(xmlMap.get("pm25"));
                            mWeatherList.add(data);
                        } else if (name.equals("oil")) {
                            if (mOilList == null) {
                                mOilList = new ArrayList<NewOil>();
                            }
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            NewOil data = new NewOil();
                            // The price is kept as the string the server sent, not converted to a
                            // number.
                            data.setId(xmlMap.get("id"));
                            data.setName(xmlMap.get("name"));
                            data.setPrice(xmlMap.get("price"));
                            mOilList.add(data);
                        }
                        break;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }
    }

}
