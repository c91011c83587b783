/*
 * Holds one expense entry: a local id, user id, amount, date string, remark, consumption category
 * and server id. It can be passed between Android components in a Parcel. writeToParcel and
 * CREATOR must handle the fields in the same order: id, uid, amount, date, remark, type code,
 * serverId. ConsumptionType gives each category a stable int code, which is what goes into the
 * parcel; ChargeItem adds its own field after these.
 */
package com.android.cheyooh.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountingModel implements Parcelable {
    private int id;
    private String uid;
    private double amount;
    private String date;
    private String remark;
    private ConsumptionType type;
    private String serverId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ConsumptionType getType() {
        return type;
    }

    public void setType(ConsumptionType type) {
        this.type = type;
    }

    /**
     * Each constant carries an explicit code from 0 to 8 instead of relying on its ordinal, so
     * reordering the constants would not change the codes written to parcels.
     */
    public static enum ConsumptionType {
        REFUEL(0), PARK(1), PENALTY(2), CARWASH(3), INSURANCE(4), CARPAYMENT(5), MAINTAIN(
                6), TOLLS(7), OTHER(8);

        private final int value;

        ConsumptionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Reverse lookup from code to constant. Any value outside 0 to 8 returns null, so callers
         * must cope with a null type.
         */
        public static ConsumptionType getType(int value) {
            ConsumptionType type;
            switch (value) {
            case 0:
                type = REFUEL;
                break;
            case 1:
                type = PARK;
                break;
            case 2:
                type = PENALTY;
                break;
            case 3:
                type = CARWASH;
                break;
            case 4:
                type = INSURANCE;
                break;
            case 5:
                type = CARPAYMENT;
                break;
            case 6:
                type = MAINTAIN;
                break;
            case 7:
                type = TOLLS;
                break;
            case 8:
                type = OTHER;
                break;
            default:
                type = null;
                break;
            }
            return type;
        }
    }

    /**
     * Reads must follow writeToParcel exactly. One field out of order shifts every later read and
     * corrupts the model.
     */
    public static final Creator<AccountingModel> CREATOR = new Creator<AccountingModel>() {

        @Override
        public AccountingModel[] newArray(int size) {
            return new AccountingModel[size];
        }

        @Override
        public AccountingModel createFromParcel(Parcel source) {
            AccountingModel model = new AccountingModel();
            model.setId(source.readInt());
            model.setUid(source.readString());
            model.setAmount(source.readDouble());
            model.setDate(source.readString());
            model.setRemark(source.readString());
            // -1 marks a null type. An unknown code such as 12 also becomes null through getType.
            int typeValue = source.readInt();
            if (typeValue == -1) {
                model.setType(null);
            } else {
                model.setType(ConsumptionType.getType(typeValue));
            }
            model.setServerId(source.readString());
            return model;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.uid);
        dest.writeDouble(this.amount);
        dest.writeString(this.date);
        dest.writeString(this.remark);
        // A null type is written as -1; for example, PARK is written as 1.
        dest.writeInt(this.type == null ? -1 : this.type.getValue());
        dest.writeString(this.serverId);
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }
}
