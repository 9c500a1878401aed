/*
 * Shows a paged list of share cards for the store id passed as "shopstoreid", with pull-to-refresh
 * and load-more. onCreate reads the previously chosen card number, builds and attaches the
 * adapter, requests the first page and then installs the listeners. Each successful response is
 * appended to the adapter, and pageNum advances only when the page had items. refresh empties the
 * adapter and restarts from page 1. Handling of a chosen card is delegated to
 * ChooseShareCardListadapter, which receives this activity and the previous number.
 */
package com.hh.zstseller.cutprice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.ShareCardListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.adapter.ChooseShareCardListadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

public class ChooseShareCardActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_svip_list)
    RecyclerView listview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    /**
     * pageNum is the 1-based page to request next, and limit is the page size sent with every
     * request.
     */
    int pageNum = 1;
    int limit = 10;
    private ChooseShareCardListadapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_share_card);
        ButterKnife.bind(this);
        // lastno must be read before initView, which passes it to the adapter. A missing extra
        // leaves 0.
        lastno = getIntent().getIntExtra("sharecardno", 0);
        initView();
        initData();
        initLister();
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
                initData();
            }
        });
    }

    /**
     * @Description 清空adapter再加载新的数据
     */
    public void refresh() {
        // pageNum is reset together with the emptied adapter so that the next response is not
        // appended to stale rows.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    @Override
    protected void initData() {
        // The store id is read from the launching intent on every call, so refresh and load-more
        // query the same store.
        UrlHandle.getShareCardList(getIntent().getStringExtra("shopstoreid"), pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                ShareCardListBean bean = DataFactory.getInstanceByJson(ShareCardListBean.class, msg);
                // An empty page leaves pageNum unchanged, so the next load-more asks for the same
                // page again.
                if (bean.getData().size() > 0) {
                    pageNum++;
                }
                adapter.addData(bean.getData());
                // The empty message is set only when the list is still empty after appending, for
                // example when page 1 returns zero cards.
                if (adapter.getData().size() == 0) {
                    View viewh = getLayoutInflater().inflate(R.layout.no_data_layout, null);
                    TextView textView = viewh.findViewById(R.id.empty_text);
                    textView.setText("当前门店没有共享卡");
                    adapter.setEmptyView(viewh);
                }
                // One callback serves both gestures, so it ends both the load-more and the refresh
                // indicators whichever one started the request.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String code) {
                // A failure only logs the code and stops the indicators, leaving the list and
                // pageNum as they were.
                Log.d("sss", "onSuccess: "+code);
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titileview.setText("选择共享卡");
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseShareCardListadapter(R.layout.item_choose_share_card);
        // The adapter is given a previous number only when one other than the default 0 was
        // passed.
        if (lastno != 0) {
            adapter.setLastno(lastno);
        }
        adapter.setActivity(ChooseShareCardActivity.this);
        // The adapter gets the activity before it is attached to the list, and it is attached
        // before initData runs in onCreate, so the first response always has an adapter to add to.
        adapter.bindToRecyclerView(listview);
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }
    private int lastno = 0;
}
