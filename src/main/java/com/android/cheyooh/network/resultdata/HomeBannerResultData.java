/*
 * Parses home banner data. A banners element gives an optional position number and makes sure
 * mDataList exists. Each banner element becomes a HomeBanner with picture URL, description, type,
 * id, order and click URL, appended to that list. info elements are checked through parseInfoTag,
 * cancellation is polled on each step, and any failure or exception gives false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.HomeBanner;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class HomeBannerResultData extends BaseResultData {
    private static final String CMD = "home_banner_v3";
    private static final String TAG = "HomeBannerResultData";
    private static final String INFO_TAG = "info";
    private static final String BANNERS_TAG = "banners";
    private static final String BANNER_TAG = "banner";
    private static final String PIC_URL_TAG = "pic_url";
    private static final String DESC_TAG = "desc";
    private static final String TYPE_TAG = "type";
    private static final String ID_TAG = "id";
    private static final String ORDER_TAG = "order";
    private static final String CLICK_URL_TAG = "click_url";
    private static final String POSITION_TAG = "position";
    /**
     * Created on the first banners element and never cleared here, so parsing twice with the same
     * object appends the second reply's banners to the first reply's.
     */
    private List<HomeBanner> mDataList;
    /**
     * Stays 0 unless a banners element carries a position attribute.
     */
    private int mPosition;

    public HomeBannerResultData() {
        mExpectPageType = CMD;
    }

    public List<HomeBanner> getDataList() {
        return mDataList;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * 解析返回数据的xml
     * @param dataInput 待解析的xml的inputStream
     * @return 成功返回true，失败返回false
     */
    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }

        try {
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            int evtType = xmlParser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {
                if (isParseDataCanceled) {
                    return false;
                }

                // The next event is fetched before the switch. The initial START_DOCUMENT event is
                // therefore never examined, and the END_DOCUMENT event falls to the default branch
                // before the loop test ends the walk.
                evtType = xmlParser.next();
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        String tag = xmlParser.getName();
                        if (tag.equals(INFO_TAG)) {
                            Map<String, String> map = getXmlAttributes(xmlParser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if (tag.equals(BANNERS_TAG)) {
                            if (mDataList == null) {
                                mDataList = new ArrayList<HomeBanner>();
                            }
                            Map<String, String> map = getXmlAttributes(xmlParser);
                            String position = map.get(POSITION_TAG);
                            if (position != null) {
                                // Integer.valueOf throws on a non-numeric value such as "top", and
                                // the catch turns that into false; a missing attribute just leaves
                                // mPosition unchanged.
                                mPosition = Integer.valueOf(position);
                            }
                        } else if (tag.equals(BANNER_TAG)) {
                            HomeBanner banner = new HomeBanner();
                            Map<String, String> map = getXmlAttributes(xmlParser);
                            banner.setPicUrl(map.get(PIC_URL_TAG));
                            banner.setDesc(map.get(DESC_TAG));
                            String type = map.get(TYPE_TAG);
                            // type and order are optional: when either is absent its setter is not
                            // called and the HomeBanner keeps its own default.
                            if (type != null) {
                                banner.setType(Integer.valueOf(type));
                            }
                            banner.setId(map.get(ID_TAG));
                            String order = map.get(ORDER_TAG);
                            if (order != null) {
                                banner.setOrder(Integer.valueOf(order));
                            }
                            banner.setClickUrl(map.get(CLICK_URL_TAG));
                            // A banner that comes before any banners element meets a null list,
                            // throws, and ends the parse with false.
                            mDataList.add(banner);
                        }

                        break;
                    default:
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }

        return true;
    }
}
