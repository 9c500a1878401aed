/*
 * Opens one conversation. onCreate reads the extras, picks the title, wires up the details button
 * and builds a ChatPanel over the window, and onResume reloads the panel so that messages which
 * arrived meanwhile are shown and marked read. The details button opens the group screen for a
 * result, and a new group name from that result replaces the title. For a single chat it opens the
 * single-user screen with the user's id, nick and avatar instead. ChatPanel is itself the list
 * adapter: it loads the client conversation's messages, sends the trimmed text typed in the input
 * and redraws. The static instance points at the newest ChatActivity, and only that activity
 * clears it.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.TimeUtil;

/**
 * Chat with one user or group: extras "userId" (user or group id), "chatType" (1 single, 2 group)
 * and an optional "group_name". The title's right button opens the chat's details.
 */
public class ChatActivity extends BaseActivity {
    private static final int CHATTYPE_GROUP = 2;
    private static final int REQUEST_DETAILS = 1;

    /**
     * The open chat screen, so that leaving or dissolving a group can close it.
     */
    public static ChatActivity instance;

    private String toChatUsername;
    private boolean isGroup;
    private TextView chatTitle;
    private ChatPanel chatPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        instance = this;
        toChatUsername = getIntent().getStringExtra("userId");
        // Any value other than 2 opens a single chat, including a missing extra, which defaults to
        // 1.
        isGroup = getIntent().getIntExtra("chatType", 1) == CHATTYPE_GROUP;
        chatTitle = (TextView) findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra("group_name");
        // A single chat shows the user's nick. A group uses "group_name" when it is given,
        // otherwise the locally known group name, otherwise the group id.
        if (!isGroup) {
            title = EaseUserUtils.getUserInfo(toChatUsername).getNick();
        } else if (TextUtils.isEmpty(title)) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            title = group != null ? group.getGroupName() : toChatUsername;
        }
        chatTitle.setText(title);
        TextView detailsView = (TextView) findViewById(R.id.tv_right);
        detailsView.setText("详情");
        detailsView.setVisibility(View.VISIBLE);
        detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetails();
            }
        });
        // Group chats also attach the sender's nick and avatar to each message they send; single
        // chats do not.
        chatPanel = new ChatPanel(getWindow().getDecorView(), toChatUsername, isGroup, isGroup);
    }

    private void openDetails() {
        if (isGroup) {
            Bundle group = new Bundle();
            group.putString("groupId", toChatUsername);
            // The group id goes inside a nested bundle under "group". REQUEST_DETAILS lets
            // onActivityResult pick up a rename.
            startActivityForResult(new Intent(this, GroupDetailsActivity.class).putExtra("group", group), REQUEST_DETAILS);
        } else {
            EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
            startActivity(new Intent(this, SingleDetailActivity.class)
                    .putExtra(SingleDetailActivity.EXTRA_USERID, toChatUsername)
                    .putExtra(SingleDetailActivity.EXTRA_USERNAME, user.getNick())
                    .putExtra(SingleDetailActivity.EXTRA_USER_HEAD_IMG_URL, user.getAvatar()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty new name replaces the title; cancelling, or returning no name, keeps
        // the current title.
        if (requestCode == REQUEST_DETAILS && resultCode == RESULT_OK && data != null
                && !TextUtils.isEmpty(data.getStringExtra("groupname"))) {
            chatTitle.setText(data.getStringExtra("groupname"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        chatPanel.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer ChatActivity may already have replaced instance, and clearing the field only
        // when it still holds this activity keeps that newer one reachable.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The message list and input row (layout em_fragment_chat) of one conversation; also used by
     * OnlineServiceFragment. Sent messages carry the sender's nick and avatar when withUserInfo.
     */
    static class ChatPanel extends ArrayAdapter<EMMessage> implements View.OnClickListener {
        private final EMConversation conversation;
        private final boolean isGroup;
        private final boolean withUserInfo;
        private final EditText input;

        ChatPanel(View root, String to, boolean isGroup, boolean withUserInfo) {
            super(root.getContext(), 0);
            // Looks up the client's conversation by peer or group id, with the type chosen by
            // isGroup.
            conversation = EMClient.getInstance().chatManager().getConversation(to, isGroup
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
            this.isGroup = isGroup;
            this.withUserInfo = withUserInfo;
            ((ListView) root.findViewById(R.id.list)).setAdapter(this);
            input = (EditText) root.findViewById(R.id.et_message);
            root.findViewById(R.id.btn_send).setOnClickListener(this);
            refresh();
        }

        void refresh() {
            // Marks every message read before the list is refilled.
            conversation.markAllMessagesAsRead();
            clear();
            // Replaces the whole list with the conversation's messages on each call rather than
            // appending to it.
            addAll(conversation.getAllMessages());
        }

        @Override
        public void onClick(View v) {
            String text = input.getText().toString().trim();
            // Blank or whitespace-only input sends nothing and leaves the input as it is.
            if (text.isEmpty()) {
                return;
            }
            // The trimmed text is addressed to conversation.conversationId(), which is the peer or
            // group given to the constructor.
            EMMessage message = EMMessage.createTxtSendMessage(text, conversation.conversationId());
            if (isGroup) {
                // A new text message defaults to single chat, so group conversations set the type
                // explicitly.
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            if (withUserInfo) {
                EaseUser user = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
                message.setAttribute("nick", user.getNick());
                message.setAttribute("headurl", user.getAvatar());
            }
            EMClient.getInstance().chatManager().sendMessage(message);
            // The input is cleared and the list refreshed right after sendMessage returns. A send
            // that fails later shows its failure marker on a later refresh.
            input.setText("");
            refresh();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.em_row_chat_message, parent, false);
            }
            // Each row shows the sender's nick, the formatted time, the text body or an image
            // placeholder for any other body type, and a marker that is visible only for FAIL
            // messages.
            EMMessage message = getItem(position);
            EaseUserUtils.setUserNick(message.getFrom(), (TextView) convertView.findViewById(R.id.tv_name));
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtil.convertTimeToFormat(message.getMsgTime()));
            ((TextView) convertView.findViewById(R.id.tv_message)).setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[图片]");
            convertView.findViewById(R.id.tv_status).setVisibility(
                    message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
