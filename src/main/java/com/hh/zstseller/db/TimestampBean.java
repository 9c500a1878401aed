/*
 * Plain holder for one user's member-download timestamp row. The full constructor sets every
 * field, including the key. The no-argument one leaves all three null so the setters can fill
 * them.
 */
package com.hh.zstseller.db;

/**
 * Last member-list download time per user (table TIMESTAMP_BEAN).
 */
public class TimestampBean {
    private Long id;
    private String userId;
    /**
     * Stored as a String, so any parsing or ordering of times is left to callers.
     */
    private String memberTimestamp;

    public TimestampBean(Long id, String userId, String memberTimestamp) {
        this.id = id;
        this.userId = userId;
        this.memberTimestamp = memberTimestamp;
    }

    public TimestampBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberTimestamp() {
        return memberTimestamp;
    }

    public void setMemberTimestamp(String memberTimestamp) {
        this.memberTimestamp = memberTimestamp;
    }
}
