/*
 * Holds a parsed commission listing: one ratio, a list of per-order income records and a list of
 * per-date totals, all filled by Gson from JSON by field name. DistributionAdapter draws the
 * record rows (DataBean), one list item per row, and reads orderType, state, money and time fields
 * to choose labels and which lines are visible. Two fields accept either of two JSON keys, so one
 * class can read responses that name those keys differently. No method checks or converts values,
 * and keys missing from the JSON leave lists null and numbers at zero.
 */
package com.hh.zstseller.distribution.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmountBean {

    /**
     * Plain ratio from the response; it stays 0.0 when the key is absent.
     */
    private double inviterYieldRatio;
    /**
     * Holds the record rows. It is null, not an empty list, when the JSON has no data key, so
     * check it before iterating.
     */
    private List<DataBean> data;
    /**
     * Gson fills this from the key "countZstamountlog" or "countPreincomeOrderlog". If both
     * appear, the one read last wins, and serializing always writes "countZstamountlog".
     */
    @SerializedName(value = "countZstamountlog",alternate = {"countPreincomeOrderlog"})
    private List<CountZstamountlogBean> countZstamountlog;

    public double getInviterYieldRatio() {
        return inviterYieldRatio;
    }

    public void setInviterYieldRatio(double inviterYieldRatio) {
        this.inviterYieldRatio = inviterYieldRatio;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<CountZstamountlogBean> getCountZstamountlog() {
        return countZstamountlog;
    }

    /**
     * The parameter carries the alternate key's name, but it sets the same single field that
     * either key fills.
     */
    public void setCountZstamountlog(List<CountZstamountlogBean> countPreincomeOrderlog) {
        this.countZstamountlog = countPreincomeOrderlog;
    }

    /**
     * One income record; DistributionAdapter.convert turns each one into a list item.
     */
    public static class DataBean {

        /**
         * Filled from "checkTime" or "transTime". The adapter treats 0 as "no settlement time" and
         * otherwise formats the value with DateUtil. A JSON value beyond int range makes Gson fail
         * the whole parse.
         */
        @SerializedName(value = "checkTime",alternate = {"transTime"})
        private int checkTime;
        private String createDateTimeStr;
        /**
         * The adapter compares this with "40" to show the agent badge. It calls a method on this
         * value there, so it must not be null.
         */
        private String transType;
        private int createTime;
        /**
         * A fraction that the adapter shows through a percent formatter; for example, 0.3 appears
         * as 30%. incomeRatio below is shown the same way.
         */
        private double fenChengRate;
        private String incomeProviderId;
        private double incomeRatio;
        private String orderNum;
        /**
         * Read from "orderType" or "platform". The adapter branches on codes 0, 1, 2 and 9 to pick
         * the visible lines, labels, icon and status wording.
         */
        @SerializedName(value = "orderType",alternate = {"platform"})
        private int orderType;
        private double payMoney;
        private long productId;
        /**
         * The adapter parses this as HTML and shows it in the store-name line.
         */
        private String remark;
        /**
         * Status code whose wording depends on orderType: codes 0 to 2 when orderType is 1, and
         * codes 0 to 4 otherwise.
         */
        private int state;
        /**
         * When this is zero, the adapter labels the amount as estimated income. Any other value is
         * labelled as income and keeps its exact decimals.
         */
        private double transMoney;
        private int transPlatform;
        private String username;
        private String title;
        private String transDate;

        /**
         * One of three known strings here overrides the icon chosen from orderType; null or empty
         * leaves that icon in place.
         */
        private String topType;

        public int getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(int checkTime) {
            this.checkTime = checkTime;
        }

        public String getCreateDateTimeStr() {
            return createDateTimeStr;
        }

        public void setCreateDateTimeStr(String createDateTimeStr) {
            this.createDateTimeStr = createDateTimeStr;
        }

        public String getTransType() {
            return transType;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public double getFenChengRate() {
            return fenChengRate;
        }

        public void setFenChengRate(double fenChengRate) {
            this.fenChengRate = fenChengRate;
        }

        public String getIncomeProviderId() {
            return incomeProviderId;
        }

        public void setIncomeProviderId(String incomeProviderId) {
            this.incomeProviderId = incomeProviderId;
        }

        public String getTopType() {
            return topType;
        }

        public void setTopType(String topType) {
            this.topType = topType;
        }

        public double getIncomeRatio() {
            return incomeRatio;
        }

        public void setIncomeRatio(double incomeRatio) {
            this.incomeRatio = incomeRatio;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getTransMoney() {
            return transMoney;
        }

        public void setTransMoney(double transMoney) {
            this.transMoney = transMoney;
        }

        public int getTransPlatform() {
            return transPlatform;
        }

        public void setTransPlatform(int transPlatform) {
            this.transPlatform = transPlatform;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTransDate() {
            return transDate;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }
    }

    /**
     * Per-date summary: an order count, a money sum, and the date both as a number and as text.
     */
    public static class CountZstamountlogBean {

        private int totalOrder;
        private double totalMoney;
        /**
         * This is a long here, while DataBean keeps its times as int.
         */
        private long transTime;
        private String transDate;

        public int getTotalOrder() {
            return totalOrder;
        }

        public void setTotalOrder(int totalOrder) {
            this.totalOrder = totalOrder;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public long getTransTime() {
            return transTime;
        }

        public void setTransTime(long transTime) {
            this.transTime = transTime;
        }

        public String getTransDate() {
            return transDate;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }
    }
}
