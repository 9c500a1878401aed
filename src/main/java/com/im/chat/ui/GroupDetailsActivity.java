/*
 * Shows the details screen for one chat group and carries out the owner and member actions on it.
 * onCreate looks the group up in the local EMClient group manager and starts two GroupApi
 * requests: the member list and the group info. Their results reach the views through uiHandler.
 * Message 0 builds MemberAdapter and then starts refreshGroup, and message 2 fills in the member
 * count and the announcement row. Row clicks go through onClick, and screens opened for a result
 * come back through onActivityResult, which dispatches on the request code. A GroupChangeListener
 * is registered in onCreate and removed in onDestroy, and the static instance tracks the open
 * screen over the same span.
 */
package com.im.chat.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.hh.zstseller.AppSession;
import com.hh.zstseller.Bean.GroupsBean;
import com.hh.zstseller.Bean.ImFriendBean;
import com.hh.zstseller.GroupMsgSwitchHelper;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences.ZstSellerApp;
import com.hh.zstseller.db.groupInfoBean;
import com.hh.zstseller.db.groupInfoBeanDao;
import com.hh.zstseller.untils.JsonUtils;
import com.hh.zstseller.untils.LogUtil;
import com.hh.zstseller.untils.http.GroupApi;
import com.hh.zstseller.untils.http.GroupApiCallback;
import com.hh.zstseller.untils.http.GroupOperationCallback;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseAlertDialog.AlertDialogUser;
import com.hyphenate.easeui.widget.EaseExpandGridView;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组详情
 *
 */
public class GroupDetailsActivity extends BaseActivity implements OnClickListener {

	private static final String TAG = "GroupDetailsActivity";
	private static final int REQUEST_ADD_MEMBERS = 0;
	private static final int REQUEST_EXIT_GROUP = 1;
	private static final int REQUEST_DISSOLVE_GROUP = 2;
	/**
	 * onActivityResult dispatches on these codes and also on the literal 5, which onClick uses
	 * when it opens the group-name editor.
	 */
	private static final int REQUEST_CHANGE_GROUPDESC = 6;

	/**
	 * Set in onCreate only once the group lookup succeeds, and reset to null in onDestroy.
	 */
	public static GroupDetailsActivity instance;
	private EaseExpandGridView gridView;
	private MemberAdapter memberAdapter;
	private EMGroup group;
	private Button exitGroupButton;
	private Button exitDeleteGroupButton;
	private ProgressDialog progressDialog;
	private String groupId;
	private ProgressBar progressBar;
	private GroupChangeListener groupChangeListener;
	private RelativeLayout clearHistoryLayout;
	private RelativeLayout blacklistLayout;
	private RelativeLayout changeNameLayout;
	private RelativeLayout groupDescLayout;
	private TextView groupDescText;
	private TextView groupIdText;
	private RelativeLayout allNameLayout;
	private TextView groupNameText;
	private TextView memberCountText;
	private TextView groupNameLine;
	private RelativeLayout qrLayout;
	private RelativeLayout switchBlockMsgLayout;
	private RelativeLayout msgConfigLayout;
	private EaseSwitchButton msgSwitch;
	private EaseSwitchButton blockMsgSwitch;

	private RelativeLayout searchLayout;
	String peopleLabel = "";
	/**
	 * administrator, memberCount, groupDesc and groupDescTime are filled only by the getGroupInfo
	 * response in onCreate. Until it arrives they hold null or 0, and onClick passes those values
	 * on unchanged to the member-list and announcement screens.
	 */
	private String administrator;//群主帐号
	private int memberCount;
	private String groupDesc;//群公告内容
	private long groupDescTime;//群公告时间
	/**
	 * Filled by the first member response and then handed by reference to MemberAdapter, so the
	 * adapter's clear and addAll in loadMembers act on this same list. onClick reads entry 0 of it
	 * as the administrator's profile.
	 */
	private List<GroupsBean> members = new ArrayList<>();
	/**
	 * Prefix joined to each member's ico to form an avatar address. It is set only by the first
	 * member response; loadMembers later updates the adapter's copy, not this field.
	 */
	private String imgDomain;

