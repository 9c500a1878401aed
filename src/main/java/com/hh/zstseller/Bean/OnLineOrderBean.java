/*
 * Wraps a parsed reply whose data object holds today's online order count as an int and the money
 * from those orders as a double.
 */
package com.hh.zstseller.Bean;

/**
 * Today's online orders: count and money.
 */
public class OnLineOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The money is a double and is not in whole cents, unlike the SVIP beans' int amounts.
         */
        private double todayOrderTransMoney;
        private int todayOrderCount;

        public double getTodayOrderTransMoney() {
            return todayOrderTransMoney;
        }

        public int getTodayOrderCount() {
            return todayOrderCount;
        }
    }
}
