package com.hh.zstseller.Bean;

/**
 * Login refused because the shop's entry was rejected: data is the page that explains it.
 */
public class ResultErrorBean {

    private String data;

    public String getData() {
        return data;
    }
}
