/*
 * Carries eight string fields across Android Parcel boundaries. writeToParcel writes them in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Plain getters and setters read and change the fields between those two steps.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityBean implements Parcelable {

    String discountRate;//折扣率
    String endDate;//到期时间
    String monthCount;//开通证书（月）
    String partakeCount;//参与数量（人）
    String remark;//备注
    String startDate;//开始日期
    String useingClass;//使用类型
    String id;//id

    /**
     * This is the only constructor, so outside this package and its subclasses new instances come
     * from CREATOR. Each readString must keep the same position as its writeString in
     * writeToParcel; swapping two lines, for example endDate and monthCount, silently puts each
     * value into the other field.
     */
    protected ActivityBean(Parcel in) {
        discountRate = in.readString();
        endDate = in.readString();
        monthCount = in.readString();
        partakeCount = in.readString();
        remark = in.readString();
        startDate = in.readString();
        useingClass = in.readString();
        id = in.readString();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of null slots of the requested size.
     */
    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel in) {
            return new ActivityBean(in);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public String getPartakeCount() {
        return partakeCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUseingClass() {
        return useingClass;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public void setPartakeCount(String partakeCount) {
        this.partakeCount = partakeCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUseingClass(String useingClass) {
        this.useingClass = useingClass;
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the constructor reads back, so a new field has to be appended
        // in both places at the same position.
        dest.writeString(discountRate);
        dest.writeString(endDate);
        dest.writeString(monthCount);
        dest.writeString(partakeCount);
        dest.writeString(remark);
        dest.writeString(startDate);
        dest.writeString(useingClass);
        dest.writeString(id);
    }
}
