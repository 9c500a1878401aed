/*
 * Lets the user pick a recent chat, a group or a header entry as the target for forwarding a chat
 * message (type 0), sharing a link object (type 1) or passing a contact item (any other type).
 * Conversations come from the chat SDK, are filtered and sorted newest first, and are shown below
 * a header view, so list positions are offset by one. Choosing a row opens a confirmation dialog
 * whose confirm button builds and sends the message, then finishes with RESULT_OK. The header's
 * address-book row hands the same extras to PickNumberActivity instead, and this screen closes
 * when that one returns RESULT_OK.
 */
package com.im.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hh.zstseller.AppSession;
import com.hh.zstseller.Bean.ShareBean;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.view.DialogHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *
 * 最近群聊、联系人 界面
 *
 */
public class RecentNumberActivity extends BaseActivity {

    private ListView listView;

    /**
     * Filled in initViews from AppSession; it is the id of the conversation dropped from the list
     * and the target of the header row's shortcut.
     */
    private String currentUsername;

    /**
     * Chooses the payload: 0 uses forwardMsgId, 1 uses shareBean, and any other value uses
     * contactItem. It also chooses the dialog text and the branch taken on confirm.
     */
    private int type = 0;

    private ConversationAdapter adapter;

    /**
     * Tags the picker launch (0x10, which is 16) so onActivityResult can recognise its reply.
     */
    private final int requestCode = 0x10;

    private String forwardMsgId;
    private MemberBean contactItem;

    private ShareBean shareBean;
    /**
     * cardChatType and cardCode are read from the launching intent and passed unchanged to the
     * picker. They are not used anywhere else here.
     */
    private int cardChatType = 0;

