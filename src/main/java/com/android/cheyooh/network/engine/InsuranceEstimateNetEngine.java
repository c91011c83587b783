/*
 * Builds the form-encoded body for an insurance estimate request under the command insurance. The
 * constructor stores the city, phone, plate, carId and year count. getHttpPostData then joins
 * device details and each non-empty field into one "key=value&..." string, logs it and returns it.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.InsuranceEstimateResultData;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.UITools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 保险试算
 */
@Deprecated
public class InsuranceEstimateNetEngine extends BaseNetEngine {

    /**
     * Log tag taken from the class's simple name.
     */
    private final static String TAG = InsuranceEstimateNetEngine.class
            .getSimpleName();

    private String mCityCode;

    private String mPhone;

    private String mLpn;

    private String mCarId;

    private String mDay;

    /**
     * 保险试算
     * 
     * @param cityCode
     *            (城市代号)
     * @param phone
     *            (电话号码)
     * @param lpn
     *            (车牌号)
     * @param carId
     *            (车架号)
     * @param day
     *            (使用年份)
     */
    public InsuranceEstimateNetEngine(String cityCode, String phone,
            String lpn, String carId, String day) {
        mHttpMethod = 1;
        mResultData = new InsuranceEstimateResultData();
        mCityCode = cityCode;
        mPhone = phone;
        mLpn = lpn;
        mCarId = carId;
        mDay = day;
    }

    @Override
    protected String getCommand() {
        return "insurance";
    }

    @Override
    protected String getHttpPostData(Context context) {
        StringBuilder content = new StringBuilder();
        // sys always comes first and is never empty, so every later field can safely start with
        // "&".
        final int SDK = android.os.Build.VERSION.SDK_INT;
        content.append("sys=").append(SDK);

        final String PLAT = Build.MODEL;
        // The model name is URL-encoded. If encoding fails, only the stack trace is printed and
        // plat is left out.
        if (!TextUtils.isEmpty(PLAT)) {
            try {
                content.append("&plat=").append(URLEncoder.encode(PLAT, "UTF-8"));
                
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        int[] res = UITools.getDeviceScreenWidthHeight(context);
        // res is added only for a two-element array, so {1080, 1920} becomes "&res=1080X1920". A
        // null or other-length result is skipped.
        if (res != null && res.length == 2) {
            content.append("&res=").append(res[0]).append("X").append(res[1]);
        }

        // city, phonenum and carid are appended raw, while lpn and day are URL-encoded as UTF-8.
        if (!TextUtils.isEmpty(mCityCode)) {
            content.append("&city=").append(mCityCode);
        }

        if (!TextUtils.isEmpty(mPhone)) {
            content.append("&phonenum=").append(mPhone);
        }

        if (!TextUtils.isEmpty(mLpn)) {
            try {
                content.append("&lpn=").append(URLEncoder.encode(mLpn, "UTF-8"));  
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(mCarId)) {
            content.append("&carid=").append(mCarId);
        }else{
        	// A missing carId is only logged at error level. The body is still built and returned
        	// without carid.
        	LogUtil.e(TAG, "mCarId is null");
        }

        if (!TextUtils.isEmpty(mDay)) {
            try {
                content.append("&day=").append(URLEncoder.encode(mDay, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        String ret = content.toString();
        LogUtil.d(TAG, "post data:" + ret);
        return ret;
    }

}
