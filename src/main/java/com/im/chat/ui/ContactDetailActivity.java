/*
 * Shows the profile of a contact passed in the launching Intent, and lets the user open a chat,
 * preview the avatar at full size, or apply a remark name returned from another screen. onCreate
 * reads the "contact_username" string and the "contact_userinfo" parcel, URL-decodes the remark
 * and nick, and then calls initViews, initData and bindListeners in that order. initViews finds
 * the views, loads the avatar and calls bindContact, which fills the views from the contact field
 * and sets displayName. The contact object is shared between the result handler and the views:
 * after the server accepts a new remark name, it is updated and bindContact runs again.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.zstseller.Bean.ImFriendBean;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.ImagePreviewUtil;
import com.hh.zstseller.untils.http.GroupApi;
import com.hh.zstseller.untils.http.GroupApiCallback;
import com.im.chat.ChatAppState;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class ContactDetailActivity extends com.hh.zstseller.ui.base.BaseActivity {
	private String userName;
	private String displayName;
	private boolean isFriend = false;
	private TextView nameView;
	private TextView nickView;
	private TextView zstIdView;// 帐号
	private TextView phoneView;// 手机号
	private TextView areaView;// 地区
	private TextView signatureView;// 签名
	private TextView nickSmView;
	private RelativeLayout signView;
	private Button msgButton;// 发消息
	private Button callButton;// 打电话
	private ImageView avatarView;
	private ImageView genderView;// 性别图标
	private ImFriendBean contact;// 个人信息包


	/**
	 * 数据绑定
	 */
	private void bindContact() {
		nickView.setText(contact.getNick());// 默认设置为昵称
		if (contact.getRemarkName() != null
				&& !TextUtils.isEmpty(contact.getRemarkName())) {
			nameView.setText(contact.getRemarkName());// 设置备注优先
			displayName = contact.getRemarkName();
			
			nickView.setVisibility(View.VISIBLE);
			nickView.setText(contact.getNick());
			nickSmView.setVisibility(View.VISIBLE);
		} else {
			nameView.setText(contact.getNick());// 不设置备注显示昵称优先
			nickView.setVisibility(View.GONE);
			nickSmView.setVisibility(View.GONE);
			displayName = contact.getNick();
		}
		// 账号
		zstIdView.setText(contact.getPhone());
		// 手机号
		phoneView.setText(contact.getPhone());
		// Gender "1" picks the male icon; any other value, including null, gets the female icon,
		// because equals is called on the literal.
		if ("1".equals(contact.getGender())) {// 男
			genderView.setImageDrawable(getResources().getDrawable(
					R.mipmap.ditial_man));
		} else {
			genderView.setImageDrawable(getResources().getDrawable(
					R.mipmap.ditail_woman));
		}
		// 地区
		areaView.setText(contact.getCityName());
		// 签名
		signatureView.setText(contact.getSignture(
				));
		// Only the button text depends on isFriend. onClick opens the chat from this button in
		// either case.
		if (isFriend) {
			msgButton.setText("给TA发消息");
		} else {
			msgButton.setText("加TA为好友");
		}
	}

	/**
	 * 事件绑定
	 */
	private void bindListeners() {
		// This activity is the single listener for these views. onClick first passes every click
		// to the base class, then handles the avatar and message button by id.
		msgButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		signView.setOnClickListener(this);
	}

	/**
	 * 打开聊天窗口
	 */
	private void openChat() {
		// ChatActivity gets the contact as "userId", taken from the "contact_username" extra
		// rather than from the parcel.
		startActivity(new Intent(this, ChatActivity.class).putExtra("userId",
				userName));
	}

	@Override
	protected void initViews() {
		super.initViews();
		avatarView = (ImageView) findViewById(R.id.details_img);
		nameView = (TextView) findViewById(R.id.details_name);
		genderView = (ImageView) findViewById(R.id.details_gender);
		zstIdView = (TextView) findViewById(R.id.details_zstid);
		nickView = (TextView) findViewById(R.id.details_nick);
		phoneView = (TextView) findViewById(R.id.details_phone);
		areaView = (TextView) findViewById(R.id.details_area);
		signatureView = (TextView) findViewById(R.id.details_signature_txt);
		nickSmView = (TextView) findViewById(R.id.detaile_nick_sm);
		// Needs contact already set, which onCreate does before calling initViews.
		// DiskCacheStrategy.SOURCE keeps the original download in the disk cache, not resized
		// copies.
		if (avatarView != null && !TextUtils.isEmpty(contact.getIco())){
			Glide.with(this).load(contact.getIco()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(avatarView);
		}else{
			avatarView.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
		}
		avatarView.setOnClickListener(this);

		signView = (RelativeLayout) findViewById(R.id.details_sign_view);
		msgButton = (Button) findViewById(R.id.msg_button);
		callButton = (Button) findViewById(R.id.call_button);
		titleView.setText("详细资料");
		rightView.setVisibility(View.GONE);
		// bindContact uses every view looked up above, so it must stay after them.
		bindContact();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// For request 129, the returned "name" is stored locally only after the server accepts it,
		// so a failure leaves the shown remark as it was. The server gets the UTF-8 URL-encoded
		// form, matching the decode in onCreate; for example, "Li Lei" is sent as "Li+Lei".
		case 129:
			if (resultCode == RESULT_OK) {
				final String name = data.getStringExtra("name");
				try {
					final String remarkName = URLEncoder.encode(name, "UTF-8");
					GroupApi.setRemarkName(this, contact.getPhone(),
							remarkName, new GroupApiCallback() {
								@Override
								public void onSuccess(String message) {
									// Stores the plain, unencoded name, so bindContact can show it
									// directly.
									contact.setRemarkName(name);
									bindContact();
									//更新会话列表数据
									ChatAppState.getInstance().refreshConversations();
								}

								@Override
								public void onFailure(String message) {
									Toast.makeText(ContactDetailActivity.this, "设置备注名称失败," + message, Toast.LENGTH_SHORT).show();
								}
							});
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					Toast.makeText(this, "设置备注名称失败," + e.getMessage(), Toast.LENGTH_SHORT).show();
				}
				
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.details_img:// 头像
			if (contact.getIco() != null && !TextUtils.isEmpty(contact.getIco())) {
				// A raw AsyncTask: doInBackground and onPostExecute hand off to downloadImage and
				// showPreview, casting the Object values to String[] and File. The download runs
				// off the main thread and the preview on it. Any exception yields null, which
				// shows the retry toast.
				new AsyncTask() {
					protected File downloadImage(String... params) {
						try {
							// Integer.MIN_VALUE for width and height is Glide's SIZE_ORIGINAL,
							// asking for the unresized file. get() blocks, which is why this runs
							// inside doInBackground.
							return Glide.with(ContactDetailActivity.this).load(params[0]).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
						} catch (Exception e) {
							return null;
						}
					}

					protected void showPreview(File result) {
						super.onPostExecute(result);
						if (result != null) {
							ImagePreviewUtil.show(ContactDetailActivity.this, result.getPath());
						} else {
							Toast.makeText(ContactDetailActivity.this, "预览图片失败,请重试！", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					protected Object doInBackground(Object[] params) {
						return downloadImage((String[])params);
					}

					@Override
					protected void onPostExecute(Object result) {
						showPreview((File)result);
					}
				}.execute(new String[]{contact.getIco()});
			}
			break;
		case R.id.msg_button:// 发消息
			openChat();
			break;
		}
	}

	/**
	 * 初始化组件
	 */
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_contact_detail);
		userName = getIntent().getStringExtra("contact_username");
		// The remark and nick arrive URL-encoded. Decoding them once here means bindContact and
		// the remark-change path both work with plain text. The remark is decoded only when
		// present.
		contact = (ImFriendBean)getIntent().getExtras().getParcelable("contact_userinfo");
		try {
			if (contact.getRemarkName() != null) {
				contact.setRemarkName(URLDecoder.decode(contact.getRemarkName(), "UTF-8"));
			}
			contact.setNick(URLDecoder.decode(contact.getNick(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// initViews needs the decoded contact from above. bindListeners needs the buttons and sign
		// view that initViews looks up, so this order must hold.
		initViews();
		initData();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
