package com.android.cheyooh.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the agency-order list tabs; each tab lists the orders of one OrderType.
 */
public abstract class BaseAgecnyOrderFragment extends Fragment {

    /**
     * One tab for each agency flag the server reports (agency_wait_pay, agency_payent,
     * agency_complete); getValue() is sent as orderType.
     */
    public static enum OrderType {
        /**
         * These numbers are what the server receives, so changing a value changes the request; the
         * order of constants does not matter.
         */
        O_WAIT_PAY(1),
        O_PAYMENT(2),
        O_COMPLETE(3);

        private final int value;

        OrderType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
