/*
 * One page of bind records, each giving the store name, order number and creation time as text.
 * data stays null when the response has no list.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of the waiter's bind records.
 */
public class BindhangBaiListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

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
