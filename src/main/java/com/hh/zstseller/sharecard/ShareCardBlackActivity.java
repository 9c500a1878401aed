/*
 * Shows a pull-to-refresh, load-more list that is filled page by page from
 * UrlHandle.getCutPriceList. The screen also has a header action that opens
 * VarficationCutPriceListActivity and a create button that opens CreateCutPriceActivity. onCreate
 * binds the views, builds the adapter, loads page 1 and then wires the refresh gestures. Pull-down
 * calls refresh(), which empties the adapter and resets pageNum before loading again; pull-up
 * calls initData() for the next page. pageNum is the shared cursor: each non-empty response
 * advances it, and every response is appended to the adapter.
 */
package com.hh.zstseller.sharecard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.CutPriceListBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.CreateCutPriceActivity;
import com.hh.zstseller.cutprice.VarficationCutPriceListActivity;
import com.hh.zstseller.cutprice.adapter.CutPriceListadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ShareCardBlackActivity extends BaseActivity {


    @BindView(R.id.fragment_svip_list)
    RecyclerView listview;
    private CutPriceListadapter adapter;
    private CutPriceListBean cutPriceListBean;

    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Next page to request, starting at 1; limit is the page size sent with every request.
     */
    int pageNum = 1;
    int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_card_black);
        // Must run after setContentView and before initView, because the bound fields stay null
        // until then.
        ButterKnife.bind(this);
        // initView creates the adapter that initData's callback appends to, so it has to run
        // before the first load.
        initView();
        initData();
        initLister();


    }

    public void refresh() {
        // Clearing the adapter first matters because initData only appends; without it, page 1
        // would be added after the old rows.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        UrlHandle.getCutPriceList(pageNum, limit,
                new StringMsgParser() {
                    @Override
                    public void onSuccess(String msg) throws JSONException {
                        cutPriceListBean = DataFactory.getInstanceByJson(CutPriceListBean.class, msg);
                        // pageNum only advances on a non-empty page, so a load-more after an empty
                        // page asks for the same page again. For example, page 1 with 10 rows
                        // moves pageNum to 2, and an empty page 2 leaves it at 2.
                        if (cutPriceListBean.getData().size() > 0) {
                            pageNum++;
                        }
                        adapter.addData(cutPriceListBean.getData());
                        // The empty view is set only when nothing at all is loaded, that is, when
                        // the first page came back empty; an empty later page keeps the rows
                        // already shown.
                        if (adapter.getData().size() == 0) {
                            View inflate = getLayoutInflater().inflate(R.layout.no_data_layout, null);
                            TextView view = inflate.findViewById(R.id.empty_text);
                            view.setText("当前门店没有共享卡");
                            adapter.setEmptyView(inflate);
                        }
                        // Both finish calls run because this one callback serves the refresh and
                        // the load-more gesture alike and cannot tell which one started it.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.d("sss", "onSuccess: " + msg);
                        // Failure also closes both indicators, so neither spinner stays open; the
                        // rows already loaded and pageNum are left unchanged.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void initView() {
        righttext.setText("黑名单列表");
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShareCardBlackActivity.this, VarficationCutPriceListActivity.class));
            }
        });
        righttext.setTextColor(0xFF0C8DEB);
        titileview.setText("共享卡管理");
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CutPriceListadapter(R.layout.item_share_card_list);
        adapter.bindToRecyclerView(listview);
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    /**
     * Reloads from page 1 whenever an Event.RefreshCutPriceList reaches this subscriber; delivery
     * is on the main thread because refresh() touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.RefreshCutPriceList event) {
        refresh();
    }


    @OnClick(R.id.activity_shop_car_list_create_new)
    public void createnew() {
        startActivity(new Intent(this, CreateCutPriceActivity.class));
    }
}
