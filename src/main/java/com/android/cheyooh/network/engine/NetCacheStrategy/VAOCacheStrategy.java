package com.android.cheyooh.network.engine.NetCacheStrategy;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * VAO系统更新策略
 *
 */
public class VAOCacheStrategy extends CacheStrategy {

    private Context mContext = null;

    public VAOCacheStrategy(Context context, boolean needCache, long seconds, String name) {
        super(needCache, seconds, name);
        mContext = context;
    }

    @Override
    public File getCacheFile() {
        // The URL's hash code names the file inside the app's private files directory, as a file
        // name may hold no "/"; with no URL there is no cache file.
        return TextUtils.isEmpty(getUrl()) ? null : mContext.getFileStreamPath("" + getUrl().hashCode());
    }
}
