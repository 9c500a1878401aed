/*
 * A Parcelable carrier of payment details: an int type plus nine strings, to be passed between
 * Android components. writeToParcel and the Parcel constructor must use the same field order,
 * because a Parcel is read back positionally with no field names. CREATOR is the entry point
 * Android uses to rebuild instances and arrays.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfoBean implements Parcelable {

    /**
     * An int, so it defaults to 0 and is never null, unlike the string fields.
     */
    private int type;

    private String reValue;
    private String productType;
    private String value;
    private String data;
    private String orderNum;
    private String orderInfo;
    private String ordertime;
    private String givedata;
    private String receivePhone;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReValue() {
        return reValue;
    }

    public void setReValue(String reValue) {
        this.reValue = reValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getGivedata() {
        return givedata;
    }

    public void setGivedata(String givedata) {
        this.givedata = givedata;
    }

    /**
     * Leaves every string null and type 0; null strings survive a Parcel round trip, since
     * writeString accepts null and readString returns it.
     */
    public PayInfoBean() {
    }

    /**
     * The read order (type, value, reValue, data, productType, receivePhone, orderNum, orderInfo,
     * ordertime, givedata) is not the field declaration order but must match writeToParcel
     * exactly. Swapping two reads silently puts one field's text into another.
     */
    public PayInfoBean(Parcel in) {
        this.type=in.readInt();
        this.value=in.readString();
        this.reValue=in.readString();
        this.data=in.readString();
        this.productType=in.readString();
        this.receivePhone=in.readString();
        this.orderNum=in.readString();
        this.orderInfo=in.readString();
        this.ordertime=in.readString();
        this.givedata=in.readString();
    }

    /**
     * Android requires a public static final field named CREATOR to unparcel the class; renaming
     * it or making it non-static breaks unparceling.
     */
    public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
        @Override
        public PayInfoBean createFromParcel(Parcel in) {
            return new PayInfoBean(in);
        }

        @Override
        public PayInfoBean[] newArray(int size) {
            return new PayInfoBean[size];
        }
    };

    /**
     * Adding a field means adding it here and in the Parcel constructor at the same position, or
     * every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.value);
        dest.writeString(this.reValue);
        dest.writeString(this.data);
        dest.writeString(this.productType);
        dest.writeString(this.receivePhone);
        dest.writeString(this.orderNum);
        dest.writeString(this.orderInfo);
        dest.writeString(this.ordertime);
        dest.writeString(this.givedata);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which holds here because every field is
        // an int or a String.
        return 0;
    }
}
