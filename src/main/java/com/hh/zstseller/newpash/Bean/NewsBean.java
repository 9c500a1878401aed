/*
 * Holds one page of news rows, each DataBean carrying one article's fields behind getters. Only
 * islocaldata and localdata have setters, so these two are the fields a caller can change after a
 * row exists. They let a row stand for a local draft held as an EditNewsListDetailBean.
 */
package com.hh.zstseller.newpash.Bean;

import com.hh.zstseller.Bean.EditNewsListDetailBean;

import java.util.List;

/**
 * One page of the store's news articles. A row may instead wrap a local draft (islocaldata).
 */
public class NewsBean {

    private List<DataBean> data;

    /**
     * Returns the held list itself, not a copy, so a caller's changes to it change this page.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * 0 waiting for review, 1 in the news library, 2 rejected.
         */
        private int state;
        private int editModel;
        private String auditDesc;
        private String coverPhoto;
        private String title;
        private String remark;
        private int createTime;
        private int readCount;
        private int praiseCount;
        private String openUrl;
        /**
         * When true, the row is read through localdata; nothing here keeps the two fields in step,
         * so the caller setting one must set the other.
         */
        private boolean islocaldata;
        private EditNewsListDetailBean localdata;

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public int getEditModel() {
            return editModel;
        }

        public String getAuditDesc() {
            return auditDesc;
        }

        public String getCoverPhoto() {
            return coverPhoto;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public boolean isIslocaldata() {
            return islocaldata;
        }

        public void setIslocaldata(boolean islocaldata) {
            this.islocaldata = islocaldata;
        }

        public EditNewsListDetailBean getLocaldata() {
            return localdata;
        }

        public void setLocaldata(EditNewsListDetailBean localdata) {
            this.localdata = localdata;
        }
    }
}
