/*
 * Parses a paged comment listing into a two-level tree. Each father_comment element becomes a
 * FatherCommontsModel in mCommonts, and each child_comment after it is added to that father's
 * reply list. The comments element supplies the paging figures, and info elements go to
 * parseInfoTag. The local fatherCommontsModel and the field subCommonts carry state from one
 * element to the next, so child elements must come after their father in document order.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.FatherCommontsModel;
import com.android.cheyooh.Models.SubCommontsModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 评论的返回结果
 *
 */
public class CommontsResultData extends BaseResultData {
    /**
     * Reused across calls: parseData clears this list rather than replacing it, so a list obtained
     * earlier from getCommonts is emptied by the next parse.
     */
    private List<FatherCommontsModel> mCommonts = new ArrayList<FatherCommontsModel>();;
    /**
     * Reply list of the most recent father comment; it is replaced with a fresh list at each
     * father_comment so replies do not leak between fathers.
     */
    private List<SubCommontsModel> subCommonts = new ArrayList<SubCommontsModel>();;
    private static final String COMMONTS = "comments";
    private static final String FATHER_COMMONTS = "father_comment";
    private static final String SUB_COMMONTS = "child_comment";
    
    private int mTotalPages;
    private int mCommontsSize;
    private int mCurrentPage;

    public CommontsResultData(String pageType) {
        mExpectPageType = pageType;
    }

    public List<FatherCommontsModel> getCommonts() {
        return mCommonts;
    }

    public int getTotalPages() {
        return mTotalPages;
    }
    
    public int getCommontsSize(){
    	return mCommontsSize;
    }

    public int getCurrentPage() {
        return mCurrentPage;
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
        if (mCommonts != null && mCommonts.size() > 0) {
            mCommonts.clear();
        }
        try {
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            int evtType = xmlParser.getEventType();
            String tag;
            Map<String, String> map;
            FatherCommontsModel fatherCommontsModel = null;
            while (evtType != XmlPullParser.END_DOCUMENT) {
                // Cancellation is checked once per parser event, so a cancel stops the walk at the
                // next event and the method reports false.
                if (isParseDataCanceled) {
                    return false;
                }
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        tag = xmlParser.getName();
                        map = getXmlAttributes(xmlParser);
                        //根据不同的xml标签创建相应评论实体对象
                        if (tag.equals("info")) {
                            map = getXmlAttributes(xmlParser);
                            if (!parseInfoTag(map)) {
                                LogUtil.w("BaseResultData", "parseInfoTag error...");
                                return false;
                            }
                        } else if (tag.equals(COMMONTS)) {
                            // All three attributes are required: a missing or non-numeric value
                            // makes parseInt throw, and the catch below turns that into false. For
                            // example, currentPage="2" and totalPage="5" give page 2 of 5.
                            mCurrentPage = Integer.parseInt(map.get("currentPage"));
                            mTotalPages = Integer.parseInt(map.get("totalPage"));
                            mCommontsSize = Integer.parseInt(map.get("comments_size"));
                            if (mCommonts == null) {
                                mCommonts = new ArrayList<FatherCommontsModel>();
                            }
                        } else if (tag.equals(FATHER_COMMONTS)) {
                            // The new list is attached to the father before any replies arrive, so
                            // later child_comment additions show up in it directly.
                            subCommonts = new ArrayList<SubCommontsModel>();
                            fatherCommontsModel = FatherCommontsModel.createFatherCommontsModel(map);
                            fatherCommontsModel.setSubCommonts(subCommonts);
                            mCommonts.add(fatherCommontsModel);
                        } else if (tag.equals(SUB_COMMONTS)) {
                            SubCommontsModel subCommontsModel = SubCommontsModel.createSubCommontsModel(map);
                            // Each reply records its father's comment id. A child_comment that
                            // comes before any father_comment finds fatherCommontsModel null,
                            // throws, and the parse returns false.
                            subCommontsModel.setFatherInfoId(fatherCommontsModel.getCommentId());
                            subCommonts.add(subCommontsModel);
                            fatherCommontsModel.setSubCommonts(subCommonts);
                        }

                        break;

                    default:
                        break;
                }

                evtType = xmlParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("CommontsResultData", "parseXml error:" + e.toString());
            return false;
        }

        return true;
    }
}
