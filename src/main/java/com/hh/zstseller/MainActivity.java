/*
 * Hosts the app's bottom-tab main screen, choosing tabs and fragments from the user role. onCreate
 * fills mTabs, the icon arrays and the role's fragments before initView(), because setUpView()
 * reads them all. setUpView() decides whether to show the shop-info banner and dialog from stored
 * preferences, builds the tab bar and handles a push-message link. It then calls initData(), which
 * loads today's statistics and posts them on EventBus. A handler message sent in onCreate starts a
 * version check 3 seconds later, and onResume and push events refresh the unread badge on tab 2.
 */
package com.hh.zstseller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.getui.push.GeTuiService;
import com.getui.push.ZstGTIntentService;
import com.getui.push.zstGTPushService;
import com.hh.zstseller.Bean.NewShopInfoBean;
import com.hh.zstseller.Bean.TotaInfoBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.Message.fragment.MessageFragment;
import com.hh.zstseller.My.NewShopInfoActivity;
import com.hh.zstseller.My.ShopInfoCheckActivity;
import com.hh.zstseller.main.MainNewFragment;
import com.hh.zstseller.ui.base.BaseStyleActivity;
import com.hh.zstseller.untils.BadgeUtile;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.TabEntity;
import com.hh.zstseller.untils.downLoad.upgrade.AppUpgrade;
import com.hh.zstseller.untils.downLoad.upgrade.AppUpgradeManager;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.StringMsgorIdParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;
import com.hh.zstseller.view.WaittingDialog;
import com.hh.zstseller.waiter.WaiterFragment;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MainActivity extends BaseStyleActivity {
    FrameLayout mainTabBottom;
    public static final String isLONGIN = "is_login";
    private CommonTabLayout mTabLayout;
    private int[] mIconUnselectIds;
    private int[] mIconSelectIds;
    private String[] mTabs;
    private Class userPushService = zstGTPushService.class;
    AppUpgrade appUpgrade;

    /** hold on fragments*/
    MeFragment meFragment;

    /**
     * Only the fragments for the current role are created; the rest stay null.
     */
    Main2Fragment main2Fragment;

    WaiterFragment waiterFragment;

    BillFragment billFragment;

    MainNewFragment mainNewFragment;

    MessageFragment messageFragment;

    /**
     * Kept in the same order as mTabs, since the tab bar pairs fragments with tabs by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int virtualTab = 0;
    /**
     * Static handle to the running activity, set in onCreate and cleared in onDestroy only if it
     * still points to this one.
     */
    public static MainActivity instance;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 25 with RESULT_OK is forwarded, and it goes to the bill fragment.
        if (resultCode == RESULT_OK) {
            if (requestCode == 25) {
                billFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private int currentTabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        ButterKnife.bind(this);
        // client_pos is written false just before it is read, so change_mold is false here and the
        // role comes from ProfileDo.USER_ROLE.
        CsipSharedPreferences.putBoolean("client_pos", false);
        boolean change_mold = CsipSharedPreferences.getBoolean("client_pos", false);
        isUserRole = ProfileDo.USER_ROLE;
        if (change_mold) {
            isUserRole = "6";
        }

        //不同用户角色显示的主页面不同
        if (isUserRole.equals("7")) {
            // Role "7" gets four tabs with the message tab at index 2, the one the unread badge
            // and push links use. The two icon arrays must match mTabs in length and order.
            mTabs = new String[]{"工作台", "账单", "消息", "我的"};
            mIconUnselectIds = new int[] {
                    R.mipmap.tab_work_normal,
                    R.mipmap.tab_find_normal,
                    R.mipmap.tab_message_normal,
                    R.mipmap.tab_me_normal};
            mIconSelectIds = new int[] {
                    R.mipmap.tab_work_press,
                    R.mipmap.tab_find_press,
                    R.mipmap.tab_message_pressed,
                    R.mipmap.tab_me_pressed};
            mainNewFragment = new MainNewFragment();
            billFragment = new BillFragment();
            messageFragment = new MessageFragment();
            messageFragment.setBarShow("消息");
            meFragment = new MeFragment();

        } else if (isUserRole.equals("19")) {
            mTabs = new String[]{"工作台", "我的"};
            mIconSelectIds = new int[] {R.mipmap.tab_sy_press, R.mipmap.tab_me_pressed};
            mIconUnselectIds = new int[] {R.mipmap.tab_sy_normal, R.mipmap.tab_me_normal};
            waiterFragment = new WaiterFragment();
            meFragment = new MeFragment();

        } else {
            mTabs = new String[]{"收银台", "我的"};
            mIconSelectIds = new int[] {R.mipmap.tab_sy_press, R.mipmap.tab_me_pressed};
            mIconUnselectIds = new int[] {R.mipmap.tab_sy_normal, R.mipmap.tab_me_normal};

            main2Fragment = new Main2Fragment();
            meFragment = new MeFragment();
        }

        initView();

        /** 版本更新 */
        appUpgrade = AppUpgradeManager.getInstance();
        appUpgrade.init(getApplicationContext());
        //延迟检查版本更新
        handler.sendEmptyMessageDelayed(0, 3000);

    }
    @Override
    protected void initView() {
        super.initView();
        setUpView();
    }

    RelativeLayout userinfo;

    /**
     * Fetches the shop details and opens a screen by audit state: 0 opens the check screen, 1 or 2
     * opens the edit screen, and any other value shows a toast. A failed request does nothing.
     */
    private void getshopinfoandjump(){

        UrlHandle.getuserinfodetail(new StringMsgParser() {
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sss", "onSuccess: " + data);
                NewShopInfoBean newShopInfoBean = DataFactory.getInstanceByJson(NewShopInfoBean.class, data);

                if (newShopInfoBean.getData().getAuditState()==0) {
                    startActivity(new Intent(MainActivity.this, ShopInfoCheckActivity.class));
                } else if (newShopInfoBean.getData().getAuditState()==1 || newShopInfoBean.getData().getAuditState()==2) {
                    startActivity(new Intent(MainActivity.this, NewShopInfoActivity.class));
                } else {
                    ToastHelper.showToast("未知状态," + newShopInfoBean.toString());
                }

            }

            @Override
            public void onFailed(String errInfo) {

            }
        });
    }

    @OnClick(R.id.toedit_user_info)
    public void toedituserinfo() {
        //第一次点立即完善就不再会弹出了
        CsipSharedPreferences.putString("SHOW_INFOBOTTOM", "asdasdas");
        userinfo.setVisibility(View.GONE);
        getshopinfoandjump();


    }

    /**
     * Shows the banner only when the server reports the shop info completion as 0.
     */
    private void getshopinfo(){
        UrlHandle.getuserinfodetail(new StringMsgParser() {
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sss", "onSuccess: " + data);
                NewShopInfoBean newShopInfoBean = DataFactory.getInstanceByJson(NewShopInfoBean.class, data);

                if (newShopInfoBean.getData().getShop().getShopInfoCompletion()==0) {//未完善展示
                    userinfo.setVisibility(View.VISIBLE);
                } else {
                    userinfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String errInfo) {

            }
        });
    }

    private void setUpView() {
        userinfo = (RelativeLayout) findViewById(R.id.to_user_info_edit);
        // The missing preferences default to 0 and empty strings, which count as "info incomplete,
        // never prompted".
        int shopinfocomplate = CsipSharedPreferences.getInt("SHOPINFOCOMPLATE", 0);
        String audit = CsipSharedPreferences.getString("AUDIT_STATE", "");
        String bottom = CsipSharedPreferences.getString("SHOW_INFOCOMPLATE", "");
        String show = CsipSharedPreferences.getString("SHOW_INFOBOTTOM", "");

        if (shopinfocomplate == 0) {//信息未完善,要判断审核状态才能决定是否显示


            if (audit.equals("0")) {//审核中，不显示
                userinfo.setVisibility(View.GONE);
            } else if (show.isEmpty()) {//弹出窗判定
                if (bottom.isEmpty()) {//还没弹出过窗体
                    DialogFactory.getNewTips(this, "信息完善提示", "您的商家资料还未完善，将影响商家推广，是否马上去完善？", "不在提示", "确定", new DialogFactory.onClickListener() {
                        @Override
                        public boolean onClick() {
                            // The first listener records the prompt as handled, hides the banner
                            // and opens the matching shop screen.
                            CsipSharedPreferences.putString("SHOW_INFOBOTTOM", "asdasdas");
                            userinfo.setVisibility(View.GONE);
                            getshopinfoandjump();
                            return false;
                        }
                    }, new DialogFactory.onClickListener() {
                        @Override
                        public boolean onClick() {
                            // The second listener sets both keys, so neither the dialog nor the
                            // banner appears on later launches.
                            CsipSharedPreferences.putString("SHOW_INFOBOTTOM", "asdasdas");
                            CsipSharedPreferences.putString("SHOW_INFOCOMPLATE", "asdasdas");
                            return false;
                        }
                    }).show();
                }
                // The banner is set visible while the dialog may still be open, except for role
                // "8".
                userinfo.setVisibility(View.VISIBLE);
                //角色为8时隐藏信息未完善提示
                if (isUserRole.equals("8")) {
                    userinfo.setVisibility(View.GONE);
                }

            } else {
                userinfo.setVisibility(View.GONE);
            }


        } else {//信息完善
            userinfo.setVisibility(View.GONE);
        }

        // The loop reads both icon arrays at each tab index, so neither may be shorter than mTabs.
        for (int i = 0; i < mTabs.length; i++) {
            mTabEntities.add(new TabEntity(mTabs[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        if (isUserRole.equals("7")) {
            mFragments.add(mainNewFragment);
            mFragments.add(billFragment);
            mFragments.add(messageFragment);
            mFragments.add(meFragment);
        } else if (isUserRole.equals("19")) {
            mFragments.add(waiterFragment);
            mFragments.add(meFragment);
        } else {
            mFragments.add(main2Fragment);
            mFragments.add(meFragment);//mine
        }

        mTabLayout = (CommonTabLayout) findViewById(R.id.main_tab);
        // Gives CommonTabLayout this activity, the content container id and the fragment list, so
        // it swaps fragments into R.id.id_content_page when a tab is selected.
        mTabLayout.setTabData(mTabEntities, this, R.id.id_content_page, mFragments);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabLayout.setCurrentTab(position);
                currentTabIndex = position;
                // Index 1 is the bill tab only in the role "7" layout. For the other roles
                // billFragment is null and nothing is reloaded.
                if (position == 1) {
                    if (billFragment != null) {
                        //加载网页
                        billFragment.UpdateWebView();
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Starts on the first tab; a push link below may move it to the message tab.
        mTabLayout.setCurrentTab(0);
        // A launch URI carrying a non-empty "msg" query parameter starts the push service, stores
        // the message as a system message and jumps to tab 2 when there are more than two tabs.
        if (getIntent().getData() != null) {
            String msg = getIntent().getData().getQueryParameter("msg");
            if (msg != null && !msg.isEmpty()) {
                //新消息处理
                // 注册你的接收推送消息的 service
                PushManager.getInstance().initialize(this, userPushService);
                PushManager.getInstance().registerPushIntentService(this, ZstGTIntentService.class);
                // 开启推送
                PushManager.getInstance().turnOnPush(this);
                GeTuiService.getInstance().saveSystemMessage(this,msg);
                if (mTabs.length > 2) {
                    mTabLayout.setCurrentTab(2);
                }
            }
        }

        mainTabBottom = (FrameLayout) findViewById(R.id.ly_main_tab_bottom);

        // The statistics load runs from here, after the tab fragments exist, so their subscribers
        // can receive the posted event.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // On success the JSON becomes a TotaInfoBean, posted as maininfoChangeEvent to EventBus
        // subscribers; a failure is ignored.
        UrlHandle.geturrDayStatistics(MainActivity.this, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String data) throws JSONException {
                LogUtils.d(data);
                TotaInfoBean totaInfoBean = DataFactory.getInstanceByJson(TotaInfoBean.class, data);
                EventBus.getDefault().post(new Event.maininfoChangeEvent(totaInfoBean));
            }

            @Override
            public void onFailed(int errId, String errInfo) {

            }
        });
        status_bar_height = getStatusBarHeight1();
    }

    public static int status_bar_height;

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
     * found.
     */
    private int getStatusBarHeight1() {
        int result = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = getResources().getDimensionPixelSize(resId);
        }
        return result;
    }
    private String isUserRole;
    /**
     * Example: a count of 150 shows the tab-2 badge with margin -10, 50 gives -5, and 10 gives 1,
     * because 10 is not greater than 10. The launcher icon badge gets the same count, or is reset
     * when the count is 0.
     */
    public  void  updateUnreadLabel() {

        int count = GeTuiService.getInstance().getSystemUnreaderCount();
        if (count > 0) {
            mTabLayout.showMsg(2, count);
            if (count > 99) {
                mTabLayout.setMsgMargin(2, -10, 5);
            } else if (count > 10) {
                mTabLayout.setMsgMargin(2, -5, 5);
            } else {
                mTabLayout.setMsgMargin(2, 1, 5);
            }


            BadgeUtile.setBadgeCount(getApplicationContext(), count);
        } else {
            mTabLayout.hideMsg(2);
        }
        if (count == 0) {
            BadgeUtile.resetBadgeCount(getApplicationContext());
        } else {
            BadgeUtile.setBadgeCount(getApplicationContext(), count);
        }

    }


    /**
     * Delivered on the main thread; runOnUiThread then runs the update at once there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemPushEvent(Event.systemPushEvent event) {
        refreshUIWithMessage();
    }

    private void refreshUIWithMessage() {
        runOnUiThread(new Runnable() {
            public void run() {
                updateUnreadLabel();
            }
        });
    }

    /**
     * Sent only from onCreate, with a 3-second delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CheckUpdateVersion();
        }
    };

    private void CheckUpdateVersion() {
        appUpgrade.checkLatestVersionBackground();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
        if (appUpgrade != null) {
            appUpgrade.unInit();
        }

    }


    /**
     * 账号信息更新完成后关闭等待框，并发出版本更新事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemEvent(Event.updateMemberFinishEvent event) {
        WaittingDialog.closeDialog();
        CsipSharedPreferences.putBoolean("firsttime", true);
        EventBus.getDefault().post(new Event.updateVersionEvent());
    }
}
