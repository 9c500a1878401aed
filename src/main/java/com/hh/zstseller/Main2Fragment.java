/*
 * Shows the cashier home tab: today's transaction count and totals, plus entries for paying,
 * showing a receive code, listing orders and topping up members. initView sets the labels and
 * click handling, then fetches today's statistics, and getRefreshData repeats that fetch on
 * pull-to-refresh. New totals also arrive through EventBus maininfoChangeEvent, and network state
 * through netStateEvent, both handled on the main thread. onCreateView binds the views and
 * onDestroyView releases them, so the view fields are valid only between those calls.
 */
package com.hh.zstseller;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.Bean.TotaInfoBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.gather.GatherActivity;
import com.hh.zstseller.gather.GatherQrActivity;
import com.hh.zstseller.prepay.ShopActivityActivity;
import com.hh.zstseller.ui.base.WebViewBlackActivity;
import com.hh.zstseller.ui.base.fragment.BaseLazyFragment;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.StringMsgorIdParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class Main2Fragment extends BaseLazyFragment implements View.OnClickListener {
    @BindView(R.id.fukuan_view)
    TextView fukuanView;
    @BindView(R.id.shoukuan_view)
    TextView shoukuanView;
    @BindView(R.id.shoukuan_code)
    TextView shoukuancodeView;
    @BindView(R.id.allListBtn)
    Button allListBtn;
    @BindView(R.id.mainscan)
    ImageView mainscan;
    @BindView(R.id.mainpay)
    ImageView mainpay;
    @BindView(R.id.main_order_text)
    TextView mainOrderText;
    @BindView(R.id.jiaoyie_text)
    AutofitTextView jiaoyieText;
    @BindView(R.id.hf_rc_view)
    AutofitTextView hfRcView;
    @BindView(R.id.card_rc_view)
    AutofitTextView cardRcView;
    private RelativeLayout network_notification;
    @BindView(R.id.caozuo_view)
    LinearLayout caozuoView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mainlist)
    ClassicsHeader mainlist;
    Unbinder unbinder;
    private ShopStores shopStores;
    @BindView(R.id.toobarkeys)
    LinearLayout toobarkeys;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbartitle)
    TextView toolbartitle;
    @BindView(R.id.pay_for_vip)
    TextView payforvip;
    /**
     * Holds the latest statistics, whether they came from the network fetch or from a
     * maininfoChangeEvent.
     */
    TotaInfoBean totaInfoBean;

    @Override
    protected int setLayoutId() {
        return R.layout.syt_layout;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the toolbar for the status bar so the title sits below it.
        ImmersionBar.setTitleBar(getActivity(), toolbar);
    }

    @Override
    protected void initView() {
        super.initView();
        toolbartitle.setText("收银台");
        // Shows a count of "0" until the first statistics arrive.
        mainOrderText.setText(String.format(getResources().getString(R.string.transactions_today), "0"));
        // The collect entry is hidden but still gets this fragment as its click listener.
        shoukuanView.setVisibility(View.GONE);
        shoukuanView.setOnClickListener(this);
        fukuanView.setOnClickListener(this);
        shoukuancodeView.setOnClickListener(this);
        allListBtn.setOnClickListener(this);
        payforvip.setOnClickListener(this);

        // instance can be null, and both checks guard the offline banner so nothing is
        // dereferenced when either is missing.
        if (MainActivity.instance != null) {
            if (MainActivity.instance.isNetConnect() == false && network_notification != null) {
                network_notification.setVisibility(View.VISIBLE);
            }
        }



        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRefreshData();
                // finishRefresh runs right away, so the spinner stops before the request returns;
                // the figures change later in onSuccess.
                refreshlayout.finishRefresh();
            }
        });
        getRefreshData();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColorTransformEnable(false).barColor(R.color.bgBlue).init();

    }

    private void getRefreshData() {
        // Failures are ignored, so the figures already on screen stay unchanged.
        UrlHandle.geturrDayStatistics(getActivity(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String obj) throws JSONException {
                totaInfoBean = DataFactory.getInstanceByJson(TotaInfoBean.class, obj);
                UpdateTotalView(totaInfoBean);
            }

            @Override
            public void onFailed(int code, String message) {


            }
        });


    }
    private void getshopactivity(){
        // The shop id for the activity lookup comes from the cached profile.
        shopStores =  ProfileDo.getInstance().getShopInfo();
        UrlHandle.getshopactivty(shopStores.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String obj) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ShopActivityBean shopActivityBean = DataFactory.getInstanceByJson(ShopActivityBean.class,obj);
                // A null or empty activity list shows a toast instead of opening the top-up
                // screen; otherwise the parsed bean is passed on as the "activitybean" extra.
                if (shopActivityBean.getData()==null||shopActivityBean.getData().size()==0){
                    ToastHelper.showToast("当前商家暂无活动，无法充值！");
                }else {
                    startActivity(new Intent(getActivity(), ShopActivityActivity.class).putExtra("activitybean",shopActivityBean));


                }

            }

            @Override
            public void onFailed(String message) {

            }
        });
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                getActivity().onBackPressed();
                break;
            case R.id.fukuan_view:
                startActivity(new Intent(getActivity(), GatherActivity.class));
                break;
            case R.id.shoukuan_code:
                startActivity(new Intent(getActivity(), GatherQrActivity.class));
                break;
            case R.id.allListBtn:
                // On a POS client, "&ispos=1" is added only together with status_bar_height. For
                // example, height 24 gives A?status_bar_height=24&ispos=1, while height 0 leaves A
                // unchanged.
                if (CsipSharedPreferences.getBoolean("client_pos",false)){
                   String web_url = CsipSharedPreferences.getString("order_adress_url", "");
                    if (!TextUtils.isEmpty(web_url)){
                        String url = web_url;
                        if (MainActivity.status_bar_height!=0){
                            url=web_url+"?status_bar_height="+String.valueOf(MainActivity.status_bar_height)+"&ispos=1";

                        }

                        startActivity(new Intent(getActivity(), WebViewBlackActivity.class).putExtra("web_url",url));
                    }


                }else {
                    String web_url = CsipSharedPreferences.getString("order_adress_url", "");
                    // With no stored order address, the button does nothing.
                    if (!TextUtils.isEmpty(web_url)){
                        String url = web_url;
                        if (MainActivity.status_bar_height!=0){
                            url=web_url+"?status_bar_height="+String.valueOf(MainActivity.status_bar_height);

                        }

                        startActivity(new Intent(getActivity(), WebViewBlackActivity.class).putExtra("web_url",url));
                    }
                }

                break;
            case R.id.pay_for_vip:
                getshopactivity();
                break;
        }
    }
    /**
     * Opens another app's activity by explicit component with fixed string extras and waits for a
     * result under request code 1. Any exception, such as that app not being installed, is
     * swallowed.
     */
    private void JumpQueryPayActivity() {
        try {
            ComponentName componentName = new ComponentName("com.newland.caishen",
                    "com.newland.caishen.ui.activity.MainActivity");
            Intent it = new Intent();
            it.setComponent(componentName);
            Bundle bundle = new Bundle();
            bundle.putString("msg_tp", "0300");
            bundle.putString("pay_tp", "1");
            bundle.putString("proc_tp", "00");
            bundle.putString("proc_cd", "660000");
            bundle.putString("appid", "com.hh.zstseller");
            it.putExtras(bundle);
            startActivityForResult(it, 1);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus after the base teardown has run.
        EventBus.getDefault().unregister(this);

    }


    private void UpdateTotalView(TotaInfoBean bean) {
        // The transaction count is formatted into the string resource, and each total is shown
        // exactly as the bean returns it.
        String order_text = String.format(getResources().getString(R.string.transactions_today), bean.getTransCount());
        mainOrderText.setText(order_text);
        jiaoyieText.setText(bean.getTotalActualReceive());
        hfRcView.setText(bean.getTotalIntegralCount());
        cardRcView.setText(bean.getTotalCouponCount());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.netStateEvent event) {
        // A state of -1 shows the offline banner; any other state hides it.
        if (event.getState() == -1) {
            network_notification.setVisibility(View.VISIBLE);
        } else {
            network_notification.setVisibility(View.GONE);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.maininfoChangeEvent event) {
        totaInfoBean=event.getBean();
        UpdateTotalView(totaInfoBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, which clears the view fields.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class inflates the layout, so the annotated fields are set by the
        // time onViewCreated runs.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }
}
