/*
 * An order found by its write-off code and handed to another screen through Java serialization.
 * Both the wrapper and DataBean implement Serializable, because every non-transient object field
 * of a serialized object must itself be serializable.
 */
package com.hh.zstseller.Bean;

import java.io.Serializable;

/**
 * A bargain order looked up by its write-off code; travels to QrCreateCutPriceActivity.
 */
public class CutPriceOrderBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Neither class declares serialVersionUID, so the default one is computed from the class
     * shape. Changing fields can then stop earlier serialized objects from being read.
     */
    public static class DataBean implements Serializable {

        private String useCode;
        private String title;
        private String mainImg;
        private double bargainPrice;
        private double price;
        private int activityShareNum;
        private String description;

        public String getUseCode() {
            return useCode;
        }

        public void setUseCode(String useCode) {
            this.useCode = useCode;
        }

        public String getTitle() {
            return title;
        }

        public String getMainImg() {
            return mainImg;
        }

        public double getBargainPrice() {
            return bargainPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getActivityShareNum() {
            return activityShareNum;
        }

        public String getDescription() {
            return description;
        }
    }
}
