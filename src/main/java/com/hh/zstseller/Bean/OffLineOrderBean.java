/*
 * A mutable holder for a response with a message, an integer state and a nested DataBean of
 * same-day totals. Every member is a plain getter/setter pair with no validation, so any field
 * never set keeps its Java default: null for msg and data, zero for every number.
 */
package com.hh.zstseller.Bean;

public class OffLineOrderBean {


    private String msg;
    /**
     * Stays null until setData is called, so a chain like getData().getTodayTransCount() throws
     * NullPointerException on a bean whose data was never filled.
     */
    private DataBean data;
    /**
     * The meaning of each state value is not defined in this class; an unset bean reports 0.
     */
    private int state;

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

    /**
     * Counts are held as int and money amounts as double, except todayIntegralCount, which is also
     * a double.
     */
    public static class DataBean {

        private int todayCouponCount;
        /**
         * Held as double, unlike the other counts, so a fractional value such as 12.5 is kept
         * rather than truncated.
         */
        private double todayIntegralCount;
        private int todayLotteryCount;
        private int todayMemberCount;
        /**
         * Money amounts are binary doubles, so sums can carry rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, and a display must round or format the value.
         */
        private double todayMemberScanPayMoney;
        private int todayTransCount;
        private double todayOfflineOrderMoney;
        private double todaySvipCardOwnerPayMoney;
        private double todaySvipRechargeMoney;

        public int getTodayCouponCount() {
            return todayCouponCount;
        }

        public void setTodayCouponCount(int todayCouponCount) {
            this.todayCouponCount = todayCouponCount;
        }

        public double getTodayIntegralCount() {
            return todayIntegralCount;
        }

        public void setTodayIntegralCount(double todayIntegralCount) {
            this.todayIntegralCount = todayIntegralCount;
        }

        public int getTodayLotteryCount() {
            return todayLotteryCount;
        }

        public void setTodayLotteryCount(int todayLotteryCount) {
            this.todayLotteryCount = todayLotteryCount;
        }

        public int getTodayMemberCount() {
            return todayMemberCount;
        }

        public void setTodayMemberCount(int todayMemberCount) {
            this.todayMemberCount = todayMemberCount;
        }

        public double getTodayMemberScanPayMoney() {
            return todayMemberScanPayMoney;
        }

        public void setTodayMemberScanPayMoney(double todayMemberScanPayMoney) {
            this.todayMemberScanPayMoney = todayMemberScanPayMoney;
        }

        public int getTodayTransCount() {
            return todayTransCount;
        }

        public void setTodayTransCount(int todayTransCount) {
            this.todayTransCount = todayTransCount;
        }

        public double getTodayOfflineOrderMoney() {
            return todayOfflineOrderMoney;
        }

        public void setTodayOfflineOrderMoney(double todayOfflineOrderMoney) {
            this.todayOfflineOrderMoney = todayOfflineOrderMoney;
        }

        public double getTodaySvipCardOwnerPayMoney() {
            return todaySvipCardOwnerPayMoney;
        }

        public void setTodaySvipCardOwnerPayMoney(double todaySvipCardOwnerPayMoney) {
            this.todaySvipCardOwnerPayMoney = todaySvipCardOwnerPayMoney;
        }

        public double getTodaySvipRechargeMoney() {
            return todaySvipRechargeMoney;
        }

        public void setTodaySvipRechargeMoney(double todaySvipRechargeMoney) {
            this.todaySvipRechargeMoney = todaySvipRechargeMoney;
        }
    }
}
