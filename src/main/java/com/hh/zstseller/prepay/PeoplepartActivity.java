/*
 * Shows a paged list of the people taking part in one activity, whose id arrives as the int extra
 * "activityid" (0 when absent). onCreate binds the views, then initView builds the adapter over an
 * empty list. Next, initLister wires pull-to-refresh and load-more, and initData requests the
 * first page. Each request sends the current pageNum and limit. The shared pageNum advances only
 * when a page brings rows, and refresh resets it to 1 after dropping the rows already shown.
 */
package com.hh.zstseller.prepay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.SvipPartBean;
import com.hh.zstseller.R;
import com.hh.zstseller.prepay.adapter.SvipPartPeopleAdapter;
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

public class PeoplepartActivity extends BaseActivity {
    @BindView(R.id.fragment_svip_list)
    RecyclerView sviplist;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titile;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SvipPartPeopleAdapter adapter;
    private ArrayList<SvipPartBean.DataBean> datalist;
    /**
     * Next page to request; starts at 1 and is advanced by getUserList only when a page returns
     * rows.
     */
    int pageNum = 1;
    /**
     * Number of rows asked for per request.
     */
    int limit = 10;
    private int activtyid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peoplepart);
        // Binding must come before initView, which uses the bound title, list and refresh views.
        ButterKnife.bind(this);
        initView();
        initLister();
        initData();
    }

    @OnClick(R.id.ivLeft)
    public void backbtn(View view) {
        finish();
    }

    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titile.setText("参与活动人数");
        activtyid = getIntent().getIntExtra("activityid", 0);
        datalist = new ArrayList<>();
        adapter = new SvipPartPeopleAdapter(R.layout.item_svip_part_people, datalist);
        sviplist.setLayoutManager(new LinearLayoutManager(this));

        // Attaching the adapter to the RecyclerView here lets the later addData and setEmptyView
        // calls update the visible list.
        adapter.bindToRecyclerView(sviplist);
    }

    /**
     * Clears the rows and rewinds to page 1 before requesting, so the reloaded first page replaces
     * the old rows instead of following them.
     */
    public void refresh() {
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    @Override
    protected void initData() {
        getUserList();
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
                // Load-more simply requests pageNum, which already points past the last page that
                // returned rows.
                initData();
            }
        });
    }

    /**
     * 获取参与活动用户列表
     */
    private void getUserList() {
        // Example: page 1 returns 10 rows, so pageNum becomes 2; page 2 returns 3, so it becomes
        // 3; page 3 returns none, so pageNum stays 3 and the next load-more asks for page 3 again.
        UrlHandle.getpartList(activtyid, limit, pageNum, new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("sss", "onSuccess: " + response);
                SvipPartBean instanceByJson = DataFactory.getInstanceByJson(SvipPartBean.class, response);

                if (instanceByJson.getData().size() > 0) {
                    pageNum++;
                }
                adapter.addData(instanceByJson.getData());
                // The empty view is set only when no rows have been collected at all, not merely
                // when this page came back empty.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
            @Override
            public void onFailed(String response) {
                // On failure nothing is added and pageNum is kept, so the next attempt requests
                // the same page.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
