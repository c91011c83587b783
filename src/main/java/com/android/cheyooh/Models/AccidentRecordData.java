/*
 * Serializable record of one traffic accident: scene, liability, a path to recorded data, insurer,
 * description, memo, report number, time and disposal state. It is a plain bean with getters and
 * setters. The int constants give meaning to the liability and disposalState values.
 */
package com.android.cheyooh.Models;

import java.io.Serializable;

public class AccidentRecordData implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = -1206996535135721093L;
    /**
     * New records default to no liability until a setter changes it.
     */
    private int liability = ACCIDENT_NO_LIABILITY;
    private String scene;
    private String recordDataPath;
    private String insuranceCompany;
    private String accidentDescription;
    private String memo;
    private String reportNumber;
    private long time;
    /**
     * The default 0 equals ACCIDENT_DISPOSAL_STATE_DEALING, so a fresh record reads as still being
     * handled.
     */
    private int disposalState;

    /** 处理中 */
    public static final int ACCIDENT_DISPOSAL_STATE_DEALING = 0;
    /** 已处理 */
    public static final int ACCIDENT_DISPOSAL_STATE_DEALED = 1;
    /** 私了 */
    public static final int ACCIDENT_DISPOSAL_STATE_PRIVATE = 2;

    /**
     * Liability codes start at 0x1001 (4097), so they never overlap the disposal-state codes 0 to
     * 2.
     */
    public static final int ACCIDENT_NO_LIABILITY = 0x1001;
    public static final int ACCIDENT_EQUAL_LIABILITY = 0x1002;
    public static final int ACCIDENT_FULL_LIABILITY = 0x1003;

    public AccidentRecordData() {
        super();
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getLiability() {
        return liability;
    }

    /**
     * Accepts any int, with no check against the three liability constants.
     */
    public void setLiability(int liability) {
        this.liability = liability;
    }

    public String getRecordDataPath() {
        return recordDataPath;
    }

    public void setRecordDataPath(String recordDataPath) {
        this.recordDataPath = recordDataPath;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getAccidentDescription() {
        return accidentDescription;
    }

    public void setAccidentDescription(String accidentDescription) {
        this.accidentDescription = accidentDescription;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getDisposalState() {
        return disposalState;
    }

    /**
     * No check is made against the three disposal-state constants either.
     */
    public void setDisposalState(int disposalState) {
        this.disposalState = disposalState;
    }

}
