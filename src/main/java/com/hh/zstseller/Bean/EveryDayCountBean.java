/*
 * Wraps a response with a message, an int status and a DataBean of daily and monthly figures. The
 * outer class is marked Serializable, and the nested DataBean holds plain number fields with
 * getters and setters.
 */
package com.hh.zstseller.Bean;

import java.io.Serializable;

public class EveryDayCountBean implements Serializable {

    private String msg;
    /**
     * Stays null until setData is called. There is no default.
     */
    private DataBean data;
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
     * Has no serialization marker of its own. It only holds numbers, so every field defaults to 0
     * or 0.0 until set.
     */
    public static class DataBean {

        /**
         * Money-like totals are doubles, while the counts below are ints.
         */
        private double thisMthPreInCome;
        private int todayCouponCount;
        /**
         * Held as a double, unlike the other counts, so fractional values are kept.
         */
        private double todayIntegralCount;
        private int todayLotteryCount;
        private int todayMemberCount;
        private double todayOfflineOrderMoney;
        private int todayOnlineOrderCount;

        public double getThisMthPreInCome() {
            return thisMthPreInCome;
        }

        public void setThisMthPreInCome(double thisMthPreInCome) {
            this.thisMthPreInCome = thisMthPreInCome;
        }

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

        public double getTodayOfflineOrderMoney() {
            return todayOfflineOrderMoney;
        }

        public void setTodayOfflineOrderMoney(double todayOfflineOrderMoney) {
            this.todayOfflineOrderMoney = todayOfflineOrderMoney;
        }

        public int getTodayOnlineOrderCount() {
            return todayOnlineOrderCount;
        }

        public void setTodayOnlineOrderCount(int todayOnlineOrderCount) {
            this.todayOnlineOrderCount = todayOnlineOrderCount;
        }
    }
}
