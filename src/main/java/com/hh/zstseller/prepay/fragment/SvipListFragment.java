/*
 * Shows a paged list of SvipListBean entries in a RecyclerView inside a SmartRefreshLayout,
 * fetched ten at a time through UrlHandle.getSvipList. onCreateView builds the view, adapter and
 * listeners only once and keeps them in rootView, so a later onCreateView reuses the loaded list
 * instead of fetching again. Pull-to-refresh clears the adapter and resets pageNum to 1 before
 * fetching, while load-more fetches the page pageNum already points at. The jump button fetches
 * the current shop's activities and opens ShopActivityActivity with them.
 */
package com.hh.zstseller.prepay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.Bean.SvipListBean;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.prepay.ShopActivityActivity;
import com.hh.zstseller.prepay.adapter.SvipAdapter;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class SvipListFragment extends Fragment {
    @BindView(R.id.fragment_svip_list)
    RecyclerView sviplist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Empty list handed to the adapter as its starting data in initView.
     */
    private ArrayList<SvipListBean.DataBean> datalist;
    private SvipAdapter adapter;
    private ShopStores shopStores;
    private View rootView;
    private Context mContext;
    /**
     * Next page to request, starting at 1; getUserList raises it only after a page comes back with
     * entries, and refresh sets it back to 1.
     */
    int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    int limit = 10;
    @OnClick(R.id.click_to_jump)
    public void clicktojunmp() {
        getshopactivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and set up only on the first call, so views kept in rootView keep their loaded
        // items and no second first-page request is sent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_svip_list, container, false);
            mContext = getActivity();
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            initLister();
        } else {
            // A reused root can still be attached to its old container, and a view may have only
            // one parent, so it is detached here before the caller adds it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    protected void initView() {
        datalist = new ArrayList<SvipListBean.DataBean>();
        adapter = new SvipAdapter(R.layout.item_svip, datalist);

        sviplist.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(sviplist);
    }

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
                // No page change is needed here, because pageNum already points past the last page
                // that returned entries.
                initData();
            }
        });
    }

    public void refresh() {
        // Clears the items so the page 1 results replace the list instead of being appended to it.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    private void getshopactivity() {
        // The shop id comes from the profile held by ProfileDo.
        shopStores = ProfileDo.getInstance().getShopInfo();
        UrlHandle.getshopactivty(shopStores.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: ");
                // Either way ShopActivityActivity opens with the parsed bean as the "activitybean"
                // extra, even when it holds no entries.
                ShopActivityBean shopactivityBean = DataFactory.getInstanceByJson(ShopActivityBean.class, msg);
                if (shopactivityBean.getData() == null || shopactivityBean.getData().size() == 0) {
                    startActivity(new Intent(getActivity(), ShopActivityActivity.class).putExtra("activitybean", shopactivityBean));
                } else {
                    startActivity(new Intent(getActivity(), ShopActivityActivity.class).putExtra("activitybean", shopactivityBean));
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void getUserList() {
        // Asks for limit entries of page pageNum.
        UrlHandle.getSvipList("", limit, pageNum, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: " + msg);
                SvipListBean svipListBean = DataFactory.getInstanceByJson(SvipListBean.class, msg);
                // For example, page 1 returns 10 entries, so pageNum becomes 2; if page 2 then
                // returns none, pageNum stays 2 and the next load-more asks for page 2 again.
                if (svipListBean.getData().size() > 0) {
                    pageNum++;
                }

                adapter.addData(svipListBean.getData());
                // True only when the first page itself came back empty, since later pages append
                // to earlier ones.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // Both indicators are stopped because the request may have come from either a
                // refresh or a load-more.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                // pageNum is left as it is, so the next load-more retries the same page.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
