/*
 * Carries one member's identity details so they can be passed between screens as a Serializable.
 */
package com.hh.zstseller.Bean;

import java.io.Serializable;

/**
 * A member's real-name details; travels to RealUserActivity as a Serializable.
 */
public class VerFyUserBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean must be Serializable too, because serializing the outer object writes this field,
     * and a non-serializable value would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String userId;
        private String realName;
        private String phone;
        private String idCard;

        public String getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdCard() {
            return idCard;
        }
    }
}
