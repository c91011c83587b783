/*
 * Requests the detail of one bulletin with command "announce_detail" and parses the reply into
 * BulletinDetailResultData. Everything goes in a form body built by getHttpPostData. The body
 * describes the device (SDK level, model, screen size) and the query: city, phone, plate, car id,
 * day and bulletin id. The constructor only stores the values, and the body is built when the base
 * class asks for it.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.cheyooh.network.resultdata.BulletinDetailResultData;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.UITools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BulletinDetailNetEngine extends BaseNetEngine {

    private static final String TAG = BulletinDetailNetEngine.class.getSimpleName();

    public BulletinDetailNetEngine(String cityCode, String phone, String lpn, String carId,
            String day, String bulletinId) {
        // Method 1 is paired with the getHttpPostData override below, which supplies the body.
        mHttpMethod = 1;
        mResultData = new BulletinDetailResultData();

        mCityCode = cityCode;
        mPhone = phone;
        mLpn = lpn;
        mCarId = carId;
        mDay = day;
        mBulletinId = bulletinId;
    }

    @Override
    protected String getHttpPostData(Context context) {
        StringBuilder content = new StringBuilder();
        // 操作系统版本
        int sys = Build.VERSION.SDK_INT;
        content.append("sys=").append(sys);

        // 机型
        String plat = Build.MODEL;
        if (!TextUtils.isEmpty(plat)) {
            try {
                // The model can contain spaces, so it is URL-encoded; an empty model leaves plat
                // out.
                content.append("&plat=").append(URLEncoder.encode(plat, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // 分辨率
        int[] wh = UITools.getDeviceScreenWidthHeight(context);
        if (null != wh && wh.length == 2) {
            // Example: width 720 and height 1280 add "&res=720X1280"; anything but a two-entry
            // array leaves res out.
            content.append("&res=").append(wh[0]).append("X").append(wh[1]);
        }

        // 城市编码
        if (!TextUtils.isEmpty(mCityCode)) {
            // City code and phone number are appended without encoding.
            content.append("&city=").append(mCityCode);
        }

        // 电话号码
        if (!TextUtils.isEmpty(mPhone)) {
            content.append("&phonenum=").append(mPhone);
        }

        // 车牌号
        if (!TextUtils.isEmpty(mLpn)) {
            try {
                content.append("&lpn=").append(URLEncoder.encode(mLpn, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(mCarId)) {
            content.append("&carid=").append(mCarId);
        } else {
            // A missing car id is only logged; the body is still returned, without carid.
            LogUtil.e(TAG, "mCarId is null");
        }

        if (!TextUtils.isEmpty(mDay)) {
            try {
                content.append("&day=").append(URLEncoder.encode(mDay, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // announceId is appended with no empty check, unlike the other fields.
        content.append("&announceId=").append(mBulletinId);

        String ret = content.toString();
        LogUtil.d(TAG, "post data:" + ret);
        return ret;
    }

    @Override
    protected String getCommand() {
        return "announce_detail";
    }

    private String mCityCode;

    private String mPhone;

    private String mLpn;

    private String mCarId;

    private String mDay;

    private String mBulletinId;
}
