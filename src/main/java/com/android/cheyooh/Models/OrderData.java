/*
 * Turns the attribute map of one parsed order tag into a row whose fields are fixed once built.
 * buildFromXml is the only way to fill them, since the class has no setters, and each getter
 * returns the attribute text unchanged.
 */
package com.android.cheyooh.Models;

import java.util.Map;

/**
 * One row of the order list, read from the attributes of an order tag, named like those of
 * order_detail.
 */
public class OrderData {
    private String orderNo;
    private String lpn;
    private String totalFee;
    private String trafficViolationCount;
    private String orderTime;
    private String orderStatus;

    /**
     * A null map throws NullPointerException, and a missing attribute leaves its field null. The
     * violation count is read from the wz_num attribute, not from a key named after the field.
     */
    public static OrderData buildFromXml(Map<String, String> map) {
        OrderData data = new OrderData();
        data.orderNo = map.get("order_no");
        data.lpn = map.get("lpn");
        data.totalFee = map.get("total_fee");
        data.trafficViolationCount = map.get("wz_num");
        data.orderTime = map.get("order_time");
        data.orderStatus = map.get("order_status");
        return data;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getLpn() {
        return lpn;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTrafficViolationCount() {
        return trafficViolationCount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
