/*
 * Shows a paged list of draw records. onCreate binds the views, builds the adapter in initView,
 * requests the first page through initData and then attaches the pull-to-refresh and load-more
 * handlers. Every fetch goes through initData, which asks UrlHandle.getLottercodelist for page
 * pageNum of size limit with an empty query and appends the parsed rows to the adapter. pageNum is
 * shared by refresh, load-more and the response callback, so refresh must clear the adapter and
 * reset it to 1 before fetching. The search icon opens DrawSertchActivity.
 */
package com.hh.zstseller.draw;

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

import com.hh.zstseller.Bean.DrawListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.draw.adapter.DrawlistAdapter;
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

public class DrawListActivity extends BaseActivity {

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
     * Created in initView; initData's response callback writes into it, so initView has to run
     * before the first request.
     */
    private DrawlistAdapter adapter;
    private DrawListBean listbean;

    /**
     * Next page to request, starting at 1. Only a response that returns rows advances it, so after
     * an empty page the next load-more asks for the same number again.
     */
    int pageNum = 1;
    int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which finds the bound views in this
        // content, and initView must come before initData because the callback uses adapter.
        setContentView(R.layout.activity_draw_list);
        ButterKnife.bind(this);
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

    public void refresh() {
        // Clearing the rows first keeps page 1 from being appended below the rows already shown.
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
        UrlHandle.getLottercodelist(this, "", pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                listbean = DataFactory.getInstanceByJson(DrawListBean.class, msg);
                // Example: with limit 10, a page returning 10 rows moves pageNum from 1 to 2,
                // while a page returning 0 rows leaves it unchanged.
                if (listbean.getData().size() > 0) pageNum++;
                adapter.addData(listbean.getData());
                // The empty placeholder is set only when nothing at all is listed after the
                // append, not merely when this page was empty.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // The same callback serves both refresh and load-more, so both indicators are
                // closed and whichever gesture started the request stops.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the rows and pageNum stay as they were, so the next load-more retries
                // the same page.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();

            }
        });
    }

    @Override
    protected void initView() {
        // The title is set in code on the shared header layout.
        titileview.setText("兑奖记录");
        adapter = new DrawlistAdapter(R.layout.item_draw_list, new ArrayList<>());
        adapter.setContext(this);
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(listview);
        // The add icon of the shared header is hidden, and the right-hand icon is reused as the
        // entry point to search.
        addview.setVisibility(View.GONE);
        rightview.setImageResource(R.mipmap.draw_sertch);
        rightview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(DrawListActivity.this,DrawSertchActivity.class));
            }
        });

    }
}
