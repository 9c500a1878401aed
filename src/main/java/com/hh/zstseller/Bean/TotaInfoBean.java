/*
 * Holds seven transaction totals as Strings and carries them between Android components through
 * Parcelable. writeToParcel and the Parcel constructor move the fields in one fixed order, and
 * CREATOR hands that constructor to the framework when it rebuilds beans. The no-argument
 * constructor fills every field with "0", so a fresh bean shows zeros instead of null. The values
 * are never parsed or summed here.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信交易信息
 */

public class TotaInfoBean implements Parcelable {


    /**
     * totalActualReceive : 0----实收
     * totalCouponAmount : 0----优惠金额
     * totalCouponCount : 0----优惠券核销数量
     * totalIntegralCount : 0---积分兑现数量
     * totalRefundAmount : 0 ---退单金额
     * totalTransAmount : 0 ---微信整单
     * transCount : 0 ---订单流水
     */

    String totalActualReceive;
    /**
     * The fields have package access, so classes in the same package can read or write them
     * directly without going through the setters.
     */
    String totalCouponAmount;
    String totalCouponCount;
    String totalIntegralCount;
    String totalRefundAmount;
    String totalTransAmount;
    String transCount;

    public TotaInfoBean() {
        totalActualReceive="0";
        totalCouponAmount="0";
        totalCouponCount="0";
        totalIntegralCount="0";
        totalRefundAmount="0";
        totalTransAmount="0";
        transCount="0";
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two lines in either method
     * silently moves one total into another field, for example the coupon amount landing in
     * totalActualReceive. A field written as null comes back as null, not "0".
     */
    protected TotaInfoBean(Parcel in) {
        totalActualReceive = in.readString();
        totalCouponAmount = in.readString();
        totalCouponCount = in.readString();
        totalIntegralCount = in.readString();
        totalRefundAmount = in.readString();
        totalTransAmount = in.readString();
        transCount = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild a bean; newArray only allocates, so every
     * slot of the returned array is null.
     */
    public static final Creator<TotaInfoBean> CREATOR = new Creator<TotaInfoBean>() {
        @Override
        public TotaInfoBean createFromParcel(Parcel in) {
            return new TotaInfoBean(in);
        }

        @Override
        public TotaInfoBean[] newArray(int size) {
            return new TotaInfoBean[size];
        }
    };

    public String getTotalActualReceive() {
        return totalActualReceive;
    }

    public String getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public String getTotalCouponCount() {
        return totalCouponCount;
    }

    public String getTotalIntegralCount() {
        return totalIntegralCount;
    }

    public String getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public String getTotalTransAmount() {
        return totalTransAmount;
    }

    public String getTransCount() {
        return transCount;
    }

    /**
     * Setters accept null, which replaces the "0" default; writeToParcel then writes that null and
     * the receiving side reads null.
     */
    public void setTotalActualReceive(String totalActualReceive) {
        this.totalActualReceive = totalActualReceive;
    }

    public void setTotalCouponAmount(String totalCouponAmount) {
        this.totalCouponAmount = totalCouponAmount;
    }

    public void setTotalCouponCount(String totalCouponCount) {
        this.totalCouponCount = totalCouponCount;
    }

    public void setTotalIntegralCount(String totalIntegralCount) {
        this.totalIntegralCount = totalIntegralCount;
    }

    public void setTotalRefundAmount(String totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    public void setTotalTransAmount(String totalTransAmount) {
        this.totalTransAmount = totalTransAmount;
    }

    public void setTransCount(String transCount) {
        this.transCount = transCount;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalActualReceive);
        dest.writeString(totalCouponAmount);
        dest.writeString(totalCouponCount);
        dest.writeString(totalIntegralCount);
        dest.writeString(totalRefundAmount);
        dest.writeString(totalTransAmount);
        dest.writeString(transCount);
    }
}
