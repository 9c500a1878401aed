package com.im.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.Map;

/**
 * Chat state shared by the chat screens: the known contacts by username and whether a voice call
 * screen is open.
 */
public class ChatAppState {
    private static final ChatAppState instance = new ChatAppState();

    public boolean isVoiceCalling;
    private final Map<String, EaseUser> contacts = new Hashtable<String, EaseUser>();

    public static ChatAppState getInstance() {
        return instance;
    }

    public Map<String, EaseUser> getContacts() {
        return contacts;
    }

    /**
     * Tells open contact lists (ContactActivity) that contact names changed.
     */
    public void refreshConversations() {
        Context context = CsipSharedPreferences.ZstSellerApp.applicationContext;
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_contact_changed"));
        }
    }
}
