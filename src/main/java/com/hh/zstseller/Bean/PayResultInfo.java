/*
 * A Parcelable record of a completed payment's four string values: total, amount due, order number
 * and pay time. writeToParcel writes them in one order, and the protected Parcel constructor reads
 * them back in that same order through CREATOR.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResultInfo implements Parcelable {


    /**
     * Package-private rather than private, so classes in the same package can read and assign
     * these fields without the accessors.
     */
    String totalMoney;
    String shouldPayMoney;
    String orderNum;
    String payTime;


    /**
     * Reads totalMoney, shouldPayMoney, orderNum, then payTime; this must mirror writeToParcel,
     * since a Parcel is positional.
     */
    protected PayResultInfo(Parcel in) {
        totalMoney = in.readString();
        shouldPayMoney = in.readString();
        orderNum = in.readString();
        payTime = in.readString();
    }

    public static final Creator<PayResultInfo> CREATOR = new Creator<PayResultInfo>() {
        @Override
        public PayResultInfo createFromParcel(Parcel in) {
            return new PayResultInfo(in);
        }

        @Override
        public PayResultInfo[] newArray(int size) {
            return new PayResultInfo[size];
        }
    };

    /**
     * The only public constructor, so every instance made outside the package starts with all four
     * values supplied, though any of them may be null.
     */
    public PayResultInfo(String totalMoney, String shouldPayMoney, String orderNum, String payTime) {
        this.totalMoney = totalMoney;
        this.shouldPayMoney = shouldPayMoney;
        this.orderNum = orderNum;
        this.payTime = payTime;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setShouldPayMoney(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }


    public String getTotalMoney() {
        return totalMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShouldPayMoney() {
        return shouldPayMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Keep this write order in step with the Parcel constructor when adding a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalMoney);
        dest.writeString(shouldPayMoney);
        dest.writeString(orderNum);
        dest.writeString(payTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
