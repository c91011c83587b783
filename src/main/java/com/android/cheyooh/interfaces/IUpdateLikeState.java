/*
 * Callback that updates a like state, given whether the count increments.
 */
package com.android.cheyooh.interfaces;

public interface IUpdateLikeState {
    public void updateLikeState(final boolean likeNumIncrements);
}
