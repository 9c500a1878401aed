/*
 * Pages through the store list from UrlHandle.getStoreList and shows each store as a row of
 * StoreListadapter. onCreate binds the views, builds the adapter, loads page 1 and then wires the
 * gestures. Pull-down calls refresh(), which empties the adapter and resets pageNum; pull-up calls
 * initData() for the next page. pageNum advances only on a non-empty page, and every page is
 * appended to the adapter.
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

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.VarficationCutPriceListActivity;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.sharecard.adapter.StoreListadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ShareCardShopListActivity extends BaseActivity {


    @BindView(R.id.fragment_svip_list)
    RecyclerView listview;
    private StoreListadapter adapter;
    /**
     * Holds only the most recent page; the accumulated rows live in the adapter.
     */
    private ArrayList<ShopStores> cutPriceListBean;

    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    int pageNum = 1;
    int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_card_shop_list);
        ButterKnife.bind(this);
        initView();
        initData();
        initLister();


    }

    public void refresh() {
        // The adapter must be emptied before reloading, since initData only appends to it.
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
        // The true flag is passed on every page, and the response is parsed as a bare JSON array
        // of ShopStores.
        UrlHandle.getStoreList(pageNum, limit, true,
                new StringMsgParser() {
                    @Override
                    public void onSuccess(String msg) throws JSONException {
                        cutPriceListBean = DataFactory.jsonToArrayList(msg, ShopStores.class);
                        // An empty page keeps pageNum where it is. For example, after pages 1 and
                        // 2 return rows, pageNum is 3; if page 3 is empty, the next load-more asks
                        // for page 3 again.
                        if (cutPriceListBean.size() > 0) {
                            pageNum++;
                        }
                        adapter.addData(cutPriceListBean);
                        if (adapter.getData().size() == 0) {
                            // Uses the plain no-data layout as it is, without the custom text the
                            // card lists set; it appears only when no store has been loaded.
                            adapter.setEmptyView(R.layout.no_data_layout);
                        }
                        // Both indicators are closed on success and on failure, because one
                        // callback serves both gestures.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.d("sss", "onSuccess: " + msg);
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void initView() {
        righttext.setText("门店");
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShareCardShopListActivity.this, VarficationCutPriceListActivity.class));
            }
        });
        righttext.setTextColor(0xFF0C8DEB);
        titileview.setText("共享卡管理");
        // Hidden right after it is set up, so the click listener above only matters if the view is
        // made visible again.
        righttext.setVisibility(View.GONE);
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreListadapter(R.layout.item_store_share_card);
        adapter.bindToRecyclerView(listview);
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    /**
     * Reloads from page 1 when an Event.RefreshCutPriceList is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.RefreshCutPriceList event) {
        refresh();
    }


}
