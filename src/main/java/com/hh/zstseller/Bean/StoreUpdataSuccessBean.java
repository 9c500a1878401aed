package com.hh.zstseller.Bean;

/**
 * The store saved by a submit: its id.
 */
public class StoreUpdataSuccessBean {

    private String shopStoreId;

    public String getShopStoreId() {
        return shopStoreId;
    }
}
