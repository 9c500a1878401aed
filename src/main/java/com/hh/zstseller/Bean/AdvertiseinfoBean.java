/*
 * Models a nested structure. The top level has an int state, a msg string, a background entry, an
 * image list and a DataBean, and the DataBean holds its own image list plus shop, text, time and
 * numeric flags. Every type here has only the default constructor and plain getters and setters,
 * so values arrive through setters or field-level reflection. Int and double fields start at 0 and
 * object fields at null, so an absent value reads the same as 0, and lists must be null-checked
 * before use.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class AdvertiseinfoBean {

    private DataBean data;
    private int state;
    private String msg;

    /**
     * The background and each imgArray element have the same four fields as the DataBean image
     * entries but are separate classes, so moving an entry from one to another means copying it
     * field by field.
     */
    private BackgroundBean background;
    /**
     * Null until setImgArray is called. The getter returns the stored list reference itself, so
     * changes made through it are seen by every holder of this object.
     */
    private List<ImgArrayBean> imgArray;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public BackgroundBean getBackground() {
        return background;
    }

    public void setBackground(BackgroundBean background) {
        this.background = background;
    }

    public List<ImgArrayBean> getImgArray() {
        return imgArray;
    }

    public void setImgArray(List<ImgArrayBean> imgArray) {
        this.imgArray = imgArray;
    }

    /**
     * Inner payload. Its int fields such as isModifyLog, publishState and state have no meaning in
     * this class beyond their numeric value; callers decide what each number stands for.
     */
    public static class DataBean {

        private int isModifyLog;
        private String createTimeStr;
        private int publishState;
        private String shopId;
        private String scrollText;
        private int sn;
        private int state;
        /**
         * Image entries of this payload, kept apart from the top-level imgArray; both can be
         * present at once, and nothing here keeps them in step.
         */
        private List<LstAdvertiseradvertimgsBean> lstAdvertiseradvertimgs;

        public int getPublishState() {
            return publishState;
        }

        public void setPublishState(int publishState) {
            this.publishState = publishState;
        }

        public String getScrollText() {
            return scrollText;
        }

        public void setScrollText(String scrollText) {
            this.scrollText = scrollText;
        }

        public int getIsModifyLog() {
            return isModifyLog;
        }

        public void setIsModifyLog(int isModifyLog) {
            this.isModifyLog = isModifyLog;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public List<LstAdvertiseradvertimgsBean> getLstAdvertiseradvertimgs() {
            return lstAdvertiseradvertimgs;
        }

        public void setLstAdvertiseradvertimgs(List<LstAdvertiseradvertimgsBean> lstAdvertiseradvertimgs) {
            this.lstAdvertiseradvertimgs = lstAdvertiseradvertimgs;
        }

        /**
         * One image entry. sortNumber is a double, and casting it to int would turn both 1.2 and
         * 1.8 into 1, so any ordering by it needs the double value.
         */
        public static class LstAdvertiseradvertimgsBean {
            private String imghref;
            private String targethref;
            private double sortNumber;
            /**
             * Plain int, so the default and an explicit zero both read as 0.
             */
            private int isbackground;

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

            public double getSortNumber() {
                return sortNumber;
            }

            public void setSortNumber(double sortNumber) {
                this.sortNumber = sortNumber;
            }

            public int getIsbackground() {
                return isbackground;
            }

            public void setIsbackground(int isbackground) {
                this.isbackground = isbackground;
            }
        }
    }

    /**
     * Same field layout as LstAdvertiseradvertimgsBean and ImgArrayBean; a change to one of the
     * three classes is not carried into the others.
     */
    public static class BackgroundBean {
        private String imghref;
        private String targethref;
        private double sortNumber;
        private int isbackground;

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

        public double getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(double sortNumber) {
            this.sortNumber = sortNumber;
        }

        public int getIsbackground() {
            return isbackground;
        }

        public void setIsbackground(int isbackground) {
            this.isbackground = isbackground;
        }
    }

    /**
     * Element type of imgArray, a third copy of the same four-field layout.
     */
    public static class ImgArrayBean {
        private String imghref;
        private String targethref;
        private double sortNumber;
        private int isbackground;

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

        public double getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(double sortNumber) {
            this.sortNumber = sortNumber;
        }

        public int getIsbackground() {
            return isbackground;
        }

        public void setIsbackground(int isbackground) {
            this.isbackground = isbackground;
        }
    }
}
