/*
 * Fetches the bulletin list with command "announce_v2" and mHttpMethod 0, adds no extra
 * parameters, and parses the reply into BulletinResultData.
 */
package com.android.cheyooh.network.engine;

import com.android.cheyooh.network.resultdata.BulletinResultData;

public class BulletinNetEgine extends BaseNetEngine {

    public BulletinNetEgine() {
        mHttpMethod = 0;
        mResultData = new BulletinResultData();
    }

    @Override
    protected String getCommand() {
        return "announce_v2";
    }

}
