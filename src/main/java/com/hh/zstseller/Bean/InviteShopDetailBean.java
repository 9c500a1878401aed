/*
 * Maps a response envelope whose data part carries six profit figures for invited shops. State and
 * message sit beside the nested DataBean; all values are stored as received, and no figure is
 * computed from another.
 */
package com.hh.zstseller.Bean;

public class InviteShopDetailBean {

    /**
     * msg : 请求成功
     * data : {"alliencePlatProfit":73.7000,"daysProfit":179.1900,"memberRechargeProfit":0.0000,"offlineConsumeProfit":67.1400,"onlineConsumeProfit":35.5000,"totalProfit":355.5100}
     * state : 1
     */

    private String msg;
    /**
     * Null if the response has no data object; callers must check before reading nested values.
     */
    private DataBean data;
    /**
     * An int that stays 0 when absent; the sample shows 1 alongside a success message.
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
     * Static nested class, so it can be created without an outer InviteShopDetailBean instance.
     */
    public static class DataBean {
        /**
         * alliencePlatProfit : 73.7000
         * daysProfit : 179.1900
         * memberRechargeProfit : 0.0000
         * offlineConsumeProfit : 67.1400
         * onlineConsumeProfit : 35.5000
         * totalProfit : 355.5100
         */

        private String alliencePlatProfit;
        /**
         * Amounts are Strings, so four-decimal text such as "73.7000" keeps its trailing zeros and
         * no float rounding occurs; callers must parse them, for example with BigDecimal, to do
         * arithmetic, and handle null for missing keys.
         */
        private String daysProfit;
        private String memberRechargeProfit;
        private String offlineConsumeProfit;
        private String onlineConsumeProfit;
        /**
         * Held separately from the other five; the class never checks it against their sum.
         */
        private String totalProfit;

        public String getAlliencePlatProfit() {
            return alliencePlatProfit;
        }

        public void setAlliencePlatProfit(String alliencePlatProfit) {
            this.alliencePlatProfit = alliencePlatProfit;
        }

        public String getDaysProfit() {
            return daysProfit;
        }

        public void setDaysProfit(String daysProfit) {
            this.daysProfit = daysProfit;
        }

        public String getMemberRechargeProfit() {
            return memberRechargeProfit;
        }

        public void setMemberRechargeProfit(String memberRechargeProfit) {
            this.memberRechargeProfit = memberRechargeProfit;
        }

        public String getOfflineConsumeProfit() {
            return offlineConsumeProfit;
        }

        public void setOfflineConsumeProfit(String offlineConsumeProfit) {
            this.offlineConsumeProfit = offlineConsumeProfit;
        }

        public String getOnlineConsumeProfit() {
            return onlineConsumeProfit;
        }

        public void setOnlineConsumeProfit(String onlineConsumeProfit) {
            this.onlineConsumeProfit = onlineConsumeProfit;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }
    }
}
