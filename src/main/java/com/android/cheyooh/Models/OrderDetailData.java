/*
 * Holds the full detail of one order as fields that the caller fills one by one through setters,
 * since, unlike OrderData, there is no map-reading factory. Most values are kept as the strings
 * given, but the status is an int and the violations are a list. Several fields have a setter but
 * no getter.
 */
package com.android.cheyooh.Models;

import java.util.List;

/**
 * One agency order with its applicant, delivery and result details and its violations.
 */
public class OrderDetailData {
    /**
     * These five fields share their names with OrderData's fields, but here each is set separately
     * rather than read from an attribute map.
     */
    private String orderNo;
    private String totalFee;
    private String lpn;
    private String trafficViolationCount;
    private String orderTime;
    private String applicant;
    private String gender;
    private String phoneNo;
    private String postInfo;
    private String invoiceTitle;
    private String finishTime;
    private String result;
    private String postage;
    /**
     * An int that stays 0 until setOrderStatus is called, whereas OrderData keeps the status as
     * text, so moving a status from one to the other needs a parse.
     */
    private int orderStatus;
    /**
     * Null until setList is called. setList keeps the reference it is given, so later changes made
     * through the caller's list or through getList are seen by both.
     */
    private List<TrafficViolation> list;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public String getTrafficViolationCount() {
        return trafficViolationCount;
    }

    public void setTrafficViolationCount(String trafficViolationCount) {
        this.trafficViolationCount = trafficViolationCount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPostInfo(String postInfo) {
        this.postInfo = postInfo;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * May return null when no list was ever set, so callers iterating it need a null check.
     */
    public List<TrafficViolation> getList() {
        return list;
    }

    public void setList(List<TrafficViolation> list) {
        this.list = list;
    }
}
