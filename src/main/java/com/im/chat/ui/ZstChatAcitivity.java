package com.im.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.getui.push.GeTuiService;
import com.hh.zstseller.AppSession;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

public class ZstChatAcitivity extends BaseActivity implements OnTabSelectListener {
	private SlidingTabLayout tabs;
	private SystemMsgFragment systemMsgFragment;// 系统通知
	private OnlineServiceFragment onlineServiceFragment;// 在线客服
	private FaqFragment faqFragment;// 常见问题
	private int userType = 1;
	private DisplayMetrics displayMetrics;
	private ImageView backButton;
	private ImageView phoneButton;
	private TextView titleText;
	private String unreadCount;
	private String username;
	public int currentPage = 0;
	private final int systemTabIndex = 1;
	private final int onlineTabIndex = 2;
	private EMConversation conversation;

	public void startChatWith(String toChatName) {
	}

	@Override
	public void onTabSelect(int position) {
		currentPage = position;
	}

	@Override
	public void onTabReselect(int position) {
		currentPage = position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zst_chat_acitivity);
		displayMetrics = getResources().getDisplayMetrics();
		ViewPager vp = (ViewPager) findViewById(R.id.zst_pager);
		tabs = (SlidingTabLayout) findViewById(R.id.zst_tabs);
		tabs.setOnTabSelectListener(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("system.push.msg.changed");
		intentFilter.addAction("system.common.msg.changed");
		registerReceiver(msgReceiver, intentFilter);
		boolean isGoService = getIntent().getBooleanExtra("service", false);
		// title
		backButton = (ImageView) findViewById(R.id.zst_title_Left);
		titleText = (TextView) findViewById(R.id.zst_title_textview);
		phoneButton = (ImageView) findViewById(R.id.zst_phone);
		unreadCount = getIntent().getStringExtra("unreadcount");
		username = getIntent().getStringExtra("username");

		vp.setAdapter(new ChatPagerAdapter(getSupportFragmentManager()));
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentPage = position;
				switch (position) {
				case 0:
					if (systemMsgFragment != null) {
						systemMsgFragment.refresh();
						if (MainActivity.instance != null) {
							GeTuiService.getInstance().clearSystemUnreadCount();
						}
						tabs.hideMsg(0);
					}
					break;
				case 1:
					if (onlineServiceFragment != null) {
						onlineServiceFragment.refresh();
						tabs.hideMsg(1);
					}
					break;
				default:
					break;
				}
			}
		});
		tabs.setViewPager(vp);
		displayMetrics = getResources().getDisplayMetrics();
		titleText.setText("客服小秘");
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		phoneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String key = AppSession.getInstance().getChatId();
				startChatWith(key);
			}
		});
		final String key = AppSession.getInstance().getChatId();
		conversation = EMClient.getInstance().chatManager()
				.getConversation(key);
		if (conversation != null) {
			int unreadMsgCount = conversation.getUnreadMsgCount();
			if (unreadMsgCount != 0)
				tabs.showMsg(1, unreadMsgCount);
		}

		tabs.setMsgMargin(0, 10.0F, 10.0F);
		tabs.setMsgMargin(1, 10.0F, 10.0F);
		GeTuiService.getInstance().clearSystemUnreadCount();
		if (isGoService)
			vp.setCurrentItem(1);
	}




	public class ChatPagerAdapter extends FragmentPagerAdapter {
		private final String[] titles = { "系统通知", "在线客服", "常见问题" };

		public ChatPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public Fragment getItem(int position) {
			Fragment f = null;
			switch (position) {
			case 0:
				if (systemMsgFragment == null)
					systemMsgFragment = new SystemMsgFragment();
				SystemMsgFragment.conversationId = AppSession.getInstance().getChatId();
				SystemMsgFragment.chatType = "1";
				systemMsgFragment.refresh();
				f = systemMsgFragment;
				break;
			case 1:
				if (onlineServiceFragment == null)
					onlineServiceFragment = new OnlineServiceFragment();
				Bundle data = new Bundle();
				data.putInt("usertype", userType);
				onlineServiceFragment.setArguments(data);
				OnlineServiceFragment.conversationId = AppSession.getInstance().getChatId();
				f = onlineServiceFragment;
				break;
			case 2:
				if (faqFragment == null)
					faqFragment = new FaqFragment();
				f = faqFragment;
				break;
			}
			return f;
		}
	}

	/**
	 * 用于接收对应消息
	 * 
	 */
	private BroadcastReceiver msgReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent == null || TextUtils.isEmpty(intent.getAction()))
				return;

			// 系统通知推送消息
			if (intent.getAction().equals("system.push.msg.changed")) {
				if (currentPage != 0)
					uiHandler.sendEmptyMessage(systemTabIndex);
				else {
					systemMsgFragment.onNewMessage();
					if (MainActivity.instance != null) {
						GeTuiService.getInstance().clearSystemUnreadCount();
					}
				}
			}
			// 在线客服消息
			else if (intent.getAction()
					.equals("system.common.msg.changed")) {
				if (currentPage != 1)
					uiHandler.sendEmptyMessage(onlineTabIndex);
				else
					// 在当前页面，直接标记为已读
					if (conversation != null)
						conversation.markAllMessagesAsRead();
			}
		}
	};

	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(final android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case systemTabIndex:
				if (MainActivity.instance != null) {
					int sysCount = GeTuiService.getInstance().getSystemUnreaderCount();
					if (sysCount != 0) {
						tabs.showMsg(0, sysCount);
						tabs.setMsgMargin(0, 10, 10);
					}
				}
				break;
			case onlineTabIndex:
				if (conversation != null) {
					int onlineCount = conversation.getUnreadMsgCount();
					if (onlineCount != 0) {
						tabs.showMsg(1, onlineCount);
						tabs.setMsgMargin(1, 10, 10);
					}
				}
				break;
			}
		};
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (msgReceiver != null)
			unregisterReceiver(msgReceiver);
	}
}
