/*
 * Builds the request for the paged information feed under the command information_home_v3, on top
 * of the timestamp-aware base engine. The constructor fixes the feed type, city, car and page, and
 * getHttpUrl appends them to whatever URL the base class returns.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.network.engine.NetCacheStrategy.CacheStrategy;
import com.android.cheyooh.network.resultdata.InformationResultData;

public class InformationNetEngine extends BaseTimestampNetEngine {
    
    /**
     * NewNotifyNetEngine also reads this as the key of its stored timestamp, so changing it
     * changes both requests.
     */
    public static final String COMMAND = "information_home_v3";
    
    /**
     * The TYPE_ values are meant to be passed as type and are sent verbatim as the type query
     * parameter.
     */
    public static final String TYPE_EVALUATION = "evaluation";
    
    public static final String TYPE_NEWS = "news";
    
    public static final String TYPE_QUOTATIONS = "market";
    
    public static final String TYPE_SHOPPING_GUIDE = "buyguide";
    
    public static final String TYPE_HEADLINE = "headline";
    
    private String mType;
    
    private String mCityCode;
    
    private int mPageIndex;
    
    
    private String mCarID;
    
    /**
     * 
     * @param type
     *            资讯类型
     */
    public InformationNetEngine(Context context, String type, String cityCode, String car_id, int pageIndex) {
        mHttpMethod = 0;
        mResultData = new InformationResultData(context, COMMAND);
        mType = type;
        mCityCode = cityCode;
        mCarID = car_id;      
        mPageIndex = pageIndex;
        setCacheStrategy(new CacheStrategy(false));
    }
    
    @Override
    protected String getCommand() {
        return COMMAND;
    }
    
    @Override
    protected String getHttpUrl(Context context) {
        String url = super.getHttpUrl(context);
        
        // A null or empty base URL makes the method return null, so no parameters are added.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        
        // type and pageIndex are always appended, and city and car only when non-empty. For
        // example, type news with no city, car 12 and page 2 gives
        // "&type=news&car_id=12&pageIndex=2". Every parameter starts with "&", so the base URL is
        // expected to already carry a query.
        url += "&type=" + mType;
        
        if (!TextUtils.isEmpty(mCityCode)) {
            url += "&s_city=" + mCityCode;
        }
        
        if (!TextUtils.isEmpty(mCarID)) {
        	url += "&car_id=" + mCarID;
        }
        
        url += "&pageIndex=" + mPageIndex;
        
        return url;
    }
}
