/*
 * Lists a group's blocked users and unblocks the user that is tapped. The first load and each
 * unblock both go through reload. reload calls the group manager on a new thread, then posts the
 * fetched list back to the UI thread, or on failure posts the error message as a toast.
 */
package com.im.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.zstseller.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * The users blocked in the group "groupId"; a tap takes the user off the blacklist.
 */
public class GroupBlacklistActivity extends BaseActivity {
    private String groupId;
    private EaseContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_list);
        groupId = getIntent().getStringExtra("groupId");
        ((TextView) findViewById(R.id.tv_title)).setText("黑名单");
        adapter = new EaseContactAdapter(this, R.layout.zst_number_item, new ArrayList<EaseUser>());
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unblocking reloads the list, so the user disappears once the server calls
                // return.
                reload(adapter.getItem(position).getUsername());
            }
        });
        // A null username means there is nothing to unblock, so only the list is fetched.
        reload(null);
    }

    /**
     * On a worker thread: unblocks the given user (if any), then reloads the blacklist.
     */
    private void reload(final String unblockUsername) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The unblock runs before the fetch, so the fetched list already leaves out
                    // that user. If the unblock throws, the fetch is skipped and the rows stay as
                    // they were.
                    if (unblockUsername != null) {
                        EMClient.getInstance().groupManager().unblockUser(groupId, unblockUsername);
                    }
                    final List<String> usernames = EMClient.getInstance().groupManager().getBlockedUsers(groupId);
                    // Adapter changes must happen on the UI thread, so the list is handed over
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.clear();
                            for (String username : usernames) {
                                // Each row is built from the username alone.
                                adapter.add(new EaseUser(username));
                            }
                        }
                    });
                } catch (final HyphenateException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GroupBlacklistActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
