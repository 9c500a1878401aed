/*
 * Searches draw records by redemption code or user id and shows the matches as a paged list.
 * Nothing is fetched on creation; a request starts when the search button is pressed or the list
 * is pulled to refresh, both of which reset pageNum to 1 and clear the rows. initData captures the
 * query when asking for page 1 and reuses it for later load-more pages. Responses are parsed into
 * DrawListBean and appended to the adapter, and pageNum advances only when a page returns rows.
 */
package com.hh.zstseller.draw;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.DrawListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.draw.adapter.DrawlistAdapter;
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

public class DrawSertchActivity extends BaseActivity {
    @BindView(R.id.img_mendian_txt)
    ClearEditText editText;

    @BindView(R.id.activity_draw_list_list)
    RecyclerView listview;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    private DrawlistAdapter adapter;
    /**
     * Last parsed response, replaced by each successful request.
     */
    private DrawListBean listbean;

    /**
     * Next page to request, starting at 1; a page of 0 rows leaves it unchanged, so the next
     * load-more repeats that page.
     */
    int pageNum = 1;
    int limit = 10;
    /**
     * The query of the rows now shown, sent unchanged with every later page.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_sertch);
        ButterKnife.bind(this);
        initView();
        // initData is not called here, so the list stays empty until the user searches or pulls to
        // refresh.
        initLister();
    }

    @Override
    protected void initView() {
        editText.setHint("输入兑奖码或用户ID");
        adapter = new DrawlistAdapter(R.layout.item_draw_list, new ArrayList<>());
        adapter.setContext(this);
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(listview);
    }

    @OnClick(R.id.back_img)
    public void backimg() {
        finish();
    }

    /**
     * Refresh resets to page 1. Load-more requests pageNum with the text whose first page is
     * shown.
     */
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
        // Clearing the rows and resetting to page 1 makes initData read the current field text, so
        // a pull refresh runs whatever is typed, including an empty query.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    @OnClick(R.id.search_canel)
    public void sertch() {
        // The check does not trim the text, so a query of only spaces passes and is sent.
        if (editText.getText().toString().isEmpty()) {
            ToastHelper.showToast("搜索的内容不能为空");
            return;
        }
        adapter.setNewData(null);
        pageNum = 1;
        initData();

    }

    @Override
    protected void initData() {
        // The query text is read when page 1 is requested, so load-more keeps asking for the query
        // whose first page is shown.
        if (pageNum == 1) {
            searchText = editText.getText().toString();
        }
        UrlHandle.getLottercodelist(this, searchText, pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                listbean = DataFactory.getInstanceByJson(DrawListBean.class, msg);
                // Example: with limit 10, a page of 10 rows moves pageNum from 1 to 2, so the next
                // load-more asks for page 2 of the same query.
                if (listbean.getData().size() > 0) pageNum++;
                adapter.addData(listbean.getData());
                // The placeholder appears only when the whole list is empty after appending.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // Both indicators are closed because this callback answers both refresh and
                // load-more requests.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                // A failed request leaves the rows and pageNum unchanged, so the next load-more
                // retries the same page.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
