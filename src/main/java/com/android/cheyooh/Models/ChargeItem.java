/*
 * An AccountingModel with an extra int itemType. The copy constructor takes every parent field
 * from an existing model, and the parcel format appends itemType after the parent's fields.
 */
package com.android.cheyooh.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeItem extends AccountingModel implements Parcelable {
    private int itemType;

    public ChargeItem() {
    }

    /**
     * Copies all seven parent fields through their getters and setters, so the argument must not
     * be null.
     */
    public ChargeItem(AccountingModel model, int itemType) {
        this.setAmount(model.getAmount());
        this.setDate(model.getDate());
        this.setId(model.getId());
        this.setRemark(model.getRemark());
        this.setType(model.getType());
        this.setUid(model.getUid());
        this.setServerId(model.getServerId());
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return "ChargeItem [itemType=" + itemType + ", getAmount()="
                + getAmount() + ", getDate()=" + getDate() + ", serverId : " + getServerId() + "]";
    }

    public static final Creator<ChargeItem> CREATOR = new Creator<ChargeItem>() {

        @Override
        public ChargeItem[] newArray(int size) {
            return new ChargeItem[size];
        }

        @Override
        public ChargeItem createFromParcel(Parcel source) {
            // The parent CREATOR first reads the parent fields, matching super.writeToParcel.
            // itemType is read last, mirroring the write order.
            AccountingModel amodel = AccountingModel.CREATOR
                    .createFromParcel(source);
            ChargeItem model = new ChargeItem(amodel, source.readInt());
            return model;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must be written first and itemType last, or createFromParcel reads every
        // value from the wrong place.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.itemType);
    }
}
