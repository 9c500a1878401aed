/*
 * Response holder for one page of activity rows. The list stays null when unset, and the rows have
 * only getters.
 */
package com.hh.zstseller.integral.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shop's points activities (discountType 1 discount, 2 points; state 0 not started,
 * 1 running, 2 ended); a row travels to the detail screens as a Serializable.
 */
public class IntegralBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a String or a primitive, so the row serializes whole. Adding a
     * non-serializable field would break passing it between screens.
     */
    public static class DataBean implements Serializable {

        private String id;
        private int discountType;
        private int isDefault;
        private int isSupportPayCode;
        /**
         * The rate and amounts are float, so decimal values such as 0.1 are held only
         * approximately.
         */
        private float discountRate;
        private float consumeMoney;
        private float availableIntegral;
        private int partakeCount;
        private int partakeUserCount;
        /**
         * Dates stay as the strings received; nothing here parses or compares them.
         */
        private String startDate;
        private String endDate;
        /**
         * Uses the 0, 1 and 2 state codes; other values are not rejected.
         */
        private int state;
        private String remark;

        public String getId() {
            return id;
        }

        public int getDiscountType() {
            return discountType;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public int getIsSupportPayCode() {
            return isSupportPayCode;
        }

        public float getDiscountRate() {
            return discountRate;
        }

        public float getConsumeMoney() {
            return consumeMoney;
        }

        public float getAvailableIntegral() {
            return availableIntegral;
        }

        public int getPartakeCount() {
            return partakeCount;
        }

        public int getPartakeUserCount() {
            return partakeUserCount;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getState() {
            return state;
        }

        public String getRemark() {
            return remark;
        }
    }
}
