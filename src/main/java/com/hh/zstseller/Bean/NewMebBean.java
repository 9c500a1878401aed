package com.hh.zstseller.Bean;

/**
 * The shop's newest members, refreshed by ModeUtil.getCurrentNewMeb.
 */
public class NewMebBean {
}
