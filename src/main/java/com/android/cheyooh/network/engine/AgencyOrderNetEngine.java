/*
 * Fetches agency orders of one OrderType under agency_order_list. The URL gains orderType and, for
 * every type except O_WAIT_PAY, pageIndex. setPageIndex lets the same engine ask for another page
 * on its next fetch.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.fragment.BaseAgecnyOrderFragment;
import com.android.cheyooh.network.resultdata.AgencyOrderResultData;

public class AgencyOrderNetEngine extends BaseNetEngine {

    private BaseAgecnyOrderFragment.OrderType orderType;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int pageIndex;

    public AgencyOrderNetEngine(BaseAgecnyOrderFragment.OrderType type) {
        orderType = type;
        mResultData = new AgencyOrderResultData(getCommand());
    }

    public AgencyOrderNetEngine(BaseAgecnyOrderFragment.OrderType type, int pn) {
        this(type);
        pageIndex = pn;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    protected String getCommand() {
        return "agency_order_list";
    }

    @Override
    protected String getHttpUrl(Context context) {
        StringBuffer sb;
        String basUrl = super.getHttpUrl(context);
        if (basUrl == null) {
            return null;
        } else {
            sb = new StringBuffer(basUrl);
        }

        // Adds "&" when the base already has a "?" after position 0, else "?" to start a query. A
        // null base has already returned null.
        if (basUrl.indexOf("?") > 0) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("orderType=").append(orderType.getValue());

        // Requests for O_WAIT_PAY carry no pageIndex, so setPageIndex has no effect for that type.
        if (orderType != BaseAgecnyOrderFragment.OrderType.O_WAIT_PAY) {
            sb.append("&pageIndex=").append(pageIndex);
        }
        return sb.toString();
    }
}
