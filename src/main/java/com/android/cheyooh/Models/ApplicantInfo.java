/*
 * Mutable holder for an applicant's details tied to a licence plate: name, gender, phone number,
 * city, address, zip code and invoice title. Each is read and written through a plain getter and
 * setter pair with no checks.
 */
package com.android.cheyooh.Models;

/**
 * The applicant details of an agency order, kept per licence plate (lpn).
 */
public class ApplicantInfo {
    /**
     * Stays null until set; nothing here checks that it is present or unique.
     */
    private String lpn;
    private String name;
    /**
     * Stored as whatever int the caller gives, and 0 until setGender is called.
     */
    private int gender;
    private String phoneNumber;
    private String city;
    private String address;
    private String zipcode;
    private String invoiceTitle;

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }
}
