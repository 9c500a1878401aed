/*
 * A mutable holder for a statistics response: message, integer state and a nested DataBean.
 * DataBean carries order counts, income totals and three parallel lists: offline-order rows, rows
 * of LstBiZstamuntslogVOBean, and time-label strings. No code here computes any total or relates
 * one list to another. Every value arrives only through setters, and unset fields stay null or
 * zero.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class OprationGainBean {


    private String msg;
    /**
     * Null until set; callers must check it before reading any total or list.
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

    /**
     * Order counts are int and income totals are double; the per-entry rows further down use
     * float.
     */
    public static class DataBean {

        private int completeOrder;
        private int refundOrder;
        /**
         * Stored as given; nothing here derives it from the offline and online totals or checks it
         * against them.
         */
        private double totalIncome;
        private double totalOfflineOrderIncome;
        private double totalOnlineOrderIncome;
        private double totalSvipCardRechareMoney;
        private double totalSvipConsumeMoney;
        /**
         * Lists are stored by reference, with no copy or null check, so each getter can return
         * null and a caller's later change to the list shows through this bean.
         */
        private List<LstBiOfflineorderVOBean> lstBiOfflineorderVO;
        private List<LstBiZstamuntslogVOBean> lstBiZstamuntslogVO;
        /**
         * Nothing ties the size or order of these labels to either row list, so indexing them in
         * step is safe only if the source keeps them aligned.
         */
        private List<String> lstTransTimeStr;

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

        public double getTotalOfflineOrderIncome() {
            return totalOfflineOrderIncome;
        }

        public void setTotalOfflineOrderIncome(double totalOfflineOrderIncome) {
            this.totalOfflineOrderIncome = totalOfflineOrderIncome;
        }

        public double getTotalOnlineOrderIncome() {
            return totalOnlineOrderIncome;
        }

        public void setTotalOnlineOrderIncome(double totalOnlineOrderIncome) {
            this.totalOnlineOrderIncome = totalOnlineOrderIncome;
        }

        public double getTotalSvipCardRechareMoney() {
            return totalSvipCardRechareMoney;
        }

        public void setTotalSvipCardRechareMoney(double totalSvipCardRechareMoney) {
            this.totalSvipCardRechareMoney = totalSvipCardRechareMoney;
        }

        public double getTotalSvipConsumeMoney() {
            return totalSvipConsumeMoney;
        }

        public void setTotalSvipConsumeMoney(double totalSvipConsumeMoney) {
            this.totalSvipConsumeMoney = totalSvipConsumeMoney;
        }

        public List<LstBiOfflineorderVOBean> getLstBiOfflineorderVO() {
            return lstBiOfflineorderVO;
        }

        public void setLstBiOfflineorderVO(List<LstBiOfflineorderVOBean> lstBiOfflineorderVO) {
            this.lstBiOfflineorderVO = lstBiOfflineorderVO;
        }

        public List<LstBiZstamuntslogVOBean> getLstBiZstamuntslogVO() {
            return lstBiZstamuntslogVO;
        }

        public void setLstBiZstamuntslogVO(List<LstBiZstamuntslogVOBean> lstBiZstamuntslogVO) {
            this.lstBiZstamuntslogVO = lstBiZstamuntslogVO;
        }

        public List<String> getLstTransTimeStr() {
            return lstTransTimeStr;
        }

        public void setLstTransTimeStr(List<String> lstTransTimeStr) {
            this.lstTransTimeStr = lstTransTimeStr;
        }

        /**
         * Here totalOrder is a String, while LstBiZstamuntslogVOBean holds totalOrder as an int,
         * so numeric use of this one needs parsing. Integer.parseInt throws NumberFormatException
         * on null or non-digit text.
         */
        public static class LstBiOfflineorderVOBean {

            private String consumeTimeStr;
            /**
             * A float carries about seven significant digits: 123456.78f is stored as
             * 123456.78125, because floats near that size step in units of 1/128.
             */
            private float totalMoneys;
            private String totalOrder;

            public String getConsumeTimeStr() {
                return consumeTimeStr;
            }

            public void setConsumeTimeStr(String consumeTimeStr) {
                this.consumeTimeStr = consumeTimeStr;
            }

            public float getTotalMoneys() {
                return totalMoneys;
            }

            public void setTotalMoneys(float totalMoneys) {
                this.totalMoneys = totalMoneys;
            }

            public String getTotalOrder() {
                return totalOrder;
            }

            public void setTotalOrder(String totalOrder) {
                this.totalOrder = totalOrder;
            }
        }

        public static class LstBiZstamuntslogVOBean {

            /**
             * Float again, so large amounts lose cents in the way shown above for totalMoneys.
             */
            private float totalMoney;
            private int totalOrder;
            /**
             * The time is kept as preformatted text, not as a date type, so sorting or comparing
             * rows works on the string.
             */
            private String transTimeStr;

            public float getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(float totalMoney) {
                this.totalMoney = totalMoney;
            }

            public int getTotalOrder() {
                return totalOrder;
            }

            public void setTotalOrder(int totalOrder) {
                this.totalOrder = totalOrder;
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
