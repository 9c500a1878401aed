/*
 * Shows SystemMsg records in a RecyclerView and hands loading, item clicks and server fetches to a
 * ModeUtils instance, which answers through the ISystemMsgCallBack methods this fragment
 * implements. onCreateView wires the adapter to the messages list, registers the fragment as
 * callback and calls refresh, which passes the static chatType as push type and asks for the
 * stored data. Every callback that changes the list posts its work to a Handler, so updates to
 * messages and the adapter run on that handler's thread. An empty stored result triggers a server
 * fetch, and an empty or failed fetch shows the no-data layout only while the list is still empty.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Message.Adapter.MessageAdapter;
import com.hh.zstseller.Message.ISystemMsgCallBack;
import com.hh.zstseller.Message.Model.ModeUtils;
import com.hh.zstseller.R;
import com.hh.zstseller.db.SystemMsg;
import com.hh.zstseller.ui.base.WebViewActivity;
import com.hh.zstseller.ui.base.WebViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * "系统通知" tab: the stored system push messages of type chatType (fetched from the server when
 * none is stored); a tap opens the notice page.
 */
public class SystemMsgFragment extends Fragment implements ISystemMsgCallBack {
    public static String conversationId;
    /**
     * Static, so it is shared by every instance of the fragment; it is read again on each refresh,
     * so a new value takes effect at the next reload.
     */
    public static String chatType;

    private final ModeUtils modeUtils = new ModeUtils();
    /**
     * Backing list given to MessageAdapter; the callbacks change it and then pass the same list to
     * setNewData.
     */
    private final List<SystemMsg> messages = new ArrayList<>();
    /**
     * Bound to the Looper of the thread that creates the fragment; callbacks post through it so
     * list and adapter changes run there.
     */
    private final Handler handler = new Handler();
    private RecyclerView recyclerView;
    private MessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.em_fragment_system_msg, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter(messages);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                // Only the tapped SystemMsg goes to ModeUtils; the detail screen is started only
                // from onItemClickView.
                modeUtils.getItemBean(messages.get(position));
            }
        });
        // Registered before refresh so the answer to getLocalData has a receiver.
        modeUtils.setISystemMsgCallBack(this);
        refresh();
        return view;
    }

    /**
     * Reloads the stored messages; ignored before the view exists.
     */
    public void refresh() {
        if (adapter != null) {
            modeUtils.setPushType(chatType);
            modeUtils.getLocalData();
        }
    }

    public void onNewMessage() {
        refresh();
    }

    @Override
    public void refreshDBAdapter(final List<SystemMsg> list) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing first makes the stored list replace what is shown, while refreshAdapter
                // appends.
                messages.clear();
                messages.addAll(list);
                adapter.setNewData(messages);
                // With no stored message the server is queried, with getActivity() as context, so
                // the fragment must still be attached when this runnable runs.
                if (list.isEmpty()) {
                    modeUtils.getFromServerData(getActivity(), true);
                }
            }
        });
    }

    @Override
    public void refreshAdapter(final List<SystemMsg> list, boolean isHead) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Appends to the rows already shown; isHead is not used here.
                messages.addAll(list);
                adapter.setNewData(messages);
            }
        });
    }

    @Override
    public void refreshEmpty(String msg) {
        showEmpty();
    }

    @Override
    public void refreshFailed() {
        showEmpty();
    }

    private void showEmpty() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The empty view is set only when no row is shown, so a failed or empty fetch
                // after earlier results leaves the list visible.
                if (messages.isEmpty()) {
                    // The empty view is attached to the RecyclerView's parent layout.
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) recyclerView.getParent());
                }
            }
        });
    }

    @Override
    public void onItemClickView(WebViewBean webViewBean) {
        // The WebViewBean is passed to SystemNotifyDetailsActivity under WebViewActivity's
        // WEB_ELEMENT key.
        startActivity(new Intent(getActivity(), SystemNotifyDetailsActivity.class)
                .putExtra(WebViewActivity.WEB_ELEMENT, webViewBean));
    }

    @Override
    public void deleteItem(int position) {
        // position must be within messages; notifyItemRemoved updates just that row instead of
        // rebinding the whole list.
        messages.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
