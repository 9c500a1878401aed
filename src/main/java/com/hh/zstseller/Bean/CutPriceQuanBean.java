/*
 * Holds the settings of one coupon as six strings, one more string field and an int flag, and
 * carries them between Android components through a Parcel. The money, type and rate strings start
 * as "0" and the flag as 0, while the two dates and the remark start as null. writeToParcel and
 * the Parcel constructor must stay in step: seven strings in a fixed order, then the int. CREATOR
 * is the hook the framework calls to rebuild an instance from that stream.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CutPriceQuanBean implements Parcelable {
    /**
     * Kept as strings, not numbers, so callers parse them. A new instance reports "0" until a
     * setter or the Parcel constructor replaces it.
     */
    private String consumeMoney="0";//消费门槛
    private String couponType="0";//代金券类型
    private String couponMoney="0";//优惠金额
    private String startDate;//开始时间
    private String endDate;//结束时间
    private String remark;//备注
    private String discountRate="0";//折扣率
    private int isAllowSuperposition=0;//是否叠加

    public int getIsAllowSuperposition() {
        return isAllowSuperposition;
    }

    public void setIsAllowSuperposition(int isAllowSuperposition) {
        this.isAllowSuperposition = isAllowSuperposition;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping two readString calls
     * would silently put one field's value into another, because every entry is a string.
     */
    protected CutPriceQuanBean(Parcel in) {
        consumeMoney = in.readString();
        couponType = in.readString();
        couponMoney = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        remark = in.readString();
        discountRate = in.readString();
        // The only int in the stream, read last because it is written last.
        isAllowSuperposition=in.readInt();
    }

    /**
     * The framework looks this field up by name on Parcelable classes, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<CutPriceQuanBean> CREATOR = new Creator<CutPriceQuanBean>() {
        @Override
        public CutPriceQuanBean createFromParcel(Parcel in) {
            return new CutPriceQuanBean(in);
        }

        @Override
        public CutPriceQuanBean[] newArray(int size) {
            return new CutPriceQuanBean[size];
        }
    };

    /**
     * Leaves the field defaults in place, so getters return "0" or 0 for the numeric fields and
     * null for the dates and remark.
     */
    public CutPriceQuanBean() {

    }


    public String getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Returns the same static CREATOR instance each time.
     */
    public static Creator<CutPriceQuanBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * The order here defines the stream format for this class; any field added here needs a
     * matching read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(consumeMoney);
        dest.writeString(couponType);
        dest.writeString(couponMoney);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(remark);
        dest.writeString(discountRate);
        dest.writeInt(isAllowSuperposition);
    }
}
