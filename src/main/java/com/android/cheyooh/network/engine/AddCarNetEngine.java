/*
 * Sends a user's car to the server under the wz_add_car command, with method code 1.
 * generateCarString builds a form-style body from the UserCarInfo, which getHttpPostData logs and
 * returns. A WzCarResultData built with the command name receives the reply.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.network.resultdata.WzCarResultData;
import com.android.cheyooh.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddCarNetEngine extends BaseNetEngine {
    private static final String TAG = "AddCarNetEngine";
    UserCarInfo carInfo;

    public AddCarNetEngine(UserCarInfo car) {
        carInfo = car;
        mHttpMethod = 1;
        mResultData = new WzCarResultData(getCommand());
    }

    @Override
    protected String getCommand() {
        return "wz_add_car";
    }

    @Override
    protected String getHttpPostData(Context context) {
        // If encoding throws, postDatas stays the empty buffer, so an empty string is returned.
        StringBuffer postDatas = new StringBuffer();
        try {
            postDatas = generateCarString(carInfo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG, postDatas.toString());
        return postDatas.toString();
    }

    /**
     * vao and lpn are always included and UTF-8 URL-encoded. vin, vfn and city_id are added only
     * when non-empty, with vin and vfn appended as given. For example, a space in lpn becomes "+".
     */
    protected StringBuffer generateCarString(UserCarInfo car) throws UnsupportedEncodingException {
        StringBuffer content = new StringBuffer();
        String vao = car.getVao();
        content.append("vao=").append(URLEncoder.encode(vao, "UTF-8"));
        String lpn = car.getLpn();
        content.append("&lpn=").append(URLEncoder.encode(lpn, "UTF-8"));
        String vin = car.getVin();
        if (!TextUtils.isEmpty(vin)) {
            content.append("&vin=").append(vin);
        }
        String vfn = car.getVfn();
        if (!TextUtils.isEmpty(vfn)) {
            content.append("&vfn=").append(vfn);
        }
        String cityId = car.getCityId();
        if (!TextUtils.isEmpty(cityId)) {
            content.append("&city_id=").append(URLEncoder.encode(cityId, "UTF-8"));
        }
        return content;
    }
}
