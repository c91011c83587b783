/*
 * Sync contract: report how many items need syncing and whether one exists, start or cancel
 * syncing, and notify when done.
 */
package com.android.cheyooh.interfaces;

public interface SynDataInfo {
    /**
     * @return 返回需要同步的数量
     */
    public int getSynSize();
    
    /**
     * 判断是否存在活动的同步图
     */
    public boolean hasExist();
    
    /**
     * 同步结束后的通知
     */
    public void notifySynRes();
    
    /**
     * 取消同步
     */
    public void cancelSynData();
    
    /**
     * 同步
     */
    public void synData();
}
