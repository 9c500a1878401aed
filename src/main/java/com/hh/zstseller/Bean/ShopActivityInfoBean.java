/*
 * Holds a shop activity lookup result: an outer msg and state, one nested DataBean that describes
 * the activity, and a list of store entries. The store entries reuse the element type
 * StoreListBean.DataBean instead of defining their own, so any change to that class changes what
 * this list holds. Every member is a plain field behind a getter and a setter, with no checks and
 * no derived values. DataBean and the list are both null until their setters run.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class ShopActivityInfoBean {

    private String msg;
    private DataBean data;
    private int state;
    /**
     * The getter returns the stored list itself, not a copy. Adding to or removing from the list
     * it returns changes this object's list.
     */
    private List<StoreListBean.DataBean> apply_shopStores;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<StoreListBean.DataBean> getApply_shopStores() {
        return apply_shopStores;
    }

    public void setApply_shopStores(List<StoreListBean.DataBean> apply_shopStores) {
        this.apply_shopStores = apply_shopStores;
    }

    /**
     * Mixes strings, ints, doubles and one Object. Unset numbers read 0 or 0.0, and unset
     * references read null.
     */
    public static class DataBean {

        private String activeImg;
        private int activeType;
        private int batchNum;
        /**
         * beginTimeStr, endTimeStr and useDateStr are kept as text, while createDate and
         * createTime are ints. No parsing happens here, so the format of the text fields rests
         * entirely on whatever set them.
         */
        private String beginTimeStr;
        private int createDate;
        private int createTime;
        private String createUserId;
        /**
         * discountRate and referenceRate are doubles, while giveCallfee, giveMoney and shouldMoney
         * below are ints. A computed amount such as 9.5 must be rounded or cut before it reaches
         * an int setter, and the int fields can never hold a fraction.
         */
        private double discountRate;
        private String endTimeStr;
        private int giveCallfee;
        private int giveMoney;
        /**
         * This id is an int, unlike the String id in SeartchUserBean.DataBean.
         */
        private int id;
        private int partakeCount;
        private double referenceRate;
        private String remark;
        private String shopId;
        /**
         * Both shopStoreId (Object) and shopStoreIds (String) exist, and nothing here keeps them
         * consistent. The Object one needs an instanceof check before casting.
         */
        private Object shopStoreId;
        private String shopStoreIds;
        private int shouldMoney;
        /**
         * Belongs to the activity and is separate from the outer state of ShopActivityInfoBean.
         */
        private int state;
        private String useDateStr;
        private String useTimeRange;

        /**
         * The accessors list activeType before activeImg, unlike the field order. The order
         * carries no meaning.
         */
        public int getActiveType() {
            return activeType;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public String getActiveImg() {
            return activeImg;
        }

        public void setActiveImg(String activeImg) {
            this.activeImg = activeImg;
        }

        public int getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(int batchNum) {
            this.batchNum = batchNum;
        }

        public String getBeginTimeStr() {
            return beginTimeStr;
        }

        public void setBeginTimeStr(String beginTimeStr) {
            this.beginTimeStr = beginTimeStr;
        }

        public int getCreateDate() {
            return createDate;
        }

        public void setCreateDate(int createDate) {
            this.createDate = createDate;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public int getGiveCallfee() {
            return giveCallfee;
        }

        public void setGiveCallfee(int giveCallfee) {
            this.giveCallfee = giveCallfee;
        }

        public int getGiveMoney() {
            return giveMoney;
        }

        public void setGiveMoney(int giveMoney) {
            this.giveMoney = giveMoney;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPartakeCount() {
            return partakeCount;
        }

        public void setPartakeCount(int partakeCount) {
            this.partakeCount = partakeCount;
        }

        public double getReferenceRate() {
            return referenceRate;
        }

        public void setReferenceRate(double referenceRate) {
            this.referenceRate = referenceRate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public Object getShopStoreId() {
            return shopStoreId;
        }

        public void setShopStoreId(Object shopStoreId) {
            this.shopStoreId = shopStoreId;
        }

        public String getShopStoreIds() {
            return shopStoreIds;
        }

        public void setShopStoreIds(String shopStoreIds) {
            this.shopStoreIds = shopStoreIds;
        }

        public int getShouldMoney() {
            return shouldMoney;
        }

        public void setShouldMoney(int shouldMoney) {
            this.shouldMoney = shouldMoney;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUseDateStr() {
            return useDateStr;
        }

        public void setUseDateStr(String useDateStr) {
            this.useDateStr = useDateStr;
        }

        public String getUseTimeRange() {
            return useTimeRange;
        }

        public void setUseTimeRange(String useTimeRange) {
            this.useTimeRange = useTimeRange;
        }
    }
}
