package com.hh.zstseller.Bean;

/**
 * One chat group of the user.
 */
public class ChatGroupsBean {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
