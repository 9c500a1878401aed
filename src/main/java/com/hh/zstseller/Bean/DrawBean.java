package com.hh.zstseller.Bean;

/**
 * The prize data carried in an exchange QR code after the tenZhaoZSTApp: marker.
 */
public class DrawBean {

    private String exchangeCode;
    private String userId;

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getUserId() {
        return userId;
    }
}
