package com.hh.zstseller.Bean;

/**
 * The store picked for a web page, handed to onshowStore as JSON.
 */
public class WebStoreBean {

    private String id;
    private String storeName;

    public void setId(String id) {
        this.id = id;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
