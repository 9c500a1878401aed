/*
 * Holds one parsed page of income rows. Each row has a period label string plus offline, online
 * and total income as doubles.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of operating income per period.
 */
public class ProfitListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String transTimeStr;
        private double totalOfflineOrderIncome;
        private double totalOnlineOrderIncome;
        /**
         * totalIncome is read as its own field from the reply. Nothing here adds the offline and
         * online figures to produce it.
         */
        private double totalIncome;

        public String getTransTimeStr() {
            return transTimeStr;
        }

        public double getTotalOfflineOrderIncome() {
            return totalOfflineOrderIncome;
        }

        public double getTotalOnlineOrderIncome() {
            return totalOnlineOrderIncome;
        }

        public double getTotalIncome() {
            return totalIncome;
        }
    }
}
