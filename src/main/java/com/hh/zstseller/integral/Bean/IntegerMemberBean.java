/*
 * Response holder listing members, each row with an icon string, a consume phone and a
 * memberCount. It has getters only; the list is null and memberCount is 0 when unset.
 */
package com.hh.zstseller.integral.Bean;

import java.util.List;

/**
 * One page of the members who used a points activity.
 */
public class IntegerMemberBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ico;
        private String consumePhone;
        private int memberCount;

        public String getIco() {
            return ico;
        }

        public String getConsumePhone() {
            return consumePhone;
        }

        public int getMemberCount() {
            return memberCount;
        }
    }
}
