/*
 * Holds one page of per-period cross-border income rows; each period is labelled by a ready-made
 * string rather than a timestamp.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of cross-border income per period.
 */
public class TranProfitListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String transTimeStr;
        /**
         * All five amounts are doubles, not the int cents used by the SVIP beans; totalIncome is
         * read as given, not computed from the other three here.
         */
        private double totalSetteleProfit;
        private double totalSvipConsumeProfit;
        private double totalRechargeProfit;
        private double totalIncome;

        public String getTransTimeStr() {
            return transTimeStr;
        }

        public double getTotalSetteleProfit() {
            return totalSetteleProfit;
        }

        public double getTotalSvipConsumeProfit() {
            return totalSvipConsumeProfit;
        }

        public double getTotalRechargeProfit() {
            return totalRechargeProfit;
        }

        public double getTotalIncome() {
            return totalIncome;
        }
    }
}
