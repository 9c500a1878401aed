/*
 * Maps a response envelope made of a message, a numeric state and one account-summary object,
 * filled by Gson by field name. The nested DataBean carries a name, a phone-related string and
 * several money totals: withdrawable, historical commission, monthly and daily pre-income, and
 * last-month income. All of them are kept as doubles, with no conversion or checks in any
 * accessor.
 */
package com.hh.zstseller.distribution.Bean;

public class CashAccountBean {

    private String msg;
    /**
     * Null when the response carries no data object.
     */
    private DataBean data;
    /**
     * Numeric status from the response; it is 0 when the key is absent.
     */
    private int state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class DataBean {

        private String realName;
        private String replacePhoneStr;
        /**
         * These explicit 0 initializers match Java's default. They stay in place for any missing
         * key, because Gson builds this class through its implicit no-argument constructor.
         */
        private double canPostalAmounts=0;
        private double hisTradeCommission=0;
        private double lastMthPreInCome=0;
        /**
         * Pre-income for the current month, read as a double so it keeps fractional amounts as
         * received.
         */
        private double thisMthPreInCome=0;
        private double yesterdayPreInCome=0;
        private double lastMthInCome=0;

        public double getCanPostalAmounts() {
            return canPostalAmounts;
        }

        public void setCanPostalAmounts(double canPostalAmounts) {
            this.canPostalAmounts = canPostalAmounts;
        }

        public double getHisTradeCommission() {
            return hisTradeCommission;
        }

        public void setHisTradeCommission(double hisTradeCommission) {
            this.hisTradeCommission = hisTradeCommission;
        }

        public double getLastMthInCome() {
            return lastMthInCome;
        }

        public void setLastMthInCome(int lastMthInCome) {
            this.lastMthInCome = lastMthInCome;
        }

        public double getLastMthPreInCome() {
            return lastMthPreInCome;
        }

        public void setLastMthPreInCome(double lastMthPreInCome) {
            this.lastMthPreInCome = lastMthPreInCome;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getReplacePhoneStr() {
            return replacePhoneStr;
        }

        public void setReplacePhoneStr(String replacePhoneStr) {
            this.replacePhoneStr = replacePhoneStr;
        }

        public double getThisMthPreInCome() {
            return thisMthPreInCome;
        }

        public void setThisMthPreInCome(double thisMthPreInCome) {
            this.thisMthPreInCome = thisMthPreInCome;
        }

        public double getYesterdayPreInCome() {
            return yesterdayPreInCome;
        }

        public void setYesterdayPreInCome(int yesterdayPreInCome) {
            this.yesterdayPreInCome = yesterdayPreInCome;
        }
    }
}
