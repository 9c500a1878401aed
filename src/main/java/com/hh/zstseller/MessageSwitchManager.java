package com.hh.zstseller;

import android.app.Activity;

/**
 * The same switch store as GroupMsgSwitchHelper, keyed by the peer's id for single chats.
 */
public class MessageSwitchManager {
    private static final MessageSwitchManager INSTANCE = new MessageSwitchManager();

    public static MessageSwitchManager getInstance(Activity activity) {
        return INSTANCE;
    }

    public boolean isSwitchOpen(String userId) {
        return GroupMsgSwitchHelper.getInstance(null).isSwitchOpen(userId);
    }
}
