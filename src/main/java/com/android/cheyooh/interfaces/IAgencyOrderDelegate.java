/*
 * Callbacks to cancel, refund or pay an order by its number.
 */
package com.android.cheyooh.interfaces;

public interface IAgencyOrderDelegate {
    void cancelOrder(String orderNo);
    void applyRefund(String orderNo);
    void payOrder(String orderNo);
}
