/*
 * One agency order for a traffic violation, built from a string map by createAgencyOrderModel.
 * Text fields are copied as they are. Penalty, points and fee are parsed into ints, and the
 * order_state code is mapped to an OrderState constant. The numeric parsing shares one try block,
 * so a single bad number stops the rest and is only logged.
 */
package com.android.cheyooh.Models;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public class AgencyOrderModel {
    private String orderId;
    private String lpn;
    private String date;
    private String location;
    private String reason;
    private String failureReason;

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getFailureReason() {
        return this.failureReason;
    }

    /**
     * Penalty, points and fee stay 0 when their key is missing or empty.
     */
    private int penalty;
    private int points;
    private int fee;
    /**
     * Stays null until set, and remains null whenever createAgencyOrderModel fails before its last
     * assignment.
     */
    private OrderState orderState;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getPenalty() {
        return penalty;
    }

    public void setPenalty(int penalty) {
        this.penalty = penalty;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Each server state code from 1 to 9 is paired with the Chinese label that getStateName
     * returns.
     */
    public static enum OrderState {
        O_S_UNPAY(1, "未付款"), 
        O_S_PAY_CONFIRM(2, "支付确认中"), 
        O_S_HANDLEING(3, "办理中"), 
        O_S_PAY_FAIL(4, "支付失败"), 
        O_S_HANDLE_SUCCESS(5, "办理成功"), 
        O_S_HANDLE_FILE(6, "办理失败"), 
        O_S_REFUND(7, "退款中"), 
        O_S_REFUND_SUCCESS(8, "退款成功"), 
        O_S_REFUND_FAIL(9, "退款失败");

        private final int key;
        private final String stateName;

        public int getKey() {
            return key;
        }

        public String getStateName() {
            return stateName;
        }

        OrderState(int key, String stateName) {
            this.key = key;
            this.stateName = stateName;
        }

        /**
         * An unknown code falls back to O_S_HANDLEING rather than null. For example, 0 or 10 both
         * read as "in progress".
         */
        public static OrderState getOrderStateByValue(int key) {
            OrderState state;
            switch (key) {
            case 1:
                state = O_S_UNPAY;
                break;
            case 2:
                state = O_S_PAY_CONFIRM;
                break;
            case 3:
                state = O_S_HANDLEING;
                break;
            case 4:
                state = O_S_PAY_FAIL;
                break;
            case 5:
                state = O_S_HANDLE_SUCCESS;
                break;
            case 6:
                state = O_S_HANDLE_FILE;
                break;
            case 7:
                state = O_S_REFUND;
                break;
            case 8:
                state = O_S_REFUND_SUCCESS;
                break;
            case 9:
                state = O_S_REFUND_FAIL;
                break;
            default:
                state = O_S_HANDLEING;
                break;
            }
            return state;
        }
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    /**
     * Never returns null. A null map yields a model with null text fields, zero numbers and a null
     * state.
     */
    public static AgencyOrderModel createAgencyOrderModel(Map<String, String> data) {
        AgencyOrderModel model = new AgencyOrderModel();
        if (data != null) {
            model.setOrderId(data.get("orderId"));
            model.setLpn(data.get("lpn"));
            model.setDate(data.get("date"));
            model.setLocation(data.get("location"));
            model.setReason(data.get("reason"));
            model.setFailureReason(data.get("failure_reason"));
            // All parses share this try block. If penalty is "abc", then points, fee and state are
            // all skipped, while the text fields already set are kept.
            try {
                String penalty = data.get("penalty");
                if (!TextUtils.isEmpty(penalty)) {
                    model.setPenalty(Integer.parseInt(penalty));
                }
                String points = data.get("points");
                if (!TextUtils.isEmpty(points)) {
                    model.setPoints(Integer.parseInt(points));
                }
                String fee = data.get("fee");
                if (!TextUtils.isEmpty(fee)) {
                    // Parsed as a double and then truncated toward zero, so "12.9" becomes 12.
                    model.setFee(Double.valueOf(fee).intValue());
                }

                // order_state has no empty check. If the key is missing, parseInt receives null
                // and throws NumberFormatException; the catch then leaves the state null.
                model.setOrderState(OrderState.getOrderStateByValue(Integer.parseInt(data.get("order_state"))));

            } catch (Exception e) {
                Log.i("AgencyOrderModel", "data parse error");
            }
        }
        return model;
    }
}
