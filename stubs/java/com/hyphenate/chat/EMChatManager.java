// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Conversations live in memory. Nothing reaches a server: sent messages are kept with status FAIL, downloads fail. */
public class EMChatManager {
    /** Error code reported when the server would be needed. */
    public static final int SERVER_NOT_REACHABLE = 300;

    private final Map<String, EMConversation> conversations = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());

    EMChatManager() {
    }

    public void sendMessage(EMMessage message) {
        saveMessage(message);
        message.status = EMMessage.Status.FAIL;
    }

    /** Stores the message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        getConversation(message.to, type).add(message);
    }

    /** The conversation with this id, created empty (one-to-one) if there is none yet. */
    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        synchronized (conversations) {
            EMConversation c = conversations.get(id);
            if (c == null) {
                c = new EMConversation(id, type);
                conversations.put(id, c);
            }
            return c;
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    /** The live map; callers iterate it while holding its lock. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMMessage getMessage(String msgId) {
        synchronized (conversations) {
            for (EMConversation c : conversations.values()) {
                EMMessage m = c.find(msgId);
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }

    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers, EMCallBack callback) {
        callback.onError(SERVER_NOT_REACHABLE, "no IM server: " + remoteUrl);
    }
}
