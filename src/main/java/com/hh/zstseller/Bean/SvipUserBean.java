package com.hh.zstseller.Bean;

import java.io.Serializable;

/**
 * The member read from a member QR code after the tenZhaoZSTApp: marker; travels back as a
 * Serializable.
 */
public class SvipUserBean implements Serializable {

    private String username;

    public String getUsername() {
        return username;
    }
}
