/*
 * One page of prizes, each with an image, a name, an exchange code, the exchange time as text and
 * the winner's username.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of lottery prizes (exchangeTime "-1" while not redeemed).
 */
public class DrawListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String name;
        private String exchangeCode;
        /**
         * Kept as text so the not-redeemed marker "-1" can be compared as a string instead of
         * parsed as a time.
         */
        private String exchangeTime;
        private String username;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public String getUsername() {
            return username;
        }
    }
}
