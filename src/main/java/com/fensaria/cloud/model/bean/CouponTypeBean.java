/*
 * Holds a coupon type (long id, dictionary type, dictionary name) that can be passed as Parcelable
 * or Serializable. Its parcel form holds the three fields by position only.
 */
package com.fensaria.cloud.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CouponTypeBean implements Parcelable, Serializable {

    private long id;
    private String refDictType;
    private String refDictName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRefDictType() {
        return refDictType;
    }

    public void setRefDictType(String refDictType) {
        this.refDictType = refDictType;
    }

    public String getRefDictName() {
        return refDictName;
    }

    public void setRefDictName(String refDictName) {
        this.refDictName = refDictName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as long, string, string; the Parcel constructor must read in this order, or the
        // id and names would be misread.
        dest.writeLong(this.id);
        dest.writeString(this.refDictType);
        dest.writeString(this.refDictName);
    }

    public CouponTypeBean() {
    }

    protected CouponTypeBean(Parcel in) {
        // readLong pairs with writeLong; reading it as an int would desynchronise the two strings
        // that follow.
        this.id = in.readLong();
        this.refDictType = in.readString();
        this.refDictName = in.readString();
    }

    /**
     * Android uses this CREATOR field when rebuilding a CouponTypeBean from a parcel; it delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CouponTypeBean> CREATOR = new Parcelable.Creator<CouponTypeBean>() {
        @Override
        public CouponTypeBean createFromParcel(Parcel source) {
            return new CouponTypeBean(source);
        }

        @Override
        public CouponTypeBean[] newArray(int size) {
            return new CouponTypeBean[size];
        }
    };
}
