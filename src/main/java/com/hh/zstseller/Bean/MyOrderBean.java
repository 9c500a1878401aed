/*
 * Maps an order summary response: envelope fields, a DataBean with refund and completed-order
 * counts and a total income, and a list of chart points each split into recharge and shop money.
 * All amounts here are floats, and nothing in the class sums or checks them.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class MyOrderBean {


    /**
     * msg : 连接成功
     * data : {"refundOrder":0,"totalIncome":140.38,"completeOrder":13,"echarts":[{"transTimeStr":"2/17","rechargeMoney":5,"shopMoney":85.38},{"transTimeStr":"2/18","rechargeMoney":0,"shopMoney":50}]}
     * state : 1
     */

    private String msg;
    /**
     * Null when the response carries no data object.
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
         * totalIncome : 140.38
         * completeOrder : 13
         * echarts : [{"transTimeStr":"2/17","rechargeMoney":5,"shopMoney":85.38},{"transTimeStr":"2/18","rechargeMoney":0,"shopMoney":50}]
         */

        private int refundOrder;
        /**
         * A float, unlike the double totals in MyGainBean, so values beyond about seven
         * significant digits lose precision.
         */
        private float totalIncome;
        private int completeOrder;
        /**
         * Unlike MyGainBean.DataBean, no alternate JSON name is declared for this list.
         */
        private List<EchartsBean> echarts;

        public int getRefundOrder() {
            return refundOrder;
        }

        public void setRefundOrder(int refundOrder) {
            this.refundOrder = refundOrder;
        }

        public float getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(float totalIncome) {
            this.totalIncome = totalIncome;
        }

        public int getCompleteOrder() {
            return completeOrder;
        }

        public void setCompleteOrder(int completeOrder) {
            this.completeOrder = completeOrder;
        }

        public List<EchartsBean> getEcharts() {
            return echarts;
        }

        public void setEcharts(List<EchartsBean> echarts) {
            this.echarts = echarts;
        }

        /**
         * One point per label such as "2/17": in the sample, 5 + 85.38 on 2/17 plus 0 + 50 on 2/18
         * gives 140.38, the totalIncome shown, though the class never computes that sum.
         */
        public static class EchartsBean {
            /**
             * transTimeStr : 2/17
             * rechargeMoney : 5.0
             * shopMoney : 85.38
             */

            private String transTimeStr;
            /**
             * Both amounts stay 0 when missing, so a day with no recharge and a day without the
             * key look the same.
             */
            private float rechargeMoney;
            private float shopMoney;

            public float getRechargeMoney() {
                return rechargeMoney;
            }

            public void setRechargeMoney(float rechargeMoney) {
                this.rechargeMoney = rechargeMoney;
            }

            public float getShopMoney() {
                return shopMoney;
            }

            public void setShopMoney(float shopMoney) {
                this.shopMoney = shopMoney;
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
