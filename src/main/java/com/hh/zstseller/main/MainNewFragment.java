/*
 * Drives the seller home screen: a RecyclerView of multi-type rows backed by a ChanelAdapter, four
 * header shortcut buttons, a pull-to-refresh layout and a search entry. initView builds the
 * adapter, then initData fires several network requests plus a local push count. Each callback
 * writes its parsed bean or count into the adapter and redraws only the row that shows it (rows 1,
 * 2, 3 or 5). EventBus messages, received between onViewCreated and onDestroyView, re-run parts of
 * that loading. Clicks on header buttons and row children are gated on a stored partner count,
 * then routed to activities, web views or the shop-activity lookup.
 */
package com.hh.zstseller.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ChannelEntity;
import com.hh.zstseller.Bean.DataCountBean;
import com.hh.zstseller.Bean.EveryDayCountBean;
import com.hh.zstseller.Bean.OffLineOrderBean;
import com.hh.zstseller.Bean.OnLineOrderBean;
import com.hh.zstseller.Bean.OrderNotReadCountBean;
import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.Bean.TotalCountBean;
import com.hh.zstseller.Bean.TransboundaryBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.Member.MemberListActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.AdvertiseListActivity;
import com.hh.zstseller.cardactivity.CardActivity;
import com.hh.zstseller.cutprice.CutPriceListActivity;
import com.hh.zstseller.db.MainpushBean;
import com.hh.zstseller.db.MainpushBeanDao;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.distribution.Bean.CashAccountBean;
import com.hh.zstseller.gather.GatherActivity;
import com.hh.zstseller.gather.GatherQrActivity;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.goodma.GoodListActivity;
import com.hh.zstseller.integral.IntegralActivity;
import com.hh.zstseller.main.Model.ModeUtil;
import com.hh.zstseller.main.adapter.ChanelAdapter;
import com.hh.zstseller.newpash.EditNewsActivity;
import com.hh.zstseller.newpash.NewPushActivity;
import com.hh.zstseller.order.BuyCardActivity;
import com.hh.zstseller.order.MyOrderActivity;
import com.hh.zstseller.prepay.PrePayManagerActivity;
import com.hh.zstseller.prepay.ShopActivityActivity;
import com.hh.zstseller.sharecard.ShareCardShopListActivity;
import com.hh.zstseller.spread.MySpreadActivity;
import com.hh.zstseller.toolmanage.SertchToolActivity;
import com.hh.zstseller.toolmanage.ToolManageActivity;
import com.hh.zstseller.ui.base.fragment.BaseLazyFragment;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.StringMsgorIdParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

/**
 * Implements View.OnClickListener itself so the four header image buttons share the single onClick
 * dispatcher below.
 */