    private boolean cardCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_number);
        type = getIntent().getIntExtra("type",0);
        cardCode = getIntent().getBooleanExtra("cardcode",false);
        cardChatType = getIntent().getIntExtra("cardChatType",0);
        // Only the extra that matches type is read. The other two payload fields stay null and are
        // never used for that type.
        if (type == 0) {
            forwardMsgId = getIntent().getStringExtra("forward_msg_id");
        }else if(type == 1){
            shareBean = getIntent().getParcelableExtra("shareBean");
        }else{
            contactItem = getIntent().getParcelableExtra("ContactItem");
        }
        // initViews must run first, because initData needs listView and currentUsername, which
        // initViews sets.
        initViews();
        initData();

    }

    @Override
    protected void initViews() {
        super.initViews();
        listView = (ListView) findViewById(R.id.list);
        currentUsername = AppSession.getInstance().getCurrentUsername();

        // The header becomes list position 0, which is why the item click handler subtracts one
        // from the position.
        View headerView = ViewGroup.inflate(getApplicationContext(),R.layout.view_recent_friend_header,null);

        // 通讯录
        RelativeLayout firendGrpup = (RelativeLayout) headerView.findViewById(R.id.firend_grpup_item);
        firendGrpup.setOnClickListener(this);

        ImageView zst_avatar = (ImageView) headerView.findViewById(R.id.zst_avatar);
        TextView zst_name = (TextView) headerView.findViewById(R.id.zst_name);
        RelativeLayout zst_layout = (RelativeLayout) headerView.findViewById(R.id.zst_layout);
        // Both header rows send their clicks to this activity's onClick, which tells them apart by
        // view id.
        zst_layout.setOnClickListener(this);

        listView.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        super.initData();

        titleView.setText("\u9009\u62e9\u8054\u7cfb\u4eba");
        rightView.setVisibility(View.GONE);

        // conversations is a field initialised at construction, so it already exists before
        // onCreate. The adapter below wraps this same list object.
        conversations.addAll(loadConversations());

        Iterator<EMConversation> iterator = conversations.iterator();

        // Drops the conversation whose id equals currentUsername, because that target is offered
        // by the header's zst_layout row instead.
        while (iterator.hasNext()) {
            EMConversation emConversation = iterator.next();
            if (emConversation.conversationId().equals(currentUsername)) {
                iterator.remove();
            }
        }
        adapter = new ConversationAdapter(this, conversations);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, whose rows handle their own clicks, so it is
                // skipped here. For example, position 3 maps to conversations.get(2).
                if (position >= 1) {
                    EMConversation emConversation = conversations.get(position - 1);
                    // Only one-to-one chats map to 0; every other conversation type, including
                    // group chats, maps to 1, which showForwardConfirm treats as a group chat.
                    int chatType = emConversation.getType() == EMConversation.EMConversationType.Chat ? 0 : 1;
                    showForwardConfirm(emConversation.conversationId(),chatType);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.firend_grpup_item://朋友
                Intent intent = new Intent(RecentNumberActivity.this, PickNumberActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("cardcode",cardCode);
                intent.putExtra("cardChatType",cardChatType);
                // The picker gets the same payload extra that this screen received, under the same
                // key, so it can send the message itself.
                if(type == 0){
                    intent.putExtra("forward_msg_id", forwardMsgId);
                    forwardMsgId = getIntent().getStringExtra("forward_msg_id");
                }else if(type == 1){
                    intent.putExtra("shareBean", shareBean);
                }else{
                    intent.putExtra("ContactItem", contactItem);
                }

                startActivityForResult(intent, requestCode);
                break;
            case R.id.zst_layout:
                // Sends to currentUsername as a one-to-one chat, through the same confirmation
                // dialog as the list rows.
                showForwardConfirm(currentUsername,0);
                break;
            default:
                break;
        }
    }

    protected List<EMConversation> conversations = new ArrayList<EMConversation>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when the reply is from the picker started above and that picker succeeded.
        // A cancelled picker leaves this screen open.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Builds a new outgoing message from an existing one and sends it to toUserName, keeping the
     * chat type that the source message carries. Only text and image messages are forwarded; other
     * types are ignored, and a null message does nothing.
     */
    protected void forwardMessage(EMMessage forwardMessage, String toUserName) {
        if (forwardMessage == null) {
            return;
        }

        EMMessage.Type type = forwardMessage.getType();

        switch (type) {
            case TXT:
                // 获取消息内容，发送消息
                boolean isExpression = forwardMessage.getBooleanAttribute(
                        "em_is_big_expression", false);
                // Big-expression text messages are rebuilt with the expression helper, so the
                // expression id travels with the text.
                if (isExpression) {
                    String expressId = forwardMessage
                            .getStringAttribute("em_expression_id",
                                    null);
                    sendExpressionMessage(toUserName,
                            ((EMTextMessageBody) forwardMessage.getBody()).getMessage(),
                            expressId, forwardMessage.getChatType());

                } else {
                    EMMessage textMessage = EMMessage
                            .createTxtSendMessage(((EMTextMessageBody) forwardMessage
                                    .getBody()).getMessage(), toUserName);
                    // Carries over at most one custom attribute: shareZST if it is non-empty,
                    // otherwise businessCard if that is non-empty.
                    String shareBean = forwardMessage.getStringAttribute("shareZST","");
                    if(!TextUtils.isEmpty(shareBean)){
                        textMessage.setAttribute("shareZST", forwardMessage.getStringAttribute("shareZST",""));
                    }else{
                        String code = forwardMessage.getStringAttribute("businessCard","");
                        if(!TextUtils.isEmpty(code)){
                            textMessage.setAttribute("businessCard", forwardMessage.getStringAttribute("businessCard",""));
                        }

                    }
                    textMessage.setChatType(forwardMessage.getChatType());
                    sendMessageWithUserInfo(textMessage, toUserName);
                }
                break;
            case IMAGE:

                // 获取图片本地路径，发送消息
                String filePath = ((EMImageMessageBody) forwardMessage.getBody())
                        .getLocalUrl();
                // A null local path sends nothing. If the full-size file is no longer on disk, the
                // locally stored thumbnail is sent instead.
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        filePath = ((EMImageMessageBody) forwardMessage.getBody())
                                .thumbnailLocalPath();
                    }
                    EMMessage imageMessage = EMMessage.createImageSendMessage(
                            filePath, false, toUserName);
                    imageMessage.setChatType(forwardMessage.getChatType());
                    sendMessageWithUserInfo(imageMessage, toUserName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns every non-null conversation that holds at least one message, ordered by last-message
     * time with the newest first.
     */
    protected List<EMConversation> loadConversations() {
        // 获取所有会话

        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();

        // 过滤掉messages size为0的conversation，并记下最后一条消息的时间用于排序
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // The lock is on the map object returned by the SDK, so iterating its values does not
        // overlap other code that locks on the same map.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation != null && conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the error is printed and the list keeps the order in which the map's
        // values were iterated.
        try {
            sortByTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * The adapter keeps a reference to the list it is given, not a copy, so item positions match
     * the activity's conversations list.
     */
    public class ConversationAdapter extends BaseAdapter {
        Context context;
        List<EMConversation> items;

        public ConversationAdapter(Context context, List<EMConversation> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids change whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated and its views cached in a ViewHolder, and a
            // reused row reads the holder back from its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.zst_number_item, null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            EMConversation conversation = items.get(position);

            String username = conversation.conversationId();

            // Group rows use the fixed group icon and the group's name when the SDK knows the
            // group, falling back to the raw id. Every other conversation gets its avatar and
            // nickname from EaseUserUtils.
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {

                holder.avatar.setImageResource(R.drawable.ease_group_icon);
                EMGroup group = EMClient.getInstance().groupManager()
                        .getGroup(username);
                holder.nameText.setText(group != null ? group.getGroupName() : username);
            } else {

                EaseUserUtils.setUserAvatar(context, username, holder.avatar);
                EaseUserUtils.setUserNick(username, holder.nameText);
            }


            return convertView;
        }


        public class ViewHolder {

            ImageView avatar;
            TextView nameText;

        }
    }

    /**
     * Sends straight through the chat manager, so unlike sendMessageWithUserInfo it never adds the
     * nick and headurl attributes.
     */
    private void sendExpressionMessage(String toUserName, String message,
                                       String expresionId, EMMessage.ChatType chatType) {
        EMMessage emMessage = EaseCommonUtils.createExpressionMessage(
                toUserName, message, expresionId);
        emMessage.setChatType(chatType);
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }


    private void sortByTime(List<Pair<Long, EMConversation>> list) {
        // Sorts in descending order of time. Comparing a pair at 100 with one at 200 returns 1, so
        // the 200 pair comes first. Equal times return 0, and because Collections.sort is stable,
        // tied items keep their input order.
        Collections.sort(list, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {

                if (con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Adds the current user's nickname and avatar URL as the "nick" and "headurl" attributes when
     * the message goes to a group chat or when the recipient matches either id returned by
     * EaseUserUtils. In all cases the message is then sent.
     */
    private void sendMessageWithUserInfo(EMMessage message, String toUserName) {
        String buinessCounstomInfo = EaseUserUtils.getBuinessCounstomInfo();
        String zstCoustomInof = EaseUserUtils.getZstCoustInfo();
        if (message.getChatType() == EMMessage.ChatType.GroupChat || toUserName.equals(zstCoustomInof) || toUserName.equals(buinessCounstomInfo)) {
            EaseUser user = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
            message.setAttribute("nick", user.getNick());
            message.setAttribute("headurl", user.getAvatar());
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 转发二次确认弹框
     */
    private void showForwardConfirm(final String forwardId, final int chatType){
        // The prompt text depends on type (0, 1 or any other value). The first listener belongs to
        // the cancel button and does nothing. All sending happens in the second listener, which
        // handles type 1 and type 0.
        DialogHelper.create(this, null, type ==0 ? "\u786e\u5b9a\u8f6c\u53d1\u8be5\u6761\u6d88\u606f\uff1f" :(type ==1 ?"\u786e\u8ba4\u8f6c\u53d1\u8be5\u6761\u94fe\u63a5\uff1f":"\u786e\u8ba4\u8f6c\u53d1\u8be5\u540d\u7247\uff1f"), "\u53d6\u6d88", "\u786e\u5b9a",
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {

                    }},
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        if(type == 1){
                            // The share object is serialised to JSON with Gson and stored in the
                            // shareZST attribute. A placeholder text goes in the message body.
                            String s = new Gson().toJson(shareBean);
                            EMMessage txtSendMessage = EMMessage.createTxtSendMessage("[\u94fe\u63a5]", forwardId);
                            txtSendMessage.setAttribute("shareZST",s);
                            // chatType 0 sends as a one-to-one chat; any other value sends as a
                            // group chat.
                            if(chatType == 0){
                                txtSendMessage.setChatType(EMMessage.ChatType.Chat);
                            }else{
                                txtSendMessage.setChatType(EMMessage.ChatType.GroupChat);
                            }
                            EMClient.getInstance().chatManager().sendMessage(txtSendMessage);
                            Toast.makeText(RecentNumberActivity.this, "\u8f6c\u53d1\u6210\u529f\uff01", Toast.LENGTH_LONG).show();
                            // RESULT_OK tells a launching screen that started this one for a
                            // result, such as another instance of this flow, that the send is
                            // done, so it can close too.
                            setResult(RESULT_OK, intent);
                            finish();
                        }else if(type == 0){
                            // 根据ID获取被转发的消息
                            EMMessage forwardMsg = EMClient.getInstance().chatManager()
                                    .getMessage(forwardMsgId);
                            // The fetched message's chat type is set to match the target, because
                            // forwardMessage copies the chat type from the source message onto the
                            // new one. If no message has that id, forwardMessage returns without
                            // sending.
                            if(forwardMsg != null && chatType == 0){
                                forwardMsg.setChatType(EMMessage.ChatType.Chat);
                            }else if(forwardMsg != null){
                                forwardMsg.setChatType(EMMessage.ChatType.GroupChat);
                            }
                            forwardMessage(forwardMsg, forwardId);
                            Toast.makeText(RecentNumberActivity.this, "\u8f6c\u53d1\u6210\u529f\uff01", Toast.LENGTH_LONG).show();
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                }).show();
    }
}
