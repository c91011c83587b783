/*
 * On logout, clears user data from two stores: the car records of one type, then the account
 * record.
 */
package com.android.cheyooh.util;

import android.content.Context;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.database.AccountingDatabase;
import com.android.cheyooh.database.UserCarDatabase;

public class UserLogoutDao {

    protected static UserLogoutDao mUserLogoutDao;

    /**
     * The instance is created on the first call and cached in the static field.
     */
    public static UserLogoutDao getInstance() {
        if (mUserLogoutDao == null) {
            mUserLogoutDao = new UserLogoutDao();
        }
        return mUserLogoutDao;
    }

    /**
     * 退出后清理用户信息
     */
    public void logout(Context c) {
        //退出后删除的是社区身份证
        UserCarInfo.deleteCarByType(c, UserCarDatabase.DELETE_SERVER);
        // This runs after the car deletion, so an exception in that call skips it.
        AccountingDatabase.instance(c).deleteAccountFromServer();
    }

}
