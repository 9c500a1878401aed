/*
 * Shows a paged list of amount records under a header that displays a cash-account summary and
 * switches between two record sources by tab. onCreate binds the views, then initView builds the
 * adapter and header, initData fills the header and fetches the account and the first page, and
 * initLister wires pull-to-refresh and load-more. The time-range, type and state handlers are
 * EventBus subscribers run on the main thread; each one replaces one filter, resets paging and
 * reloads. Every list load goes through getData, which reads the shared fields ispreimcome, type,
 * state, pageNum, starttime and endtime, and appends the returned rows to the adapter.
 */
package com.hh.zstseller.distribution;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.distribution.Bean.AmountBean;
import com.hh.zstseller.distribution.Bean.CashAccountBean;
import com.hh.zstseller.distribution.Bean.EarnIncomeBean;
import com.hh.zstseller.distribution.adapter.DistributionAdapter;
import com.hh.zstseller.distribution.view.HeaderTitleView;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.StringMsgorIdParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 *
 * “收益--to-- 分润
 */
public class  DistributionActivity extends BaseActivity {
    @BindView(R.id.distribution_listview)
    RecyclerView distribution_listview;

    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    private DistributionAdapter adapter;
    private HeaderTitleView headerTitleView;

    @BindView(R.id.no_data_view)
    View nodataview;

    /**
     * Both bounds stay 0 until a time-range event arrives, and are sent to the server exactly as
     * stored.
     */
    private long starttime=0l;
    private long endtime=0l;
    /**
     * Next page to request; it starts at 1, is reset to 1 on every new query, and moves up only
     * after a non-empty page arrives.
     */
    int pageNum=1;
    int limit=10;
    /**
     * Filter values sent with every request; an event replaces them, and they are never reset
     * otherwise.
     */
    private int type=0;
    private int state=1;
    private List<EarnIncomeBean.DataBean> mList = new ArrayList<>();
    private List<AmountBean.CountZstamountlogBean> mtimeList=new ArrayList<AmountBean.CountZstamountlogBean>();
    /**
     * Backing list handed to the adapter, so rows added through the adapter are kept here.
     */
    private ArrayList<AmountBean.DataBean> datalist=new ArrayList<AmountBean.DataBean>();



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_distribution);
        ButterKnife.bind(this);
        initView();
        initData();
        initLister();
    }

    private boolean ispreimcome = false;
    @Override
    protected void initView() {
         // Any extra other than 1, including a missing one (default 0), selects the getAmount
         // source in getData.
         ispreimcome = getIntent().getIntExtra("type",0)==1?true:false;//是否待确认数据
        distribution_listview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DistributionAdapter(R.layout.item_earning,datalist);
        distribution_listview.setAdapter(adapter);
        headerTitleView=new HeaderTitleView(this,ispreimcome);
        headerTitleView.setmListen(new HeaderTitleView.Tablister() {
            @Override
            public void onTabItemClick(int i) {
                // Clearing the adapter before getData makes the cursor checkTime 0, so the newly
                // chosen source starts from its first page.
                ispreimcome = i==1?true:false;
                pageNum=1;
                adapter.setNewData(null);
                getData();
            }
        });
        headerTitleView.fillView(distribution_listview);
    }

    private void initLister(){

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Placeholder account with an empty DataBean, so the header has data to draw before the
        // network reply; a successful reply replaces it.
        CashAccountBean c = new CashAccountBean();
        c.setData(new CashAccountBean.DataBean());
        headerTitleView.setViewData(c);
        getCashAccount();
        getData();
    }

    public  void refresh(){
        adapter.setNewData(null);
        pageNum=1;
        getData();
    }

    private void getCashAccount(){
        UrlHandle.getCashAccount(this, ProfileDo.getInstance().getToken(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                CashAccountBean bean =DataFactory.getInstanceByJson(CashAccountBean.class,response);
                // Caches the withdrawable amount as a string under "zstAmounts" before updating
                // the header.
                CsipSharedPreferences.putString("zstAmounts",String.valueOf(bean.getData().getCanPostalAmounts()));
                headerTitleView.setViewData(bean);
            }

            // On failure the header keeps the placeholder account from initData.
            @Override
            public void onFailed(int objId, String msg) {

            }
        });
    }
    //时间范围选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTimeEvent event) {
        Log.d("", "onUserEvent: ");
        String st =event.getStarttime();
        String et = event.getEndtime();
        try {
            // endtime is parsed first, so if only the start string fails, the new end is kept with
            // the old start; if the end fails, neither changes. The list reloads either way.
            endtime = DateUtil.getTimestamp3(et);
            starttime = DateUtil.getTimestamp3(st);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mList.clear();
        mtimeList.clear();
        pageNum=1;
        adapter.setNewData(null);
        getData();
    }

    //类型选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTypeEvent event) {
        Log.d("", "onUserEvent: ");
        type = event.getType();
        mList.clear();
        mtimeList.clear();
        pageNum=1;
        adapter.setNewData(null);
        getData();
    }

    private void getData(){
        // Both branches build the same request and handle the reply the same way; only the
        // endpoint differs.
        if(ispreimcome){
            int checkTime = 0;
            if(adapter.getData().size() >0){
                // The last shown row's checkTime is sent as a cursor along with pageNum; with an
                // empty adapter it stays 0, as after a refresh or filter change.
                checkTime = adapter.getData().get(adapter.getData().size()-1).getCheckTime();
            }

            UrlHandle.getPreincome(DistributionActivity.this,type, state, pageNum,limit, starttime, endtime,checkTime, new StringMsgParser() {
                @Override
                public void onSuccess(String response) throws JSONException {
                    Log.d("", "onUserEvent: "+response);
                    AmountBean ebean = DataFactory.getInstanceByJson(AmountBean.class, response);
                    // An empty page leaves pageNum unchanged, so the next load-more asks for the
                    // same page again.
                    if (ebean.getData().size() > 0)
                        pageNum++;
                    adapter.addData(ebean.getData());
                    // The no-data view depends on the whole accumulated list, not only this page,
                    // so an empty later page keeps earlier rows visible.
                    if (adapter.getData().size() == 0) {
                        nodataview.setVisibility(View.VISIBLE);
                    } else {
                        nodataview.setVisibility(View.GONE);
                    }
                    // Both finish calls are made because this one callback serves pull-to-refresh
                    // and load-more alike.
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }

                @Override
                public void onFailed(String response) {
                    // On failure the list, pageNum and no-data view stay as they were; only the
                    // refresh and load-more indicators stop.
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            });
        }else{
            int checkTime = 0;
            if(adapter.getData().size() >0){
                checkTime = adapter.getData().get(adapter.getData().size()-1).getCheckTime();
            }

            UrlHandle.getAmount(DistributionActivity.this,type, state, pageNum,limit, starttime, endtime,checkTime, new StringMsgParser() {
                @Override
                public void onSuccess(String response) throws JSONException {
                    Log.d("", "onUserEvent: "+response);
                    AmountBean ebean = DataFactory.getInstanceByJson(AmountBean.class, response);
                    if (ebean.getData().size() > 0){
                        pageNum++;
                        }
                    adapter.addData(ebean.getData());
                    if (adapter.getData().size() == 0) {
                        nodataview.setVisibility(View.VISIBLE);
                    } else {
                        nodataview.setVisibility(View.GONE);
                    }
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }

                @Override
                public void onFailed(String response) {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            });
        }

    }

    //状态选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseStateEvent event) {
        // The state filter is read from the event's getType value.
        state = event.getType();
        mList.clear();
        mtimeList.clear();
        pageNum=1;
        adapter.setNewData(null);
        getData();
    }
}
