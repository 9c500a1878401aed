/*
 * Holds a msg, a String data, a numeric state and a list of carousel entries. Unlike the other
 * outer classes in this package, data is plain text rather than a nested bean, so anything
 * structured inside it has to be parsed by the caller.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class SpreadInfo {
    private String msg;
    private String data;
    private int state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ListKtCarouselBean> getListKtCarousel() {
        return listKtCarousel;
    }

    public void setListKtCarousel(List<ListKtCarouselBean> listKtCarousel) {
        this.listKtCarousel = listKtCarousel;
    }

    /**
     * Declared after its accessors, which Java allows because fields are visible across the whole
     * class. The list stays null until setListKtCarousel runs.
     */
    private List<ListKtCarouselBean> listKtCarousel;

    public static class ListKtCarouselBean {

        /**
         * A double, so a stored 3 reads back as 3.0. Comparing it with SpreadImgBean's int
         * advertNumber needs a cast or a conversion.
         */
        private double advertNumber;
        private String imghref;
        private String srcName;
        private String targethref;

        public double getAdvertNumber() {
            return advertNumber;
        }

        public void setAdvertNumber(double advertNumber) {
            this.advertNumber = advertNumber;
        }

        public String getImghref() {
            return imghref;
        }

        public void setImghref(String imghref) {
            this.imghref = imghref;
        }

        public String getSrcName() {
            return srcName;
        }

        public void setSrcName(String srcName) {
            this.srcName = srcName;
        }

        public String getTargethref() {
            return targethref;
        }

        public void setTargethref(String targethref) {
            this.targethref = targethref;
        }
    }
}
