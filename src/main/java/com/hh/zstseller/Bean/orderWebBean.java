/*
 * Collects five string parameters for a web page; only setters exist, so the values leave the
 * object solely through reflection such as JSON serialization, and an unset field stays null.
 */
package com.hh.zstseller.Bean;

/**
 * The page parameters handed to the order web pages as JSON (ZSTObtainParameter).
 */
public class orderWebBean {

    private String token;
    private String key;
    private String shopId;
    private String shopName;
    private String state;

    public void setToken(String token) {
        this.token = token;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setState(String state) {
        this.state = state;
    }
}
