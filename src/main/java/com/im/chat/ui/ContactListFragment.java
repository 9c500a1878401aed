/*
 * Shows the contacts held in ChatAppState as a list, and refresh copies the current map values
 * into the adapter. A row tap opens ChatActivity with only "userId" set, so the chat opens as a
 * single chat.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hh.zstseller.R;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.im.chat.ChatAppState;

import java.util.ArrayList;

/**
 * The known contacts (ChatAppState); a tap opens the chat with that contact.
 */
public class ContactListFragment extends Fragment {
    private EaseContactAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.em_fragment_contact_list, container, false);
        // Starts empty, and refresh fills it from the shared contacts map in that map's iteration
        // order.
        adapter = new EaseContactAdapter(getActivity(), R.layout.zst_number_item, new ArrayList<EaseUser>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), ChatActivity.class)
                        .putExtra("userId", adapter.getItem(position).getUsername()));
            }
        });
        refresh();
        return listView;
    }

    /**
     * Reloads the contacts; ignored before the view exists.
     */
    public void refresh() {
        // The adapter is created in onCreateView, so a refresh before then does nothing. Each
        // later call replaces the rows with the map's current values.
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(ChatAppState.getInstance().getContacts().values());
        }
    }
}
