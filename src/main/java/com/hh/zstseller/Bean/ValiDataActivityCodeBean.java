package com.hh.zstseller.Bean;

/**
 * The reply to a mismatched activation code: active_switch 1 lets the user go on anyway.
 */
public class ValiDataActivityCodeBean {

    private int active_switch;

    public int getActive_switch() {
        return active_switch;
    }
}
