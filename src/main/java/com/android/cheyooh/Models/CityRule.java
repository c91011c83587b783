/*
 * Holds one entry of a region list, either a province header or a city, plus the city's length
 * rules for four inputs labelled by the VIN, VFN, RN and OWNER constants. A rule is null or blank
 * for none, "all" for any length up to MAX_LENGTH, or a decimal character count. Each length
 * setter also rebuilds the matching input hint, so the hints follow the latest rule. The validate
 * methods check user text against a rule and, on failure, store an error hint that the caller
 * reads back with the matching getter.
 */
package com.android.cheyooh.Models;

import java.io.Serializable;

public class CityRule implements Serializable {

    private static final long serialVersionUID = 6090299975536508728L;


    public static final int TYPE_PROVINCE = 0;
    public static final int TYPE_CITY = 1;

    private int type = TYPE_PROVINCE;

    private String name;
    private String short_name;
    private String cityCode;
    private String py;
    /**
     * Index of the owning province entry in the list built by CityRuleList, not a region code.
     */
    private int belongTo;

    /**
     * validateVin, validateVfn and validateRn pass any value other than "all" to Integer.valueOf,
     * so it must be decimal or NumberFormatException is thrown; a null value throws
     * NullPointerException in isUseMaxLength.
     */
    private String vinLen;
    private String vfnLen;
    private String rnLen;

    private String ownerLen;

    /**
     * Cap in characters for an "all" rule and for the owner name; the VIN check under "all" also
     * needs at least 6.
     */
    private final static int MAX_LENGTH = 50;

    private static final String ALL = "all";
    private static final String AFTER = "后";
    private static final String POSITION = "位";
    private static final String PLEASE_INPUT = "请输入";
    private static final String PLEASE_INPUT_ALL = "请输入全部";

    private static final String VIN = "发动机号";
    private static final String VFN = "车架号";
    private static final String RN = "登记证书编号";
    private static final String OWNER = "车主姓名";

    private static final String YOU_INPUT = "您输入的";
    private static final String EXCEED_LENGTH = "超出长度限制";

    /**
     * These are generic prompts only until the matching set...Len runs; an empty or null rule then
     * leaves an empty string, so a parsed city without that attribute shows no hint.
     */
    private String vinInputHint = PLEASE_INPUT + VIN;
    private String vfnInputHint = PLEASE_INPUT + VFN;
    private String rnInputHint = PLEASE_INPUT + RN;
    private String ownerInputHint = PLEASE_INPUT + OWNER;
    /**
     * Null until a validate call fails; a later successful call keeps the old text.
     */
    private String vinErrorHint;
    private String vfnErrorHint;
    private String rnErrorHint;
    private String ownerErrorHint;


    public CityRule(int type) {
        this.type = type;
    }

