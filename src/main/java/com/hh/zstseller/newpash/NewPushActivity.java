/*
 * Shows a paged news list under four tabs. Tab positions map to server states 1, 0 and 2, or to
 * -1, which lists local drafts read from shared preferences instead of the network.
 * Pull-to-refresh empties the adapter, resets page to 1 and reloads, while load-more calls
 * initData to append the next page. Two EventBus subscriber methods refresh the list on the main
 * thread. The search button passes the current state on to the search screen.
 */
package com.hh.zstseller.newpash;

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

import com.hh.zstseller.Bean.EditNewsListDetailBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.newpash.Bean.NewsBean;
import com.hh.zstseller.newpash.adapter.Newsadapter;
import com.hh.zstseller.newpash.view.HeaderSertchView;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.kyloading.LoadingDialog;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.hh.zstseller.view.tagBar.HorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class NewPushActivity extends BaseActivity {
    private static final String TAG ="" ;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ivRight)
    ImageView rightimg;
    @BindView(R.id.no_data_view)
    View nodataview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.distribution_listview)
    RecyclerView listview;
    @BindView(R.id.real_tabView)
    CommHorizontalNavigationBar tabview;
    @BindView(R.id.ivadd)
    ImageView ivadd;
    /**
     * The 1-based page to ask for next; it moves forward only after a response that contains
     * items.
     */
    int page = 1;
    int limit = 10;
    private List<NewsBean.DataBean> datalist;
    private Newsadapter adapter;
    /**
     * Server state for the current tab: 1, 0 or 2 are sent with requests, and -1 means drafts,
     * which never hit the network.
     */
    private int state=1;
    /**
     * Drafts parsed from the "EDIT_NEWS_CAOGAO_LIST" preference and also handed to the adapter.
     */
    private ArrayList<EditNewsListDetailBean> caogaoarrayList = new ArrayList<>();
    private ArrayList<Channel> categoryList = new ArrayList<>();
    private HeaderSertchView sertchView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_push);
        ButterKnife.bind(this);
        initView();
        // Runs after initView because it uses the adapter and views set up there.
        initData();
        initlisten();
    }

    @OnClick({R.id.ivadd})
    public void storelist(){
        Intent intent =new Intent(this,EditNewsActivity.class);
        startActivity(intent);
    }

    private void initlisten() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses initData. In draft mode that only updates the empty view and
                // ends the load, since drafts are not paged.
                initData();
            }
        });
    }


    @Override
    protected void initData() {
        if(state==-1){
            if (adapter.getData().size() == 0) {
                nodataview.setVisibility(View.VISIBLE);
            } else {
                nodataview.setVisibility(View.GONE);
            }
            smartRefreshLayout.finishLoadmore();
        }else{
            // Requests the given page for the current state; the success callback serves both
            // refresh and load-more.
            UrlHandle.getNewsList(this, state, "", "", page, limit, new StringMsgParser() {
                @Override
                public void onSuccess(String response) throws JSONException {
                    LoadingDialog.getInstance().CloseLoading();

                    NewsBean dataBeans = DataFactory.getInstanceByJson(NewsBean.class, response);
                    // Appends rather than replaces, so pages pile up until refresh() empties the
                    // adapter.
                    adapter.addData(dataBeans.getData());
                    // For example, page 1 returning 10 items moves page to 2, while an empty
                    // response keeps it, so the next load-more asks for the same page again.
                    if (dataBeans.getData().size() > 0) {
                        page++;
                    }
                    if (adapter.getData().size() == 0) {
                        nodataview.setVisibility(View.VISIBLE);
                    } else {
                        nodataview.setVisibility(View.GONE);
                    }
                    // Both indicators are finished because this callback does not know whether a
                    // refresh or a load-more started it.
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
                @Override
                public void onFailed(String msg) {
                    // On failure the list and page stay as they were; only the loading UI is
                    // dismissed.
                    LoadingDialog.getInstance().CloseLoading();
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            });
        }
    }
    public void  refresh(){
        // Empties the adapter before reloading, so a refresh never mixes items from different
        // tabs.
        adapter.setNewData(null);
        page = 1;
        if(state!=-1){
            initData();
        }else{
            String caogao = CsipSharedPreferences.getString("EDIT_NEWS_CAOGAO_LIST", "");
            // When the stored string is null or empty, caogaoarrayList keeps whatever it held
            // before, and those entries are listed.
            if (caogao != null && !caogao.isEmpty()) {
                caogaoarrayList = DataFactory.jsonToArrayList(caogao, EditNewsListDetailBean.class);
            }
            for (EditNewsListDetailBean caogaoitem : caogaoarrayList) {
                NewsBean.DataBean dataBean = new NewsBean.DataBean();
                // Each draft is wrapped in a DataBean marked as local, so the same adapter can
                // show drafts next to server items.
                dataBean.setLocaldata(caogaoitem);
                dataBean.setIslocaldata(true);
                adapter.addData(dataBean);
            }
            adapter.setCaogaoarrayList(caogaoarrayList);
            if (adapter.getData().size() == 0) {
                nodataview.setVisibility(View.VISIBLE);
            } else {
                nodataview.setVisibility(View.GONE);
            }
            smartRefreshLayout.finishRefresh();
        }
    }
    /**
     * Both events lead to a full refresh of the current tab, with page reset to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.ReFreshNewsList event) {
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.selectTime event) {
        refresh();
    }
    @Override
    protected void initView() {
        rightimg.setImageResource(R.mipmap.draw_sertch);
        titleview.setText("新闻推送");
        ivadd.setVisibility(View.GONE);
        listview.setLayoutManager(new LinearLayoutManager(this));
        datalist = new ArrayList<>();
        // datalist becomes the adapter's backing list, and later addData calls append to it.
        adapter = new Newsadapter(this, R.layout.item_layout_news, datalist);
        listview.setAdapter(adapter);
        tabview.setSize(4.0);
        categoryList.add(new Channel("新闻库", "新闻库"));
        categoryList.add(new Channel("待审核", "待审核"));
        categoryList.add(new Channel("审核失败", "审核失败"));
        categoryList.add(new Channel("草稿箱", "草稿箱"));
        tabview.setChannelSplit(true);
        tabview.setItems(categoryList);
        // Starts on the first tab, which matches the initial state of 1.
        tabview.setCurrentChannelItem(0);
        tabview.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                // Sets the tab's state first, because refresh() reads state to choose between
                // network and drafts.
                switch (position) {
                    case 0:
                        state=1;
                        refresh();
                        break;
                    case 1:
                        state=0;
                        refresh();
                        break;
                    case 2:
                        state=2;
                        refresh();
                        break;
                    case 3:
                        state=-1;
                        refresh();
                        break;
                }
            }
        });

    }
    @OnClick({R.id.ivRight})
    public void onrightclick(){
        // The current state, including -1 for drafts, goes to the search screen as the "state"
        // extra.
        startActivity(new Intent(this,NewsPushSertchActivity.class).putExtra("state",state));
    }
    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }




}
