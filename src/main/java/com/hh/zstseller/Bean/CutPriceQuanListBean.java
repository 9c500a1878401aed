/*
 * Describes a response made of a message, an int status and a list of DataBean records, each with
 * a nick, money and rate strings and int time, type and state values. There is no serialization
 * code here, so anything that fills it must go through the setters or set the fields some other
 * way.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class CutPriceQuanListBean {

    private String msg;
    private int state;
    /**
     * Has no default, so it stays null until setData is called. Callers must handle null as well
     * as an empty list.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the list. Unlike CutPriceQuanBean, couponType and endDate are ints here, not
     * strings, so values cannot be passed between the two types without conversion.
     */
    public static class DataBean {

        private String nick;
        private String consumeMoney;
        /**
         * The time fields are ints, so any value that does not fit in 32 bits cannot be held here.
         */
        private int consumeTime;
        private String discountRate;
        private int receiveTime;
        private String couponMoney;
        private int pushTime;
        private int couponType;
        private int endDate;
        /**
         * Separate from the outer state field: this one belongs to a single record, while the
         * outer one belongs to the whole response.
         */
        private int state;

        public int getPushTime() {
            return pushTime;
        }

        public void setPushTime(int pushTime) {
            this.pushTime = pushTime;
        }

        public int getConsumeTime() {
            return consumeTime;
        }

        public void setConsumeTime(int consumeTime) {
            this.consumeTime = consumeTime;
        }

        public int getEndDate() {
            return endDate;
        }

        public void setEndDate(int endDate) {
            this.endDate = endDate;
        }

        public String getConsumeMoney() {
            return consumeMoney;
        }

        public void setConsumeMoney(String consumeMoney) {
            this.consumeMoney = consumeMoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(int receiveTime) {
            this.receiveTime = receiveTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }


    }
}
