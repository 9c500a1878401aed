/*
 * Lists a group's members from the group API. A single request asks for page 1 with up to 10000
 * members, and the reply supplies the image domain and the member array. Each row shows a member's
 * nick and an avatar loaded from imgDomain followed by the member's icon path.
 */
package com.im.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.GroupsBean;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.JsonUtils;
import com.hh.zstseller.untils.http.GroupApi;
import com.hh.zstseller.untils.http.GroupApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members of the group "groupId" ("members" is their count, shown in the title).
 */
public class GroupMemberActivity extends BaseActivity {
    private ArrayAdapter<GroupsBean> adapter;
    /**
     * Empty until the reply arrives, and the avatar URL is this prefix followed by each member's
     * icon path.
     */
    private String imgDomain = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("群成员(" + getIntent().getStringExtra("members") + ")");
        adapter = new ArrayAdapter<GroupsBean>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.zst_number_item, parent, false);
                }
                GroupsBean member = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(member.getNick());
                Glide.with(GroupMemberActivity.this).load(imgDomain + member.getIco())
                        .placeholder(R.mipmap.default_avatar).into((ImageView) convertView.findViewById(R.id.avatar));
                return convertView;
            }
        };
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        // A single request for page 1 with a page size of 10000; members beyond that count are not
        // requested.
        GroupApi.getGroupMembers(this, getIntent().getStringExtra("groupId"), 1, 10000, new GroupApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // imgDomain is set before addAll, so the rows drawn for the new data already
                    // use it.
                    imgDomain = object.getString("imgDomain");
                    adapter.clear();
                    adapter.addAll(JsonUtils.toList(object.getString("data"), GroupsBean.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Shows the failure message, and the list stays empty.
                Toast.makeText(GroupMemberActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
