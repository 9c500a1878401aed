/*
 * Holds an int state, a msg and a list of DataBean entries. Each entry carries audit text, logo,
 * opinion, state and times, a store id and name, and the ints sn and isModifyLog. Only default
 * constructors exist, so data is null until setData runs, and an empty list has to be told apart
 * from null.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class CheckMsgBean {

    private String msg;
    private int state;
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
     * Fields and accessors are interleaved, and sn is declared after its getter, which Java
     * allows.
     */
    public static class DataBean {

        private String auditHtml;
        private String auditLogo;
        private int isModifyLog;
        private String auditOpinion;
        /**
         * Int code with a default of 0, so an entry whose audit state was never set cannot be told
         * apart from one set to 0.
         */
        private int auditState;
        private String auditTimeStr;
        private String auditTitle;
        private String shopStoreId;
        private String storeName;
        /**
         * Times are kept as strings in whatever format they were set, so sorting entries by them
         * compares text rather than dates; "9" sorts after "10".
         */
        private String createTimeStr;

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getAuditHtml() {
            return auditHtml;
        }

        public void setAuditHtml(String auditHtml) {
            this.auditHtml = auditHtml;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        private int sn;

        public int getIsModifyLog() {
            return isModifyLog;
        }

        public void setIsModifyLog(int isModifyLog) {
            this.isModifyLog = isModifyLog;
        }

        /**
         * Remark is not a separate field: getRemark and setRemark read and write auditHtml.
         * setRemark("x") followed by getAuditHtml() returns "x", and a later setAuditHtml replaces
         * what getRemark returns.
         */
        public String getRemark() {
            return auditHtml;
        }

        public void setRemark(String auditHtml) {
            this.auditHtml = auditHtml;
        }

        public String getAuditLogo() {
            return auditLogo;
        }

        public void setAuditLogo(String auditLogo) {
            this.auditLogo = auditLogo;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public String getAuditTimeStr() {
            return auditTimeStr;
        }

        public void setAuditTimeStr(String auditTimeStr) {
            this.auditTimeStr = auditTimeStr;
        }

        public String getAuditTitle() {
            return auditTitle;
        }

        public void setAuditTitle(String auditTitle) {
            this.auditTitle = auditTitle;
        }

        public String getShopStoreId() {
            return shopStoreId;
        }

        public void setShopStoreId(String shopStoreId) {
            this.shopStoreId = shopStoreId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
