/*
 * Lists the coupons claimed under one bargain activity, whose id and count arrive in the intent,
 * with paged loading, pull-to-refresh and a status filter. initView puts the count in the title
 * and builds the adapter. initData asks UrlHandle.getQuanUsedlist for a page using id, pageNum,
 * limit and the current state, then appends the parsed CutPriceQuanListBean rows. Picking a status
 * in the right-icon dialog sets state and calls refresh, which clears the rows and starts again at
 * page one, so pageNum and state together decide what the next request returns.
 */
package com.hh.zstseller.cutprice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.CutPriceQuanListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.adapter.CutQuanListadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class CutPriceQuanActivity extends BaseActivity {


    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_draw_list_list)
    RecyclerView listview;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.ivadd)
    ImageView addview;
    @BindView(R.id.ivRight)
    ImageView rightview;

    /**
     * The count shown in the title and nothing else; it is 0 if the intent lacks the extra.
     */
    private int num;
    /**
     * The activity id sent with every page request; it is 0 if the intent lacks the extra.
     */
    private int id;
    private CutPriceQuanListBean listbean;
    private CutQuanListadapter adapter;
    int pageNum = 1;
    int limit = 10;
    /**
     * The status code sent as the last request argument. It is 0 at start and is changed only by
     * the filter dialog.
     */
    private int state=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_price_quan);
        ButterKnife.bind(this);
        // The extras are read before initView and initData, because the title uses num and the
        // request uses id.
        id = getIntent().getIntExtra("id", 0);
        num = getIntent().getIntExtra("num", 0);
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

    public void refresh() {
        // The rows are cleared first because onSuccess appends, so the new first page replaces the
        // old rows instead of following them.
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
        UrlHandle.getQuanUsedlist(id, pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String msgs) throws JSONException {
                listbean = DataFactory.getInstanceByJson(CutPriceQuanListBean.class, msgs);
                // An empty page leaves pageNum as it is; if page 3 comes back empty, the next
                // load-more asks for page 3 again.
                if (listbean.getData().size()>0) {
                    pageNum++;
                }
                adapter.addData(listbean.getData());
                // The check counts all loaded rows, so the empty view appears only when the chosen
                // filter has returned nothing on any page.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msgs) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        }, state);
    }

    @Override
    protected void initView() {
        titileview.setText("领券数(" + num + ")");
        // The adapter starts with an empty list, so the size check in onSuccess works before any
        // data arrives.
        adapter = new CutQuanListadapter(R.layout.item_quan_user_detail, new ArrayList<>());
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(listview);
        addview.setVisibility(View.GONE);
        rightview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = {"全部","未使用","已使用","已过期"};
                DialogFactory.getListDialog(CutPriceQuanActivity.this, "选择券类型", strings, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The match is on the tapped label, not on its position. The four labels
                        // map to codes 0, 2, 3 and 4, so tapping the third label sets state to 3.
                        switch (strings[position]) {
                            case "全部":
                                state = 0;
                                break;
                            case "未使用":
                                state = 2;
                                break;
                            case "已使用":
                                state = 3;
                                break;
                            case "已过期":
                                state = 4;
                                break;
                        }
                        // The list reloads after every choice, even the filter already in use, so
                        // it always shows page one of the chosen filter.
                        refresh();
                    }
                }).show();
            }
        });
    }

}
