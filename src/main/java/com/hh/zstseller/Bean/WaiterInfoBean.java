/*
 * Wraps the staff member's profile as one object of read-only fields; unfilled strings stay null
 * and numbers 0.
 */
package com.hh.zstseller.Bean;

/**
 * The logged-in staff member (roleId 7 merchant, 8 cashier, else waiter; gender 1 male).
 */
public class WaiterInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String realName;
        private int gender;
        private String phone;
        /**
         * A missing value reads 0 and so falls into the waiter case of the role rule above.
         */
        private int roleId;
        private String bindUsername;
        private String idCard;
        /**
         * Hire date is a plain int like the other time fields in these beans; userName and
         * bindUsername are kept as two separate strings.
         */
        private int hireDate;
        private String userName;
        private String remark;

        public String getRealName() {
            return realName;
        }

        public int getGender() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getBindUsername() {
            return bindUsername;
        }

        public String getIdCard() {
            return idCard;
        }

        public int getHireDate() {
            return hireDate;
        }

        public String getUserName() {
            return userName;
        }

        public String getRemark() {
            return remark;
        }
    }
}
