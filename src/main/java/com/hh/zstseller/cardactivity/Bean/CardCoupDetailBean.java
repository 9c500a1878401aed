package com.hh.zstseller.cardactivity.Bean;

import java.util.List;

/**
 * One page of the coupons of a card activity (state 0 not received, 2 received, 3 used, 4 expired).
 */
public class CardCoupDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int state;
        private String couponNumStr;
        private String curentHolderPhone;

        public int getState() {
            return state;
        }

        public String getCouponNumStr() {
            return couponNumStr;
        }

        public String getCurentHolderPhone() {
            return curentHolderPhone;
        }
    }
}
