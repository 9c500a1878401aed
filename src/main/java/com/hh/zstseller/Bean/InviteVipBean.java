/*
 * Maps a response envelope with a message, a numeric state, an expQrurl string and a list of
 * carousel entries; it only stores values and adds no logic.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class InviteVipBean {

    /**
     * msg : 读取成功
     * state : 1
     * listKtCarousel : [{"advertNumber":4,"imghref":"","targethref":""}]
     */

    private String msg;
    private int state;
    /**
     * Absent from the sample above, so it stays null when the response omits it.
     */
    private String expQrurl;
    /**
     * Null, not empty, when the key is missing; an empty JSON array gives an empty list.
     */
    private List<ListKtCarouselBean> listKtCarousel;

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

    public String getExpQrurl() {
        return expQrurl;
    }

    public void setExpQrurl(String expQrurl) {
        this.expQrurl = expQrurl;
    }

    public List<ListKtCarouselBean> getListKtCarousel() {
        return listKtCarousel;
    }

    public void setListKtCarousel(List<ListKtCarouselBean> listKtCarousel) {
        this.listKtCarousel = listKtCarousel;
    }

    public static class ListKtCarouselBean {
        /**
         * advertNumber : 4.0
         * imghref :
         * targethref :
         */

        private double advertNumber;
        /**
         * Both links may be empty strings, as in the sample, so callers should test for empty as
         * well as null.
         */
        private String imghref;
        private String targethref;

        /**
         * A double, so the integer 4 in the JSON reads back as 4.0; cast before using it as a
         * count or index.
         */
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

        public String getTargethref() {
            return targethref;
        }

        public void setTargethref(String targethref) {
            this.targethref = targethref;
        }
    }
}
