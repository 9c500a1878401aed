// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** Holds the messages sent on this device; none arrive without a server, so none are unread. */
public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat
    }

    public enum EMSearchDirection {
        UP
    }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public int getUnreadMsgCount() {
        return 0;
    }

    public void markAllMessagesAsRead() {
    }

    synchronized void add(EMMessage message) {
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }

    synchronized EMMessage find(String msgId) {
        for (EMMessage m : messages) {
            if (m.msgId.equals(msgId)) {
                return m;
            }
        }
        return null;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }

    /** Text messages containing keywords, at or before timeStamp (newest first), from the given sender if not null. */
    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                                        EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && found.size() < maxCount; i--) {
            EMMessage m = messages.get(i);
            if (m.body instanceof EMTextMessageBody && m.msgTime <= timeStamp && (from == null || from.equals(m.from))
                    && ((EMTextMessageBody) m.body).getMessage().contains(keywords)) {
                found.add(m);
            }
        }
        return found;
    }
}
