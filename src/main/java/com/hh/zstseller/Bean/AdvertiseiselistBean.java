/*
 * Read-only getters over one page of the store's ads. The data list is null when the response
 * carries no list.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * One page of the store's ads.
 */
public class AdvertiseiselistBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One ad row: a sequence number, creation time as text, a flag image, and two int codes for
     * the modify log and publish state.
     */
    public static class DataBean {

        private int sn;
        private String createTimeStr;
        private String flagImg;
        private int isModifyLog;
        private int publishState;

        public int getSn() {
            return sn;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getFlagImg() {
            return flagImg;
        }

        public int getIsModifyLog() {
            return isModifyLog;
        }

        public int getPublishState() {
            return publishState;
        }
    }
}
