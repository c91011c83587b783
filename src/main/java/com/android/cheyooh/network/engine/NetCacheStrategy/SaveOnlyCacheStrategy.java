/*
 * Cache strategy whose isNeedToDoNetWork always returns true and whose cache file is the fixed
 * path given to the constructor, built anew as a File on each getCacheFile call.
 */
package com.android.cheyooh.network.engine.NetCacheStrategy;

import java.io.File;

/**
 * 只保存不读取的缓存策略
 *
 */
public class SaveOnlyCacheStrategy extends CacheStrategy {

    private String mCacheFilePath = null;

    public SaveOnlyCacheStrategy(String cacheFilePath) {
        super(true, null);
        mCacheFilePath = cacheFilePath;
    }

    @Override
    public boolean isNeedToDoNetWork() {
        return true;
    }

    @Override
    public File getCacheFile() {
        return new File(mCacheFilePath);
    }
}
