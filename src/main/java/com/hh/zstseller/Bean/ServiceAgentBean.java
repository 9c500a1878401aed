/*
 * Wraps a parsed reply whose data object holds the service agent's real name and phone, both as
 * strings.
 */
package com.hh.zstseller.Bean;

/**
 * The shop's service agent.
 */
public class ServiceAgentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String realName;
        private String phone;

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
