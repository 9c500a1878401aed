/*
 * Holds a payment reply: an int state, a msg, an order number, three int partner values and a
 * nested PayParamsBean with three strings. Some fields are declared after the accessors that use
 * them, which Java allows because field position inside a class does not affect access from
 * methods.
 */
package com.hh.zstseller.Bean;

public class AiPayInfo {

    /**
     * Plain int, so a missing value and zero both read as 0.
     */
    private int partnersExpiryDate;
    private String ordernum;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPartnersExpiryDate() {
        return partnersExpiryDate;
    }

    public void setPartnersExpiryDate(int partnersExpiryDate) {
        this.partnersExpiryDate = partnersExpiryDate;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public void setPayParams(PayParamsBean payParams) {
        this.payParams = payParams;
    }

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPartnersRestDay() {
        return partnersRestDay;
    }

    public void setPartnersRestDay(int partnersRestDay) {
        this.partnersRestDay = partnersRestDay;
    }

    public int getPartnersScale() {
        return partnersScale;
    }

    public void setPartnersScale(int partnersScale) {
        this.partnersScale = partnersScale;
    }

    private int partnersRestDay;
    private int partnersScale;

    /**
     * Null until setPayParams is called, so getPayParams().getSubject() throws
     * NullPointerException when no params were set.
     */
    private PayParamsBean payParams;

    /**
     * The field names keep their underscores, so the getters are getNotify_url and
     * getPassback_params rather than camel case.
     */
    public static class PayParamsBean {
        private String subject;
        private String notify_url;
        private String passback_params;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public String getPassback_params() {
            return passback_params;
        }

        public void setPassback_params(String passback_params) {
            this.passback_params = passback_params;
        }
    }
}
