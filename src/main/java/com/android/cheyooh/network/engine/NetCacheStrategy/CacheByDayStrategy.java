/*
 * Decides whether to fetch again by checking if the cache file was last modified today; a file
 * from any other day forces a network fetch.
 */
package com.android.cheyooh.network.engine.NetCacheStrategy;

import java.io.File;
import java.util.Calendar;

/**
 * 用于一天缓存一次数据的策略
 */
public class CacheByDayStrategy extends CacheStrategy {

    public CacheByDayStrategy() {
        super(true);
    }

    /**
     * 如果今天没有缓存，则为true
     */
    @Override
    public boolean isNeedToDoNetWork() {
        Calendar today = Calendar.getInstance();
        int yearToday = today.get(Calendar.YEAR);
        int monthToday = today.get(Calendar.MONTH);
        int dayToday = today.get(Calendar.DATE);

        File file = getCacheFile();
        Calendar lastCacheTime = Calendar.getInstance();
        // A missing file reports 0, a 1970 date that never matches today, so it forces a fetch;
        // only the date fields count, so a file written at 23:59 is stale at 00:00.
        lastCacheTime.setTimeInMillis(file.lastModified());
        int yearCache = lastCacheTime.get(Calendar.YEAR);
        int monthCache = lastCacheTime.get(Calendar.MONTH);
        int dayCache = lastCacheTime.get(Calendar.DATE);

        if (yearToday != yearCache || monthCache != monthToday || dayCache != dayToday) {
            // 缓存不是今天的，需要重新联网
            return true;
        }
        return false;
    }
}
