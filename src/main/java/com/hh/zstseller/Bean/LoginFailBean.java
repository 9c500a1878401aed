package com.hh.zstseller.Bean;

/**
 * Login refused because the shop's basic information is incomplete: data is the page to complete
 * it.
 */
public class LoginFailBean {

    private String data;

    public String getData() {
        return data;
    }
}
