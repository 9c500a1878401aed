package com.hh.zstseller.Bean;

/**
 * Card purchase terms: cards per pack for the general and the custom card, and the unit price.
 */
public class CardModelBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int general;
        private int custom;
        private double buyCardUnitPrice;

        public int getGeneral() {
            return general;
        }

        public int getCustom() {
            return custom;
        }

        public double getBuyCardUnitPrice() {
            return buyCardUnitPrice;
        }
    }
}
