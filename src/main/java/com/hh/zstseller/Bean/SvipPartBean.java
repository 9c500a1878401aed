/*
 * Holds one page of members who joined an SVIP activity, each row exposed only through getters;
 * unfilled fields keep null or 0.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of the members who joined an SVIP activity (money in cents).
 */
public class SvipPartBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ico;
        private String nick;
        private String username;
        /**
         * Cents in an int; recentRechargeTime below is also an int and carries no unit here.
         */
        private int shouldMoney;
        private int recentRechargeTime;

        public String getIco() {
            return ico;
        }

        public String getNick() {
            return nick;
        }

        public String getUsername() {
            return username;
        }

        public int getShouldMoney() {
            return shouldMoney;
        }

        public int getRecentRechargeTime() {
            return recentRechargeTime;
        }
    }
}
