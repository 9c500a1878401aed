/*
 * Lets the user tick contacts and then either creates a new group with them or adds them to an
 * existing group through GroupApi. onCreate filters and sorts the local contacts and builds the
 * checkbox adapter. When a groupId extra is present, onCreate also loads the current members into
 * existMembers, so their rows draw greyed, checked and ignore taps. The adapter's checked array,
 * indexed by list position, holds the choices: taps toggle it, and saveNumber reads it through
 * getSelectedUsers. After the server call succeeds, a join notice is sent as a group text message
 * and the group chat screen opens.
 */
package com.im.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.zstseller.AppSession;
import com.hh.zstseller.Bean.GroupsBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.JsonUtils;
import com.hh.zstseller.untils.http.GroupApi;
import com.hh.zstseller.untils.http.GroupApiCallback;
import com.hh.zstseller.untils.http.GroupOperationCallback;
import com.hh.zstseller.view.LoadingDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.im.chat.ChatAppState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群选人界面
 */
public class GroupPickContactsActivity extends BaseActivity {

	private ListView contactListView;
	private LinearLayout contactContainer;
	private LinearLayout selectContactLayout;
	private ContactAdapter contactAdapter;

	/**
	 * group id
	 */
	private String groupId;

	/**
	 * group member
	 */
	private List<String> existMembers;

	/**
	 * Static, so every instance of the activity shares it and it keeps its contents after the
	 * activity finishes; getView adds and removes usernames as rows are drawn.
	 */
	private static List<String> checkedUsernames = new ArrayList<String>();

	/**
	 * Read from the "isAddNumber" extra. When true, addMemberId counts as an existing member and
	 * is appended to the member string that saveNumber sends.
	 */
	private boolean isAddingMember;

	/**
	 * Username from the "addnumberId" extra. It is read only when isAddingMember is true and
	 * otherwise stays null.
	 */
	private String addMemberId;

