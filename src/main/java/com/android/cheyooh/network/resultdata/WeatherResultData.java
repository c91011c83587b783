/*
 * Parses the weather part of a weatherandoil_v3 reply into daily WeatherOfDay entries plus one
 * city background picture URL. The inherited parseData must accept the stream first. The pull loop
 * then sends info to parseInfoTag, reads the pic attribute of weather_part and builds one
 * WeatherOfDay per weather element. A static helper drains any InputStream into a byte array. A
 * rejected info block, a cancellation or an exception returns false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.WeatherOfDay;
import com.android.cheyooh.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class WeatherResultData extends BaseResultData {

    private static final String TAG = WeatherResultData.class.getSimpleName();

    /**
     * Null until the first weather element, so callers see null rather than an empty list when
     * none arrive.
     */
    private ArrayList<WeatherOfDay> mWeatherList = null; // 天气

    /**
     * Set from weather_part's pic attribute. A later weather_part overwrites an earlier one, and
     * the public setter lets callers replace it.
     */
    private String mCityBgUrl;

    public WeatherResultData() {
        mExpectPageType = "weatherandoil_v3";
    }

    public String getmCityBgUrl() {
        return mCityBgUrl;
    }

    public void setmCityBgUrl(String mCityBgUrl) {
        this.mCityBgUrl = mCityBgUrl;
    }

    public ArrayList<WeatherOfDay> getWeatherDatas() {
        return mWeatherList;
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1, then closes the
     * stream, so the caller cannot reuse it. An empty stream gives a zero-length array, and a
     * 2500-byte stream needs at least three reads, for example 1024, 1024 and 452.
     */
    public static byte[] read(InputStream inStream) throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        inStream.close();

        return outSteam.toByteArray();
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        // Prints to standard output on every call, in addition to the LogUtil messages below.
        System.out.println(WeatherResultData.class.getSimpleName() + " parseData  ");
        if (!super.parseData(dataInput)) {
            return false;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(dataInput, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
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
                        } else if (name.equals("weather_part")) {
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            // Only pic is taken from weather_part; its other attributes are
                            // ignored.
                            mCityBgUrl = xmlMap.get("pic");

                        } else if (name.equals("weather")) {
                            if (mWeatherList == null) {
                                mWeatherList = new ArrayList<WeatherOfDay>();
                            }
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            WeatherOfDay data = new WeatherOfDay();
                            data.setCityName(xmlMap.get("city"));
                            data.setDay(xmlMap.get("day"));
                            String s = xmlMap.get("temph");
                            if (s != null) {
                                // Parsed as a float, then truncated toward zero, so "31.9" gives
                                // 31. A missing attribute leaves the setter uncalled, and a
                                // non-numeric one fails the parse.
                                int temperatureHight = Float.valueOf(s).intValue();
                                data.setTemperatureHight(temperatureHight);
                            }
                            s = xmlMap.get("templ");
                            if (s != null) {
                                int temperatureLow = Float.valueOf(s).intValue();
                                data.setTemperatureLow(temperatureLow);
                            }
                            data.setDescribe(xmlMap.get("des"));
                            data.setPicId(xmlMap.get("pic"));
                            data.setWashCar(xmlMap.get("carwash"));
                            data.setWashDetail(xmlMap.get("carwashdetail"));
                            data.setRestrict(xmlMap.get("restrict"));
                            data.setWind(xmlMap.get("wind"));
                            data.setPm25(xmlMap.get("pm25"));
                            mWeatherList.add(data);
                        }
                        break;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Logged at error level, while a rejected info block is only logged as a warning.
            LogUtil.e(TAG, "parseXml error:" + e.toString());
            return false;
        }
    }

}
