/*
 * Holds a reply made of a message, an integer state and a list of DataBean entries. Each entry
 * gathers one record's nickname, gender, city, time values and counts. All members are private and
 * reached only through getters and setters, which store and return values unchanged. Nothing is
 * validated, so unset ints read as 0 and unset strings and the list read as null.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class WinMebListBean {

    private String msg;
    private int state;
    /**
     * The list reference is kept as given and shared with anyone who calls getData; it stays null
     * until setData is called, so check for null before iterating.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so entries can be created without an outer WinMebListBean instance.
     */
    public static class DataBean {

        private String ico;
        private String nick;
        private int gender;
        /**
         * The time fields, helpTime included, are plain ints; nothing here ties beginTime to
         * endTime or checks their order.
         */
        private int beginTime;
        private int helpTime;
        private String cityName;
        private int endTime;
        private int helperNum;
        /**
         * isSuccess and isUse are ints rather than booleans, so any value, not only 0 or 1, can be
         * stored and returned.
         */
        private int isSuccess;
        private int isUse;
        private String openUserNick;

        public String getOpenUserNick() {
            return openUserNick;
        }

        public void setOpenUserNick(String openUserNick) {
            this.openUserNick = openUserNick;
        }

        public int getHelpTime() {
            return helpTime;
        }

        public void setHelpTime(int helpTime) {
            this.helpTime = helpTime;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getHelperNum() {
            return helperNum;
        }

        public void setHelperNum(int helperNum) {
            this.helperNum = helperNum;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public int getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(int isSuccess) {
            this.isSuccess = isSuccess;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }
}
