/*
 * Builds the "me" tab of the seller app from values cached in ProfileDo and CsipSharedPreferences.
 * The role code picks which rows and labels are shown: "7" and "19" each get their own branch, and
 * everything else gets the cashier label. A remaining-days bar is sized from RESTDAY and TOTALDAY
 * in three places: on view creation, when the fragment is shown again, and on an EventBus
 * RefreshTime event. Network calls through UrlHandle fill the service and inviter cards, pick the
 * shop-info screen from its audit state, and log the user out. Row clicks open other activities.
 * The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.hh.zstseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hh.zstseller.Bean.NewShopInfoBean;
import com.hh.zstseller.Bean.ReFerenceInfoBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.My.AboutUsActivity;
import com.hh.zstseller.My.MyAddressActivity;
import com.hh.zstseller.My.NewShopInfoActivity;
import com.hh.zstseller.My.ShopInfoActivity;
import com.hh.zstseller.My.ShopInfoCheckActivity;
import com.hh.zstseller.My.UpdatePwdActivity;
import com.hh.zstseller.cash.CashActivity;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.ui.base.fragment.BaseLazyFragment;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.downLoad.upgrade.AppUpgradeManager;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;
import com.hh.zstseller.waiter.WatierInfoActivity;
import com.igexin.sdk.PushManager;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * A simple {@link Fragment} subclass.
 */
