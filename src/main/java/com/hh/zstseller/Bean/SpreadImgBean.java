/*
 * Holds one image entry as seven independent fields with plain accessors, with no envelope and no
 * logic. Compared with SpreadInfo.ListKtCarouselBean, advertNumber is an int here, and this class
 * adds createTime, id and module. The two shapes therefore cannot be swapped without converting.
 */
package com.hh.zstseller.Bean;

public class SpreadImgBean {

    private int advertNumber;
    private int createTime;
    private int id;
    /**
     * imghref and targethref are separate strings. Nothing here checks their form or ties them
     * together.
     */
    private String imghref;
    private String module;
    private String srcName;
    private String targethref;

    public int getAdvertNumber() {
        return advertNumber;
    }

    public void setAdvertNumber(int advertNumber) {
        this.advertNumber = advertNumber;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImghref() {
        return imghref;
    }

    public void setImghref(String imghref) {
        this.imghref = imghref;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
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
