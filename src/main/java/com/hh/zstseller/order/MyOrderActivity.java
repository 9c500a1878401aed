/*
 * Lists the shop's orders page by page for one state filter. A tab sets the filter and calls
 * refresh, a pull refresh also calls refresh, and load-more calls initData directly. Refresh
 * clears the rows and resets pageNum to 1 before loading, while load-more asks for whatever page
 * pageNum holds. The shared callback appends a non-empty page and advances pageNum. It also stops
 * both the refresh and the load-more spinners, and on failure it only stops the spinners.
 */
package com.hh.zstseller.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hh.zstseller.Bean.OrderBean;
import com.hh.zstseller.R;
import com.hh.zstseller.order.adapter.Neworderadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.hh.zstseller.view.tagBar.HorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * The shop's online orders, paged, one tab per order state (-1 is all). The search icon opens
 * OrderSeartchActivity; a row opens OrderDetailActivity.
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Indexed in step with TABS: the third tab sends state 2, the last tab state 6, so both arrays
     * must keep the same length and order.
     */
    private static final int[] STATES = {-1, 1, 2, 3, 6};
    private static final String[] TABS = {"全部", "待付款", "待发货", "待收货", "退款"};

    private SmartRefreshLayout smartRefreshLayout;
    private Neworderadapter adapter;
    /**
     * Starts at -1, which matches tab 0 being selected in initView before any tap.
     */
    private int state = -1;
    /**
     * Next page to ask for; it moves on only after a page comes back with rows.
     */
    int pageNum = 1;
    int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initView();
        initLister();
        // Loads page 1 for state -1 once the views and listeners exist.
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的订单");
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fragment_main_list_refreshlayout);
        RecyclerView listview = (RecyclerView) findViewById(R.id.activity_draw_list_list);
        // Starts from an empty list so addData can append the first page.
        adapter = new Neworderadapter(R.layout.item_my_order, new ArrayList<OrderBean.DataBean>());
        adapter.setActivity(this);
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(listview);

        CommHorizontalNavigationBar tabview = (CommHorizontalNavigationBar) findViewById(R.id.real_tabView);
        ArrayList<Channel> list = new ArrayList<>();
        for (String tab : TABS) {
            list.add(new Channel(tab, tab));
        }
        tabview.setSize(TABS.length);
        tabview.setChannelSplit(true);
        tabview.setItems(list);
        tabview.setCurrentChannelItem(0);
        tabview.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                // Position indexes STATES, so a tab beyond its length would throw.
                state = STATES[position];
                refresh();
            }
        });
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Does not reset pageNum, so it asks for the page after the last non-empty one.
                initData();
            }
        });
    }

    public void refresh() {
        // Clearing first makes the next page 1 replace the old rows instead of being appended
        // after them.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ivRight) {
            startActivity(new Intent(this, OrderSeartchActivity.class));
        }
    }

    @Override
    protected void initData() {
        // Asks for limit rows of page pageNum in the current state.
        UrlHandle.getOrderList(this, pageNum, limit, state, 0L, 0L, "", new StringMsgParser() {
            @Override
            public void onSuccess(String body) throws JSONException {
                OrderBean bean = DataFactory.getInstanceByJson(OrderBean.class, body);
                // an empty page keeps pageNum, so the next load-more asks for it again
                if (bean.getData() != null && bean.getData().size() > 0) {
                    pageNum++;
                    adapter.addData(bean.getData());
                }
                // The empty view is set only when the whole list, not just this page, has no rows.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // Both spinners are stopped because the same callback serves refresh and
                // load-more.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String errMsg) {
                // pageNum is untouched here, so the next load-more retries the same page.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
