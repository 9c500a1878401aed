/*
 * Shows bargain-price activities in a paged list with pull-to-refresh and load-more. The right
 * title text opens VarficationCutPriceListActivity and the create button opens
 * CreateCutPriceActivity. onCreate binds views, builds the adapter in initView, asks for the first
 * page in initData, then attaches the refresh listeners. Each page comes from
 * UrlHandle.getCutPriceList, is parsed into CutPriceListBean and is appended to the adapter.
 * refresh, called from the pull gesture or from an Event.RefreshCutPriceList, clears the rows and
 * starts again at page one, so pageNum is the state these paths share.
 */
package com.hh.zstseller.cutprice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

public class CutPriceListActivity extends BaseActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_svip_list)
    RecyclerView listview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    private CutPriceListadapter adapter;
    private CutPriceListBean cutPriceListBean;
    /**
     * Next page to request: starts at 1, moves forward only after a page that has rows, and is set
     * back to 1 by refresh.
     */
    int pageNum = 1;
    int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_price_list);
        ButterKnife.bind(this);
        // initView has to run before initData, because the response callback appends to adapter
        // and initView is what creates it.
        initView();
        initData();
        initLister();
    }

    public void refresh() {
        // The rows are cleared before pageNum is reset because onSuccess always appends, so
        // without this the new first page would land after the old rows.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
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
                // Load-more calls initData again with the current pageNum; after page 1 has
                // returned 10 rows, pageNum is 2, so this asks for page 2.
                initData();
            }
        });

    }


    @Override
    protected void initData() {
        UrlHandle.getCutPriceList(pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String msgs) throws JSONException {
                cutPriceListBean = DataFactory.getInstanceByJson(CutPriceListBean.class, msgs);
                // Only a page with rows moves pageNum forward. After an empty page it stays the
                // same, so the next load-more asks for that page again.
                if (cutPriceListBean.getData().size() > 0) {
                    pageNum++;
                }
                adapter.addData(cutPriceListBean.getData());
                // The check counts every row in the adapter, not just this page, so the empty view
                // appears only when nothing has loaded at all.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // Both finish calls run whichever gesture started the request, so no indicator is
                // left spinning; onFailed does the same.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msgs) {
                Log.d("sss", "onSuccess: "+msgs);
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        righttext.setText("核销记录");
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CutPriceListActivity.this, VarficationCutPriceListActivity.class));
            }
        });
        righttext.setTextColor(Color.parseColor("#0C8DEB"));
        titileview.setText("砍价活动列表");
        listview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created and bound once here; refresh only empties it and fills it again.
        adapter = new CutPriceListadapter(R.layout.item_cut_price);
        adapter.bindToRecyclerView(listview);
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.RefreshCutPriceList event) {
        refresh();
    }


    @OnClick(R.id.activity_shop_car_list_create_new)
    public void createnew() {
        startActivity(new Intent(this, CreateCutPriceActivity.class));
    }

}
