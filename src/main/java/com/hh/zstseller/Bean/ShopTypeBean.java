/*
 * Holds the parsed list of trade types. Each row has an int id, a name and a selection flag, and
 * each row is Serializable so the chosen one can be sent back to the caller.
 */
package com.hh.zstseller.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The trade types a shop can choose; the chosen one travels back as a Serializable.
 */
public class ShopTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each row has full setters, so a screen can build or change a row without parsing one.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        /**
         * The selection flag starts as false. Nothing here stops more than one row from being
         * selected.
         */
        private boolean isselect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }
}
