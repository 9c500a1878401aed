/*
 * Holds one page of SVIP card rows parsed from a server reply. Only getters are declared, so
 * nothing here sets a field, and each keeps its Java default (null or 0) unless filled from
 * outside.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of the shop's SVIP cards (money in cents, activeType 1 normal, 2 share card, 3 shared-
 * link card).
 */
public class SvipListBean {

    /**
     * Stays null, not an empty list, when nothing fills it, so callers must check before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String ico;
        private int activeType;
        private int createTime;
        private String storeName;
        private String nick;
        /**
         * Whole cents as an int, unlike discountRate, which is a double.
         */
        private int money;
        private double discountRate;
        private int gender;

        public int getId() {
            return id;
        }

        public String getIco() {
            return ico;
        }

        public int getActiveType() {
            return activeType;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getNick() {
            return nick;
        }

        public int getMoney() {
            return money;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public int getGender() {
            return gender;
        }
    }
}
