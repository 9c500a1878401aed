package com.hh.zstseller.Bean;

/**
 * A sub-area of a district: its code and name.
 */
public class CityBean {

    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
