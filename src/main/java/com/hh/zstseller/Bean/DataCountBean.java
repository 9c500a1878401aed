/*
 * Main screen totals under data. The member and shop counts are ints, the settlement profit is a
 * double, and all of them read 0 when the response leaves them out.
 */
package com.hh.zstseller.Bean;

/**
 * Totals of the main screen: members, referred shops and settlement profit.
 */
public class DataCountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalMemberCount;
        private int totalReferenceShopCount;
        private double totalSettleMentProfit;

        public int getTotalMemberCount() {
            return totalMemberCount;
        }

        public int getTotalReferenceShopCount() {
            return totalReferenceShopCount;
        }

        public double getTotalSettleMentProfit() {
            return totalSettleMentProfit;
        }
    }
}
