/*
 * Searches the same paged list as VarficationCutPriceListActivity, using the text typed into
 * editText. Nothing is requested when the screen opens. A search click or a pull-to-refresh starts
 * at page 1, and load-more fetches later pages. All three go through initData(), which appends
 * each page to the adapter and advances pageNum only when the page has rows.
 */
package com.hh.zstseller.cutprice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.CutPriceOrderListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.adapter.CutPriceOrderListadapter;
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

public class VarficationCutPriceListSertchActivity extends BaseActivity {

    @BindView(R.id.img_mendian_txt)
    ClearEditText editText;

    @BindView(R.id.activity_draw_list_list)
    RecyclerView listview;

    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    private CutPriceOrderListBean listbean;
    private CutPriceOrderListadapter adapter;

    /**
     * Next page to request, starting at 1; limit is the page size.
     */
    int pageNum=1;
    int limit=10;
    /**
     * The query text sent with every page request.
     */
    private String searchText="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varfication_cut_price_list_sertch);
        ButterKnife.bind(this);
        // initView must come before any load, because the refresh and load-more callbacks write
        // into the adapter it creates.
        this.initView();
        this.initLister();
    }

    @Override
    protected void initView() {
        editText.setHint("可输入姓名");
        adapter=new CutPriceOrderListadapter(R.layout.item_draw_list,new ArrayList());
        adapter.setActivity(this);
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(listview);
    }

    @OnClick(R.id.back_img)
    public void backimg(){
        finish();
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
        // Rows are cleared and paging restarts. Unlike sertch(), this path sends whatever the
        // field holds, including an empty string.
        adapter.setNewData(null);
        pageNum=1;
        initData();
    }

    @OnClick(R.id.search_canel)
    public void sertch(){
        // An empty field shows a toast and leaves the current rows and pageNum as they were.
        if(editText.getText().toString().isEmpty()){
            ToastHelper.showToast("搜索的内容不能为空");
            return;
        }
        // Resetting pageNum to 1 makes initData read the field again, so the new query's results
        // replace the old ones instead of being added after them.
        adapter.setNewData(null);
        pageNum=1;
        initData();
    }

    @Override
    protected void initData() {
        // bargainId is always 0 here; the typed text is read when page 1 is requested, so
        // load-more keeps asking for the query whose first page is shown.
        if(pageNum==1){
            searchText=editText.getText().toString();
        }
        UrlHandle.getwrteofflogList(0, pageNum,limit, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                listbean= DataFactory.getInstanceByJson(CutPriceOrderListBean.class,msg);
                // For example, two full pages of 10 rows leave pageNum at 3; an empty third reply
                // keeps it at 3, so the next load-more asks for page 3 again.
                if(listbean.getData().size()>0){
                    pageNum++;
                }
                adapter.addData(listbean.getData());
                // The no-data layout appears only when the adapter has no rows in total, such as
                // when a query matches nothing.
                if(adapter.getData().size()==0){
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                // On failure, pageNum and the current rows stay as they were; only the spinners
                // are stopped.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        },searchText);
    }
}