	/**
	 * Created on the main thread, so it runs response handling there. Message 0 means the member
	 * list is ready, 2 means the group info is ready, and 1 redraws only the count.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				//初始化群成员列表
				memberAdapter = new MemberAdapter(GroupDetailsActivity.this, R.layout.em_grid, members, imgDomain);
				gridView.setAdapter(memberAdapter);
				refreshGroup();
				break;
			case 1:
				memberCountText.setText("");
				memberCountText.setText("(" + String.valueOf(memberCount) + ")");
				break;
			case 2:
				memberCountText.setText("(" + String.valueOf(memberCount) + ")");
				LogUtil.print("群名称1===================" + groupNameText.getText().toString());
				LogUtil.print("标题名称1=================" + memberCountText.getText().toString());
				//群公告
				if (groupDesc != null && !TextUtils.isEmpty(groupDesc)) {
					groupDescLayout.setVisibility(View.VISIBLE);
					groupDescText.setText(groupDesc);
					groupNameLine.setVisibility(View.VISIBLE);
				} else {
					if (!administrator.equals(AppSession.getInstance().getUserId())) {
						groupDescLayout.setVisibility(View.GONE);
						groupNameLine.setVisibility(View.GONE);
					} else {
						groupDescLayout.setVisibility(View.VISIBLE);
						groupNameLine.setVisibility(View.VISIBLE);
					}
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry a "group" bundle holding "groupId". The group must also
		// already be known to the local EMClient group manager, or the screen closes before any
		// layout is inflated.
		Bundle bundle = getIntent().getBundleExtra("group");
		groupId = bundle.getString("groupId");
		group = EMClient.getInstance().groupManager().getGroup(groupId);
		//获取群信息失败退出改页面
		if (group == null) {
			finish();
			return;
		}
        //设置内容视图
		setContentView(R.layout.em_activity_group_details);
		instance = this;

		/** 初始化群组内成员列表 */
		GroupApi.getGroupMembers(GroupDetailsActivity.this, groupId, 1, 10,
				new GroupApiCallback() {
					@Override
					public void onSuccess(String response) {
						try {
							JSONObject object = new JSONObject(response);
							String data = object.getString("data");
							String imgDomain = object.getString("imgDomain");
							ArrayList<GroupsBean> groupsBeen = (ArrayList<GroupsBean>) JsonUtils.toList(data,
									GroupsBean.class);
							GroupDetailsActivity.this.imgDomain = imgDomain;
							// The list is replaced in place rather than reassigned, so the field
							// keeps its single list instance, which message 0 then hands to the
							// adapter.
							members.clear();
							members.addAll(groupsBeen);
							uiHandler.sendEmptyMessage(0);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(String msg) {
						Toast.makeText(GroupDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				});

		//初始化控件
		peopleLabel = getResources().getString(R.string.people);
		clearHistoryLayout= (RelativeLayout) findViewById(R.id.clear_all_history);
		gridView = (EaseExpandGridView) findViewById(R.id.gridview);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		exitGroupButton = (Button) findViewById(R.id.btn_exit_grp);
		exitDeleteGroupButton= (Button) findViewById(R.id.btn_exitdel_grp);
		blacklistLayout = (RelativeLayout) findViewById(R.id.rl_blacklist);
		changeNameLayout = (RelativeLayout) findViewById(R.id.rl_change_group_name);
		groupDescLayout = (RelativeLayout) findViewById(R.id.rl_change_group_groupDesc);
		groupDescText = (TextView) findViewById(R.id.groupDesc_content);
		groupIdText = (TextView) findViewById(R.id.tv_group_id_value);
		allNameLayout = (RelativeLayout) findViewById(R.id.rl_group_all_name);
		qrLayout = (RelativeLayout) findViewById(R.id.rl_change_group_qr);
		// The name is read from the title text at click time, so a rename made on this screen is
		// passed along. The value 2 is sent as qrType together with the group id.
		qrLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupDetailsActivity.this, SingleorGroupQrActivity.class);
				intent.putExtra("qrType", 2);
				intent.putExtra("qrId", groupId);
				intent.putExtra("name", groupNameText.getText().toString());
				startActivity(intent);
			}
		});
		groupNameText = (TextView) findViewById(R.id.group_name_txt);
		memberCountText = (TextView) findViewById(R.id.group_count);
		groupNameLine=(TextView)findViewById(R.id.group_name_line);
		// Taken from the local EMGroup. A successful rename through request code 5 later
		// overwrites this text view.
		groupNameText.setText(group.getGroupName());
		LogUtil.print("群名称===================" + groupNameText.getText().toString());
		LogUtil.print("标题名称=================" + memberCountText.getText().toString());

