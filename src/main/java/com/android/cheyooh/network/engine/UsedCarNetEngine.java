/*
 * Requests one page of the used car list by GET. The filter values are read from the UsedCarFilter
 * singleton each time the URL is built, so changes made there apply to the next URL built. The
 * page index lives in this engine and comes from the constructor or setPageIndex. The sort order
 * also comes from the filter.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.UsedCarListResultData;
import com.android.cheyooh.util.UsedCarFilter;

/**
 * 二手车列表
 */
public class UsedCarNetEngine extends BaseNetEngine {

    private int mPageIndex = 0; // 页索引

    public UsedCarNetEngine() {
        super();
        mHttpMethod = 0;
        mResultData = new UsedCarListResultData();
    }

    /**
     * @param pageIndex 页索引
     */
    public UsedCarNetEngine(int pageIndex) {
        this();
        mPageIndex = pageIndex;
    }

    @Override
    protected String getCommand() {
        return "uc_carlist";
    }

    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);

        // A null base URL is passed on as null, and no parameters are added.
        if (url == null) {
            return null;
        }

        // Every filter value is appended as it is returned, with no URL encoding.
        UsedCarFilter filter = UsedCarFilter.instance();
        if (url.indexOf("?") > 0) {
            url += "&brandId=" + filter.getBrandId();
        } else {
            url += "?brandId=" + filter.getBrandId();
        }
        url += "&priceRange=" + filter.getPriceRange();
        url += "&ageRange=" + filter.getAgeRange();
        url += "&mileRange=" + filter.getMileRange();
        url += "&location=" + filter.getLocation();
        url += "&level=" + filter.getLevel();
        url += "&gearBox=" + filter.getGearBox();
        url += "&orderBy=" + filter.getOrderBy();

        // The page index is 0 when the no-argument constructor is used and setPageIndex is never
        // called.
        url += "&pageIndex=" + mPageIndex;

        return url;
    }

    /**
     * 不做任何处理，排序方式取自 UsedCarFilter
     *
     * @param orderBy
     */
    public void setOrderBy(int orderBy) {
    }

    /**
     * 获取页索引
     *
     * @return
     */
    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * 设置页索引
     *
     * @param pageIndex
     */
    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

}
