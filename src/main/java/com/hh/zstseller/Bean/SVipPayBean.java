package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of an SVIP card's log (logType 1 spending, else recharge; money in cents).
 */
public class SVipPayBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int createTime;
        private int logType;
        private int shouldMoney;
        private int giveMoney;

        public int getCreateTime() {
            return createTime;
        }

        public int getLogType() {
            return logType;
        }

        public int getShouldMoney() {
            return shouldMoney;
        }

        public int getGiveMoney() {
            return giveMoney;
        }
    }
}
