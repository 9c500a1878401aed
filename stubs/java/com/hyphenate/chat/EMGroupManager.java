// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Groups come only from the server, so none is known here and server calls throw. */
public class EMGroupManager {
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    /** Null: no group has been fetched from a server. */
    public EMGroup getGroup(String groupId) {
        return null;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        throw noServer();
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        throw noServer();
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        throw noServer();
    }

    public void blockUser(String groupId, String username) throws HyphenateException {
        throw noServer();
    }

    public List<String> getBlockedUsers(String groupId) throws HyphenateException {
        throw noServer();
    }

    public void unblockUser(String groupId, String username) throws HyphenateException {
        throw noServer();
    }

    private static HyphenateException noServer() {
        return new HyphenateException("no IM server");
    }
}