		//请求群成员数、群公告
		GroupApi.getGroupInfo(GroupDetailsActivity.this, groupId, new GroupApiCallback() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject object = new JSONObject(response);
					memberCount = object.getInt("curUsers");
					groupDesc = object.getString("groupDesc");
					groupDescTime = object.getLong("groupDescTime");
					administrator = object.getString("administrator");
					uiHandler.sendEmptyMessage(2);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(String msg) {
				Toast.makeText(GroupDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});

		switchBlockMsgLayout = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
		blockMsgSwitch = (EaseSwitchButton) findViewById(R.id.switch_btn);

		searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
		msgConfigLayout = (RelativeLayout) findViewById(R.id.rl_switch_msg_config);
		msgSwitch = (EaseSwitchButton) findViewById(R.id.switch_btn_msg);

		groupIdText.setText(groupId);
		// A null, empty or different owner hides both exit buttons and the blacklist row. The next
		// check then shows only the dissolve button when the signed-in EMClient user is the owner.
		// refreshGroup sets both buttons again after its server call, and there it shows the plain
		// exit button to non-owners.
		if (group.getOwner() == null || "".equals(group.getOwner()) ||
				!group.getOwner().equals(EMClient.getInstance().getCurrentUser())) {
			exitGroupButton.setVisibility(View.GONE);
			exitDeleteGroupButton.setVisibility(View.GONE);
			blacklistLayout.setVisibility(View.GONE);
		}

		if(EMClient.getInstance().getCurrentUser().equals(group.getOwner())){
			exitGroupButton.setVisibility(View.GONE);
			exitDeleteGroupButton.setVisibility(View.VISIBLE);
		}

		//注册群管理监听器
		groupChangeListener = new GroupChangeListener();
		EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);

		//初始化群名称
		((TextView) findViewById(R.id.group_name)).setText(group.getGroupName());

		//点击成员列表时退出删除模式
		gridView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if(memberAdapter.isInDeleteMode){
						memberAdapter.isInDeleteMode = false;
						memberAdapter.notifyDataSetChanged();
						return true;
					}
					break;
				default:
					break;
				}
				return false;
			}
		});
		// Every row below is dispatched by view id in onClick.
		clearHistoryLayout.setOnClickListener(this);
		blacklistLayout.setOnClickListener(this);
		changeNameLayout.setOnClickListener(this);
		switchBlockMsgLayout.setOnClickListener(this);
		msgConfigLayout.setOnClickListener(this);
		allNameLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		groupDescLayout.setOnClickListener(this);

	}

	/**
	 * 从服务器刷新群信息，并更新按钮和开关状态
	 */
	protected void refreshGroup() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					EMClient.getInstance().groupManager().getGroupFromServer(groupId);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setVisibility(View.INVISIBLE);
							if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
								exitGroupButton.setVisibility(View.GONE);
								exitDeleteGroupButton.setVisibility(View.VISIBLE);
							} else {
								exitGroupButton.setVisibility(View.VISIBLE);
								exitDeleteGroupButton.setVisibility(View.GONE);
							}
							EMLog.d(TAG, "group msg is blocked:" + group.isMsgBlocked());
							if (group.isMsgBlocked()) {
								blockMsgSwitch.openSwitch();
							} else {
								blockMsgSwitch.closeSwitch();
							}
							// The message switch follows GroupMsgSwitchHelper's state for this
							// group, not the server copy of the group.
							if (!GroupMsgSwitchHelper.getInstance(GroupDetailsActivity.this).isSwitchOpen(groupId)) {
								msgSwitch.closeSwitch();
							} else {
								msgSwitch.openSwitch();
							}
						}
					});
				} catch (Exception e) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setVisibility(View.INVISIBLE);
						}
					});
				}
			}
		}).start();
	}


