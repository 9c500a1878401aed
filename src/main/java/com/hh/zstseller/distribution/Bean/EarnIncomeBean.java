/*
 * Gson-filled model of an earnings listing with the same top-level shape as AmountBean: a ratio,
 * per-order records and per-date totals. The totals list again accepts either of two JSON keys.
 * The record rows here bind every field by its own name only, so a "transTime" or "platform" key
 * inside a row is not read. Compared with AmountBean, the rows add a shop name, a name field and a
 * forecast commission kept as text, and they lack transType and remark. Getters and setters pass
 * values straight through; absent keys leave lists null, numbers zero and strings null.
 */
package com.hh.zstseller.distribution.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarnIncomeBean {

    /**
     * 0.0 when the response omits it.
     */
    private double inviterYieldRatio;
    /**
     * Null, not an empty list, when the key is absent.
     */
    private List<DataBean> data;
    /**
     * Accepts "countZstamountlog" or "countPreincomeOrderlog" when reading, and writes only the
     * first name when serializing.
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
     * Either JSON key ends up in this one field; the parameter just carries the alternate key's
     * name.
     */
    public void setCountZstamountlog(List<CountZstamountlogBean> countPreincomeOrderlog) {
        this.countZstamountlog = countPreincomeOrderlog;
    }

    /**
     * One earnings record; each field maps to the JSON key of the same name.
     */
    public static class DataBean {

        /**
         * Only the "checkTime" key fills this. A value outside int range fails the parse.
         */
        private int checkTime;
        private String createDateTimeStr;
        private int createTime;
        private double fenChengRate;
        private String incomeProviderId;
        private String orderNum;
        /**
         * Only the "orderType" key fills this; it is 0 when the key is missing.
         */
        private int orderType;
        private double payMoney;
        private long productId;
        private String shopName;
        private int state;
        private double transMoney;
        private int transPlatform;
        private String username;
        private String title;
        private String transDate;
        /**
         * A ratio kept as a fraction, like fenChengRate.
         */
        private double incomeRatio;
        private String name;
        private String topType;
        /**
         * Kept as text. Gson's String handling also accepts a JSON number here and stores its
         * digits, so callers must parse it before doing arithmetic.
         */
        private String forecastCommission;

        public String getForecastCommission() {
            return forecastCommission;
        }

        public void setForecastCommission(String forecastCommission) {
            this.forecastCommission = forecastCommission;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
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
     * Per-date total row: the number of orders, the summed money, and the date as a number and as
     * text.
     */
    public static class CountZstamountlogBean {

        private int totalOrder;
        private double totalMoney;
        /**
         * Stored as a long, unlike the int times in DataBean, so larger values fit.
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
