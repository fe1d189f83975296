/*
 * Holds one bank or payment channel entry: limits, ids, name, logo, code and two flags. It can
 * travel between components either as a Parcelable or as a Serializable. The fields selected and
 * payWayId are also carried in the parcel, so a picked entry keeps its selection and payment id
 * when passed on. writeToParcel and the Parcel constructor must list the fields in the same order
 * and with the same types, because a parcel holds values only by position.
 */
package com.fensaria.cloud.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BankBean implements Parcelable, Serializable {

    /**
     * singleLimit and dayLimit are strings while hasLimit is an int, so any limit comparison needs
     * parsing first.
     */
    private String singleLimit;
    private int hasLimit;
    private String dayLimit;
    private int id;
    private String bankName;
    private String bankLogo;
    private String bankCode;
    private boolean isPayChannel;
    private boolean selected;  //界面标识，是否选中
    private String payWayId;     //支付指令Id,充值时必传


    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public int getHasLimit() {
        return hasLimit;
    }

    public void setHasLimit(int hasLimit) {
        this.hasLimit = hasLimit;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public boolean isIsPayChannel() {
        return isPayChannel;
    }

    public void setIsPayChannel(boolean isPayChannel) {
        this.isPayChannel = isPayChannel;
    }

    public String getPayWayId() {
        return payWayId;
    }

    public void setPayWayId(String payWayId) {
        this.payWayId = payWayId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: singleLimit, hasLimit, dayLimit, id, bankName, bankLogo, bankCode,
        // isPayChannel, selected, payWayId; adding a field means adding it at the same position in
        // the Parcel constructor.
        dest.writeString(this.singleLimit);
        dest.writeInt(this.hasLimit);
        dest.writeString(this.dayLimit);
        dest.writeInt(this.id);
        dest.writeString(this.bankName);
        dest.writeString(this.bankLogo);
        dest.writeString(this.bankCode);
        // Booleans go in as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isPayChannel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.payWayId);
    }

    /**
     * No-argument constructor for code that builds the entry field by field with the setters.
     */
    public BankBean() {
    }

    /**
     * Reads the values back in exactly the write order; a mismatch would shift every later field
     * into the wrong slot.
     */
    protected BankBean(Parcel in) {
        this.singleLimit = in.readString();
        this.hasLimit = in.readInt();
        this.dayLimit = in.readString();
        this.id = in.readInt();
        this.bankName = in.readString();
        this.bankLogo = in.readString();
        this.bankCode = in.readString();
        this.isPayChannel = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.payWayId = in.readString();
    }

    /**
     * Android finds this factory by the field name CREATOR when rebuilding a BankBean from a
     * parcel; newArray just allocates a typed array.
     */
    public static final Creator<BankBean> CREATOR = new Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel source) {
            return new BankBean(source);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };
}
