/*
 * Shows the chat details screen for a one-to-one conversation. It offers the peer's avatar and
 * name, a server lookup that opens their contact details, a shortcut to create a group that
 * includes them, clearing the conversation, and a message switch kept in a local greenDAO table.
 * onCreate reads the intent extras first, because initView and initData use them. Every click is
 * routed through onClick by view id.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.hh.zstseller.AppSession;
import com.hh.zstseller.Bean.ImFriendBean;
import com.hh.zstseller.MessageSwitchManager;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences.ZstSellerApp;
import com.hh.zstseller.db.groupInfoBean;
import com.hh.zstseller.db.groupInfoBeanDao;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.http.GroupApi;
import com.hh.zstseller.untils.http.GroupOperationCallback;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import org.greenrobot.greendao.query.QueryBuilder;

public class SingleDetailActivity extends BaseActivity {
    /**
     * Intent extra keys that callers use to pass the peer's id, name, avatar URL and friend flag.
     */
    public static String EXTRA_USERNAME = "username";
    public static String EXTRA_USERID = "userid";
    public static String EXTRA_USER_HEAD_IMG_URL = "uer_head_img_url";
    public static String EXTRA_USER_IS_FRIEND = "user_is_friend";

    private String userId;
    private String username;
    private String headImageUrl;
    private boolean isFriend;
    private RelativeLayout removeLayout;
    private RelativeLayout messageConfigLayout;
    private EaseSwitchButton msgSwitch;
    private ImageView headImage;
    private TextView usernameView;
    private ImageView addFriendButton;

    /**
     * Request code for the contact details screen; onActivityResult only delegates to the
     * superclass.
     */
    private final int contactDetailRequestCode=33;

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("聊天信息");
        titleActionView.setVisibility(View.GONE);
        removeLayout = (RelativeLayout) findViewById(R.id.remove_layout);
        messageConfigLayout = (RelativeLayout) findViewById(R.id.message_config_layout);
        msgSwitch = (EaseSwitchButton) findViewById(R.id.switch_btn);
        headImage = (ImageView) findViewById(R.id.single_head_img);
        usernameView = (TextView) findViewById(R.id.single_username);
        addFriendButton = (ImageView) findViewById(R.id.single_add_friend);

        removeLayout.setOnClickListener(this);
        messageConfigLayout.setOnClickListener(this);
        addFriendButton.setOnClickListener(this);
        msgSwitch.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        Glide.with(this).load(headImageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(headImage);
        usernameView.setText(username);
        headImage.setOnClickListener(this);
        addFriendButton.setOnClickListener(this);
        // The switch's starting position comes from MessageSwitchManager for this peer id.
        if (!MessageSwitchManager.getInstance(this).isSwitchOpen(userId)) {
            msgSwitch.closeSwitch();
        } else {
            msgSwitch.openSwitch();
        }
    }

    /**
     * clear the conversation history
     */
    protected void showClearChatDialog(){
        // Asks for confirmation, then deletes the conversation with this peer; the true argument
        // also removes its stored messages.
        final String st3 = getResources().getString(R.string.Whether_to_empty_all_chats);
        new EaseAlertDialog(this, null, st3, null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (!confirmed) {
                    return;
                }
                EMClient.getInstance().chatManager().deleteConversation(userId, true);
            }
        }, true).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.single_head_img:
                try {
                    // Fetches the peer's profile from the server, then opens ContactDetailActivity
                    // with it.
                    GroupApi.getUserInfo(SingleDetailActivity.this, userId, new GroupOperationCallback() {
                        @Override
                        public void onFailure(int key, String value) {
                            Toast.makeText(SingleDetailActivity.this, "获取用户信息失败!" + value, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String msg) {
                            // An empty JSON object means the server has no such user, so no
                            // details screen is opened.
                            if (msg.equals("{}")) {
                                Toast.makeText(SingleDetailActivity.this, "该用户信息不存在!", Toast.LENGTH_SHORT).show();
                            } else {
                                ImFriendBean bean = new Gson().fromJson(msg, ImFriendBean.class);
                                if (bean != null) {
                                    Intent mIntent = new Intent(SingleDetailActivity.this, ContactDetailActivity.class);
                                    mIntent.putExtra("contact_username", userId);
                                    mIntent.putExtra("contact_userinfo", bean);
                                    startActivityForResult(mIntent, contactDetailRequestCode);
                                } else {
                                    Toast.makeText(SingleDetailActivity.this, "获取个人资料失败！请稍重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.single_add_friend:
                Intent intentDetail = new Intent(this, GroupPickContactsActivity.class);
                // The new group's default name is the current user's name followed by "*", and the
                // peer id is passed as the member to add.
                intentDetail.putExtra("groupName", AppSession.getInstance().getUserName() + "*");
                intentDetail.putExtra("isAddNumber", true);
                intentDetail.putExtra("addnumberId", userId);
                startActivity(intentDetail);
                // This screen is closed so that returning from the group picker does not land back
                // here.
                finish();
                break;
            case R.id.remove_layout:
                showClearChatDialog();
                break;
            case R.id.switch_btn:
                // Flips the visible switch and records its new state for the database step below.
                boolean isMsgOpen;
                if (msgSwitch.isSwitchOpen()) {
                    msgSwitch.closeSwitch();
                    isMsgOpen = false;
                } else {
                    msgSwitch.openSwitch();
                    isMsgOpen = true;
                }
                groupInfoBeanDao groupDao = ZstSellerApp.getDaoSession().getGroupInfoBeanDao();
                QueryBuilder<groupInfoBean> tmQueryBuilder = groupDao.queryBuilder();
                // Rows are matched by Groupid equal to this peer's userId and Userid equal to the
                // logged-in user.
                tmQueryBuilder.where(groupInfoBeanDao.Properties.Groupid.eq(userId), groupInfoBeanDao.Properties.Userid.eq(AppSession.getInstance().getUserId()));
                tmQueryBuilder.list();
                // With a row present, turning on sets msgswitch true and turning off deletes the
                // row. With no row, one is inserted holding the new state. Example: off with no
                // row inserts false; on then updates it to true; off again deletes it.
                if (tmQueryBuilder.list().size() > 0) {
                    tmQueryBuilder.list();
                    if (isMsgOpen) {
                        groupInfoBean bean = tmQueryBuilder.list().get(0);
                        bean.setMsgswitch(true);
                        groupDao.update(bean);
                    } else {
                        groupDao.delete(tmQueryBuilder.list().get(0));
                    }
                } else {
                    groupInfoBean bean = new groupInfoBean();
                    bean.setGroupid(userId);
                    bean.setMsgswitch(isMsgOpen);
                    bean.setUserid(AppSession.getInstance().getUserId());
                    groupDao.insert(bean);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_detail);
        userId = getIntent().getStringExtra(EXTRA_USERID);
        username = getIntent().getStringExtra(EXTRA_USERNAME);
        headImageUrl = getIntent().getStringExtra(EXTRA_USER_HEAD_IMG_URL);
        isFriend = getIntent().getBooleanExtra(EXTRA_USER_IS_FRIEND,false);
        initView();
        initData();
    }
}