public class MainNewFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.mainpay)
    ImageView mainpay;
    @BindView(R.id.mainscan)
    ImageView mainscan;
    @BindView(R.id.forpay)
    ImageView forpay;
    @BindView(R.id.mygain)
    ImageView mygain;
    @BindView(R.id.mainlist)
    ClassicsHeader mainlist;
    @BindView(R.id.refrashlist)
    SmartRefreshLayout refrashlist;
    @BindView(R.id.mainrecyview)
    RecyclerView mainrecyview;
    Unbinder unbinder;
    /**
     * Kept as a field because the scroll listener asks it for the first visible position to toggle
     * the toolbar.
     */
    LinearLayoutManager layoutManager;
    @BindView(R.id.toobarkeys)
    RelativeLayout toobarkeys;
    /**
     * Refilled from ProfileDo each time getshopactivity runs; its id keys the shop-activity
     * request.
     */
    private ShopStores shopStores;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroyView, so the @Subscribe handlers below only fire
        // while the view and its adapter exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getCashAccount();
        getTotalCount();
        getnotreadcount();
        getofflineorder();
        getonlineorder();
        gettransboundary();
        getdatacount();
        getdatefromdb();
    }

    private void getdatacount() {
        // The parsed data count goes to the adapter and only row 3 is redrawn; on failure the
        // adapter keeps its previous bean.
        UrlHandle.getDataCount(new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                DataCountBean dataCountBean = DataFactory.getInstanceByJson(DataCountBean.class, result);
                mAdapter.setDataCountBean(dataCountBean);
                mAdapter.notifyItemChanged(3);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void gettransboundary() {
        // Transboundary, online and offline order beans all render in row 2, so each of the three
        // callbacks redraws that same row when its own response arrives.
        UrlHandle.gettransboundary(new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                TransboundaryBean transboundaryBean = DataFactory.getInstanceByJson(TransboundaryBean.class, result);
                mAdapter.setTransboundaryBean(transboundaryBean);
                mAdapter.notifyItemChanged(2);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void getonlineorder() {
        UrlHandle.getonlinestore(new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                OnLineOrderBean onlineorder = DataFactory.getInstanceByJson(OnLineOrderBean.class, result);
                mAdapter.setOnLineOrderBean(onlineorder);
                mAdapter.notifyItemChanged(2);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void getofflineorder() {
        UrlHandle.getofflinestore(new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Same pattern as the online order call: set the bean, then redraw row 2.
                OffLineOrderBean offlineorder = DataFactory.getInstanceByJson(OffLineOrderBean.class, result);
                mAdapter.setOffLineOrderBean(offlineorder);
                mAdapter.notifyItemChanged(2);

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_new;
    }

    /**
     * Created in initView. Every network callback, the database count and the EventBus handlers
     * write into it, so none of them may run before initView has set it.
     */
    ChanelAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();

        layoutManager = new LinearLayoutManager(getActivity());
        mainrecyview.setLayoutManager(layoutManager);
        // The row list comes from ModeUtil; the fixed positions passed to notifyItemChanged
        // elsewhere in this class index into that list.
        mAdapter = new ChanelAdapter(ModeUtil.getMultItenData());
        mainrecyview.setAdapter(mAdapter);
        mainpay.setOnClickListener(this);
        mainscan.setOnClickListener(this);
        forpay.setOnClickListener(this);
        mygain.setOnClickListener(this);
        // These two ModeUtil calls are repeated in the refresh listener, so a pull-to-refresh
        // reloads the same data as the first display.
        ModeUtil.updateMainInfo(getActivity());
        ModeUtil.getCurrentNewMeb(getActivity());
        // initData comes last because its callbacks write to mAdapter, which must already be
        // assigned above.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataEvent(Event.updataMainUnRead updataMainUnRead) {
        getdatefromdb();
    }

    /**
     * Counts the stored pushes by order type on a worker thread. The adapter update and redraw
     * are posted back through mHandler.
     */
    private void getdatefromdb() {
        Thread thread = new Thread() {

            @Override
            public void run() {
                super.run();

                // The query runs off the UI thread and sorts newest first, so element 0 of the
                // result is the latest push.
                QueryBuilder<MainpushBean> where = CsipSharedPreferences.ZstSellerApp.getDaoSession().getMainpushBeanDao().queryBuilder()
                        .orderDesc(MainpushBeanDao.Properties.CreateTime);
                // Counters by order type: a for 1, d for 2, b for 4, c for 5; any other type is
                // skipped. Example: types 1, 1, 4, 3 give a=2, b=1, c=0, d=0.
                int a = 0;
                int b = 0;
                int c = 0;
                int d = 0;
                MainpushBean latest = null;
                if (where.list().size() > 0) {
                    List<MainpushBean> list1 = where.list();
                    // count stored pushes per order type
                    for (MainpushBean mainpushBean : list1) {
                        switch (mainpushBean.getOrderType()) {
                            case 1:
                                a++;

                                break;
                            case 2:
                                d++;
                                break;
                            case 4:
                                b++;
                                break;
                            case 5:
                                c++;
                                break;
                        }

                    }

                    // Because of the descending CreateTime order, this is the newest stored push.
                    latest = list1.get(0);
                }
                // Copied into final locals so the anonymous Runnable posted below can capture
                // them.
                final MainpushBean latestBean = latest;
                final int storegain = a;
                final int scannergain = b;
                final int cardmain = c;
                final int vippain = d;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no stored pushes latestBean stays null. The adapter then keeps
                        // whatever push it showed before, while all four counts are still reset to
                        // zero.
                        if (latestBean != null) {
                            mAdapter.setMainpushBean(latestBean);
                        }
                        // Mapping into the adapter: storegain is type 1, scannergain type 4,
                        // cardmain type 5, vippain type 2; all of them show in row 2.
                        mAdapter.setStoregain(storegain);
                        mAdapter.setScannergain(scannergain);
                        mAdapter.setCardmain(cardmain);
                        mAdapter.setVippain(vippain);
                        mAdapter.notifyItemChanged(2);
                    }
                });

            }
        };
        thread.start();
    }

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the fragment. getdatefromdb relies on it to leave the worker thread before touching the
     * adapter.
     */
    private Handler mHandler = new Handler();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Event.ToolRefreshFinish event) {
        // Row 5, which also carries the not-read order count, is redrawn when a tool refresh
        // finishes elsewhere.
        mAdapter.notifyItemChanged(5);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mainrecyview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This check runs on every scroll event in either direction. While position 0, the
                // top row, is the first visible one, the extra toolbar is hidden; once that row
                // scrolls out, the toolbar shows.
                int currentItemPosition = layoutManager.findFirstVisibleItemPosition();
                LogUtils.d("当前位置 postion=" + currentItemPosition);
                if (currentItemPosition == 0) {
                    toobarkeys.setVisibility(View.GONE);
                } else {
                    toobarkeys.setVisibility(View.VISIBLE);
                }

            }
        });

        refrashlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ModeUtil.updateMainInfo(getActivity());
                ModeUtil.getCurrentNewMeb(getActivity());
                // The spinner is closed at once, before initData starts its requests, so the
                // header never waits for any response.
                refrashlist.finishRefresh();
                initData();
            }

        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whole-row clicks only log the view; navigation happens through the child and
                // channel listeners below.
                Log.d("sss", "onItemClick: " + view);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both values are read from shared preferences with 0 as the default, so a count
                // that was never stored counts as zero.
                int partnersCount = CsipSharedPreferences.getInt("PARTNERSCOUNT", 0);//合伙人数量
                int restday = CsipSharedPreferences.getInt("RESTDAY", 0);//合伙人剩余天数
                // With no partners, every child click, whichever view it came from, opens
                // PayForVipActivity and returns.
                if (partnersCount == 0) {
                    getActivity().startActivity(new Intent(getActivity(), PayForVipActivity.class));
                    return;
                }
                // These four child views lead where the header buttons in onClick do. fukuan_view
                // and forpay open GatherActivity; shoukuan_view and mainscan open QrScanActivity;
                // shoukuan_code and mainpay open GatherQrActivity; pay_for_vip and mygain call
                // getshopactivity.
                switch (view.getId()) {
                    case R.id.fukuan_view://付款
                        startActivity(new Intent(getActivity(), GatherActivity.class));
                        break;
                    case R.id.shoukuan_view://收款
                        startActivity(new Intent(getActivity(), QrScanActivity.class));
                        break;
                    case R.id.shoukuan_code://快速收款
                        startActivity(new Intent(getActivity(), GatherQrActivity.class));
                        break;
                    case R.id.pay_for_vip:
                        getshopactivity();
                        break;
                }

            }

        });


        // Channel tiles have no partner-count check, unlike header and child clicks.
        mAdapter.setOnChanelItemListener(new ChanelAdapter.onChanelItemListener() {
            @Override
            public void onItemClick(ChannelEntity categaryBean) {
                // A tile opens a native screen when it has no URL, and tag 18 always does, even
                // with a URL. Example: tag 18 with a URL opens AdvertiseListActivity, tag 40 with
                // a URL opens the web view, and tag 2 with an empty URL matches no case and does
                // nothing.
                if (TextUtils.isEmpty(categaryBean.getUrl()) || categaryBean.getTag() == 18) {
                    switch (categaryBean.getTag()) {
                        case 27:
                            startActivity(new Intent(getContext(), NewPushActivity.class));
                            break;
                        case 28:
                            startActivity(new Intent(getContext(), QrScanActivity.class).putExtra("qrScan_type", 2));
                            break;
                        case 29://卡卷统计
                            MainActivity mainActivity = MainActivity.instance;
                            // Reads the status bar height from the static MainActivity instance
                            // and appends it as a query parameter. The page is then opened without
                            // a title bar.
                            String url = "https://shopapi.example/sapi/app-h5/view/card/card-statistics.html?status_bar_height=" +String.valueOf(mainActivity.status_bar_height);
                            TOOLS.openWebViewwithouttitle(getContext(), url);
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), MemberListActivity.class));
                            break;
                        case 30://买单卡配置
                            startActivity(new Intent(getActivity(), BuyCardActivity.class));//买单卡配置
                            break;
                        case 31://充值配置
                            startActivity(new Intent(getActivity(), PrePayManagerActivity.class));
                            break;
                        case 32://砍价列表
                            startActivity(new Intent(getActivity(), CutPriceListActivity.class));
                            break;
                        case 18:
                            startActivity(new Intent(getActivity(), AdvertiseListActivity.class));
                            break;
                        case 21:
                            startActivity(new Intent(getActivity(), MyOrderActivity.class));
                            break;
                        case 22:
                            startActivity(new Intent(getActivity(), ToolManageActivity.class));
                            break;

                        case 17:
                            startActivity(new Intent(getContext(), IntegralActivity.class));
                            break;
                        case 16:
                            startActivity(new Intent(getContext(), CardActivity.class));//卡卷
                            break;

                        case 15:
                            startActivity(new Intent(getActivity(), StoreListActivity.class));
                            break;
                        case 23://邀请合伙人
                            startActivity(new Intent(getActivity(), InviteVipActivity.class));
                            break;
                        case 24://推广任务
                            startActivity(new Intent(getActivity(), MySpreadActivity.class));
                            break;
                        // Tags 25 and 26 only show a toast saying the feature is still under
                        // development.
                        case 25:
                        case 26:
                            ToastHelper.showToast("该功能正在开发中");
                            break;
                        case 33://共享卡卷
                            startActivity(new Intent(getActivity(), ShareCardShopListActivity.class));
                            break;
                        case 34:
                            startActivity(new Intent(getActivity(), EditNewsActivity.class));
                            break;
                        case 35:
                            // The page address is read from preferences under to_agent_html, with
                            // an empty string as default.
                            TOOLS.openNewWebView(getActivity(), CsipSharedPreferences.getString("to_agent_html", ""), false);
                            break;
                        case 36:
                            startActivity(new Intent(getActivity(), GoodListActivity.class));
                            break;
                    }
                } else {
                    // Any tile with a non-empty URL and a tag other than 18 opens that URL in a
                    // web view.
                    TOOLS.toWebView(getActivity(), categaryBean.getUrl());
                }
            }
        });
    }

    private void getshopactivity() {
        // Re-reads the current shop on every call, so the request uses whatever shop ProfileDo
        // holds at that moment.
        shopStores = ProfileDo.getInstance().getShopInfo();
        UrlHandle.getshopactivty(shopStores
                .getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ShopActivityBean shopActivityBean = DataFactory.getInstanceByJson(ShopActivityBean.class, result);
                // Null or empty activity data stops here with a toast that the shop has no
                // activity and cannot be topped up. Only a non-empty list reaches
                // ShopActivityActivity, which gets the parsed bean as the activitybean extra.
                if (shopActivityBean.getData() == null || shopActivityBean.getData().size() == 0) {
                    ToastHelper.showToast("当前商家暂无活动，无法充值！");
                    return;
                }
                startActivity(new Intent(getActivity(), ShopActivityActivity.class).putExtra("activitybean", shopActivityBean));
            }

            @Override
            public void onFailed(String error) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering at view teardown keeps EventBus from calling handlers that would touch the
        // destroyed views and adapter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fixes the bars to the bgBlue colour and turns off the colour transform for the status
        // bar.
        mImmersionBar.statusBarColorTransformEnable(false).barColor(R.color.bgBlue).init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMainInfo(Event.updateMainInfo reLoadData) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMainMeb(Event.updateMainMeb updateMainMeb) {
        // Row 1 is redrawn on a member update; the cash account callback redraws the same row.
        mAdapter.notifyItemChanged(1);
    }

    @Override
    public void onClick(View v) {
        // Same gate as the row child clicks: with the stored partner count at 0, or never stored,
        // every header button opens PayForVipActivity instead.
        int partnersCount = CsipSharedPreferences.getInt("PARTNERSCOUNT", 0);//合伙人数量
        if (partnersCount == 0) {
            getActivity().startActivity(new Intent(getActivity(), PayForVipActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.mainpay:
                startActivity(new Intent(getActivity(), GatherQrActivity.class));
                break;
            case R.id.mainscan:
                startActivity(new Intent(getActivity(), QrScanActivity.class));
                break;
            case R.id.forpay:
                startActivity(new Intent(getActivity(), GatherActivity.class));

                break;
            case R.id.mygain:
                getshopactivity();
                break;
        }
    }

    /**
     * Bound through ButterKnife rather than setOnClickListener. Both views open search without the
     * partner-count check.
     */
    @OnClick({R.id.search, R.id.mianhint})
    public void tosertch() {
        getActivity().startActivity(new Intent(getActivity(), SertchToolActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMembersList(Event.reFreshCash loginEvent) {
        getCashAccount();
    }


    private void getCashAccount() {
        UrlHandle.getCashAccount(getActivity(), ProfileDo.getInstance().getToken(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                CashAccountBean cashAccountBean = DataFactory.getInstanceByJson(CashAccountBean.class, result);
                // The withdrawable amount is stored as text under zstAmounts, then
                // reFreshCashFinish is posted and row 1 is redrawn, in that order.
                CsipSharedPreferences.putString("zstAmounts", String.valueOf(cashAccountBean.getData().getCanPostalAmounts()));
                EventBus.getDefault().post(new Event.reFreshCashFinish());
                mAdapter.notifyItemChanged(1);
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    private void getEventDayCount() {
        UrlHandle.getEventDayCount(getActivity(), ProfileDo.getInstance().getToken(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("ss", "onSuccess: " + result);
                EveryDayCountBean everyDayCountBean = DataFactory.getInstanceByJson(EveryDayCountBean.class, result);

            }

            @Override
            public void onFailed(int code, String error) {

            }
        });

    }

    private void getTotalCount() {

        // Uses the token from ProfileDo and hands the parsed total count bean to the adapter.
        UrlHandle.getTotalCount(getActivity(), ProfileDo.getInstance().getToken(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("ss", "onSuccess: " + result);
                TotalCountBean totalCountBean = DataFactory.getInstanceByJson(TotalCountBean.class, result);
                mAdapter.setTotalCountBean(totalCountBean);
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    private void getnotreadcount() {
        UrlHandle.orderNotRead(new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("ss", "onSuccess: ");
                OrderNotReadCountBean orderNotReadCountBean = DataFactory.getInstanceByJson(OrderNotReadCountBean.class, result);
                // Sums the five order counts. Example: 2 awaiting receipt, 1 awaiting payment, 0
                // awaiting delivery, 3 complete and 1 refund give 7. The adapter shows that sum in
                // row 5, and it is also saved under NOT_READ_COUNT.
                int count = orderNotReadCountBean.getData().getWaitreceivedCount() + orderNotReadCountBean.getData().getWaitpayOrderCount() +
                        orderNotReadCountBean.getData().getWaitdeliveryCount() + orderNotReadCountBean.getData().getCompleteCount() + orderNotReadCountBean.getData().getRefundCount();
                mAdapter.setNotreadcount(count);
                CsipSharedPreferences.putInt("NOT_READ_COUNT",count);
                mAdapter.notifyItemChanged(5);

            }

            @Override
            public void onFailed(String error) {

            }

        });
    }
}