/** MemberAdapter  */
	private class MemberAdapter extends ArrayAdapter<GroupsBean> {

		private List<GroupsBean> members;

		private String avatarDomain;

		private int itemLayoutId;

		public boolean isInDeleteMode;

		public MemberAdapter(Context context, int itemLayoutId, List<GroupsBean> members, String avatarDomain) {
			super(context, itemLayoutId,members);
			this.members = members;
			this.itemLayoutId = itemLayoutId;
			isInDeleteMode = false;
			this.avatarDomain = avatarDomain;
		}

		@Override
		public int getCount() {
			// For example, 10 members give 12 cells: positions 0 to 9 are members, 10 is the add
			// cell and 11 is the delete cell. An empty list still yields the two control cells.
			return super.getCount() + 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MemberViewHolder memberViewHolder;
			View v = convertView;
			if (convertView == null) {
				memberViewHolder = new MemberViewHolder();
				v = LayoutInflater.from(getContext()).inflate(itemLayoutId, null);
				memberViewHolder.avatarView = (ImageView) v.findViewById(R.id.iv_avatar);
				memberViewHolder.nameView = (TextView) v.findViewById(R.id.tv_name);
				v.setTag(memberViewHolder);
				memberViewHolder.deleteBadge = (ImageView) v.findViewById(R.id.badge_delete);
			} else {
				memberViewHolder = (MemberViewHolder) v.getTag();
			}
			// Every branch sets the cell's visibility and replaces the button's click listener,
			// because a recycled view may previously have been a different kind of cell.
			final LinearLayout button = (LinearLayout) v.findViewById(R.id.button_avatar);
			// Only the owner sees this cell. Non-owners get an invisible cell that still keeps its
			// grid slot. Clicking it turns on delete mode and redraws every cell.
			if (position == getCount() - 1) { // it is delete button
				memberViewHolder.nameView.setText("");
				memberViewHolder.avatarView.setImageResource(R.mipmap.icon_btn_deleteperson);
				// if current user is not the group owner, then don't show
				// the delete button
				if (!EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
					v.setVisibility(View.INVISIBLE);
				} else {
					if (isInDeleteMode) {  // don't show the delete and remove button
						v.setVisibility(View.INVISIBLE);
					} else {  // show the delete button
						v.setVisibility(View.VISIBLE);
						v.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
					}
					final String deleteClickedText=getResources().getString(R.string.The_delete_button_is_clicked);
					button.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							EMLog.d(TAG, deleteClickedText);
							isInDeleteMode = true;
							notifyDataSetChanged();
						}
					});
				}

			} else if (position == getCount() - 2) { // it is add button

				memberViewHolder.nameView.setText("");
				memberViewHolder.avatarView.setImageResource(R.mipmap.jy_drltsz_btn_addperson);

				if (isInDeleteMode) {
					// don't show the add button
					v.setVisibility(View.INVISIBLE);
				} else {
					v.setVisibility(View.VISIBLE);
					v.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
				}
				final String addClickedText=getResources().getString(R.string.Add_a_button_was_clicked);
				button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						EMLog.d(TAG, addClickedText);
						// to group picker contact activity
						startActivityForResult((new Intent(GroupDetailsActivity.this, GroupPickContactsActivity.class).putExtra("groupId", groupId)),
								REQUEST_ADD_MEMBERS);

					}
				});

			} else { // it is user member
				// Positions here are always below getCount() - 2, so getItem stays within the
				// member list.
				final String imAccount = getItem(position).getImAccount();
				final String nick = getItem(position).getNick();
				final String ico = getItem(position).getIco();
				v.setVisibility(View.VISIBLE);
				button.setVisibility(View.VISIBLE);
				memberViewHolder.nameView.setText(nick);
				String key = avatarDomain + ico;
				// A null or empty ico falls back to the default avatar. Otherwise Glide loads
				// avatarDomain + ico and keeps the source image in its disk cache.
				if (!TextUtils.isEmpty(ico) && ico != null) {
					Glide.with(GroupDetailsActivity.this).load(avatarDomain + ico).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(memberViewHolder.avatarView);
				} else {
					memberViewHolder.avatarView.setImageResource(R.mipmap.default_avatar);
				}

				if (isInDeleteMode) {
					// show delete icon
					v.findViewById(R.id.badge_delete).setVisibility(View.VISIBLE);
				} else {
					// hide delete icon
					v.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
				}
				final String notDeleteMyself=getResources().getString(R.string.not_delete_myself);
				final String removedHint=getResources().getString(R.string.Are_removed);
				getResources().getString(R.string.Delete_failed);
				final String confirmMembers=getResources().getString(R.string.confirm_the_members);
				// In delete mode a tap removes the member, unless the member is the signed-in
				// AppSession user, which only shows an alert. Outside delete mode the tap fetches
				// the member's profile with getFriendInfo and opens ContactDetailActivity with the
				// parsed ImFriendBean.
				button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v){
						if (isInDeleteMode) {
							// 不能删除自己
							if(AppSession.getInstance().getUserId().equals(imAccount)){
								new EaseAlertDialog(GroupDetailsActivity.this, notDeleteMyself).show();
							}else {
								deleteMember(imAccount, nick);
							}
						} else {
							GroupApi.getFriendInfo(GroupDetailsActivity.this, imAccount, new GroupOperationCallback() {
										@Override
										public void onFailure(int type, String response) {
											Toast.makeText(GroupDetailsActivity.this, response, Toast.LENGTH_SHORT).show();
										}

										@Override
										public void onSuccess(String resJson) {
											ImFriendBean imFriendBean = new Gson().fromJson(resJson, ImFriendBean.class);
											Intent intent = new Intent(GroupDetailsActivity.this, ContactDetailActivity.class);
											intent.putExtra("contact_username", imAccount);
											intent.putExtra("contact_userinfo", imFriendBean);
											startActivity(intent);
										}
									}
							);
						}
					}
					// Calls removeGroupMember from a new thread behind its own progress dialog. On
					// success it sends a group text message carrying a groupMembersExit attribute
					// that names the removed member, then reloads the list. This dialog is local,
					// so the progressDialog dismissals in loadMembers do not close it.
					protected void deleteMember(final String member, final String memberNick) {
						final ProgressDialog dialog = new ProgressDialog(GroupDetailsActivity.this);
						dialog.setMessage(removedHint);
						dialog.setCanceledOnTouchOutside(false);
						dialog.show();
						new Thread(new Runnable() {

							@Override
							public void run() {
								GroupApi.removeGroupMember(GroupDetailsActivity.this, groupId, member, new GroupApiCallback() {

									@Override
									public void onSuccess(String response) {
										dialog.dismiss();
										EMMessage message = EMMessage.createTxtSendMessage(memberNick+"被群主请出了群聊", groupId);
										message.setChatType(EMMessage.ChatType.GroupChat);
										message.setAttribute("groupMembersExit", memberNick+"被群主请出了群聊");
										EMClient.getInstance().chatManager().sendMessage(message);
										loadMembers();
									}

									@Override
									public void onFailure(String msg) {
										dialog.dismiss();
										Toast.makeText(GroupDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
									}
								});

							}
						}).start();
					}
				});

				// A long press on one's own cell returns true and consumes it. The owner pressing
				// any other member gets a confirm dialog that blacklists that member. Every other
				// case returns false, so the press still ends in the click handler. Identity here
				// comes from EMClient's current user, while the tap path above compares
				// AppSession's user id.
				button.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (EMClient.getInstance().getCurrentUser().equals(imAccount)) {
                            return true;
                        }
                        if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
                            new EaseAlertDialog(GroupDetailsActivity.this, null, confirmMembers , null, new AlertDialogUser() {

                                @Override
                                public void onResult(boolean confirmed, Bundle bundle) {
                                    if (confirmed) {
                                        addToBlacklist(imAccount);
                                    }
                                }
                            }, true).show();
                        }
                        return false;
                    }
                });

			}
			return v;
		}
	}

	/** MemberViewHolder */
	private static class MemberViewHolder {
		ImageView avatarView;
		TextView nameView;
		// 标识删除
		ImageView deleteBadge;
	}

	/**
	 * 重新加载群成员列表
	 */
	private void loadMembers() {
		memberAdapter.clear();
		GroupApi.getGroupMembers(GroupDetailsActivity.this, groupId, 1, 10,
				new GroupApiCallback() {
					@Override
					public void onSuccess(String response) {
						if (progressDialog != null) progressDialog.dismiss();
						try {
							JSONObject object = new JSONObject(response);
							String data = object.getString("data");
							String imgDomain = object.getString("imgDomain");
							ArrayList<GroupsBean> groupsBeen = (ArrayList<GroupsBean>) JsonUtils.toList(data,
									GroupsBean.class);
							memberAdapter.avatarDomain = imgDomain;
							memberAdapter.addAll(groupsBeen);
							memberAdapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(GroupDetailsActivity.this, "获取群成员失败，请重试！", Toast.LENGTH_SHORT).show();

						}

					}

					@Override
					public void onFailure(String msg) {
						if (progressDialog != null) progressDialog.dismiss();
						Toast.makeText(GroupDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void back(View view) {
		Intent intent = new Intent();
		intent.putExtra("groupname", groupNameText.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}
	/**
	 * Both confirmations go through ExitGroupDialog; the dissolve one adds a deleteToast text. An
	 * OK result leads onActivityResult to show progressDialog and then call dissolveGroup or
	 * leaveGroup.
	 */
	public void exitDeleteGroup(View v){
        startActivityForResult(new Intent(this, ExitGroupDialog.class).putExtra("deleteToast", getString(R.string.dissolution_group_hint)),
                REQUEST_DISSOLVE_GROUP);
	}

	public void exitGroup(View v) {
        startActivityForResult(new Intent(this, ExitGroupDialog.class),
                REQUEST_EXIT_GROUP);

	}

	/**
	 * 清空群聊天
	 */
	private void clearChatHistory(){
		EMConversation conversation =  EMClient.getInstance().chatManager().getConversation(group.getGroupId(), EMConversation.EMConversationType.GroupChat);
		if(conversation != null)
            conversation.clearAllMessages();
		Toast.makeText(this,R.string.messages_are_empty, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 退出群组
	 */
	private void leaveGroup() {
		getResources().getString(R.string.Exit_the_group_chat_failure);
		GroupApi.removeGroupMember(GroupDetailsActivity.this, groupId, AppSession.getInstance().getUserId(), new GroupApiCallback() {
			@Override
			public void onSuccess(String response) {
				progressDialog.dismiss();
				setResult(RESULT_OK);
				finish();
				EaseAtMessageHelper.get().removeAtMeGroup(groupId);
				if (ChatActivity.instance != null)
					ChatActivity.instance.finish();
			}

			@Override
			public void onFailure(String msg) {
				progressDialog.dismiss();
				Toast.makeText(getApplicationContext(), GroupDetailsActivity.this.getResources().getString(R.string.Exit_the_group_chat_failure), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 解散群组
	 */
	private void dissolveGroup() {
		getResources().getString(R.string.Dissolve_group_chat_tofail);
		new Thread(new Runnable() {
			@Override
			public void run() {
				GroupApi.requestDismissGroup(GroupDetailsActivity.this, groupId, new GroupApiCallback() {
					@Override
					public void onSuccess(String response) {
						// 从本地删除此群对话
						EMClient.getInstance().chatManager().deleteConversation(groupId, true);
						progressDialog.dismiss();
						setResult(RESULT_OK);
						finish();
						if (ChatActivity.instance != null) {
							ChatActivity.instance.finish();
						}
					}

					@Override
					public void onFailure(String msg) {
						progressDialog.dismiss();
						Toast.makeText(GroupDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				});

			}
		}).start();

	}

	/**
	 * 切换群消息开关，保存到本地数据库
	 */
	private void toggleMsgConfig() {
		//获取本地数据库管理
		groupInfoBeanDao infoDao = ZstSellerApp.getDaoSession().getGroupInfoBeanDao();
        boolean msgConfig;
		if (msgSwitch.isSwitchOpen()) {
			msgSwitch.closeSwitch();
            msgConfig=false;
		} else {
			msgSwitch.openSwitch();
            msgConfig=true;
		}

		QueryBuilder<groupInfoBean> queryBuilder = infoDao.queryBuilder();
		queryBuilder.where(groupInfoBeanDao.Properties.Groupid.eq(groupId),groupInfoBeanDao.Properties.Userid.eq(AppSession.getInstance().getUserId()));
		if (queryBuilder.list().size() > 0) {
			queryBuilder.list();
			if(msgConfig){
				groupInfoBean bean = queryBuilder.list().get(0);
				bean.setMsgswitch(msgConfig);
				infoDao.update(bean);
			}else{
                infoDao.delete(queryBuilder.list().get(0));
            }
		} else {
			groupInfoBean groupInfo = new groupInfoBean();
			groupInfo.setGroupid(groupId);
			groupInfo.setMsgswitch(msgConfig);
			groupInfo.setUserid(AppSession.getInstance().getUserId());
			infoDao.insert(groupInfo);
		}
	}

	/**
	 * 屏蔽群消息
	 */
	private void toggleBlockMessage(){
        if(blockMsgSwitch.isSwitchOpen()){
            EMLog.d(TAG, "change to unblock group msg");
			if(progressDialog==null){
				progressDialog = new ProgressDialog(this);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			progressDialog.setMessage(getString(R.string.Is_unblock));
            progressDialog.show();
            new Thread(new Runnable() {
				public void run() {
					try {
						EMClient.getInstance().groupManager().unblockGroupMessage(groupId);
						runOnUiThread(new Runnable() {
							public void run() {
								blockMsgSwitch.closeSwitch();
								progressDialog.dismiss();
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog.dismiss();
								Toast.makeText(getApplicationContext(), R.string.remove_group_of, Toast.LENGTH_SHORT).show();
							}
						});
					}

				}
			}).start();
		}else{
		    if(AppSession.getInstance().getUserId().equals(administrator)){
		    }
			final String st8=getResources().getString(R.string.group_is_blocked);
			final String st9=getResources().getString(R.string.group_of_shielding);
            EMLog.d(TAG, "change to block group msg");
			if(progressDialog==null){
				progressDialog = new ProgressDialog(this);
				progressDialog.setCanceledOnTouchOutside(false);
			}
            progressDialog.setMessage(st8);
            progressDialog.show();
            new Thread(new Runnable() {
                public void run() {

                    try {
                        EMClient.getInstance().groupManager().blockGroupMessage(groupId);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                blockMsgSwitch.openSwitch();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), st9, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }
            }).start();
        }
    }

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		final String st1 = getResources().getString(R.string.being_added);
		final String st2 = getResources().getString(R.string.is_quit_the_group_chat);
		final String chatting_dissolution = getResources().getString(R.string.chatting_is_dissolution);
		getResources().getString(R.string.are_empty_group_of_news);
		getResources().getString(R.string.is_modify_the_group_name);
		getResources().getString(R.string.Modify_the_group_name_successful);
		getResources().getString(R.string.change_the_group_name_failed_please);
		if (resultCode == RESULT_OK) {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(st1);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			switch (requestCode) {
			case REQUEST_EXIT_GROUP:
				progressDialog.setMessage(st2);
				progressDialog.show();
				leaveGroup();
				break;
			case REQUEST_DISSOLVE_GROUP:
				progressDialog.setMessage(chatting_dissolution);
				progressDialog.show();
				dissolveGroup();
				break;
			case 5:
				final String name = intent.getStringExtra("data");
				if (!TextUtils.isEmpty(name)) {
					// All whitespace is stripped before sending; for example "Sales Team 1"
					// becomes "SalesTeam1". The title text changes only after the server accepts
					// the new name.
					final String newName = name.replaceAll("\\s*", "");
					GroupApi.updateGroupInfo(GroupDetailsActivity.this, groupId, newName, null, new GroupApiCallback() {
						@Override
						public void onSuccess(String response) {
							groupNameText.setText(newName);
							Toast.makeText(GroupDetailsActivity.this, "群名称修改成功!", Toast.LENGTH_SHORT).show();
						}
						@Override
						public void onFailure(String msg) {
							Toast.makeText(GroupDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
						}
					});
				}
				break;
			// The picked members are not read from the result. The list is simply fetched again,
			// and progressDialog stays up until the loadMembers callback dismisses it.
			case REQUEST_ADD_MEMBERS:
				intent.getStringArrayExtra("newmembers");
				progressDialog.setMessage(st1);
				progressDialog.show();
				loadMembers();
				break;
			case REQUEST_CHANGE_GROUPDESC:
				if (resultCode == RESULT_OK) {
					final String newDesc = intent.getStringExtra("groupdesc");
					// The name argument is null and newDesc is passed as the announcement. On
					// success only the announcement text view is updated.
					GroupApi.updateGroupInfo(GroupDetailsActivity.this, groupId, null, newDesc, new GroupApiCallback() {
								@Override
								public void onSuccess(String response) {
									groupDescText.setText(newDesc);
									Toast.makeText(GroupDetailsActivity.this, "群公告设置成功！", Toast.LENGTH_SHORT).show();

								}
								@Override
								public void onFailure(String msg) {
									Toast.makeText(GroupDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
								}
					});
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("groupname", groupNameText.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_blacklist: // 黑名单
			startActivity(new Intent(this, GroupBlacklistActivity.class).putExtra("groupId", groupId));
			break;
		case R.id.rl_change_group_name:
			// Only the owner, compared by AppSession user id, may open the name editor. Its result
			// returns under code 5.
			if(AppSession.getInstance().getUserId().equals(group.getOwner())){
				startActivityForResult(new Intent(this, EditActivity.class).putExtra("data", groupNameText.getText().toString()),5);
			} else{
				Toast.makeText(GroupDetailsActivity.this, "您不是群主，无法修改群组名称!", Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.rl_change_group_groupDesc:
			Intent intent = new Intent(GroupDetailsActivity.this, GroupDescEditActivity.class);
			// Entry 0 of the member list is passed as the administrator's nick and avatar. Before
			// the list has loaded, an empty entry leaves them blank.
			GroupsBean groupsBean = members.isEmpty() ? new GroupsBean() : members.get(0);
			intent.putExtra("admin_id", administrator);
			intent.putExtra("admin_nick", groupsBean.getNick());
			intent.putExtra("admin_avatar", imgDomain + groupsBean.getIco());
			intent.putExtra("groupDesc", groupDesc);
			intent.putExtra("groupDescTime", groupDescTime);
			startActivityForResult(intent, REQUEST_CHANGE_GROUPDESC);
			break;
		case R.id.clear_all_history:
			String st = getResources().getString(R.string.sure_to_empty_this);
			// History is cleared only after the user confirms the alert.
			new EaseAlertDialog(this, null, st, null ,new AlertDialogUser() {

						@Override
						public void onResult(boolean confirmed, Bundle bundle) {
							if (confirmed) {
								clearChatHistory();
							}
						}
					} , true).show();
			break;
		case R.id.rl_group_all_name:
			Intent intent_groupname = new Intent(this, GroupMemberActivity.class);
			intent_groupname.putExtra("groupId", groupId);
			// Passed as text; it is "0" if the group info response has not arrived yet.
			intent_groupname.putExtra("members", String.valueOf(memberCount));
			startActivity(intent_groupname);
			break;
		case R.id.rl_switch_block_groupmsg:
			toggleBlockMessage();
			break;
		case R.id.rl_switch_msg_config:
			toggleMsgConfig();
			break;
		case R.id.rl_search:
			startActivity(new Intent(this, GroupSearchMessageActivity.class).putExtra("groupId", groupId));
			break;
		}
	}

	/**
	 * 群组变化监听
	 */
	private class GroupChangeListener implements EMGroupChangeListener {

		@Override
		public void onInvitationReceived(String groupId, String inviter, String reason, String invitation) {

		}

		@Override
		public void onInvitationAccepted(String groupId, String invitee, String reason) {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadMembers();//刷新群成员列表
				}
			});
		}

		@Override
		public void onInvitationDeclined(String groupId, String invitee, String reason) {
			
		}

		@Override
		public void onUserRemoved(String groupId, String roomName) {
			//被踢出群
			finish();
			
		}

		@Override
		public void onGroupDestroyed(String groupId, String groupName) {
			finish();
		}

		@Override
		public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {

		}

		@Override
		public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
			
		}

		@Override
		public void onMuteListRemoved(String groupId, List<String> mutes) {
			
		}

		@Override
		public void onAdminAdded(String groupId, String administrator) {
			
		}

		@Override
		public void onAdminRemoved(String groupId, String administrator) {
			
		}

		@Override
		public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
			
		}
		
		@Override
        public void onMemberJoined(final String groupId, final String member) {
		}

		@Override
		public void onMemberExited(final String s, final String s1) {
		}

		@Override
		public void onAnnouncementChanged(final String s, final String s1) {
		}

		@Override
		public void onSharedFileAdded(String s, EMMucSharedFile emMucSharedFile) {
		}

		@Override
		public void onSharedFileDeleted(String s, String s1) {
		}

		@Override
		public void onRequestToJoinReceived(final String s, final String s1, final String s2, final String s3) {}

		@Override
		public void onRequestToJoinAccepted(final String s, final String s1, final String s2) {
		}

		@Override
		public void onRequestToJoinDeclined(final String s, final String s1, final String s2, final String s3) {
		}
	}

	/**
	 * 将成员移入群黑名单
	 *
	 */
	protected void addToBlacklist(final String imAccount) {
		final ProgressDialog blacklistDialog = new ProgressDialog(this);
		blacklistDialog.setCanceledOnTouchOutside(false);
		blacklistDialog.setMessage(getString(R.string.Are_moving_to_blacklist));
        blacklistDialog.show();
        new Thread(new Runnable() {
			public void run() {

				try {
					EMClient.getInstance().groupManager().blockUser(groupId, imAccount);
					runOnUiThread(new Runnable() {
						public void run() {
							loadMembers();//刷新群成员列表
							blacklistDialog.dismiss();
							Toast.makeText(getApplicationContext(), R.string.Move_into_blacklist_success, Toast.LENGTH_SHORT).show();
						}
					});
				} catch (HyphenateException e) {
					runOnUiThread(new Runnable() {
						public void run() {
							blacklistDialog.dismiss();
							Toast.makeText(getApplicationContext(), R.string.failed_to_move_into, Toast.LENGTH_SHORT).show();
						}
					});
				}

			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
		instance = null;
	}
}
