/*
 * Holds one page of a card-coupon activity list: a message, a state code, page and item totals,
 * and the list of activity entries in `data`. Each nested `DataBean` describes one activity, and
 * `Cardadapter` reads it to draw one list row. The bean has no logic of its own: every field is
 * read and written through a plain getter and setter pair, and a field that was never set keeps
 * its Java default (null, 0 or 0.0f). `DataBean` is `Serializable`, which lets `Cardadapter` pass
 * a whole entry to `CardInfoActivity` as an Intent extra.
 */
package com.hh.zstseller.cardactivity.Bean;

import java.io.Serializable;
import java.util.List;

public class CardBeans {

    private String msg;
    private int totalPage;
    private int state;
    private int totalCount;
    /**
     * The entries of this page, in the order given; this stays null if nothing ever calls
     * `setData`.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * `Serializable` is needed because `Cardadapter` puts an instance into an Intent with
     * `putExtra("item", bean)`, which only accepts serializable or parcelable objects.
     */
    public static class DataBean implements Serializable{

        /**
         * `Cardadapter` maps only 1, 2 and 3 to a push-type icon; any other value leaves the icon
         * view as it was.
         */
        private int activePushType;
        /**
         * `Cardadapter` builds the row description only for 1 (spend-threshold discount) and 2
         * (cash coupon).
         */
        private int couponType;
        private int batchNum;
        /**
         * Floats are joined straight into display text, so a value of 100 is shown as "100.0".
         */
        private float consumeMoney;
        private int couponCount;
        private float couponMoney;
        private int endDate;
        /**
         * A string id that is shown as the activity number and sent as the key of the end-activity
         * request.
         */
        private String id;
        private int overdueCount;
        /**
         * `pushedCount`, `receivedCount` and `usedCount` are each shown as a plain decimal number
         * in a list row.
         */
        private int pushedCount;
        private int receivedCount;
        private String remark;
        private String shopStoreName;
        private int startDate;
        /**
         * `Cardadapter` treats 0, 1 and 2 as not started, active and ended.
         */
        private int state;
        private int usedCount;
        private int validReceiveDays;

        public int getActivePushType() {
            return activePushType;
        }

        public void setActivePushType(int activePushType) {
            this.activePushType = activePushType;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(int batchNum) {
            this.batchNum = batchNum;
        }

        public float getConsumeMoney() {
            return consumeMoney;
        }

        public void setConsumeMoney(float consumeMoney) {
            this.consumeMoney = consumeMoney;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public float getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(float couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getEndDate() {
            return endDate;
        }

        public void setEndDate(int endDate) {
            this.endDate = endDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOverdueCount() {
            return overdueCount;
        }

        public void setOverdueCount(int overdueCount) {
            this.overdueCount = overdueCount;
        }

        public int getPushedCount() {
            return pushedCount;
        }

        public void setPushedCount(int pushedCount) {
            this.pushedCount = pushedCount;
        }

        public int getReceivedCount() {
            return receivedCount;
        }

        public void setReceivedCount(int receivedCount) {
            this.receivedCount = receivedCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShopStoreName() {
            return shopStoreName;
        }

        public void setShopStoreName(String shopStoreName) {
            this.shopStoreName = shopStoreName;
        }

        public int getStartDate() {
            return startDate;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public void setUsedCount(int usedCount) {
            this.usedCount = usedCount;
        }

        public int getValidReceiveDays() {
            return validReceiveDays;
        }

        public void setValidReceiveDays(int validReceiveDays) {
            this.validReceiveDays = validReceiveDays;
        }
    }
}
