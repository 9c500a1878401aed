// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

/** Nobody can log in without the server, so the current user is empty. */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    public String getCurrentUser() {
        return "";
    }
}