public class MeFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.toolbartitle)
    TextView toolbartitle;
    @BindView(R.id.me_updata_btn)
    RelativeLayout updatabtn;
    @BindView(R.id.me_account)
    RelativeLayout meAccount;
    @BindView(R.id.account_count)
    TextView accountCount;
    @BindView(R.id.me_pwd_config)
    RelativeLayout mePwdConfig;
    @BindView(R.id.toobarkeys)
    LinearLayout toobarkeys;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mainscan)
    ImageView mainscan;
    @BindView(R.id.mainpay)
    ImageView mainpay;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.me_user_id)
    TextView meUserId;
    @BindView(R.id.me_user_area)
    TextView meUserArea;
    @BindView(R.id.waiter_type)
    TextView waitertype;
    @BindView(R.id.me_avator)
    CircleImageView meAvator;
    @BindView(R.id.me_bg_title)
    RelativeLayout meBgTitle;
    @BindView(R.id.shop_info_text)
    TextView shopinftext;
    @BindView(R.id.me_config)
    RelativeLayout meConfig;
    @BindView(R.id.view21)
    View view21;
    @BindView(R.id.me_about_us)
    RelativeLayout meAboutUs;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.fragment_my_last_time_last)
    View lasttimeview;
    @BindView(R.id.fragment_my_last_time)
    TextView lasttime;
    @BindView(R.id.fragment_my_last_time_layout)
    RelativeLayout timelayout;
    Unbinder unbinder;
    @BindView(R.id.me_login_out)
    RelativeLayout meLoginOut;
    @BindView(R.id.me_address)
    RelativeLayout meaddresslayout;
    @BindView(R.id.fragment_my_last_time_total)
    View totalview;
    @BindView(R.id.fragment_my_boss_layout)
    LinearLayout bosslayout;
    @BindView(R.id.fragment_my_service_layout)
    RelativeLayout servicelayout;
    @BindView(R.id.fragment_my_invite_layout)
    RelativeLayout invitelayout;
    @BindView(R.id.my_inviter_icon)
    CircleImageView invitericon;
    @BindView(R.id.my_inviter_name)
    TextView invitername;
    @BindView(R.id.my_inviter_phone)
    TextView inviterphone;
    @BindView(R.id.my_service_name)
    TextView servicename;
    @BindView(R.id.my_service_phone)
    TextView servicephone;
    /**
     * Shop info read from ProfileDo in initView. If it is null, initView stops right after setting
     * the title, so no click listeners, labels, bar or reference data are set up.
     */
    private ShopStores shopStores;
    /**
     * The hosting activity, captured in onCreate. The logout request and the renewal launch in
     * topay use it.
     */
    private Context mContext;
    private View mRootView;

    public MeFragment() {
        // Required empty public constructor
    }


    /**
     * Runs after the view hierarchy exists. ImmersionBar adjusts the toolbar for the status bar
     * before initView touches the bound views.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), toolbar);
        initView();
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so onUserEvent can be delivered
     * for the fragment's whole lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        EventBus.getDefault().register(this);
    }

    /**
     * Fills the page once per view creation: the title, then a null check on the shop info, then
     * listeners, role-specific rows, the timer row, initData, and finally the posted bar-width
     * calculation.
     */
    @Override
    protected void initView() {
        toolbartitle.setText("我的");
        shopStores = ProfileDo.getInstance().getShopInfo();
        if (shopStores == null)
            return;
        mePwdConfig.setOnClickListener(this);
        meAboutUs.setOnClickListener(this);
        meLoginOut.setOnClickListener(this);
        meAccount.setOnClickListener(this);
        updatabtn.setOnClickListener(this);
        meConfig.setOnClickListener(this);
        // Shows ProfileDo.USER_ID by default. The "19" branch below replaces it with the stored
        // shop_id.
        meUserId.setText("ID:" + ProfileDo.USER_ID);
        // Role "7" labels the area as 商户, hides the account row and shows the cached amount. Role
        // "19" hides the area, address, timer and config rows and shows the stored shop name. Any
        // other role gets the 收银员 label.
        if (ProfileDo.USER_ROLE.equals("7")) {
            meUserArea.setText("商户");
            meAccount.setVisibility(View.GONE);
            UpdateAmmount();
        } else if (ProfileDo.USER_ROLE.equals("19")) {//--------------------------服务员隐藏要点
            meUserArea.setVisibility(View.GONE);
            waitertype.setVisibility(View.VISIBLE);
            meaddresslayout.setVisibility(View.GONE);
            shopname.setText(CsipSharedPreferences.getString("shop_name", ""));
            shopname.setVisibility(View.VISIBLE);
            meUserId.setText("ID:" + CsipSharedPreferences.getString("shop_id", ""));
            shopinftext.setText("服务员信息");
            timelayout.setVisibility(View.GONE);
            meConfig.setVisibility(View.GONE);
        } else {
            meUserArea.setText("收银员");
            meAccount.setVisibility(View.GONE);
        }
        // The client_pos flag is checked after the role branches, so when it is true it re-sets
        // the label to 收银员 and hides the account row whatever the role was.
        if (CsipSharedPreferences.getBoolean("client_pos", false)) {
            meUserArea.setText("收银员");
            meAccount.setVisibility(View.GONE);
        }
        // Passes ProfileDo's current shop info, read at click time, to ShopInfoActivity, so it can
        // differ from the shopStores snapshot.
        meBgTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShopInfoActivity.class).putExtra("store_info", ProfileDo.getInstance().getShopInfo()));
            }
        });
        // Shows the timer row only when PARTNERSCOUNT is non-zero and the role is not "19". For
        // example, PARTNERSCOUNT 0 hides it for every role.
        if (CsipSharedPreferences.getInt("PARTNERSCOUNT", 0) == 0 || ProfileDo.USER_ROLE.equals("19")) {
            timelayout.setVisibility(View.GONE);
        } else {
            timelayout.setVisibility(View.VISIBLE);
        }

        // Runs before the bar post, so the logo load and reference request start while the layout
        // pass is still pending.
        initData();
        // These values are read once, before posting. Only TOTALDAY is read again inside the
        // runnable.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lasttimeview.getLayoutParams();
        final int restday = CsipSharedPreferences.getInt("RESTDAY", 0);
        final int totalday = CsipSharedPreferences.getInt("TOTALDAY", 0);
        // The width is read in a posted runnable, so totalview has been laid out by then.
        totalview.post(new Runnable() {
            @Override
            public void run() {
                int totalwidth = totalview.getWidth();
                int widthwanted = 0;
                if (totalday > 0) {
                    // The bar is full width once restday reaches totalday. Otherwise it scales, e.g.
                    // totalwidth 300, restday 15, totalday 30 gives 300 * 15 / 30 = 150. Multiplying
                    // before dividing keeps that from truncating to 0.
                    if (restday >= totalday) {
                        widthwanted = totalwidth;
                    } else {
                        widthwanted = totalwidth * restday / totalday;
                    }
                }
                // Applies the width only when TOTALDAY is non-zero. A negative TOTALDAY skips the
                // scaling, so widthwanted stays 0 and the bar collapses to zero width.
                if (CsipSharedPreferences.getInt("TOTALDAY", 0) != 0) {
                    layoutParams.width = widthwanted;
                    lasttimeview.setLayoutParams(layoutParams);
                }
            }
        });
        // The stored RESTDAY defaults to 0, so with nothing saved the label reads 剩0天到期.
        lasttime.setText("剩" + CsipSharedPreferences.getInt("RESTDAY", 0) + "天到期");
    }

    /**
     * If the stored shop_logo is empty, the avatar is left as the layout defines it; otherwise
     * Glide loads it. The reference request is then sent again each time this runs.
     */
    @Override
    protected void initData() {
        super.initData();
        String shop_logo = CsipSharedPreferences.getString("shop_logo", "");
        if (shop_logo == null || TextUtils.isEmpty(shop_logo))
            ;
        else {
            Glide.with(this).load(shop_logo).into(meAvator);
        }
        getReferenceinfo();

    }

    /**
     * Requests agent and inviter data. The counter i records how many of the two cards were hidden
     * because their id was empty, and the outer bosslayout is hidden only when both were. For
     * example, an empty agStaffId with a non-empty referenceId gives i = 1, so the outer layout
     * shows the inviter card alone. On failure the cards keep whatever visibility they already
     * had.
     */
    private void getReferenceinfo() {
        UrlHandle.getReferenceinfo(new StringMsgParser() {
            @Override
            public void onSuccess(String content) throws JSONException {
                Log.d("ss", "onSuccess: " + content);
                // The JSON reply is parsed into ReFerenceInfoBean. Both cards and the click
                // handlers use the same final info instance.
                final ReFerenceInfoBean info = DataFactory.getInstanceByJson(ReFerenceInfoBean.class, content);
                int i = 0;
                if (info.getData().getAgStaffId().isEmpty()) {
                    servicelayout.setVisibility(View.GONE);
                    i++;
                } else {
                    servicelayout.setVisibility(View.VISIBLE);
                    servicename.setText(info.getData().getAgentName());
                    servicephone.setText(info.getData().getAgentPhone());
                    // Tapping the agent phone hands that number to DialogFactory.getFeedBack with
                    // the current activity.
                    servicephone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogFactory.getFeedBack(getActivity(), info.getData().getAgentPhone());
                        }
                    });
                }
                if (info.getData().getReferenceId().isEmpty()) {
                    invitelayout.setVisibility(View.GONE);
                    i++;
                } else {
                    invitelayout.setVisibility(View.VISIBLE);
                    invitername.setText(info.getData().getReferenceNick());
                    inviterphone.setText(info.getData().getReferencePhone());
                    inviterphone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogFactory.getFeedBack(getActivity(), info.getData().getReferencePhone());
                        }
                    });
                    // The inviter avatar comes from the ico URL in the same reply and is loaded
                    // with the activity as Glide's context.
                    Glide.with(getActivity()).load(info.getData().getIco()).into(invitericon);
                }
                if (i == 2) {
                    bosslayout.setVisibility(View.GONE);
                } else {
                    bosslayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String reason) {

            }
        });
    }

    /**
     * ButterKnife wires this click from the me_address row, so it needs no listener in initView.
     */
    @OnClick(R.id.me_address)
    public void address() {
        startActivity(new Intent(getActivity(), MyAddressActivity.class));
    }

    /**
     * Role "19" goes straight to the waiter info screen. Other roles first fetch the audit state
     * in getshopinfoandjump, which chooses the screen.
     */
    @OnClick(R.id.meb_drawactivity_drawbtn)
    public void shopinfo() {
        if (ProfileDo.USER_ROLE.equals("19")) {
            startActivity(new Intent(getActivity(), WatierInfoActivity.class));
        } else {
            getshopinfoandjump();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Handles the rows that initView registered with this fragment as listener. Rows hidden by the
     * role logic are never clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.me_account:
                // Request code 222 is matched in onActivityResult to refresh the cached amount
                // after the cash screen closes.
                startActivityForResult(new Intent(getActivity(), CashActivity.class), 222);
                break;
            case R.id.me_config:
                startActivity(new Intent(getActivity(), AdvanceActivity.class));
                break;
            case R.id.me_login_out:
                // With no stored token there is no server session to end, so it jumps straight to
                // login and finishes the activity. Otherwise it asks for confirmation first.
                String token = CsipSharedPreferences.getString("token", "");
                if (token == null || token.isEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                } else {
                    showLoginoutDialog();
                }
                break;
            case R.id.me_pwd_config:
                startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
                break;
            case R.id.me_updata_btn:
                AppUpgradeManager.getInstance().checkLatestVersion(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes on request code 222 whatever the result code is, so cancelling the cash screen
     * also re-reads zstAmounts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222) {
            UpdateAmmount();
        }
    }

    /**
     * Shows the cached zstAmounts string exactly as stored. An empty or missing value hides the
     * amount view instead of showing 0.
     */
    private void UpdateAmmount() {
        String zstAmounts = CsipSharedPreferences.getString("zstAmounts", "");
        if (TextUtils.isEmpty(zstAmounts)) {
            accountCount.setVisibility(View.GONE);
        } else {
            accountCount.setVisibility(View.VISIBLE);
            accountCount.setText(zstAmounts);
        }
    }

    /**
     * The cancel button's listener does nothing. The confirm button sends the logout request, and
     * both its success and failure handlers clear the same three preference keys, open login and
     * finish the activity, so the local logout happens even if the server call fails.
     */
    private void showLoginoutDialog() {
        DialogFactory.getConfirmDialog2(getActivity(), "退出登录", "确定退出客户端?", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlHandle.LoginOut(mContext, new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        CsipSharedPreferences.putString("token", "");
                        CsipSharedPreferences.putString("ENTER_SHOP_BEAN", "");
                        CsipSharedPreferences.putString("INVITER_ID", "");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }

                    @Override
                    public void onFailed(String reason) {
                        String token = CsipSharedPreferences.getString("token", "");
                        CsipSharedPreferences.putString("token", "");
                        CsipSharedPreferences.putString("ENTER_SHOP_BEAN", "");
                        CsipSharedPreferences.putString("INVITER_ID", "");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                });
                // Runs right after the request is sent, without waiting for its reply, so push is
                // turned off for role "7" whatever the server returns.
                if (ProfileDo.USER_ROLE.equals("7")) {
                    PushManager.getInstance().turnOffPush(getActivity());
                }
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unregisters before super.onDestroy to balance the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts the renewal screen through the context captured in onCreate and passes the title 商家续费
     * as an extra.
     */
    @OnClick(R.id.topay)
    public void topay() {
        mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家续费"));
    }

    /**
     * Runs when this fragment is shown or hidden by a fragment transaction. When it is shown and a
     * token exists, the bar is re-measured inside the runnable from fresh RESTDAY and TOTALDAY
     * values. The 剩…天到期 label is not updated here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.d("页面显示====" + hidden);
        if (!hidden) {
            String token = ProfileDo.getInstance().getToken();
            if (TextUtils.isEmpty(token)) return;
            totalview.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lasttimeview.getLayoutParams();
                    int restday = CsipSharedPreferences.getInt("RESTDAY", 0);
                    int totalday = CsipSharedPreferences.getInt("TOTALDAY", 0);
                    int totalwidth = totalview.getWidth();
                    int widthwanted = 0;
                    // Same scaling as in initView. For example, totalwidth 400, restday 40 and
                    // totalday 30 gives the full 400, because restday is not less than totalday.
                    if (totalday > 0) {
                        if (restday >= totalday) {
                            widthwanted = totalwidth;
                        } else {
                            widthwanted = totalwidth * restday / totalday;
                        }
                    }
                    if (CsipSharedPreferences.getInt("TOTALDAY", 0) != 0) {
                        layoutParams.width = widthwanted;
                        lasttimeview.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        super.onHiddenChanged(hidden);
    }


    /**
     * Posted on the main thread, so it can touch views directly. It re-applies the timer-row rule,
     * refreshes the days label from RESTDAY, and re-sizes the bar after a post so the width it
     * reads is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.RefreshTime event) {
        if (CsipSharedPreferences.getInt("PARTNERSCOUNT", 0) == 0 || ProfileDo.USER_ROLE.equals("19")) {
            timelayout.setVisibility(View.GONE);
        } else {
            timelayout.setVisibility(View.VISIBLE);
        }
        timelayout.setVisibility(View.VISIBLE);
        lasttime.setText("剩" + CsipSharedPreferences.getInt("RESTDAY", 0) + "天到期");
        totalview.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lasttimeview.getLayoutParams();
                int restday = CsipSharedPreferences.getInt("RESTDAY", 0);
                int totalday = CsipSharedPreferences.getInt("TOTALDAY", 0);
                int totalwidth = totalview.getWidth();
                int widthwanted = 0;
                if (totalday > 0) {
                    if (restday >= totalday) {
                        widthwanted = totalwidth;
                    } else {
                        widthwanted = totalwidth * restday / totalday;
                    }
                }
                if (CsipSharedPreferences.getInt("TOTALDAY", 0) != 0) {
                    layoutParams.width = widthwanted;
                    lasttimeview.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Chooses the shop-info screen from the auditState in the user detail reply: 0 opens
     * ShopInfoCheckActivity, 1 or 2 opens NewShopInfoActivity, and any other value only shows a
     * toast with the parsed bean. On failure nothing is opened.
     */
    private void getshopinfoandjump() {
        UrlHandle.getuserinfodetail(new StringMsgParser() {
            @Override
            public void onSuccess(String content) throws JSONException {
                Log.d("sss", "onSuccess: " + content);
                NewShopInfoBean instanceByJson = DataFactory.getInstanceByJson(NewShopInfoBean.class, content);
                if (instanceByJson.getData().getAuditState() == 0) {
                    startActivity(new Intent(getActivity(), ShopInfoCheckActivity.class));
                } else if (instanceByJson.getData().getAuditState() == 1 || instanceByJson.getData().getAuditState() == 2) {
                    startActivity(new Intent(getActivity(), NewShopInfoActivity.class));
                } else {
                    ToastHelper.showToast("未知状态," + instanceByJson.toString());
                }
            }

            @Override
            public void onFailed(String reason) {

            }
        });
    }


}
