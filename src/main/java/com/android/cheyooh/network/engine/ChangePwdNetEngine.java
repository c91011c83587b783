package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.ChangePwdResultData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChangePwdNetEngine extends BaseNetEngine {

    public ChangePwdNetEngine(String oldPwd, String newPwd) {
        // Sent as POST so the passwords go in the body, not the URL.
        mHttpMethod = 1;
        mResultData = new ChangePwdResultData();

        mOldPwd = oldPwd;
        mNewPwd = newPwd;
    }

    @Override
    protected String getCommand() {
        return "modify_pw";
    }

    /**
     * Passwords are URL-encoded before going into the form body.
     */
    @Override
    protected String getHttpPostData(Context context) {
        String data = "";

        try {
            // A null password throws NullPointerException, which the catch here does not handle.
            data += "old_pw=" + URLEncoder.encode(mOldPwd, "UTF-8");
            data += "&pw=" + URLEncoder.encode(mNewPwd, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return data;
    }

    private String mOldPwd;

    private String mNewPwd;
}
