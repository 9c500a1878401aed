/*
 * Holds the parsed result of a hang-tag binding: store name, order number and creation time, all
 * as strings. It is passed to the next screen as a Serializable.
 */
package com.hh.zstseller.Bean;

import java.io.Serializable;

/**
 * The waiter binding made by scanning a hang-tag code; travels to WaiterBindSuccessActivity.
 */
public class QrBindShopBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This must also be Serializable, because the outer bean holds it in a field. Otherwise
     * serializing the outer bean fails.
     */
    public static class DataBean implements Serializable {

        private String storeName;
        private String orderNum;
        private String createTimeStr;

        public String getStoreName() {
            return storeName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
