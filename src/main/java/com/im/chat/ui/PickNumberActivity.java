/*
 * Lists the shared contacts. On a tap it builds a message for that contact from the intent's
 * payload, sends the message if one was built, and returns the contact's id. createMessage decides
 * the content. A link share becomes a text message carrying the serialized share bean, and a
 * forward copies the source message's image or text. When there is no message to forward, nothing
 * is sent, but the result is still returned.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hh.zstseller.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.im.chat.ChatAppState;

import java.util.ArrayList;

/**
 * Picks a contact for RecentNumberActivity and sends it the payload: "type" 0 forwards the message
 * "forward_msg_id", 1 shares the link "shareBean". Returns RESULT_OK with the contact's "userId".
 */
public class PickNumberActivity extends BaseActivity {
    private EaseContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("选择好友");
        adapter = new EaseContactAdapter(this, R.layout.zst_number_item,
                new ArrayList<EaseUser>(ChatAppState.getInstance().getContacts().values()));
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String to = adapter.getItem(position).getUsername();
                EMMessage message = createMessage(to);
                if (message != null) {
                    EMClient.getInstance().chatManager().sendMessage(message);
                    Toast.makeText(PickNumberActivity.this, "转发成功！", Toast.LENGTH_LONG).show();
                }
                // The result is set even when nothing was sent.
                setResult(RESULT_OK, new Intent().putExtra("userId", to));
                finish();
            }
        });
    }

    private EMMessage createMessage(String to) {
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            EMMessage message = EMMessage.createTxtSendMessage("[链接]", to);
            // The share bean is serialized with Gson into the "shareZST" attribute, and the
            // visible text is a fixed placeholder.
            message.setAttribute("shareZST", new Gson().toJson(getIntent().getParcelableExtra("shareBean")));
            return message;
        }
        // Any type other than 0 or 1 gives no source message, so nothing is sent.
        EMMessage source = type == 0
                ? EMClient.getInstance().chatManager().getMessage(getIntent().getStringExtra("forward_msg_id")) : null;
        if (source == null) {
            return null;
        }
        if (source.getBody() instanceof EMImageMessageBody) {
            // Images are resent from the source's local file path, and false means the full-size
            // original is not sent.
            return EMMessage.createImageSendMessage(((EMImageMessageBody) source.getBody()).getLocalUrl(), false, to);
        }
        EMMessage message = EMMessage.createTxtSendMessage(((EMTextMessageBody) source.getBody()).getMessage(), to);
        // Only these two attributes are copied, and only when non-empty; getStringAttribute
        // returns the default "" when a key is absent.
        for (String key : new String[]{"shareZST", "businessCard"}) {
            String value = source.getStringAttribute(key, "");
            if (!value.isEmpty()) {
                message.setAttribute(key, value);
            }
        }
        return message;
    }
}
