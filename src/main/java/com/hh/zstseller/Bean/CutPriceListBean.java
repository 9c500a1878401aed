/*
 * One page of bargain activities for a list. Each has an id, title, state, main image and four
 * counts: tasks, winners, shares and helpers.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of bargain activities (state 0 ended, 1 running).
 */
public class CutPriceListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * 0 or 1 per the class note. It reads 0, the ended value, when the field is missing.
         */
        private int state;
        private String mainImg;
        private int tasksNum;
        private int winNumber;
        private int shareNum;
        private int helperNum;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getState() {
            return state;
        }

        public String getMainImg() {
            return mainImg;
        }

        public int getTasksNum() {
            return tasksNum;
        }

        public int getWinNumber() {
            return winNumber;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getHelperNum() {
            return helperNum;
        }
    }
}
