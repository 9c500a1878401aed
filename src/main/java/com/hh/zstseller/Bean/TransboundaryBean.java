/*
 * Wraps one object of this month's figures: two int counts and two double amounts, all read-only
 * through getters.
 */
package com.hh.zstseller.Bean;

/**
 * This month's cross-border figures: direct members, promotion orders, expected income and profit.
 */
public class TransboundaryBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int thisMthDirectMemberCount;
        private int thisMthPromotionOrderCount;
        /**
         * Expected income and profit are separate doubles; nothing here links them, so each is
         * shown as the server gives it.
         */
        private double thisMthPreInCome;
        private double thisMthProfit;

        public int getThisMthDirectMemberCount() {
            return thisMthDirectMemberCount;
        }

        public int getThisMthPromotionOrderCount() {
            return thisMthPromotionOrderCount;
        }

        public double getThisMthPreInCome() {
            return thisMthPreInCome;
        }

        public double getThisMthProfit() {
            return thisMthProfit;
        }
    }
}
