/*
 * Holds one message-switch row for a group id and user id pair. The table it maps to has no unique
 * constraint, so nothing here stops the same pair from appearing in several rows.
 */
package com.hh.zstseller.db;

/**
 * Per-user message switch of a chat group or contact (table GROUP_INFO_BEAN).
 */
public class groupInfoBean {
    private Long id;
    private String groupid;
    private String userid;
    /**
     * Primitive, so it defaults to false and can never be null, matching the NOT NULL column.
     */
    private boolean msgswitch;

    public groupInfoBean(Long id, String groupid, String userid, boolean msgswitch) {
        this.id = id;
        this.groupid = groupid;
        this.userid = userid;
        this.msgswitch = msgswitch;
    }

    public groupInfoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public boolean getMsgswitch() {
        return msgswitch;
    }

    public void setMsgswitch(boolean msgswitch) {
        this.msgswitch = msgswitch;
    }
}
