/*
 * Shows a paged list of binding records from the server in a RecyclerView, with pull-to-refresh
 * and load-more. onCreate runs initView before initData, so the adapter already exists when the
 * first response is appended to it. Pull-to-refresh empties the adapter and resets pageNum to 1
 * before reloading. Load-more calls initData again with the current pageNum. Both paths end in the
 * same callback, which advances pageNum only when a page returned rows and then stops both
 * spinners.
 */
package com.hh.zstseller.waiter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.BindhangBaiListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.waiter.adapter.HangBaiOrderListadapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class BindDetailListActivity extends BaseActivity {
    @BindView(R.id.activity_draw_list_list)
    RecyclerView listview;
    @BindView(R.id.ivRight_text)
    TextView rightview;
    @BindView(R.id.tvTitle)
    TextView titileview;
    private HangBaiOrderListadapter adapter;
    private BindhangBaiListBean listbean;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Next page to request. It starts at 1 and is raised only in the success callback, and only
     * for a non-empty page, so after an empty page a later load-more asks for the same page again.
     */
    int pageNum = 1;
    int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_detail_list);
        ButterKnife.bind(this);
        initView();
        initData();
        initLister();
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    public void refresh() {
        // The old rows are dropped before pageNum goes back to 1; otherwise page 1 would be
        // appended below the rows already shown.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    @OnClick(R.id.left_img)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {

        // Same request for the first load, refresh and load-more; which page comes back depends
        // only on pageNum at call time.
        UrlHandle.getHangBaiList(pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String obj) throws JSONException {

                listbean = DataFactory.getInstanceByJson(BindhangBaiListBean.class, obj);
                // Example: with limit 10, a page of 10 rows moves pageNum from 1 to 2, and a page
                // of 0 rows keeps it at 1.
                if (listbean.getData().size() > 0) {
                    pageNum++;
                }
                adapter.addData(listbean.getData());
                // Checks the adapter's total, not this page, so the empty layout appears only when
                // no rows have been loaded at all.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // The callback cannot tell whether a refresh or a load-more started it, so it
                // finishes both.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String errormsg) {
                // On failure the list and pageNum stay as they were; only the spinners stop, so
                // pulling again retries the same page.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        titileview.setText("绑定明细");
        // Starts with an empty list; rows arrive only through addData in the request callback.
        adapter = new HangBaiOrderListadapter(R.layout.item_bind_detail, new ArrayList());
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(listview);
        rightview.setVisibility(View.GONE);
    }


}
