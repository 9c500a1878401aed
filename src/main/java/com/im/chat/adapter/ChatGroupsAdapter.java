/*
 * Adapts a list of group beans to list rows that start with one or two header rows. getCount adds
 * headerCount to the group count, and getView maps a list position back to a group by subtracting
 * headerCount. Each group row is labelled with the name of the group the chat client knows for
 * that id, or with the raw id when the client has no such group.
 */
package com.im.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.zstseller.Bean.ChatGroupsBean;
import com.hh.zstseller.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import java.util.List;

/**
 * Group list of GroupsActivity. Row 0 is a caption, and in share mode row 1 starts a new group, so
 * the groups follow the header rows while getItem(int) indexes the groups alone.
 */
public class ChatGroupsAdapter extends ArrayAdapter<ChatGroupsBean> {
    /**
     * Either 1 or 2, and it is the offset between list positions and group indices. For example,
     * in share mode list position 2 shows group 0.
     */
    private final int headerCount;

    public ChatGroupsAdapter(Activity context, int resource, List<ChatGroupsBean> groups, boolean shareMode) {
        super(context, resource, groups);
        headerCount = shareMode ? 2 : 1;
    }

    @Override
    public int getCount() {
        return super.getCount() + headerCount;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only the caption row is disabled, so in share mode the new-group row at position 1 stays
        // clickable.
        return position > 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.zst_number_item, parent, false);
        }
        ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        if (position == 0) {
            avatar.setVisibility(View.GONE);
            name.setText("我的群聊");
        } else {
            avatar.setVisibility(View.VISIBLE);
            avatar.setImageResource(R.drawable.ease_group_icon);
            // This branch is reached only in share mode, where position 1 is below a headerCount
            // of 2.
            if (position < headerCount) {
                name.setText("发起群聊");
            } else {
                String groupId = getItem(position - headerCount).getGroupId();
                EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
                name.setText(group != null ? group.getGroupName() : groupId);
            }
        }
        return convertView;
    }
}
