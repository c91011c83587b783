/*
 * Callback that receives the result of a sync as a boolean.
 */
package com.android.cheyooh.interfaces;

public interface SynDataInfoRes {
    public void synDataResult(boolean status);
}
