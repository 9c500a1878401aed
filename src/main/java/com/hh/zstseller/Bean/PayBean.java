/*
 * Holds a payment request that is filled through its constructors and setters and then sent as
 * JSON. The price is kept as a String, so it is sent exactly as it was set.
 */
package com.hh.zstseller.Bean;

/**
 * A membership payment request, sent to the server as JSON; payWay "1" Alipay, "2" WeChat,
 * "11" activation code.
 */
public class PayBean {

    private String packagePrice;
    private String payWay;
    private String userName;
    private String activeCode;

    /**
     * An empty constructor, so every field can be set one at a time with the setters.
     */
    public PayBean() {
    }

    /**
     * Sets only the price and the pay way. userName and activeCode stay null until their setters
     * are called.
     */
    public PayBean(String packagePrice, String payWay) {
        this.packagePrice = packagePrice;
        this.payWay = payWay;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * activeCode has a setter but no getter, so it is only written into the request and never read
     * back here.
     */
    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }
}
