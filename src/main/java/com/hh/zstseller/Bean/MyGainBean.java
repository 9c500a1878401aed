/*
 * Maps an income summary response: an envelope with message and state, a DataBean of totals, and a
 * list of per-period chart points. Totals are doubles while each chart point's amount is a float,
 * so the same amount can show different rounding in the two places.
 */
package com.hh.zstseller.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyGainBean {

    /**
     * msg : 读取成功
     * data : {"refundOrder":0,"totalOfflineOrderIncome":0,"totalOnlineOrderIncome":5.6,"totalSvipCardRechareMoney":0,"totalSvipConsumeMoney":0,"totalIncome":5.6,"echarts":[{"consumeTimeStr":"2/16","totalMoneys":5.6}]}
     * state : 1
     */

    private String msg;
    /**
     * Null when the response has no data object.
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
         * refundOrder : 0
         * totalOfflineOrderIncome : 0
         * totalOnlineOrderIncome : 5.6
         * totalSvipCardRechareMoney : 0
         * totalSvipConsumeMoney : 0
         * totalIncome : 5.6
         * echarts : [{"consumeTimeStr":"2/16","totalMoneys":5.6}]
         */

        private int refundOrder;
        /**
         * Totals are doubles; a JSON 0 reads as 0.0 and a missing key also leaves 0.0, so absence
         * and zero look the same.
         */
        private double totalOfflineOrderIncome;
        private double totalOnlineOrderIncome;
        private double totalSvipCardRechareMoney;
        private double totalSvipConsumeMoney;
        /**
         * Stored as sent; in the sample it equals totalOnlineOrderIncome 5.6 plus zeros, but
         * nothing here adds the parts.
         */
        private double totalIncome;
        /**
         * Gson fills this list from the key "echarts" or from "lstBiOfflineorderVO", so both
         * response shapes map to one field; when serialized it is always written as "echarts". If
         * both keys appear, Gson keeps the value it reads last.
         */
        @SerializedName(value = "echarts", alternate = "lstBiOfflineorderVO")
        private List<EchartsBean> echarts;

        public int getRefundOrder() {
            return refundOrder;
        }

        public void setRefundOrder(int refundOrder) {
            this.refundOrder = refundOrder;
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

        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public List<EchartsBean> getEcharts() {
            return echarts;
        }

        public void setEcharts(List<EchartsBean> echarts) {
            this.echarts = echarts;
        }

        /**
         * One chart point: a label string such as "2/16" and the amount for it.
         */
        public static class EchartsBean {
            /**
             * consumeTimeStr : 2/16
             * totalMoneys : 5.6
             */

            private String consumeTimeStr;
            /**
             * A float, so 5.6 is held as about 5.5999999 and widens to 5.599999904632568 as a
             * double; fine for drawing a chart but not for exact money sums.
             */
            private float totalMoneys;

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
        }
    }
}
