/*
 * Response holder whose data carries the activity state and its stores, keeping only each store's
 * name. There are no setters; unset fields stay null, and state stays 0.
 */
package com.hh.zstseller.integral.Bean;

import java.util.List;

/**
 * A points activity's stores and state (0 not started, 1 running, 2 ended).
 */
public class IntegerInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int state;
        private List<ListShopstoreBean> listShopstore;

        public int getState() {
            return state;
        }

        public List<ListShopstoreBean> getListShopstore() {
            return listShopstore;
        }

        public static class ListShopstoreBean {

            private String storeName;

            public String getStoreName() {
                return storeName;
            }
        }
    }
}
