/*
 * Holds an int state, a msg and one DataBean of counts, prices and text for a single bargain
 * record. Every class has only its default constructor and plain accessors, so getData is null
 * until setData runs, and each numeric field reads 0 until it is set. Nothing here derives one
 * count from another; each value is stored exactly as set.
 */
package com.hh.zstseller.Bean;

public class CutPriceCountBean {

    private String msg;
    private DataBean data;
    private int state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The numeric types differ: bargainPrice and price are float, discount is double and the
     * counters are int, so an expression that mixes price and discount is computed in double.
     */
    public static class DataBean {

        private int activityShareNum;
        /**
         * A float keeps about seven significant digits; 0.1f widened to double reads
         * 0.10000000149011612, so printing it after mixing it with doubles can show extra digits.
         */
        private float bargainPrice;
        private int consumeCount;  //已兑换
        private double discount;
        private int helperNum; //好友助力
        private int id;  //砍价Id
        private int inNumber; //平台帮砍
        private String mainImg;
        /**
         * Four counters split users into same city or not and new or old. They are independent
         * fields, and no total of them is kept here.
         */
        private int notSameCityNewUser;
        private int notSameCityOldUser;
        private float price;
        private int receiveCount;
        private int sameCityNewUser;
        private int sameCityOldUser;
        /**
         * shareNum, surplusShareNum and activityShareNum are stored separately, and no setter
         * updates one when another changes, so any relation among them depends on the code that
         * fills them.
         */
        private int shareNum;
        /**
         * Inner state, separate from the outer state field; both are plain ints that default to 0.
         */
        private int state;
        private int surplusShareNum;
        private int tasksNum;
        private String title;
        /**
         * Int counter; values above 2147483647 do not fit and wrap around when produced by int
         * arithmetic.
         */
        private int winNumber;

        /**
         * The accessors are plain, with no range checks, so negative counts are stored as given.
         */
        public int getHelperNum() {
            return helperNum;
        }

        public void setHelperNum(int helperNum) {
            this.helperNum = helperNum;
        }

        public int getActivityShareNum() {
            return activityShareNum;
        }

        public void setActivityShareNum(int activityShareNum) {
            this.activityShareNum = activityShareNum;
        }

        public float getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(float bargainPrice) {
            this.bargainPrice = bargainPrice;
        }

        public int getConsumeCount() {
            return consumeCount;
        }

        public void setConsumeCount(int consumeCount) {
            this.consumeCount = consumeCount;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInNumber() {
            return inNumber;
        }

        public void setInNumber(int inNumber) {
            this.inNumber = inNumber;
        }

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public int getNotSameCityNewUser() {
            return notSameCityNewUser;
        }

        public void setNotSameCityNewUser(int notSameCityNewUser) {
            this.notSameCityNewUser = notSameCityNewUser;
        }

        public int getNotSameCityOldUser() {
            return notSameCityOldUser;
        }

        public void setNotSameCityOldUser(int notSameCityOldUser) {
            this.notSameCityOldUser = notSameCityOldUser;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getReceiveCount() {
            return receiveCount;
        }

        public void setReceiveCount(int receiveCount) {
            this.receiveCount = receiveCount;
        }

        public int getSameCityNewUser() {
            return sameCityNewUser;
        }

        public void setSameCityNewUser(int sameCityNewUser) {
            this.sameCityNewUser = sameCityNewUser;
        }

        public int getSameCityOldUser() {
            return sameCityOldUser;
        }

        public void setSameCityOldUser(int sameCityOldUser) {
            this.sameCityOldUser = sameCityOldUser;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSurplusShareNum() {
            return surplusShareNum;
        }

        public void setSurplusShareNum(int surplusShareNum) {
            this.surplusShareNum = surplusShareNum;
        }

        public int getTasksNum() {
            return tasksNum;
        }

        public void setTasksNum(int tasksNum) {
            this.tasksNum = tasksNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWinNumber() {
            return winNumber;
        }

        public void setWinNumber(int winNumber) {
            this.winNumber = winNumber;
        }
    }
}
