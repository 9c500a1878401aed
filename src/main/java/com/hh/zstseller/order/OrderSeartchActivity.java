/*
 * Searches orders by typed text and shows the matches in a paged, pull-to-refresh list. The search
 * button and a pull-down both reset the list, page and query, then call initData. Pulling up calls
 * initData again to fetch the page after the last one received. initData sends pageNum, limit and
 * query through UrlHandle.getOrderList and appends the parsed OrderBean rows to the adapter.
 * pageNum and query are shared by these paths, so load-more always continues the last reset.
 */
package com.hh.zstseller.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.DrawListBean;
import com.hh.zstseller.Bean.OrderBean;
import com.hh.zstseller.R;
import com.hh.zstseller.order.adapter.Neworderadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class OrderSeartchActivity extends BaseActivity{
    @BindView(R.id.img_mendian_txt)
    ClearEditText editText;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_draw_list_list)
    RecyclerView listview;
    private Neworderadapter adapter;
    private ArrayList<OrderBean.DataBean> newOrderBeans=new ArrayList<>();
    private DrawListBean listbean;
    /**
     * pageNum is the next page to request, starting at 1; it advances only after a non-empty page,
     * so an empty or failed page is requested again on the next load-more. limit is the page size
     * sent with it.
     */
    int pageNum=1;
    int limit=10;
    /**
     * query holds the text captured at the last reset, not the live contents of the edit box.
     */
    private String query="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_sertch);
        // bind must follow setContentView, because the views are looked up in the window; initView
        // and initLister then use the bound fields.
        ButterKnife.bind(this);
        initView();
        initLister();
    }

    @Override
    protected void initView() {
        editText.setHint("输入订单号或商品名称");
        adapter=new Neworderadapter(R.layout.item_my_order,newOrderBeans);
        adapter.setActivity(this);
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(listview);
    }

    @OnClick(R.id.back_img)
    public void backimg(){
        finish();
    }
    private void initLister(){
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                    // Load-more reuses the current pageNum and the last submitted search text, so
                    // edits made without pressing search do not change which query is paged.
                    initData();
            }
        });
    }
    /**
     * Unlike sertch, refresh does not reject empty text, so a pull-down with an empty box sends an
     * empty query.
     */
    public void refresh(){
        // Rows are dropped and the page reset before the request, so the response fills the list
        // again from page 1.
        adapter.setNewData(null);
        pageNum=1;
        query=editText.getText().toString();
        initData();
    }

    @OnClick(R.id.search_canel)
    public void sertch(){
        // An empty box only shows a toast; list, page and query stay as they were.
        if (editText.getText().toString().isEmpty()){
            ToastHelper.showToast("搜索的内容不能为空");
            return;
        }else {
            adapter.setNewData(null);
            pageNum=1;
            query=editText.getText().toString();
            initData();
        }
    }
    @Override
    protected void initData() {
        // The -1, 0L and 0L arguments are sent unchanged on every request; only pageNum and query
        // vary.
        UrlHandle.getOrderList(OrderSeartchActivity.this, pageNum, limit, -1, 0L, 0L, query, new StringMsgParser() {
            @Override
            public void onSuccess(String body) throws JSONException {
                Log.d("ss", "onSuccess: "+ body);
                OrderBean instanceByJson = DataFactory.getInstanceByJson(OrderBean.class, body);
                // Example: a new search returns 10 rows, so pageNum goes from 1 to 2 and load-more
                // asks for page 2; if page 2 comes back empty, pageNum stays 2.
                if (instanceByJson.getData().size()>0){
                    pageNum++;
                }
                adapter.addData(instanceByJson.getData());
                // The empty layout is set only when the adapter holds no rows after the add, such
                // as when page 1 of a new search returns nothing.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // Both finish calls run whichever gesture started the request, so the refresh and
                // load-more indicators stop on success and on failure.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String errMsg) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
