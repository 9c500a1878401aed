/*
 * Holds an envelope of msg, state and one DataBean that carries order counts, profit totals and
 * four lists of per-period entries. DataBean stores its scalar totals as int and double next to
 * three lists whose element classes share one shape, a float totalMoney and a transTimeStr label,
 * plus a separate list of time labels. Nothing here aligns the lists with one another or checks
 * that a total matches the sum of its entries. Every getter returns the stored value or reference
 * as is.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class TransBoundaryChatBean {

    private String msg;
    /**
     * data stays null until setData runs, so reading a total through getData() on an unfilled bean
     * throws NullPointerException.
     */
    private DataBean data;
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

    public static class DataBean {

        /**
         * completeOrder and refundOrder default to 0 when unset, the same as a stored 0.
         */
        private int completeOrder;
        private int refundOrder;
        /**
         * Totals are double while list entries are float, so summing entries can drift from a
         * total; 0.1f widened to double reads 0.10000000149011612.
         */
        private double totalIncome;
        private double totalRechargeProfit;
        private double totalSettleMentProfit;
        private double totalSvipConsumeProfit;
        /**
         * Each list stays null until its setter runs, so iterating getLstRechargeProfit() on an
         * unfilled bean throws NullPointerException instead of looping zero times.
         */
        private List<LstBiZstamuntslogVOBean> lstBiZstamuntslogVO;
        private List<LstRechargeProfitBean> lstRechargeProfit;
        private List<LstSetteleProfitBean> lstSetteleProfit;
        /**
         * lstTransTimeStr is kept apart from the transTimeStr inside each entry; no code here
         * requires the two to have the same length or order.
         */
        private List<String> lstTransTimeStr;


        /**
         * The accessor pair spells the name TotalSetteMentProfit while the field is
         * totalSettleMentProfit, so code that reflects over fields and code that reflects over
         * getters and setters see two different property names.
         */
        public double getTotalSetteMentProfit() {
            return totalSettleMentProfit;
        }

        public void setTotalSetteMentProfit(double totalSettleMentProfit) {
            this.totalSettleMentProfit = totalSettleMentProfit;
        }
        
        public int getCompleteOrder() {
            return completeOrder;
        }

        public void setCompleteOrder(int completeOrder) {
            this.completeOrder = completeOrder;
        }

        public int getRefundOrder() {
            return refundOrder;
        }

        public void setRefundOrder(int refundOrder) {
            this.refundOrder = refundOrder;
        }

        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public double getTotalRechargeProfit() {
            return totalRechargeProfit;
        }

        public void setTotalRechargeProfit(double totalRechargeProfit) {
            this.totalRechargeProfit = totalRechargeProfit;
        }

        public double getTotalSvipConsumeProfit() {
            return totalSvipConsumeProfit;
        }

        public void setTotalSvipConsumeProfit(double totalSvipConsumeProfit) {
            this.totalSvipConsumeProfit = totalSvipConsumeProfit;
        }

        /**
         * The list getters return the stored list itself, not a copy, so adding to or clearing the
         * returned list changes this bean.
         */
        public List<LstBiZstamuntslogVOBean> getLstBiZstamuntslogVO() {
            return lstBiZstamuntslogVO;
        }

        public void setLstBiZstamuntslogVO(List<LstBiZstamuntslogVOBean> lstBiZstamuntslogVO) {
            this.lstBiZstamuntslogVO = lstBiZstamuntslogVO;
        }

        public List<LstRechargeProfitBean> getLstRechargeProfit() {
            return lstRechargeProfit;
        }

        public void setLstRechargeProfit(List<LstRechargeProfitBean> lstRechargeProfit) {
            this.lstRechargeProfit = lstRechargeProfit;
        }

        public List<LstSetteleProfitBean> getLstSetteleProfit() {
            return lstSetteleProfit;
        }

        public void setLstSetteleProfit(List<LstSetteleProfitBean> lstSetteleProfit) {
            this.lstSetteleProfit = lstSetteleProfit;
        }

        public List<String> getLstTransTimeStr() {
            return lstTransTimeStr;
        }

        public void setLstTransTimeStr(List<String> lstTransTimeStr) {
            this.lstTransTimeStr = lstTransTimeStr;
        }

        /**
         * The three entry classes are separate types with identical fields, so an entry of one
         * type cannot be placed in a list of another even though the data has the same shape.
         */
        public static class LstBiZstamuntslogVOBean {


            /**
             * totalMoney reads 0.0 and transTimeStr reads null when an entry was never filled.
             */
            private float totalMoney;
            private String transTimeStr;

            public float getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(float totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getTransTimeStr() {
                return transTimeStr;
            }

            public void setTransTimeStr(String transTimeStr) {
                this.transTimeStr = transTimeStr;
            }
        }
        public static class LstSetteleProfitBean {


            private float totalMoney;
            private String transTimeStr;

            public float getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(float totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getTransTimeStr() {
                return transTimeStr;
            }

            public void setTransTimeStr(String transTimeStr) {
                this.transTimeStr = transTimeStr;
            }
        }
        public static class LstRechargeProfitBean {


            private float totalMoney;
            private String transTimeStr;

            public float getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(float totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getTransTimeStr() {
                return transTimeStr;
            }

            public void setTransTimeStr(String transTimeStr) {
                this.transTimeStr = transTimeStr;
            }
        }
    }
}
