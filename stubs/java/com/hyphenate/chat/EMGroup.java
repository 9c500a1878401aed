// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String owner;
    private final boolean msgBlocked;

    EMGroup(String groupId, String groupName, String owner, boolean msgBlocked) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        this.msgBlocked = msgBlocked;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public boolean isMsgBlocked() {
        return msgBlocked;
    }
}
