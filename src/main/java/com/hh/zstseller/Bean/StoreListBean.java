/*
 * Holds the parsed store list for an activity. The rows can also be built with the two-argument
 * constructor, which the weekday picker uses with an empty id. setData lets a screen replace the
 * list with rows it built itself.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * The stores an SVIP activity may apply to; the pickers reuse DataBean for weekdays (empty id).
 */
public class StoreListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole list reference; it does not merge with rows already there.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The store id has no setter, so it can be set only by the two-argument constructor or by
         * parsing.
         */
        private String shopStoreId;
        private String storeName;
        private boolean isselect;

        public DataBean() {
        }

        /**
         * isselect is not a parameter, so a row built here always starts unselected.
         */
        public DataBean(String shopStoreId, String storeName) {
            this.shopStoreId = shopStoreId;
            this.storeName = storeName;
        }

        public String getShopStoreId() {
            return shopStoreId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }
}
