/*
 * Wraps a parsed reply whose data object describes one SVIP card and its holder. It holds card
 * number, nick, icon, user name, gender, city, balance, discount rate and last recharge time, with
 * no setters.
 */
package com.hh.zstseller.Bean;

/**
 * One SVIP card and its holder (money in cents).
 */
public class SvipInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int cardNO;
        private String nick;
        private String ico;
        private String userName;
        /**
         * gender is a raw int exactly as sent; this class gives no mapping for its values.
         */
        private int gender;
        private String cityName;
        /**
         * The balance is a whole number of cents in an int, so it must be divided by 100 to show
         * yuan.
         */
        private int money;
        private double discountRate;
        /**
         * The last recharge time is a raw int timestamp and is not formatted here.
         */
        private int recentRechargeTime;

        public int getCardNO() {
            return cardNO;
        }

        public String getNick() {
            return nick;
        }

        public String getIco() {
            return ico;
        }

        public String getUserName() {
            return userName;
        }

        public int getGender() {
            return gender;
        }

        public String getCityName() {
            return cityName;
        }

        public int getMoney() {
            return money;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public int getRecentRechargeTime() {
            return recentRechargeTime;
        }
    }
}
