package com.im.chat.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hh.zstseller.R;

/**
 * "在线客服" tab: the chat with the customer-service account conversationId.
 */
public class OnlineServiceFragment extends Fragment {
    public static String conversationId;

    private ChatActivity.ChatPanel chatPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.em_fragment_chat, container, false);
        chatPanel = new ChatActivity.ChatPanel(view, conversationId, false, true);
        return view;
    }

    /**
     * Reloads the messages and marks them read; ignored before the view exists.
     */
    public void refresh() {
        if (chatPanel != null) {
            chatPanel.refresh();
        }
    }
}