    /**
     * Copies this object's four rules into cr, not the reverse; going through cr's setters
     * rebuilds cr's hints too. A null cr is ignored.
     */
    public void cloneRules(CityRule cr) {
        if (cr == null) {
            return;
        }
        cr.setVinLen(vinLen);
        cr.setVfnLen(vfnLen);
        cr.setRnLen(rnLen);
        cr.setOwnerLen(ownerLen);
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getBelongTo() {
        return belongTo;
    }
    public void setBelongTo(int belongTo) {
        this.belongTo = belongTo;
    }

    public String getPy() {
        return py;
    }
    public void setPy(String py) {
        this.py = py;
    }
    public void setVinLen(String vinLen) {
        this.vinLen = vinLen;
        setVinInputHint(vinLen);
    }
    public void setVfnLen(String vfnLen) {
        this.vfnLen = vfnLen;
        setVfnInputHint(vfnLen);
    }
    public void setRnLen(String rnLen) {
        this.rnLen = rnLen;
        setRnInputHint(rnLen);
    }
    public void setOwnerLen(String ownerLen) {
        this.ownerLen = ownerLen;
        setOwnerInputHint(ownerLen);
    }
    public int getType() {
        return type;
    }

    /**
     * A blank string such as "  " counts as no rule.
     */
    public boolean isEmpty(String str){
        if (str == null || str.trim().equals("")){
            return true;
        }
        return false;
    }

    public boolean hasVinRule() {
        return !isEmpty(vinLen);
    }

    public boolean hasVfnRule() {
        return !isEmpty(vfnLen);
    }

    public boolean hasRnRule() {
        return !isEmpty(rnLen);
    }

    public boolean hasOwnerRule() {
        return !isEmpty(ownerLen);
    }

    // getters
    public String getVinInputHint() {
        return vinInputHint;
    }

    public String getVfnInputHint() {
        return vfnInputHint;
    }

    public String getRnInputHint() {
        return rnInputHint;
    }

    public String getOwnerInputHint() {
        return ownerInputHint;
    }


    /**
     * Exact, case-sensitive match on "all"; len must be non-null, which the hint setters ensure by
     * testing isEmpty first.
     */
    private boolean isUseMaxLength(String len) {
        if (len.equals(ALL)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Example: vinLen "6" gives PLEASE_INPUT + AFTER + "6" + POSITION + VIN, "all" gives
     * PLEASE_INPUT_ALL + VIN, and null or blank gives "". The VFN and RN setters below follow the
     * same three cases.
     */
    private void setVinInputHint(String vinLen) {
        String hint = "";
        if (!isEmpty(vinLen)) {
            if (isUseMaxLength(vinLen)) {
                hint = PLEASE_INPUT_ALL + VIN;
            } else {
                hint = PLEASE_INPUT + AFTER + vinLen + POSITION + VIN;
            }
        }
        vinInputHint = hint;
    }

    private void setVfnInputHint(String vfnLen) {
        String hint = "";
        if (!isEmpty(vfnLen)) {
            if (isUseMaxLength(vfnLen)) {
                hint = PLEASE_INPUT_ALL + VFN;
            } else {
                hint = PLEASE_INPUT + AFTER + vfnLen + POSITION + VFN;
            }
        }
        vfnInputHint = hint;
    }

    private void setRnInputHint(String rnLen) {
        String hint = "";
        if (!isEmpty(rnLen)) {
            if (isUseMaxLength(rnLen)) {
                hint = PLEASE_INPUT_ALL + RN;
            } else {
                hint = PLEASE_INPUT + AFTER + rnLen + POSITION + RN;
            }
        }
        rnInputHint = hint;
    }

    /**
     * A numeric owner rule does not appear in the text; any non-empty ownerLen gives the same
     * prompt.
     */
    private void setOwnerInputHint(String ownerLen) {
        String hint = "";
        if (!isEmpty(ownerLen)) {
            hint = PLEASE_INPUT + OWNER;
        }
        ownerInputHint = hint;
    }

    // 验证输入
    public boolean validateVin(String vin) {
        // Under "all" the length must lie in 6..50; otherwise it must equal vinLen, e.g. a rule of
        // "6" accepts "A12345" and rejects "A1234", storing a hint that names 6. Length counts the
        // untrimmed input while the blank test trims, so " 12345" also passes that rule.
        boolean result = false;
	if (isEmpty(vin)) {
            vinErrorHint = PLEASE_INPUT + VIN;
        } else if (isUseMaxLength(vinLen)) {
            if (vin.length() > MAX_LENGTH) {
                vinErrorHint = YOU_INPUT + VIN + EXCEED_LENGTH;
            } else if (vin.length() < 6) {
                vinErrorHint = PLEASE_INPUT + "6" + POSITION + "以上" + VIN;
            } else {
                result = true;
            }
        } else if (vin.length() == Integer.valueOf(vinLen)) {
            result = true;
        } else {
            vinErrorHint = PLEASE_INPUT + AFTER + vinLen + POSITION + VIN;
        }
        return result;
    }
    public boolean validateVfn(String vfn) {
        // Same flow as validateVin, but an "all" rule sets no minimum, so any non-blank input up
        // to 50 characters passes; validateRn below does the same for rnLen.
        boolean result = false;
        if (isEmpty(vfn)) {
            vfnErrorHint = PLEASE_INPUT + VFN;
        } else if (isUseMaxLength(vfnLen)) {
            if (vfn.length() > MAX_LENGTH) {
                vfnErrorHint = YOU_INPUT + VFN + EXCEED_LENGTH;
            } else {
                result = true;
            }
        } else if (vfn.length() == Integer.valueOf(vfnLen)) {
            result = true;
        } else {
            vfnErrorHint = PLEASE_INPUT + AFTER + vfnLen + POSITION + VFN;
        }
        return result;
    }
    public boolean validateRn(String rn) {
        boolean result = false;
        if (isEmpty(rn)) {
            rnErrorHint = PLEASE_INPUT + RN;
        } else if (isUseMaxLength(rnLen)) {
            if (rn.length() > MAX_LENGTH) {
                rnErrorHint = YOU_INPUT + RN + EXCEED_LENGTH;
            } else {
                result = true;
            }
        } else if (rn.length() == Integer.valueOf(rnLen)) {
            result = true;
        } else {
            rnErrorHint = PLEASE_INPUT + AFTER + rnLen + POSITION + RN;
        }
        return result;
    }
    public boolean validateOwner(String owner) {
        // Checks only presence and the 50-character cap; ownerLen is never read, so the owner rule
        // affects just the hint.
        boolean result = false;
        if (isEmpty(owner)) {
            ownerErrorHint = PLEASE_INPUT + OWNER;
        } else if (owner.length() > MAX_LENGTH) {
            ownerErrorHint = YOU_INPUT + OWNER + EXCEED_LENGTH;
        } else {
            result = true;
        }
        return result;
    }


    // getters
    public String getVinErrorHint() {
        return vinErrorHint;
    }

    public String getVfnErrorHint() {
        return vfnErrorHint;
    }

    public String getRnErrorHint() {
        return rnErrorHint;
    }

    public String getOwnerErrorHint() {
        return ownerErrorHint;
    }

}
