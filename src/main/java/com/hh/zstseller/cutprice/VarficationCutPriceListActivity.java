/*
 * Shows a paged list of CutPriceOrderListBean rows for the bargainId passed in the starting
 * Intent. onCreate sets up the views, fetches page 1 and then attaches the pull-to-refresh and
 * load-more listeners. Both listeners end in initData(), which appends each fetched page to the
 * adapter and advances pageNum only when the page has rows. refresh() clears the rows and starts
 * again from page 1. The right header icon opens VarficationCutPriceListSertchActivity.
 */
package com.hh.zstseller.cutprice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.CutPriceOrderListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.adapter.CutPriceOrderListadapter;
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

public class VarficationCutPriceListActivity extends BaseActivity {

    @BindView(R.id.activity_draw_list_list)
    RecyclerView listview;

    @BindView(R.id.ivadd)
    ImageView addview;

    @BindView(R.id.ivRight)
    ImageView rightview;

    @BindView(R.id.tvTitle)
    TextView titileview;

    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds only the last parsed response; the rows themselves build up in the adapter.
     */
    private CutPriceOrderListBean listbean;
    private CutPriceOrderListadapter adapter;
    private int bargainId=0;

    /**
     * Next page to request, starting at 1; limit is the page size sent with every request.
     */
    int pageNum=1;
    int limit=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varfication_cut_price_list);
        ButterKnife.bind(this);
        // initView must run before initData because it reads bargainId and creates the adapter
        // that the response callback writes into.
        this.initView();
        this.initData();
        this.initLister();
    }

    private void initLister(){
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() { //刷新加载数据监听
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {  //加载更多监听
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    public void refresh(){
        // Rows are cleared before the request is sent, so if the request fails the list stays
        // empty until the next refresh.
        adapter.setNewData(null);
        pageNum=1;
        initData();
    }


    @OnClick(R.id.left_img)
    public void back(){
        finish();
    }

    @Override
    protected void initData() {
        UrlHandle.getwrteofflogList(bargainId, pageNum,limit, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                listbean= DataFactory.getInstanceByJson(CutPriceOrderListBean.class,msg);
                // A page with no rows leaves pageNum unchanged, so load-more asks for the same
                // page again. For example, after two full pages of 10 rows pageNum is 3, and an
                // empty reply keeps it at 3.
                if(listbean.getData().size()>0){
                    pageNum++;
                }
                adapter.addData(listbean.getData());
                // The empty layout is set only when the adapter holds no rows at all, not when a
                // later page comes back empty.
                if(adapter.getData().size()==0){
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // Both spinners are stopped on every outcome because the same callback serves
                // refresh and load-more.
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

    @Override
    protected void initView() {
        this.titileview.setText("核销记录");
        // If the Intent has no bargainId extra, the value is 0.
        bargainId=getIntent().getIntExtra("bargainId",0);
        adapter=new CutPriceOrderListadapter(R.layout.item_varfication_cut_price,new ArrayList());
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(listview);
        addview.setVisibility(View.GONE);

        rightview.setImageResource(R.mipmap.draw_sertch);
        rightview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VarficationCutPriceListActivity.this, VarficationCutPriceListSertchActivity.class));
            }
        });
    }
}
