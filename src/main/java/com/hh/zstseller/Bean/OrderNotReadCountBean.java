/*
 * Wraps a parsed reply whose data object has five separate int counters, one for each order state:
 * waiting for payment, waiting for delivery, waiting for receipt, complete and refund. Each
 * counter is independent; nothing here adds them together.
 */
package com.hh.zstseller.Bean;

/**
 * Unread online orders per state.
 */
public class OrderNotReadCountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int waitreceivedCount;
        private int waitpayOrderCount;
        private int waitdeliveryCount;
        private int completeCount;
        private int refundCount;

        public int getWaitreceivedCount() {
            return waitreceivedCount;
        }

        public int getWaitpayOrderCount() {
            return waitpayOrderCount;
        }

        public int getWaitdeliveryCount() {
            return waitdeliveryCount;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public int getRefundCount() {
            return refundCount;
        }
    }
}
