/*
 * Shows a paged, searchable member list for the record whose id and type arrive in the intent.
 * Pull-to-refresh and the search button both clear the adapter and reset pageNum to 1, and
 * load-more asks for the next page. Each successful response appends its rows to the adapter. Type
 * 3 is fetched through getHelpMeblist and every other type through getWinMeblist, and type 2 also
 * switches the row layout.
 */
package com.hh.zstseller.cutprice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.WinMebListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.adapter.CutMebListadapter;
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

public class CutPeoPleListSertchActivity extends BaseActivity {

    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_draw_list_list)
    RecyclerView listview;
    @BindView(R.id.img_mendian_txt)
    ClearEditText editText;
    private WinMebListBean listbean;

    /**
     * Number of the next page to request. It grows only when a page returns rows, so after an
     * empty page the next load-more asks for that same page again.
     */
    int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    int limit = 10 ;
    private CutMebListadapter adapter ;
    /**
     * Both type and id fall back to 0 when the intent lacks the extra.
     */
    private int type = 0 ;
    private int id ;
    private String searchText = "" ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_peo_ple_list_sertch);
        ButterKnife.bind(this) ;
        type = getIntent().getIntExtra("type",0) ;
        id = getIntent().getIntExtra("id",0) ;

        initView() ;
        initLister() ;
    }

    @Override
    protected void initView() {
        editText.setHint("输入姓名");
        int layout = R.layout.item_member_draw ;
        // Only type 2 changes the row layout; types 0, 1, 3 and any others use item_member_draw.
        switch (type){
            case 2 :
                layout = R.layout.item_member_draw2 ;
                break;
        }
        adapter = new CutMebListadapter(layout, new ArrayList()) ;

        listview.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets the same type, so its rows can vary by type too.
        adapter.setType(type);

        adapter.bindToRecyclerView(listview);

    }

    @OnClick(2131296800)
    public void backimg(){
        finish() ;
    }

    private void initLister(){
        // One callback serves both gestures, which is why each response callback below ends both
        // the refresh and the load-more.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh() ;
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }


    public void refresh(){
        // Clearing first makes page 1 replace the old rows instead of being appended after them.
        adapter.setNewData(null);
        pageNum = 1 ;
        initData() ;
    }

    @OnClick(2131297923)
    public void sertch(){
        // Only the search button rejects empty text; refresh does no such check and can send an
        // empty searchText.
        if(editText.getText().toString().isEmpty()){
            ToastHelper.showToast("搜索的内容不能为空");
            return ;
        }
        adapter.setNewData(null);
        pageNum = 1 ;

        initData()  ;
    }

    @Override
    protected void initData() {
        // The typed text is read when page 1 is requested, so load-more keeps asking for the
        // query whose first page is shown.
        if(pageNum == 1){
            searchText = editText.getText().toString() ;
        }
        // Type 3 calls getHelpMeblist, which takes no type argument; every other value goes
        // through getWinMeblist.
        if(type != 3){
            UrlHandle.getWinMeblist(type,id, pageNum, limit, new StringMsgParser() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    listbean = DataFactory.getInstanceByJson(WinMebListBean.class,s) ;

                    // Example: rows come back for page 1, so pageNum becomes 2 and the next
                    // load-more asks for page 2.
                    if(listbean.getData().size() > 0){
                        pageNum ++ ;
                    }

                    adapter.addData(listbean.getData());

                    // The empty view depends on the adapter's total row count, not on this page,
                    // so an empty later page keeps the earlier rows on screen.
                    if(adapter.getData().size() == 0){
                        adapter.setEmptyView(R.layout.no_data_layout);
                    }

                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
                @Override
                public void onFailed(String msg) {
                    // On failure pageNum and the shown rows stay unchanged, so retrying asks for
                    // the same page.
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            },searchText);
        }else {
            // Same paging and empty-view handling as the branch above, with a different endpoint.
            UrlHandle.getHelpMeblist( id, pageNum, limit, new StringMsgParser() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    listbean = DataFactory.getInstanceByJson(WinMebListBean.class,s) ;

                    if(listbean.getData().size() > 0){
                        pageNum ++ ;
                    }

                    adapter.addData(listbean.getData());

                    if(adapter.getData().size() == 0){
                        adapter.setEmptyView(R.layout.no_data_layout);
                    }

                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }

                @Override
                public void onFailed(String msg) {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            },searchText);
        }
    }
}
