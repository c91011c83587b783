/*
 * Holds one shared set of used-car filter and sort values. A single instance, reached through
 * instance(), keeps these values between callers until clear() resets them. Every filter field
 * starts at -1, with the brand as the string "-1", and the sort order starts at 1.
 */
package com.android.cheyooh.util;

public class UsedCarFilter {

    /**
     * The brand is a String while the other fields are ints, so its default is the text "-1"
     * rather than a number.
     */
    private String mBrandId = "-1";
    private int mPriceRange = -1;
    private int mAgeRange = -1;
    private int mMileRange = -1;
    private int mLocation = -1;
    private int mLevel = -1;
    private int mGearBox = -1;
    /**
     * Unlike the filter fields, the sort order defaults to 1 rather than -1.
     */
    private int mOrderBy = 1;

    /**
     * The constructor is private, so the holder's instance is the only one.
     */
    private UsedCarFilter() {
        //Do nothing
    }

    /**
     * The JVM initializes UsedCarFilterInstance, and so creates the instance, on the first call,
     * and a class is initialized only once.
     */
    public static UsedCarFilter instance() {
        return UsedCarFilterInstance.sInstance;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public void setBrandId(String mBrandId) {
        this.mBrandId = mBrandId;
    }

    public int getPriceRange() {
        return mPriceRange;
    }

    public void setPriceRange(int mPriceRange) {
        this.mPriceRange = mPriceRange;
    }

    public int getAgeRange() {
        return mAgeRange;
    }

    public void setAgeRange(int mAgeRange) {
        this.mAgeRange = mAgeRange;
    }

    public int getMileRange() {
        return mMileRange;
    }

    public void setMileRange(int mMileRange) {
        this.mMileRange = mMileRange;
    }

    public int getLocation() {
        return mLocation;
    }

    public void setLocation(int mLocation) {
        this.mLocation = mLocation;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    public int getGearBox() {
        return mGearBox;
    }

    public void setGearBox(int mGearBox) {
        this.mGearBox = mGearBox;
    }

    public int getOrderBy() {
        return mOrderBy;
    }

    public void setOrderBy(int mOrderBy) {
        this.mOrderBy = mOrderBy;
    }

    /**
     * This must repeat the field initializers' defaults exactly; any new field also needs a reset
     * line here.
     */
    public void clear() {
        mBrandId = "-1";
        mPriceRange = -1;
        mAgeRange = -1;
        mMileRange = -1;
        mLocation = -1;
        mLevel = -1;
        mGearBox = -1;
        mOrderBy = 1;
    }

    private static class UsedCarFilterInstance {
        private static UsedCarFilter sInstance = new UsedCarFilter();
    }

}
