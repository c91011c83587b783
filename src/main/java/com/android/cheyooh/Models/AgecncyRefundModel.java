/*
 * Carries a refund request for one order: the order id, province and city, and the bank name, card
 * number and holder name the money goes back to. There are no setters, so the values stay as
 * built.
 */
package com.android.cheyooh.Models;

/**
 * A refund request for an agency order with the bank account to pay it back to.
 */
public class AgecncyRefundModel {
    private String orderId;
    private String province;
    private String city;
    private String bankName;
    private String cardNumber;
    private String name;

    /**
     * All six parameters are Strings, so a swapped argument order still compiles but stores the
     * wrong value.
     */
    public AgecncyRefundModel(String orderId, String province, String city, String bankName,
            String cardNumber, String name) {
        this.orderId = orderId;
        this.province = province;
        this.city = city;
        this.bankName = bankName;
        this.cardNumber = cardNumber;
        this.name = name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getName() {
        return name;
    }
}
