/*
 * Lists the user's chat groups, fetched from GroupApi with page 1 and page size 500, in a
 * ChatGroupsAdapter. The list reloads on pull-to-refresh and on return from a group chat opened
 * here. Results pass through a Handler that refills groups on the main thread. The "shareZst"
 * extra picks the tap behaviour: in share mode a tap opens the new-group picker or a group chat,
 * otherwise the tapped group's id is returned to the caller.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.hh.zstseller.AppSession;
import com.hh.zstseller.Bean.ChatGroupsBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.JsonUtils;
import com.hh.zstseller.untils.http.GroupApi;
import com.hh.zstseller.untils.http.GroupApiCallback;
import com.im.chat.adapter.ChatGroupsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * group list
 */
public class GroupsActivity extends BaseActivity{
	/**
	 * Set in onCreate and cleared in onDestroy.
	 */
	public static GroupsActivity instance;
	private ListView listView;
	private ChatGroupsAdapter chatGroupsAdapter;
	protected List<ChatGroupsBean> groups        = new ArrayList<>();

	private SwipeRefreshLayout swipeLayout;

	/**
	 * Replaced in onCreate by the "shareZst" extra, which defaults to true. It is passed to the
	 * adapter and decides how item taps map to groups.
	 */
	private boolean shareMode                    = true;

	/**
	 * what 0 carries a group list that replaces groups; what 1 shows a failure toast. The spinner
	 * stops for every message, including values that match no case.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			swipeLayout.setRefreshing(false);
			switch (msg.what) {
				case 0:
					groups.clear();
					groups.addAll((List<ChatGroupsBean>) msg.obj);
					refreshAdapter();
					break;
				case 1:
					Toast.makeText(GroupsActivity.this, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
					break;
				default:
					break;
			}
		}
	};

	private void loadGroups(int pageIndex,int pageSize) {
		GroupApi.getGroups(GroupsActivity.this, pageIndex, pageSize, new GroupApiCallback() {
			@Override
			public void onSuccess(String msg) {
				// Posts the parsed list to the handler, which refills groups in place. The handler
				// was created on the main thread, so the refill and refreshAdapter run there.
				List<ChatGroupsBean> loaded = JsonUtils.parseList(msg,ChatGroupsBean.class);
				handler.obtainMessage(0, loaded).sendToTarget();
			}

			@Override
			public void onError(String error) {
				Toast.makeText(GroupsActivity.this, error, Toast.LENGTH_SHORT).show();
				// The server's message is already shown, so only the spinner is stopped.
				handler.sendEmptyMessage(2);
			}
		});
	}

	/**
	 * The adapter is created once and bound to the groups list itself, so later in-place refills
	 * only need notifyDataSetChanged.
	 */
	private void refreshAdapter(){
		if(chatGroupsAdapter == null) {
			chatGroupsAdapter = new ChatGroupsAdapter(GroupsActivity.this, 1, groups,shareMode);
			listView.setAdapter(chatGroupsAdapter);
		}
		chatGroupsAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleText.setText("群聊");
		rightButton.setVisibility(View.GONE);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void back(View view) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 111 is used when a group chat is opened below, so coming back from that
		// chat reloads the list whatever the result code.
		if(requestCode == 111){
			loadGroups(1,500);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_fragment_groups);
		instance = this;
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		listView = (ListView) findViewById(R.id.list);

		shareMode = getIntent().getBooleanExtra("shareZst",true);

		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		// 设置下拉进度的主题颜色
		swipeLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
				R.color.holo_orange_light, R.color.holo_red_light);
		loadGroups(1,500);
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The refresh starts the request from a new thread; the results still reach the
				// list through the main-thread handler.
				new Thread(){
					public void run() {
						loadGroups(1,500);
					}
				}.start();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(shareMode){
					// In share mode, position 1 opens the picker with no groupId, so the picker
					// creates a new group. Other positions read the adapter item at position minus
					// two; for example, position 3 opens item 1.
					if(position == 1){
						Intent intent = new Intent(GroupsActivity.this, GroupPickContactsActivity.class);
						intent.putExtra("groupName", AppSession.getInstance().getUsername()+"*");
						intent.putExtra("isAddNumber", false);
						startActivity(intent);
						finish();
					}else {
						Intent intent = new Intent(GroupsActivity.this, ChatActivity.class);
						intent.putExtra("chatType", 2);
						intent.putExtra("userId", ((ChatGroupsBean)chatGroupsAdapter.getItem(position-2)).getGroupId());
						startActivityForResult(intent,111);
					}
				}else {
					// Outside share mode the adapter item at position minus one is chosen, and its
					// id goes back under "groupid" with RESULT_OK.
					Intent intent = new Intent();
					intent.putExtra("groupid",((ChatGroupsBean)chatGroupsAdapter.getItem(position-1)).getGroupId());
					setResult(RESULT_OK,intent);
					finish();
				}
			}
		});
		// Sets the title, hides the right button and makes the back button finish the activity.
		initTitleBar();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
