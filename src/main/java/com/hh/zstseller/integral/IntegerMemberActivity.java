/*
 * Lists the members who took part in the points activity passed as the "item" extra. It pages
 * through server results into a RecyclerView wrapped in a SmartRefreshLayout. onCreate reads the
 * bean, builds the adapter in initView and then loads the first page. Pull-to-refresh clears the
 * list and starts again at page 1, and load-more asks for the page after the last one that
 * returned rows.
 */
package com.hh.zstseller.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.integral.Bean.IntegerMemberBean;
import com.hh.zstseller.integral.Bean.IntegralBean;
import com.hh.zstseller.integral.adapter.IntegralaMemberdapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.kyloading.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class IntegerMemberActivity extends BaseActivity {


    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.distribution_listview)
    RecyclerView listview;

    private int discounttype=-1;
    private int activeType=-1;
    private ArrayList<IntegerMemberBean.DataBean> datalist;
    private IntegralaMemberdapter dapter;
    /**
     * The next page to request. It only goes up when a response has rows, so after an empty page
     * the next load-more asks for the same page again.
     */
    int page=1;
    int limit=10;
    /**
     * Read in onCreate before initView and initData, because every request needs its id.
     */
    private IntegralBean.DataBean bean;

    private String TAG="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integer_member);
        ButterKnife.bind(this);
        bean= (IntegralBean.DataBean) getIntent().getSerializableExtra("item");
        initView();
        initData();
        initLister();
    }
    @OnClick(R.id.ivLeft)
    public void close(){
        finish();
    }

    private void initLister() {
        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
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


    @Override
    protected void initData() {
        UrlHandle.getActiviteMember(this,page,bean.getId(),limit, new StringMsgParser() {
            @Override
            public void onSuccess(String src) throws JSONException {
                // The shared loading dialog is closed only on success. The failure path leaves it
                // as it is.
                LoadingDialog.getInstance().CloseLoading();
                IntegerMemberBean result = DataFactory.getInstanceByJson(IntegerMemberBean.class, src);
                // Rows are appended to what the adapter already holds. Only refresh clears them
                // first.
                dapter.addData(result.getData());
                if(result.getData().size()>0){
                    page++;
                }
                // The no-data layout is added only when the adapter is still empty after the
                // append, and it is placed in the list's parent.
                if(dapter.getData().size()==0) dapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) listview.getParent());
                // Both indicators are stopped whether the request came from a refresh or a
                // load-more.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String info) {
                // On failure the page is not changed, so the next load-more retries the same page.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
    public void refresh(){
        // The adapter is cleared and page set back to 1 before the request, so the reply fills an
        // empty list from the start.
        dapter.setNewData(null);
        page=1;
        initData();

    }

    @Override
    protected void initView() {
        titleview.setText("活动参与会员");
        righttext.setVisibility(View.GONE);

        datalist = new ArrayList<>();
        // The adapter is built over datalist using the member item layout. Later pages reach it
        // through addData.
        dapter = new IntegralaMemberdapter(this,R.layout.item_integer_menber,datalist);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(dapter);

    }
}
