// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups the device knows are kept in memory by id (as the SDK's local cache keeps the groups it loaded);
 * there is no IM server, so a group nobody put here stays unknown and the server operations throw.
 */
public class EMGroupManager {
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();

    EMGroupManager() {
    }

    /** The kept group with this id, null if there is none. */
    public EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** The kept group (as the SDK refreshes its cache); one that is not kept can't be had without the server. */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw noServer();
        }
        return group;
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
