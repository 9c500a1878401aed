/*
 * Gives read-only access to a card activity's settings and counters; with no setters, any field
 * not filled from outside stays null, 0 or 0.0, and the list itself may be null.
 */
package com.hh.zstseller.cardactivity.Bean;

import java.util.List;

/**
 * A card activity's details (only the first entry is used).
 */
public class CardInfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is a String here, while the SVIP beans use int ids.
         */
        private String id;
        private int isAllowSuperposition;
        /**
         * Both amounts are floats, not int cents, so they can carry fractions and float rounding.
         */
        private float consumeMoney;
        private float couponMoney;
        /**
         * Three separate counts; nothing in this class ties pushed or received to the total, so
         * each is read as given.
         */
        private int couponCount;
        private int pushedCount;
        private int receivedCount;
        private int couponType;
        private int state;
        private int activePushType;
        private int validReceiveDays;
        /**
         * Start and end dates are kept as plain ints.
         */
        private int startDate;
        private int endDate;
        private String remark;
        private String shopStoreName;

        public String getId() {
            return id;
        }

        public int getIsAllowSuperposition() {
            return isAllowSuperposition;
        }

        public float getConsumeMoney() {
            return consumeMoney;
        }

        public float getCouponMoney() {
            return couponMoney;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public int getPushedCount() {
            return pushedCount;
        }

        public int getReceivedCount() {
            return receivedCount;
        }

        public int getCouponType() {
            return couponType;
        }

        public int getState() {
            return state;
        }

        public int getActivePushType() {
            return activePushType;
        }

        public int getValidReceiveDays() {
            return validReceiveDays;
        }

        public int getStartDate() {
            return startDate;
        }

        public int getEndDate() {
            return endDate;
        }

        public String getRemark() {
            return remark;
        }

        public String getShopStoreName() {
            return shopStoreName;
        }
    }
}
