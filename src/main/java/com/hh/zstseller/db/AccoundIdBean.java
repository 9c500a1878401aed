/*
 * Entity for locally saved withdrawal accounts, read and written by AccoundIdBeanDao.
 */
package com.hh.zstseller.db;

/**
 * A withdrawal account saved on this phone (table ACCOUND_ID_BEAN). paytype 1 is Alipay, isMain 1
 * marks the account used by default.
 */
public class AccoundIdBean {
    /**
     * Null until the row is inserted; the DAO treats a null id as having no key and writes the new
     * row id back after insert.
     */
    private Long id;
    private String accountId;
    private String username;
    private int paytype;
    private int isMain;
    private long timestamp;
    /**
     * Links the account to a user, so several users' accounts can share the table.
     */
    private String userId;

    /**
     * Parameter order follows the table's column order, which AccoundIdBeanDao.readEntity relies
     * on when building a bean from a cursor.
     */
    public AccoundIdBean(Long id, String accountId, String username, int paytype, int isMain,
            long timestamp, String userId) {
        this.id = id;
        this.accountId = accountId;
        this.username = username;
        this.paytype = paytype;
        this.isMain = isMain;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    /**
     * The no-arg form leaves id and the strings null and the ints 0.
     */
    public AccoundIdBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
