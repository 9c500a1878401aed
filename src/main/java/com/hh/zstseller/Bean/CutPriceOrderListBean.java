/*
 * One page of written-off bargain orders, each giving the main image, title, the user's nick and
 * an int useTime. data stays null when the response has no list.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of written-off bargain orders.
 */
public class CutPriceOrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String mainImg;
        private String title;
        private String nick;
        private int useTime;

        public String getMainImg() {
            return mainImg;
        }

        public String getTitle() {
            return title;
        }

        public String getNick() {
            return nick;
        }

        public int getUseTime() {
            return useTime;
        }
    }
}
