/*
 * Holds one daily member count, with the date kept as an int of packed digits such as 20161206, so
 * plain int comparison orders days correctly only while every value uses the same year-month-day
 * layout.
 */
package com.hh.zstseller.Bean;

public class MemberDailyCountBean {

    /**
     * createDate : 20161206
     * memberCount : 1
     */

    private int createDate;
    private int memberCount;

    public int getCreateDate() {
        return createDate;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
