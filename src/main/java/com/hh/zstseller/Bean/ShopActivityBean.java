/*
 * Holds the store's recharge activities. Both the outer list bean and each row are Serializable,
 * so the whole list can be passed to another screen. Apart from ischoose, every field is read-only
 * once parsed.
 */
package com.hh.zstseller.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The store's SVIP recharge activities (money in cents); travels to ShopActivityActivity as a
 * Serializable.
 */
public class ShopActivityBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The rows must be Serializable too, because serializing the outer bean also serializes each
     * list element.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int activeType;
        private int shouldMoney;
        private int giveMoney;
        /**
         * discountRate is a double; shouldMoney and giveMoney are int amounts.
         */
        private double discountRate;
        private int partakeCount;
        private int createTime;
        private int state;
        /**
         * The only field with a setter, so it is the one part of a row a screen can change. A
         * serialized copy carries whatever value it has at the time.
         */
        private boolean ischoose;

        public int getId() {
            return id;
        }

        public int getActiveType() {
            return activeType;
        }

        public int getShouldMoney() {
            return shouldMoney;
        }

        public int getGiveMoney() {
            return giveMoney;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public int getPartakeCount() {
            return partakeCount;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        public boolean isIschoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }
    }
}
