/*
 * Edits a saved car under command "wz_edit_car". The body comes from AddCarNetEngine's
 * generateCarString, with old_lpn added when the plate has changed.
 */
package com.android.cheyooh.network.engine;

import android.text.TextUtils;

import com.android.cheyooh.Models.UserCarInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EditCarNetEngine extends AddCarNetEngine {
    private static final String TAG = "EditCarNetEngine";
    private String mOldlpn;

    public EditCarNetEngine(UserCarInfo carInfo, String oldLpn) {
        super(carInfo);
        mOldlpn = oldLpn;
    }

    @Override
    protected String getCommand() {
        return "wz_edit_car";
    }

    @Override
    protected StringBuffer generateCarString(UserCarInfo car) throws UnsupportedEncodingException {
        StringBuffer content = super.generateCarString(car);
        // Turning null into "" lets equals run, and it makes an absent old plate differ from any
        // non-empty new plate.
        if (TextUtils.isEmpty(mOldlpn)) {
            mOldlpn = "";
        }

        // Example: old "A1" and new "B2" add "&old_lpn=A1"; equal plates add nothing.
        if (!mOldlpn.equals(car.getLpn())) {
            content.append("&old_lpn=").append(URLEncoder.encode(mOldlpn, "UTF-8"));
        }
        return content;
    }
}
