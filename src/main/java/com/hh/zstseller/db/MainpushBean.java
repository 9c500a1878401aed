/*
 * Holds one row of MAINPUSH_BEAN in memory. MainpushBeanDao fills it through the full constructor
 * when reading and takes its values back through the getters when binding. id stays null until the
 * row is inserted, after which the DAO writes the new row id into it.
 */
package com.hh.zstseller.db;

/**
 * A payment push shown on the work bench (table MAINPUSH_BEAN). orderType 1, 2, 4 and 5 are the
 * kinds counted there; createTime orders the rows.
 */
public class MainpushBean {
    private Long id;
    /**
     * orderType and createTime are primitives mapped to NOT NULL columns, so they read as 0 when
     * never set and are always bound. createDateTime is free text kept beside the numeric
     * createTime.
     */
    private int orderType;
    private String typeRemark;
    private String transMoney;
    private String payWayLogo;
    private String createDateTime;
    private long createTime;

    /**
     * The argument order follows the table's column order, which is the order readEntity passes
     * them in.
     */
    public MainpushBean(Long id, int orderType, String typeRemark, String transMoney, String payWayLogo, String createDateTime, long createTime) {
        this.id = id;
        this.orderType = orderType;
        this.typeRemark = typeRemark;
        this.transMoney = transMoney;
        this.payWayLogo = payWayLogo;
        this.createDateTime = createDateTime;
        this.createTime = createTime;
    }

    public MainpushBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTypeRemark() {
        return typeRemark;
    }

    public void setTypeRemark(String typeRemark) {
        this.typeRemark = typeRemark;
    }

    public String getTransMoney() {
        return transMoney;
    }

    public void setTransMoney(String transMoney) {
        this.transMoney = transMoney;
    }

    public String getPayWayLogo() {
        return payWayLogo;
    }

    public void setPayWayLogo(String payWayLogo) {
        this.payWayLogo = payWayLogo;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
