package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.ChangePwdResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChangePwdNetEngine extends BaseNetEngine {

    public ChangePwdNetEngine(String oldPwd, String newPwd) {
        mHttpMethod = 0;
        mResultData = new ChangePwdResultData();

        mOldPwd = oldPwd;
        mNewPwd = newPwd;
    }

    @Override
    protected String getCommand() {
        return "modify_pw";
    }

    /**
     * Passwords are URL-encoded before going into the query.
     */
    @Override
    protected String getHttpUrl(Context context) {
        String httpUrl = super.getHttpUrl(context);

        try {
            // A null password throws NullPointerException, which the catch here does not handle.
            httpUrl = appendUrlParam(httpUrl, "old_pw", URLEncoder.encode(mOldPwd, "UTF-8"));
            httpUrl = appendUrlParam(httpUrl, "pw", URLEncoder.encode(mNewPwd, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return httpUrl;
    }

    private String mOldPwd;

    private String mNewPwd;
}