		@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.em_activity_group_pick_contacts);
		// A null groupId makes the screen create a new group, and a non-null one makes it add
		// members to that group; the choice is stored in creatingGroup further down.
		groupId = getIntent().getStringExtra("groupId");

		existMembers = new ArrayList<String>();

		List<EaseUser> contactlist = new ArrayList<EaseUser>();
		// The loop keeps every contact whose username is none of the four fixed item names. All
		// four comparisons run because of the non-short-circuit &, and each username must be
		// non-null.
		Map<String, EaseUser> basicContacts = ChatAppState.getInstance().getContacts();

		for (EaseUser easeUser : basicContacts.values()) {
			if (!easeUser.getUsername().equals("item_new_friends")
					& !easeUser.getUsername().equals("item_groups")
					& !easeUser.getUsername().equals("item_chatroom")
					& !easeUser.getUsername().equals("item_robots")){
				contactlist.add(easeUser);// 群聊成员增加
			}
		}


		// Contacts with the same initial letter are ordered by nick, a "#" initial always goes
		// last, and other initials are compared alphabetically. For example, initials B, #, A sort
		// to A, B, #. Nicks must be non-null whenever the initials match.
		Collections.sort(contactlist, new Comparator<EaseUser>() {

			@Override
			public int compare(EaseUser o1, EaseUser o2) {
				if (o1.getInitialLetter().equals(o2.getInitialLetter())) {
					return o1.getNick().compareTo(o2.getNick());
				} else {
					if ("#".equals(o1.getInitialLetter())) {
						return 1;
					} else if ("#".equals(o2.getInitialLetter())) {
						return -1;
					}
					return o1.getInitialLetter().compareTo(o2.getInitialLetter());
				}

			}
		});


		findViewById(R.id.iv_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
		titleView=(TextView)findViewById(R.id.tv_Title);
		titleView.setOnClickListener(this);
		rightView=(TextView)findViewById(R.id.ivRightBtn);
		rightView.setText("确定");
		// The "确定" button passes its own view to saveNumber, which does the whole create-or-add
		// flow.
		rightView.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						saveNumber(v);
					}
				});
		contactListView = (ListView) findViewById(R.id.list);

		isAddingMember = getIntent().getBooleanExtra("isAddNumber", false);
		if(isAddingMember){
			addMemberId = getIntent().getStringExtra("addnumberId");
			if(existMembers!=null) {
				// Treating the contact from the extra as an existing member greys and locks its
				// row, and keeps getSelectedUsers from returning it.
				existMembers.add(addMemberId);
			}
		}

		titleView.setText("选择好友");
		selectContactLayout = (LinearLayout) findViewById(R.id.selecontactlayout);
		contactContainer = (LinearLayout) findViewById(R.id.contactContain);
		// The adapter sizes its checked array to contactlist once, so the sorting above must
		// finish before this line; checked indices follow this sorted order.
		contactAdapter = new ContactAdapter(this, R.layout.em_row_contact_with_checkbox, contactlist);
		contactListView.setAdapter(contactAdapter);

		EaseSidebar sidebar = (EaseSidebar) findViewById(R.id.sidebar);
		sidebar.setListView(contactListView);


		contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String username = ((EaseUser) contactAdapter.getItem(position))
						.getUsername();
				// Rows of existing members ignore taps, so their forced checked state cannot be
				// cleared.
				if (existMembers.contains(username)) {
					return;
				} else {
					CheckBox checkBox = ((CheckBox) view.findViewById(R.id.checkbox));
					// The visible checkbox is toggled for immediate feedback, and its state is
					// then copied into checked[position]. A recycled row view loses its own
					// checkbox state, so getView redraws it from that array.
					checkBox.toggle();

					// 存入选中列表
					if(checkBox.isChecked()){
						contactAdapter.checked[position] = true;
					} else {
						contactAdapter.checked[position] = false;
					}
				}
			}
		});

		if (groupId == null) { // create a new group
			creatingGroup = true;
		} else { // add group members
			creatingGroup = false;



			//获取群聊成员列表
			GroupApi.getGroupMembers(this, groupId,1,10000, new GroupApiCallback() {
				@Override
				public void onSuccess(String msg) throws JSONException {
					// The response must be a JSON object holding both "data" and "imgDomain";
					// getString throws JSONException if either key is missing, even though the
					// "imgDomain" value is discarded.
					JSONObject jsonObject = new JSONObject(msg);
					String listStr = jsonObject.getString("data");
					jsonObject.getString("imgDomain");

					List<GroupsBean> mGroupsBeanData = JsonUtils.parseList(listStr, GroupsBean.class);
					for (GroupsBean user : mGroupsBeanData) {
						existMembers.add(user.getImAccount());
					}
					contactAdapter.notifyDataSetInvalidated();
				}
				@Override
				public void onError(String error) {
					Toast.makeText(GroupPickContactsActivity.this, error, Toast.LENGTH_SHORT).show();
				}
			});

		}
	}

	private TextView rightView;
	private TextView titleView;
	protected boolean creatingGroup;

	/**
	 * Adds a per-position checked flag on top of the EaseUI contact row, and draws existing
	 * members with a grey checkbox.
	 */
	private class ContactAdapter extends EaseContactAdapter {
		private boolean checked[];
		public ContactAdapter(Context context, int resource, List<EaseUser> objects) {
			super(context, resource, objects);
			// The length is fixed here, so the adapter's list must not grow or shrink afterwards,
			// or the indices would leave the array.
			checked = new boolean[objects.size()];
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			final String username = getItem(position).getUsername();

			CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
			TextView nameTextview = (TextView) view.findViewById(R.id.name);
			// If the row layout has no checkbox, the base row is returned unchanged.
			if (checkBox != null) {
				if ((existMembers != null) && existMembers.contains(username)) {
					// 如果该联系人已经在群聊中
					checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_gray_selector);
					checkedUsernames.remove(username);
				} else {
					checkBox.setButtonDrawable(R.drawable.em_checkbox_bg_selector);
					//直接添加
					checkedUsernames.add(username);
				}
				// Existing members are forced checked, and checked[position] is set too;
				// getSelectedUsers filters them out again by looking them up in existMembers.
				if(existMembers.contains(username)){
					checkBox.setChecked(true);
					checked[position] = true;
					checkedUsernames.add(username);
				}else {
					// Other rows take their state from checked[position] rather than from the
					// recycled view, which may still show another row's state.
					checkBox.setChecked(checked[position]);
					if (checked[position] && !checkedUsernames.contains(username)){
						checkedUsernames.add(username);
					}else {
						checkedUsernames.remove(username);
					}
				}
			}


			return view;
		}
	}

	/**
	 * Unchecks every row whose username equals the clicked view's tag and then redraws the list;
	 * the tag must be a username String.
	 */
	View.OnClickListener removeTagListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 同时也要从群组列表里将这一项去掉
			String tag = (String) v.getTag();
			for(int i = 0;i < contactAdapter.checked.length;i++){
				if(contactAdapter.getItem(i).getUsername().equals(tag)){
					contactAdapter.checked[i] = false;
				}
			}
			contactAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Walks positions in sorted order and keeps users that are checked but not already members.
	 * For example, if rows 0 and 2 are checked and row 2 is an existing member, only user 0 is
	 * returned.
	 */
	private List<EaseUser> getSelectedUsers(){
		List<EaseUser> selectUsers = new ArrayList<>();
		int total = contactAdapter.checked.length;
		for(int i = 0;i < total;i++){
			EaseUser user = contactAdapter.getItem(i);
			if(contactAdapter.checked[i] && !existMembers.contains(user.getUsername())){
				selectUsers.add(user);
			}
		}
		return selectUsers;
	}

	public void back(View view) {
		finish();
	}

	public void saveNumber(View view) {
		final List<EaseUser> selectUsers = getSelectedUsers();
		// An empty selection returns before the loading dialog is shown, so no dialog is left
		// open.
		if(selectUsers.size() == 0){
			Toast.makeText(this,"您还没有选择要添加的成员，请选择",Toast.LENGTH_SHORT).show();
			return;
		}
		LoadingDialog.show(this);
		// The current session username and the first selected nick, joined by "、". It is used only
		// on the create path, both as the group name and as the "group_name" extra.
		final String groupName = AppSession.getInstance().getUsername() + "、" + selectUsers.get(0).getNick();

		StringBuilder sb = new StringBuilder(); //用来拼接成员的encodingid
		final StringBuilder nb = new StringBuilder();
		String newmbers;
		String Joinnick;
		// Builds comma-joined usernames and "、"-joined nicks. For example, with alice (nick A) and
		// bob (nick B) selected in add mode and addMemberId carol, the result is "alice,bob,carol"
		// and "A、B".
		if(selectUsers.size()>1){
			for(int i = 0;i<selectUsers.size();i++){
				if(selectUsers.get(i).equals(addMemberId)){
					continue;
				}else {
					sb.append(selectUsers.get(i).getUsername());
					nb.append(selectUsers.get(i).getNick());
					if(i!=selectUsers.size()-1) {
						sb.append(",");
						nb.append("、");
					}
				}
			}
			if(isAddingMember){
				sb.append("," + addMemberId);
			}
			newmbers = sb.toString();
			Joinnick = nb.toString();
		}else {
			// A single selection gives the same format without a loop: "alice,carol" in add mode,
			// or just "alice".
			if(isAddingMember){
				newmbers = selectUsers.get(0).getUsername()+","+addMemberId;
			}else {
				newmbers = selectUsers.get(0).getUsername();
			}
			Joinnick = selectUsers.get(0).getNick();
		}

		if (creatingGroup) {
			//创建群组
			GroupApi.createGroup(this, groupName,"",newmbers, new GroupApiCallback(){
				@Override
				public void onSuccess(String groupId) {
					LoadingDialog.dismiss();
					// The join notice reads "<nicks>加入群". It carries the nicks plus the sender's
					// nick and avatar as attributes, so getUserInfo must return a user for the
					// current account.
					EMMessage message = EMMessage.createTxtSendMessage(Joinnick+"加入群", groupId);
					message.setAttribute("groupMembersJoin", Joinnick);
					message.setChatType(EMMessage.ChatType.GroupChat);
					EaseUser easeUser    = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
					message.setAttribute("nick", easeUser.getNick());
					message.setAttribute("headurl", easeUser.getAvatar());
					EMClient.getInstance().chatManager().sendMessage(message);

					Intent intent = new Intent(GroupPickContactsActivity.this, ChatActivity.class);
					// chatType 2, together with the group id as userId, opens ChatActivity on the
					// group. finish then removes the picker from the back stack.
					intent.putExtra("chatType", 2);
					intent.putExtra("userId", groupId);
					intent.putExtra("group_name",groupName);
					startActivity(intent);
					finish();
				}
				@Override
				public void onError(String error) {
					LoadingDialog.dismiss();
					Toast.makeText(GroupPickContactsActivity.this, error, Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			//添加群成员
			GroupApi.addGroupMembers(this, groupId, newmbers, new GroupOperationCallback() {
				@Override
				public void onSuccess(String resp){
					LoadingDialog.dismiss();
					EMMessage message = EMMessage.createTxtSendMessage(Joinnick+"加入群", groupId);
					message.setAttribute("groupMembersJoin", Joinnick);
					message.setChatType(EMMessage.ChatType.GroupChat);
					EaseUser easeUser    = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
					message.setAttribute("nick", easeUser.getNick());
					message.setAttribute("headurl", easeUser.getAvatar());
					EMClient.getInstance().chatManager().sendMessage(message);

					Intent intent = new Intent(GroupPickContactsActivity.this, ChatActivity.class);
					intent.putExtra("chatType", 2);
					intent.putExtra("userId", groupId);
					startActivity(intent);
					finish();
				}
				@Override
				public void onError(int code,String error) {
					LoadingDialog.dismiss();
					Toast.makeText(GroupPickContactsActivity.this, error, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
