/*
 * Lists the consumption records of one prepaid card in a pull-to-refresh list with paging.
 * initView reads the card id and sets up the adapter before initData issues the first request, so
 * that order in onCreate matters. pageNum is shared by all requests. Each non-empty page moves it
 * forward, and load-more repeats the request with the current value. Refresh clears the list and
 * resets it to 1. Success and failure both end the refresh and load-more animations.
 */
package com.hh.zstseller.prepay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.SVipPayBean;
import com.hh.zstseller.R;
import com.hh.zstseller.prepay.adapter.SvipPayAdapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class SvipPayDetailActivity extends BaseActivity {

    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_svip_list)
    RecyclerView listview;

    private ArrayList<SVipPayBean.DataBean> datalist;

    /**
     * Next page to request, counted from 1. limit is the page size sent with every request.
     */
    int pageNum = 1;
    int limit = 10;
    private SvipPayAdapter adapter;
    private int maincardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_svip_pay_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initLister();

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
                initData();
            }
        });
    }

    /**
     * Clearing the adapter before resetting pageNum makes the reloaded first page replace the old
     * rows instead of appending to them.
     */
    public void refresh() {
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    @Override
    protected void initData() {
        getCostList();
    }

    private void getCostList() {
        UrlHandle.seatchForusercost(maincardId, limit, pageNum, new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("sss", "onSuccess: " + response);
                SVipPayBean bean = DataFactory.getInstanceByJson(SVipPayBean.class, response);
                // pageNum advances only on a non-empty page. With 23 records, pages 1, 2 and 3
                // return 10, 10 and 3 rows, leaving pageNum at 4. Every later load-more requests
                // page 4 again and gets nothing.
                if (bean.getData().size() > 0) {
                    pageNum++;
                }

                adapter.addData(bean.getData());
                // The empty view appears only when the whole list has no rows, not merely this
                // page.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // Both finish calls run whichever gesture started the request, since the callback
                // cannot tell refresh from load-more.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        // Read here, before initData runs, because the first request needs it; it is 0 when the
        // extra is missing.
        maincardId = getIntent().getIntExtra("maincardId", 0);
        righttext.setVisibility(View.GONE);
        titileview.setText("消费明细");
        datalist = new ArrayList<>();
        listview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on datalist and then attached to the list view.
        adapter = new SvipPayAdapter(R.layout.item_svip_cost, datalist);
        adapter.bindToRecyclerView(listview);
    }
}
