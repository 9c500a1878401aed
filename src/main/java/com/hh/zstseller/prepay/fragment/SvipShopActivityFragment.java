/*
 * Lists the shop's activities page by page through UrlHandle.getAllshopactivty, with the same root
 * view reuse, paging and refresh flow as the member list fragment. The fragment registers with
 * EventBus when its view is first built and unregisters in onDestroy. Any posted
 * Event.UpdataShopActivity reloads the list from page 1 on the main thread. The button is
 * relabelled in initView and opens CreatePrePayActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.prepay.CreatePrePayActivity;
import com.hh.zstseller.prepay.adapter.SvipShopActivityListAdapter;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SvipShopActivityFragment extends Fragment {
    @BindView(R.id.fragment_svip_list)
    RecyclerView sviplist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Same view id as the jump button in the member list layout; its text is replaced in initView.
     */
    @BindView(R.id.click_to_jump)
    TextView clicktokjump;
    private ArrayList<ShopActivityBean.DataBean> datalist;
    private SvipShopActivityListAdapter adapter;
    private ShopStores shopStores;
    private View rootView;
    private Context mContext;
    /**
     * Next page to request, starting at 1; raised only after a non-empty page and reset by
     * refresh.
     */
    int pageNum = 1;
    int limit = 10;

    @OnClick(R.id.click_to_jump)
    public void jumptocreate() {
        startActivity(new Intent(getActivity(), CreatePrePayActivity.class));
    }

    /**
     * MAIN thread mode keeps the adapter and refresh layout on the UI thread even when the event
     * is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.UpdataShopActivity event) {
        refresh();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreateView, which runs once per fragment instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_svip_list, container, false);
            mContext = getActivity();
            // Registered only here, because this branch runs only while rootView is still null, so
            // later onCreateView calls do not register twice.
            EventBus.getDefault().register(this);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            initLister();
        } else {
            // A reused root may still have its old parent, and a view can have only one, so it is
            // detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        ButterKnife.bind(this, rootView);
        return rootView;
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
        // Clearing the items first makes the page 1 results replace the list instead of adding to
        // it.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }


    protected void initView() {
        clicktokjump.setText("创建活动");
        datalist = new ArrayList<ShopActivityBean.DataBean>();
        adapter = new SvipShopActivityListAdapter(R.layout.item_svip_shop_activity, datalist);
        sviplist.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(sviplist);
    }

    protected void initData() {
        // This call takes the page number before the page size, the reverse of getSvipList.
        UrlHandle.getAllshopactivty(pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ShopActivityBean shopActivityBean = DataFactory.getInstanceByJson(ShopActivityBean.class, msg);
                // For example, page 1 returns 10 entries and pageNum becomes 2; an empty page 2
                // leaves pageNum at 2, so a later load-more asks for page 2 again.
                if (shopActivityBean.getData().size() > 0) {
                    pageNum++;
                }

                adapter.addData(shopActivityBean.getData());
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                // Failure also shows the empty view, but only when nothing has been loaded yet.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();

            }
        });
    }
}
