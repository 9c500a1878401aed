/*
 * Lists the shops the user has recommended, fetched page by page with the device's coordinates.
 * onCreate binds views, builds the list and its refresh listeners, then starts GPS. The location
 * callback stops GPS and sends the request for the current page. pageNum and the adapter's rows
 * are the shared state. Pull-to-refresh clears both and reloads page one, load-more asks for the
 * current page, and each non-empty response advances pageNum and appends its rows.
 */
package com.hh.zstseller.shoprecommend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.hh.zstseller.Bean.InviteShopBean;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.VarficationCutPriceListActivity;
import com.hh.zstseller.shoprecommend.adapter.InviteShopadapter;
import com.hh.zstseller.ui.base.BaseGpsActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

public class MyInviteShopActivity extends BaseGpsActivity {
    @BindView(R.id.fragment_svip_list)
    RecyclerView listview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The next page to request; it starts at 1 and is reset to 1 by refresh.
     */
    int pageNum = 1;
    int limit = 10;
    private InviteShopadapter adapter;
    /**
     * Both coordinates stay 0 if the location callback delivers null, and the request then goes
     * out with 0,0.
     */
    private double latitude = 0;
    private double longitude = 0;
    private InviteShopBean cutPriceListBean;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        if (aMapLocation != null) {
            latitude = aMapLocation.getLatitude();//获取纬度
            longitude = aMapLocation.getLongitude();//获取经度
        }
        // Every callback that reaches here sends one page request, so GPS is stopped before
        // loading.
        stopGps();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_invite_shop);
        ButterKnife.bind(this);
        initView();
        initLister();
        startGps();
    }

    public void refresh() {
        // The adapter is cleared before pageNum is reset, so page 1 is not appended after the old
        // rows.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses initData unchanged: pageNum already names the next unread page
                // because the last non-empty response advanced it.
                initData();
            }
        });
    }


    @Override
    protected void initData() {
        UrlHandle.getReferShoplist(longitude, latitude, pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                cutPriceListBean = DataFactory.getInstanceByJson(InviteShopBean.class, result);
                // pageNum advances only on a non-empty page. For example, after pages 1 and 2
                // return rows it is 3, and an empty page 3 leaves it at 3, so the next load-more
                // asks for page 3 again.
                if (cutPriceListBean.getData().size() > 0) {
                    pageNum++;
                }
                adapter.addData(cutPriceListBean.getData());
                // addData has already appended this page, so the size is zero only when nothing
                // has loaded at all.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                }
                // Both finish calls run on every reply because either gesture may have started the
                // request.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String desc) {
                // On failure only the spinners stop; pageNum and the list are unchanged, so
                // another pull or load-more repeats the same page.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();

            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        righttext.setText("核销记录");
        // The right text gets its label, colour and a link to the verification list, but stays
        // hidden while its visibility is GONE.
        righttext.setVisibility(View.GONE);
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyInviteShopActivity.this, VarficationCutPriceListActivity.class));
            }
        });
        righttext.setTextColor(Color.parseColor("#0C8DEB"));
        titileview.setText("我推荐的联盟商家");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        listview.setLayoutManager(layoutManager);
        adapter = new InviteShopadapter(R.layout.item_myinvite_shop);
        // The adapter has to exist and be bound before any response arrives, since onSuccess calls
        // addData and setEmptyView on it; this runs before startGps in onCreate.
        adapter.bindToRecyclerView(listview);
    }

}
