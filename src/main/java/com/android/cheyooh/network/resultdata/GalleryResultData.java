/*
 * Parses one page of a picture gallery. The images element gives the page number, page count and
 * total picture count, and each image element after it adds a PicModel with its url and thumb to
 * mPics. info elements go to parseInfoTag, and the first failure or exception makes parseData
 * return false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.PicModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class GalleryResultData extends BaseResultData {
    private final static String TAG = GalleryResultData.class.getSimpleName();
    /**
     * All three paging fields start at -1 and keep that value until an images element is parsed;
     * -1 is also the second argument given to parseInt for each of them.
     */
    private int mCurrentPage = -1;
    private int mTotalPage = -1;
    private int mTotalNum = -1;
    private ArrayList<PicModel> mPics;

    public GalleryResultData(String type) {
        mExpectPageType = type;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getTotalPage() {
        return mTotalPage;
    }
    
    public int getTotalNum() {
        return mTotalNum;
    }

    public ArrayList<PicModel> getPics() {
        return mPics;
    }

    /**
     * 解析从服务器发送过来的xml
     * @param dataInput xml文本转化得到的InputStream
     * @return 解析成功返回true，解析出错返回false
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

                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        String tag = xmlParser.getName();
                        Map<String, String> map = getXmlAttributes(xmlParser);
                        if ("info".equals(tag)) {
                            if (!parseInfoTag(map)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if("images".equals(tag)) {
                            // Each images element starts a fresh list, so a reply with two images
                            // elements keeps only the pictures that follow the last one.
                            mPics = new ArrayList<PicModel>();
                            mCurrentPage = parseInt(map.get("currentPage"), -1);
                            mTotalPage = parseInt(map.get("totalPage"),-1);
                            mTotalNum = parseInt(map.get("total"), -1);
                        } else if ("image".equals(tag)) {
                            // image elements depend on an earlier images element: without one
                            // mPics is still null, the add throws, and the catch returns false.
                            PicModel pic = new PicModel();
                            pic.setUrl(map.get("url"));
                            pic.setThumb(map.get("thumb"));
                            mPics.add(pic);
                        }
                        break;
                    default:
                        break;
                }

                evtType = xmlParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }

        return true;
    }
}
