/*
 * Holds one parsed page of share cards. Each card row is Serializable, so a picked card can be
 * returned as an intent extra. The outer page class is not Serializable and is only used for
 * parsing.
 */
package com.hh.zstseller.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a store's share cards (state 1 on sale, else blacklisted); a row travels back from
 * ChooseShareCardActivity as a Serializable.
 */
public class ShareCardListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private int shareCardNO;
        private int state;
        private String storeName;
        private String nick;
        /**
         * The discount is a double, while consumeAmount is an int. So the two are read with
         * different numeric types.
         */
        private double shareCardDiscount;
        /**
         * This int sits next to the double money and commissionRate fields. The shown code does
         * not give its unit.
         */
        private int consumeAmount;
        private double money;
        /**
         * The rate is kept exactly as received; nothing here applies it to money.
         */
        private double commissionRate;

        public int getId() {
            return id;
        }

        public int getShareCardNO() {
            return shareCardNO;
        }

        public int getState() {
            return state;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getNick() {
            return nick;
        }

        public double getShareCardDiscount() {
            return shareCardDiscount;
        }

        public int getConsumeAmount() {
            return consumeAmount;
        }

        public double getMoney() {
            return money;
        }

        public double getCommissionRate() {
            return commissionRate;
        }
    }
}
